/*
 * Shows a patient's treatment-tracking screen. It fetches today's tracking state and the progress
 * history from the server, then switches the note, camera, call and update-date panels to match.
 * onCreateView binds the views, wires the buttons through init and loads the history. The tracking
 * request runs when the host calls visibleToUsers, and each successful tracking load stores the
 * response on the HomeScreen activity and reloads the history. The last tracking response is
 * shared by the placeholder logic, the date picker and the camera and call buttons. A date picked
 * in the calendar overlay is sent to editDate, and a successful save refreshes tracking and
 * history.
 */
package com.jalletia.ofxontrack.fragments.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.BarChartAdapter;
import com.jalletia.ofxontrack.databinding.FragmentChartLandingBinding;
import com.jalletia.ofxontrack.fragments.AlignerNumberFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.PhoneUtil;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.CameraFragmentInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import modal.BarChartModal;
import modal.response.ProgressHistoryResponseModal;
import modal.response.ProgressTrackingResponseModal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartLandingFragment extends Fragment {

    /**
     * Latest tracking response, or null until getProgrssTrack succeeds. The placeholder check, the
     * date picker setup and the camera and call handlers all read it.
     */
    private ProgressTrackingResponseModal progressTrackingResponseModal;
    /**
     * Callback that opens the camera screen. Only the one-argument constructor sets it; otherwise
     * it is looked up from the parent fragment on the first camera click.
     */
    CameraFragmentInterface cameraFragmentInterface;
    FragmentChartLandingBinding fragmentChartLandingBinding;
    /**
     * Date picked in the calendar, as month/day/four-digit year with zero padding, sent as the
     * editDate body.
     */
    private String updatedTreatmentStartDate;
    /**
     * Flipped on each tap of the date card, and set back to true when the update-date overlay is
     * tapped to close the card.
     */
    private boolean enableClickAction = true;
    /**
     * Rows for the chart list. They are cleared and rebuilt on every successful history load and
     * handed to a new BarChartAdapter each time.
     */
    List<BarChartModal> myListData = new ArrayList<>();
    MaterialCardView datePickerCard;
    CalendarView datePicker;
    Button updateDateBtn;
    TextView closeBtn;
    LinearLayout includeLayout;
    ImageView transparentOverlay;
    View view;
    private HomeScreen activity;
    private ApiCalls apiCalls;
    /**
     * Receives the camera callback directly.
     */
    public ChartLandingFragment(CameraFragmentInterface cameraFragmentInterface) {
        this.cameraFragmentInterface = cameraFragmentInterface;
    }

    /**
     * Fragments need a public no-argument constructor for the framework to recreate them. With
     * this one, the camera callback comes from the parent fragment.
     */
    public ChartLandingFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating through data binding gives typed access to docNote, camFrame, callFrame and
        // the other panels. view keeps the root for the findViewById calls in the history
        // callback.
        fragmentChartLandingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart_landing, container, false);
        view = fragmentChartLandingBinding.getRoot();
        // The calendar overlay is an included layout, so its controls are found inside it rather
        // than through the binding.
        includeLayout = view.findViewById(R.id.calendar_view);
        datePickerCard = view.findViewById(R.id.CalenderView);

        // finding the views inside the included layout
        datePicker = includeLayout.findViewById(R.id.datePicker);
        updateDateBtn= includeLayout.findViewById(R.id.updateDate_btn);
        closeBtn= includeLayout.findViewById(R.id.close_btn);
        transparentOverlay = includeLayout.findViewById(R.id.transparent_overlay);

        // The cast assumes the host is HomeScreen. It supplies the auth headers for every request
        // and receives the tracking response.
        activity = (HomeScreen) getActivity();
        apiCalls = ApiCalls.getInstance(getActivity());

        // init must run after the lookups above, because its listeners use datePickerCard,
        // transparentOverlay and the calendar controls.
        init();
        // Only the history loads here. Tracking comes from visibleToUsers, so
        // progressTrackingResponseModal may still be null when this history response arrives.
        getProgressHistory();

        return view;
    }

    /**
     * Requests tracking for today's date as yyyy-MM-dd in the device's default time zone. The
     * visibility checks then run in order, and later ones override earlier ones: status first,
     * then enrolment, then the start-date request.
     */
    private void getProgrssTrack(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(new Date());
        apiCalls.callApiGet("/patient/v1/treatment/progressTracking?today="+formattedDate, (success, response) -> {
            if(success){

                // The parsed response is kept in this fragment and also handed to the activity.
                progressTrackingResponseModal = new Gson().fromJson(response, ProgressTrackingResponseModal.class);
                activity.setProgressTrackingResponseModal(progressTrackingResponseModal);

                // The status branches apply only when there is progress info. A status not listed
                // below leaves the panels as they were.
                if(progressTrackingResponseModal.getHasProgressInfo()){
                    // CREATED or REJECTED shows the blue message panel with the camera frame and
                    // hides the call frame.
                    if(progressTrackingResponseModal.getStatus().equals("CREATED") || progressTrackingResponseModal.getStatus().equals("REJECTED")){
                        fragmentChartLandingBinding.docNote.setVisibility(View.GONE);
                        fragmentChartLandingBinding.docNoteCreated.setVisibility(View.VISIBLE);
                        fragmentChartLandingBinding.camFrame.setVisibility(View.VISIBLE);
                        fragmentChartLandingBinding.blueTv.setText(progressTrackingResponseModal.getMessage());
                        fragmentChartLandingBinding.callFrame.setVisibility(View.GONE);

                    }
                    // EXPIRED shows the doctor's note with the message in red and hides the
                    // camera, but leaves callFrame as it was.
                    if (progressTrackingResponseModal.getStatus().equals("EXPIRED")) {
                        fragmentChartLandingBinding.docNote.setVisibility(View.VISIBLE);
                        fragmentChartLandingBinding.headerRequired.setText("Doctor's note");
                        fragmentChartLandingBinding.docNoteCreated.setVisibility(View.GONE);
                        fragmentChartLandingBinding.camFrame.setVisibility(View.GONE);

                        fragmentChartLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());

                    }
                    if(progressTrackingResponseModal.getStatus().equals("DOCTOR_REVIEWED")){

                        // callFrame is touched only when the patient is off track, and only
                        // OFF_TRACK_REFINEMENT shows it. An on-track review keeps callFrame's
                        // previous visibility.
                        if(!progressTrackingResponseModal.getOnTrack()){

                            if(progressTrackingResponseModal.getDoctorReview().equals("OFF_TRACK_REFINEMENT")){
                                fragmentChartLandingBinding.callFrame.setVisibility(View.VISIBLE);
                            }
                            else{
                                fragmentChartLandingBinding.callFrame.setVisibility(View.GONE);
                            }
                        }

                        fragmentChartLandingBinding.docNote.setVisibility(View.VISIBLE);
                        fragmentChartLandingBinding.headerRequired.setText("Doctor's note");
                        fragmentChartLandingBinding.docNoteCreated.setVisibility(View.GONE);
                        fragmentChartLandingBinding.camFrame.setVisibility(View.GONE);

                        fragmentChartLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
                    }
                    // READY, COMPLETED and PROCESSING share one layout: a "Thank you" header over
                    // the red message, with camera and call hidden.
                    if(progressTrackingResponseModal.getStatus().equals("READY") | progressTrackingResponseModal.getStatus().equals("COMPLETED") | progressTrackingResponseModal.getStatus().equals("PROCESSING")){
                        fragmentChartLandingBinding.docNote.setVisibility(View.VISIBLE);
                        fragmentChartLandingBinding.headerRequired.setText("Thank you");
                        fragmentChartLandingBinding.docNoteCreated.setVisibility(View.GONE);
                        fragmentChartLandingBinding.camFrame.setVisibility(View.GONE);
                        fragmentChartLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
                        fragmentChartLandingBinding.callFrame.setVisibility(View.GONE);
                    }

                }

                // Not being enrolled overrides any status layout above. Only the blue message
                // stays, and the camera, call frame, bottom section and divider are hidden.
                if(!progressTrackingResponseModal.getEnrolledForTracking()){

                    fragmentChartLandingBinding.docNote.setVisibility(View.GONE);
                    fragmentChartLandingBinding.docNoteCreated.setVisibility(View.VISIBLE);
                    fragmentChartLandingBinding.camFrame.setVisibility(View.GONE);
                    fragmentChartLandingBinding.blueTv.setText(progressTrackingResponseModal.getMessage());
                    fragmentChartLandingBinding.callFrame.setVisibility(View.GONE);
                    fragmentChartLandingBinding.bottom.setVisibility(View.GONE);
                    fragmentChartLandingBinding.divider.setVisibility(View.GONE);
                }

                // A requested start date that the patient hasn't yet updated switches back to the
                // blue message panel. This overrides the doctor's-note layouts chosen above.
                if(progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient()){
                    fragmentChartLandingBinding.docNote.setVisibility(View.GONE);
                    fragmentChartLandingBinding.docNoteCreated.setVisibility(View.VISIBLE);
                    fragmentChartLandingBinding.blueTv.setText(progressTrackingResponseModal.getMessage());
                }
                // Enrolled, with no progress info and no start-date request, shows the
                // doctor's-note panel. Here the header comes from a string resource.
                if(progressTrackingResponseModal.getEnrolledForTracking() && !progressTrackingResponseModal.getHasProgressInfo() && !progressTrackingResponseModal.getTreatmentStartDateRequested()) {
                    fragmentChartLandingBinding.docNote.setVisibility(View.VISIBLE);
                    fragmentChartLandingBinding.headerRequired.setText(R.string.doctors_note);
                    fragmentChartLandingBinding.docNoteCreated.setVisibility(View.GONE);
                    fragmentChartLandingBinding.camFrame.setVisibility(View.GONE);
                    fragmentChartLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
                }
                // The update-date button shows only when a start date is requested, the patient
                // hasn't updated it and there is no progress info. Every other case hides it.
                if(progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient() && !progressTrackingResponseModal.getHasProgressInfo()){
                    fragmentChartLandingBinding.updateDate.setVisibility(View.VISIBLE);
                }
                else{
                    fragmentChartLandingBinding.updateDate.setVisibility(View.GONE);
                }

                // History reloads after tracking is known, so its empty-list check can use the
                // enrolment flag.
                getProgressHistory();
            }
        }, activity.getHeaderwithToken(), true);
        // This runs in the method body, outside the callback, so the date card is hidden whenever
        // tracking is requested, whatever the response.
        datePickerCard.setVisibility(View.GONE);
        }


    /**
     * Fetches the history as a JSON array and rebuilds the chart rows from it.
     */
    private void getProgressHistory(){
        apiCalls.callApiGet("/patient/v1/treatment/progressHistory", (success, response) -> {
            if(success){
                List<ProgressHistoryResponseModal> progressHistoryResponseModals=new ArrayList<>();

                // Each array element is parsed separately with Gson. An exception ends the loop
                // but keeps the entries parsed so far, so a malformed body gives a short or empty
                // list rather than a crash.
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int index=0;index<jsonArray.length();index++){
                        progressHistoryResponseModals.add(new Gson().fromJson(jsonArray.get(index).toString(), ProgressHistoryResponseModal.class));
                        }
                }catch (Exception e){
                    //do nothing
                }

                // Clearing first keeps repeated loads from duplicating rows.
                myListData.clear();

                for (int i=0;i< progressHistoryResponseModals.size();i++){

                    ProgressHistoryResponseModal progressHistoryResponseModal = progressHistoryResponseModals.get(i);
                    // The formatter prints in UTC, but getDateCurrentTimeZone first shifts the
                    // timestamp by the device offset, so the printed day is the device-local day.
                    SimpleDateFormat f = new SimpleDateFormat("MMMM dd, yyyy");
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String date = getDateCurrentTimeZone(progressHistoryResponseModal.getCreatedDateTime(),f);
                    String status= progressHistoryResponseModal.getHistoryStatus();
                    // The fourth argument is true only for index 0, the first entry the server
                    // returned. The third is always false here.
                    myListData.add(new BarChartModal(date, status, false, i == 0));

                }
                // The views are looked up from the root on each load, and a new adapter replaces
                // any earlier one.
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                TextView placeholder = view.findViewById(R.id.chart_placeholder);
                BarChartAdapter adapter = new BarChartAdapter(myListData);
                recyclerView.setHasFixedSize(true);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);

                // With no rows, the placeholder shows only for enrolled patients. If tracking
                // hasn't loaded yet, the placeholder is left unchanged.
                if(adapter.getItemCount() < 1)
                {
                    if(progressTrackingResponseModal!=null) {
                        if(!progressTrackingResponseModal.getEnrolledForTracking()){
                            placeholder.setVisibility(View.GONE);
                        } else {
                            placeholder.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else
                {
                    placeholder.setVisibility(View.GONE);
                }

            }
        }, activity.getHeaderwithToken(), true);
    }

    /**
     * Wires the update-date, camera and call buttons. Each update-date click opens the calendar
     * overlay and installs fresh overlay, card, calendar and close listeners, replacing the
     * previous ones.
     */
    private void init() {
        fragmentChartLandingBinding.updateDate.setOnClickListener(v -> {

            datePickerCard.setVisibility(View.VISIBLE);
            transparentOverlay.setVisibility(View.VISIBLE);

// Set OnClickListener for the transparent overlay
            transparentOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerCard.setVisibility(View.GONE);
                    transparentOverlay.setVisibility(View.GONE);
                    enableClickAction = true;
            }
            });

            datePickerCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enableClickAction) {
                        // Disable click action:
                        enableClickAction = false;
                    } else {
                        // Enable click action:
                        enableClickAction = true;
                    }
                }
            });

            // The calendar is bounded by the shipped date and preselects the start date, both read
            // from the loaded tracking response. getProgrssTrack is what can make this button
            // visible.
            datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());
            datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
            datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {

                    // The calendar's month is zero-based, so it is incremented. Month 0, day 5
                    // becomes "01/05/" followed by the four-digit year.
                    updatedTreatmentStartDate = String.format("%02d/%02d/%04d", month + 1, dayOfMonth, year);
                    Bundle bundle = new Bundle();
                    bundle.putString("updatedTreatmentDate", updatedTreatmentStartDate);
                    AlignerNumberFragment alignerNumberFragment = new AlignerNumberFragment();
                    alignerNumberFragment.setArguments(bundle);

                    // The save listener is installed only once a day is picked, and each new pick
                    // replaces it.
                    updateDateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request body is a JSON object with a single date field holding
                            // the picked date.
                            JSONObject data=new JSONObject();
                            try {
                                data.put("date", updatedTreatmentStartDate);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The refreshes follow a saved date; a failure shows the server's
                            // message instead.
                            apiCalls.callApiPut("/patient/v1/treatment/editDate", data.toString(), (success, response) -> {
                                if (success) {
                                    getProgrssTrack();
                                    getProgressHistory();
                                }
                            }, activity.getHeaderwithToken(), true);
                            apiCalls = ApiCalls.getInstance(getActivity());

                            // INVISIBLE keeps the card's layout space, whereas the overlay tap
                            // uses GONE.
                            datePickerCard.setVisibility(View.INVISIBLE);
                            transparentOverlay.setVisibility(View.GONE);
                        }
                    });

                }
            });

            // Closing discards the pick without sending anything.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerCard.setVisibility(View.INVISIBLE);
                    transparentOverlay.setVisibility(View.GONE);

                }
            });


        });
        // If the start date is still awaiting the patient, the camera button opens the date
        // overlay instead of the camera. Otherwise it asks the callback to add the camera screen.
        fragmentChartLandingBinding.cameraBtn.setOnClickListener(v -> {
            // Nothing happens until the tracking response has loaded.
            if (progressTrackingResponseModal == null) {
                return;
            }
            if(progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient()){
                datePickerCard.setVisibility(View.VISIBLE);
                transparentOverlay.setVisibility(View.VISIBLE);

                // Unlike the update-date overlay, this overlay tap does not reset
                // enableClickAction.
                transparentOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePickerCard.setVisibility(View.GONE);
                        transparentOverlay.setVisibility(View.GONE);
                     }
                });

                datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());
                datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
                datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {

                        // Same month/day/year format as in the update-date flow, so editDate
                        // receives one format from both paths.
                        updatedTreatmentStartDate = String.format("%02d/%02d/%04d", month + 1, dayOfMonth, year);
                        Bundle bundle = new Bundle();
                        bundle.putString("updatedTreatmentDate", updatedTreatmentStartDate);
                        AlignerNumberFragment alignerNumberFragment = new AlignerNumberFragment();
                        alignerNumberFragment.setArguments(bundle);
                        // Each new day pick replaces this save listener, so the request sends the
                        // last picked date.
                        updateDateBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject data=new JSONObject();
                                try {
                                    data.put("date", updatedTreatmentStartDate);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // As in the update-date flow, tracking and history are refreshed
                                // once the date is saved.
                                apiCalls.callApiPut("/patient/v1/treatment/editDate", data.toString(), (success, response) -> {
                                    if (success) {
                                        getProgrssTrack();
                                        getProgressHistory();
                                    }
                                }, activity.getHeaderwithToken(), true);
                                datePickerCard.setVisibility(View.INVISIBLE);
                                transparentOverlay.setVisibility(View.GONE);
                            }
                        });

                    }
                });

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePickerCard.setVisibility(View.INVISIBLE);
                        transparentOverlay.setVisibility(View.GONE);
                    }
                });
            }else{
                // cameraFragmentInterface is null when the no-arg constructor was used; the parent
                // that added this fragment is asked then.
                if (cameraFragmentInterface == null) {
                    // The cast assumes the parent implements CameraFragmentInterface. The result
                    // is stored in the field, so later clicks skip this lookup.
                    cameraFragmentInterface = (CameraFragmentInterface) getParentFragment();
                }
                cameraFragmentInterface.addCameraFragment();
            }

        });

        // Dials the doctor phone from the most recent tracking response, once one has loaded.
        fragmentChartLandingBinding.callBtn.setOnClickListener(v -> {
            if (progressTrackingResponseModal == null) {
                return;
            }
            // requireContext throws if the fragment is not attached when the button is tapped.
            PhoneUtil phoneUtil=new PhoneUtil(requireContext());
            phoneUtil.dialPhoneNumber(progressTrackingResponseModal.getDoctorPhone());
        });
    }
    /**
     * Adds the device zone's offset at that instant to the timestamp and formats with f. With f in
     * UTC, this prints local wall-clock time: 22:00 UTC on a +03:00 device becomes 01:00 the next
     * day. Any exception gives an empty string.
     */
    public String getDateCurrentTimeZone(long timestamp, SimpleDateFormat f) {
        try{
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            return f.format(calendar.getTime());
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Only delegates to the superclass. Tracking loads through visibleToUsers instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * The host calls this on visibility changes. A tracking request runs only for true, and its
     * success also reloads the history.
     */
    public void visibleToUsers(boolean isVisibleToUser){
        if(isVisibleToUser)
        getProgrssTrack();
    }
}
