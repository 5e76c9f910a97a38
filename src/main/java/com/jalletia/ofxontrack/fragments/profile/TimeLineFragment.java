/*
 * Loads the treatment timeline and shows it as a vertical list of up to three milestones, newest
 * first. init must run before getApi, because the request reads the auth headers from the
 * HomeScreen that init stores. On a successful response the list is built and bound to the
 * RecyclerView, and a placeholder is shown when the list is empty. A failed response leaves the
 * views as inflated.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.TimeLineAdapter;
import com.jalletia.ofxontrack.databinding.FragmentTimeLineBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modal.TimeLineModal;
import modal.response.TimelineResponseModal;

public class TimeLineFragment extends Fragment {
    FragmentTimeLineBinding fragmentTimeLineBinding;
    View view;
    private ApiCalls apiCalls;
    private HomeScreen activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTimeLineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_line, container, false);
        view = fragmentTimeLineBinding.getRoot();
        init();
        getApi();
        return view;
    }

    private void getApi() {
        apiCalls = ApiCalls.getInstance(getActivity());
        apiCalls.callApiGet("/patient/v1/treatment/timeline", (success, body) -> {
            if (success) {
                List<TimeLineModal> timeLineModalList = new ArrayList<>();
                TimelineResponseModal timelineResponseModal = new Gson().fromJson(body, TimelineResponseModal.class);
                // The pattern has no Locale, so month names follow the device's default locale.
                SimpleDateFormat sdf_input = new SimpleDateFormat("MMMM yyyy");
                // All three fields must be present, or the list stays empty and the placeholder
                // appears. Each date list is read at index 1, so each needs at least two entries.
                if (timelineResponseModal.getStartDate() != null && timelineResponseModal.getVisibleChangeDates() != null && timelineResponseModal.getCompletionDates() != null) {
                    String startDate = getDateCurrentTimeZone(timelineResponseModal.getStartDate(), sdf_input);
                    String changeDate = getDateCurrentTimeZone(timelineResponseModal.getVisibleChangeDates().get(1), sdf_input);
                    String endDate = getDateCurrentTimeZone(timelineResponseModal.getCompletionDates().get(1), sdf_input);
                    // Inserting at 0, 1 and 2 into an empty list appends in order. That gives
                    // completion, visible change, then start, the reverse of chronological order.
                    timeLineModalList.add(0, new TimeLineModal(endDate, timelineResponseModal.getCompletionMessage(), R.mipmap.treatment_complete_icon));
                    timeLineModalList.add(1, new TimeLineModal(changeDate, timelineResponseModal.getVisibleChangeMessage(), R.mipmap.start_smile_icon));
                    timeLineModalList.add(2, new TimeLineModal(startDate, timelineResponseModal.getStartMessage(), R.mipmap.start_treatment_icon));
                }

                RecyclerView timeline_recyclerview = view.findViewById(R.id.recyclerView);
                TextView timeline_placeholder = view.findViewById(R.id.timeline_placeholder);
                TimeLineAdapter timeLineAdapter = new TimeLineAdapter(getActivity(), timeLineModalList);
                timeline_recyclerview.setHasFixedSize(true);
                timeline_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                timeline_recyclerview.setAdapter(timeLineAdapter);
                if (timeLineModalList.size() < 1) {
                    timeline_placeholder.setVisibility(View.VISIBLE);
                } else {
                    timeline_placeholder.setVisibility(View.GONE);
                }
            }
        }, activity.getHeaderwithToken(), true);

    }


    public void init() {
        activity = (HomeScreen) getActivity();
    }

    /**
     * Formats an epoch-millisecond timestamp with the given formatter, and returns an empty string
     * if anything throws. With "MMMM yyyy", timestamp 0 gives "January 1970" in zones at or ahead
     * of UTC and "December 1969" in zones behind it.
     */
    public String getDateCurrentTimeZone(long timestamp, SimpleDateFormat simpleDateFormat) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            // The formatter applies the default zone itself, so the instant is formatted as is.
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
        }
        return "";
    }
}
