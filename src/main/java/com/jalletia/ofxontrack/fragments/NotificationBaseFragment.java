/*
 * Shows the signed-in user's notifications in a paged list grouped by age, and acts on a tapped
 * notification according to its action string. When the fragment becomes visible, it resets paging
 * and fetches the first page. Each page is split into four buckets (today, the current calendar
 * week, under four weeks, older), and the buckets are rebuilt into the adapter's list behind
 * header rows. Scrolling to the end of the list fetches the next page, guarded by a shared loading
 * flag and the total page count from the last response. Taps either open instruction screens, a
 * treatment-start-date picker, a plan viewer or popups, and several of them rely on the host being
 * a HomeScreen.
 */
package com.jalletia.ofxontrack.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.NotificationAdapter;
import com.jalletia.ofxontrack.databinding.FragmentNotificationBaseBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.Popup;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import modal.NotificationModal;
import modal.response.ProgressTrackingResponseModal;
import modal.response.ThreeDiamensionalResponseModal;
import modal.response.notificationResponse.Content;
import modal.response.notificationResponse.NotificationResponseModal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so every row tap, header rows included, comes back through
 * onItemClick.
 */
public class NotificationBaseFragment extends Fragment implements OnItemClickListener {
    FragmentNotificationBaseBinding fragmentNotificationBaseBinding;
    public static final String NOTIFICATION_LOG_TAG = "OFX_NOTIFICATION";
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    View view;
    TextView no_notif_text, closeBtn;
    LinearLayout includeLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list the adapter renders; it is cleared and refilled in place on every response so the
     * adapter keeps the same reference it was built with.
     */
    List<NotificationModal> notificationList = new ArrayList<>();
    /**
     * The four bucket lists keep items from every page fetched since the last reset, so each new
     * page is merged with earlier ones before notificationList is rebuilt.
     */
    List<NotificationModal> notificationListToday = new ArrayList<>();
    List<NotificationModal> notificationListThisWeek = new ArrayList<>();
    List<NotificationModal> notificationListLastWeek = new ArrayList<>();
    List<NotificationModal> notificationListLastMonth = new ArrayList<>();
    /**
     * Pagination gate: the scroll listener clears it before fetching, and only a response with at
     * least one item sets it back, so at most one page request is in flight from scrolling.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private ApiCalls apiCalls;
    /**
     * Zero-based page index sent to the server; reset to 0 whenever the fragment becomes visible
     * and advanced by the scroll listener.
     */
    private int pageCount = 0;
    /**
     * Last parsed page; the scroll listener reads its total page count, so it must be set by a
     * first fetch before any scroll-driven paging.
     */
    private NotificationResponseModal notificationResponseModal;
    private String updatedTreatmentStartDate, planUrl;
    Button updateDateBtn;
    CalendarView datePicker;
    MaterialCardView datePickerCard;
    ImageView transparentOverlay;
    private HomeScreen activity;
    /**
     * Toggled by taps on the date picker card and set back to true when the overlay closes it.
     */
    private boolean enableClickAction = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentNotificationBaseBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_notification_base,container,false);
        view = fragmentNotificationBaseBinding.getRoot();
        view = inflater.inflate(R.layout.fragment_notification_base,container,false);
        includeLayout = view.findViewById(R.layout.date_picker_updatetreatmentdate);
        datePickerCard = view.findViewById(R.id.CalenderView);
        datePicker = view.findViewById(R.id.datePicker);
        updateDateBtn = view.findViewById(R.id.updateDate_btn);
        closeBtn = view.findViewById(R.id.close_btn);
        transparentOverlay = view.findViewById(R.id.transparent_overlay);


        // Needs the view fields above to be found first, because init looks up the list and
        // empty-state text in the same root view.
        init();
        dateFiltering();
        return view;
    }


    /**
     * Computes dates two months and three weeks ahead and passes them to the month and week
     * helpers; neither result is stored.
     */
    void dateFiltering(){
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 2);
        Date date = c.getTime();
         SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
         df.format(date);
        isDateInPreviousMonth(date.getTime());

        final Calendar cd = Calendar.getInstance();
        cd.add(Calendar.WEEK_OF_YEAR, 3);
        Date threeWeeksLater = cd.getTime();
         df.format(threeWeeksLater);
        getWeeksBetween(threeWeeksLater, new Date());

    }





    /**
     * Fetches one page of ten notifications for pageCount and rebuilds the displayed list from all
     * pages bucketed so far.
     */
    private void getApi() {
        String url = "/patient/v1/user/notifications?page=" + pageCount + "&pageSize=10&sortBy=Did";
        apiCalls.callApiGet(url, (success, body)->{
            // A response that arrives after the fragment left its activity is dropped.
            if (success && isAdded()) {

                final Gson gson = new Gson();
                notificationResponseModal = gson.fromJson(body,NotificationResponseModal.class);

                Log.d(NOTIFICATION_LOG_TAG, "API Response : " + body);
                // The empty-state text is shown only when the total is present and below one, so a
                // missing total hides it.
                Log.d(NOTIFICATION_LOG_TAG, "Total number of notifications : "+ notificationResponseModal.getTotalElements());

                if(notificationResponseModal.getTotalElements() != null && notificationResponseModal.getTotalElements()<1){
                    no_notif_text.setVisibility(View.VISIBLE);
                }else{
                    no_notif_text.setVisibility(View.GONE);
                }
                // The first page starts the buckets afresh; a scroll fetch adds its page to the
                // earlier ones.
                if (pageCount == 0) {
                    notificationList.clear();
                    notificationListToday.clear();
                    notificationListThisWeek.clear();
                    notificationListLastWeek.clear();
                    notificationListLastMonth.clear();
                }

                // Each item goes to exactly one bucket, tested in order: today, then same week of
                // year and year, then under four weeks apart, else the oldest bucket. For example,
                // an item from 10 days ago outside the current week gives getWeeksBetween of 2 and
                // lands in the last-week list.
                for(int i=0; i< notificationResponseModal.getContent().size(); i++){

                    if(DateUtils.isToday(notificationResponseModal.getContent().get(i).getCreatedDateTime())){
                        //Filter today
                        Content content = notificationResponseModal.getContent().get(i);
                        // Only today's items are built with their creation timestamp, which the
                        // sort below depends on; items in the other buckets keep server order.
                        notificationListToday.add(new NotificationModal("Today", notificationResponseModal.getContent().get(i).getText(),
                                getFormatedDate(notificationResponseModal.getContent().get(i).getCreatedDateTime()),
                                false, content.getId().intValue(), content.getType(), content.getRead(), content.getAction(), notificationResponseModal.getContent().get(i).getCreatedDateTime()));
                        }
                    //Filter this week
                    else if(isDateInCurrentWeek(notificationResponseModal.getContent().get(i).getCreatedDateTime())){
                        Content content = notificationResponseModal.getContent().get(i);
                        notificationListThisWeek.add(new NotificationModal("This Week", notificationResponseModal.getContent().get(i).getText(),
                                getFormatedDate(notificationResponseModal.getContent().get(i).getCreatedDateTime()),
                                false, content.getId().intValue(), content.getType(), content.getRead(), content.getAction()));
                    }
                        else if((getWeeksBetween(new Date(notificationResponseModal.getContent().get(i).getCreatedDateTime()),new Date())<4)){
                        //Filter last week
                        Content content = notificationResponseModal.getContent().get(i);
                        notificationListLastWeek.add(new NotificationModal("LAST WEEK", notificationResponseModal.getContent().get(i).getText(),
                                getFormatedDate(notificationResponseModal.getContent().get(i).getCreatedDateTime()),
                                false, content.getId().intValue(), content.getType(), content.getRead(), content.getAction()));
                    }
                    else{
                        //Filter last month
                        Content content = notificationResponseModal.getContent().get(i);
                        notificationListLastMonth.add(new NotificationModal("LAST MONTH", notificationResponseModal.getContent().get(i).getText(),
                                getFormatedDate(notificationResponseModal.getContent().get(i).getCreatedDateTime()),
                                false, content.getId().intValue(), content.getType(), content.getRead(), content.getAction()));

                    }

                }

                // Rebuilt from scratch in a fixed order: each non-empty bucket contributes a
                // header row followed by its items.
                notificationList.clear();

                if(notificationListToday.size()>0) {
                    // Header rows are flagged as sections and carry a null action, so onItemClick
                    // ignores taps on them.
                    notificationList.add(new NotificationModal("TODAY", null, null, true, 0, "", false, null));
                    //Sorting the today order as latest top
                    Collections.sort(notificationListToday, new Comparator<NotificationModal>() {
                        @Override
                        public int compare(NotificationModal o1, NotificationModal o2) {
                        if (o1.getTimeStamp() == null || o2.getTimeStamp() == null)
                        return 0;
                        // Sorts ascending by timestamp and the reverse below turns it into newest
                        // first; a null timestamp compares as equal.
                        return o1.getTimeStamp().compareTo(o2.getTimeStamp());}});
                    Collections.reverse(notificationListToday);
                    notificationList.addAll(notificationListToday);

                }
                if(notificationListThisWeek.size()>0) {
                    notificationList.add(new NotificationModal("THIS WEEK", null, null, true, 0, "", false, null));
                    notificationList.addAll(notificationListThisWeek);

                }
                if(notificationListLastWeek.size()>0) {
                    notificationList.add(new NotificationModal("LAST WEEK", null, null, true, 0, "", false, null));
                    notificationList.addAll(notificationListLastWeek);

                }
                if(notificationListLastMonth.size()>0) {
                    notificationList.add(new NotificationModal("LAST MONTH", null, null, true, 0, "", false, null));
                    notificationList.addAll(notificationListLastMonth);

                }

                // Runs over the whole merged list each time, so rescue aligner rows from earlier
                // pages get the same extra label again.
                for(NotificationModal notification: notificationList){
                    final String action= notification.getAction();
                    if(action!=null){
                        switch (action) {
                            case "SHOW_RESCUE_ALIGNER_RECOMMENDED_INSTRUCTION":
                            case "SHOW_RESCUE_ALIGNER_INSTRUCTION":
                                notification.setAdditionalInfo(getResources().getString(R.string.learn_how_to_use));
                                break;
                        }

                    }

                }
                // An empty page leaves loading false, so scrolling stops requesting pages until
                // the next reset.
                if(notificationResponseModal.getContent().size()>0){
                    loading = true;
                }
                adapter.notifyDataSetChanged();
            }
        }, activity.getHeaderwithToken(),true);

        // Runs as soon as the request is issued, without waiting for the response, so any open
        // date picker closes on every fetch.
        datePickerCard.setVisibility(View.GONE);
    }

    /**
     * Wires the list and the pagination scroll listener; getActivity must be a HomeScreen or the
     * cast fails.
     */
    public void init() {
        activity = (HomeScreen) getActivity();
        apiCalls = ApiCalls.getInstance(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        no_notif_text = view.findViewById(R.id.no_notif_text);
        adapter = new NotificationAdapter(NotificationBaseFragment.this, notificationList);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);


        // Triggers only on downward scrolls when the last visible position reaches the item count.
        // For example, 8 visible rows starting at position 12 with 20 items gives 20 >= 20, so the
        // next page is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            // pageCount advances even when no fetch follows. Past the last page
                            // loading stays false, so no further request is made.
                            pageCount++;
                            if(pageCount <notificationResponseModal.getTotalPages()) {
                                //Do pagination.. i.e. fetch new data
                                getApi();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * The reset and refetch happen on every transition to visible, so reopening the tab always
     * starts again from page 0 with empty buckets.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.pageCount = 0;
            notificationList.clear();
            notificationListToday.clear();
            notificationListThisWeek.clear();
            notificationListLastWeek.clear();
            notificationListLastMonth.clear();
            // The mark-as-read call is delayed so the list request goes out first; the runnable
            // checks isAdded because the fragment may have been detached during the two seconds.
            getApi();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Mark all notifications as read once the delay is over, if still attached
                    if (!isAdded()) {
                        return;
                    }
                    AppPrefes appPrefes= new AppPrefes(requireActivity());
                    boolean isLoggedIn=appPrefes.getBoolData("loginFlag");
                    if(isLoggedIn) {
                        readAllnotificationApi();
                    }
                }
            }, 2000);
            // The badge is hidden immediately, before the server has been told the notifications
            // are read.
            activity.hideNotificationBadge();

        }
    }

    /**
     * Sends an empty-body PUT to mark every notification read, and ignores the response.
     */
    public void readAllnotificationApi(){
        String url = "/patient/v1/user/notifications/markAsRead";
        String json = "";
        apiCalls.callApiPut(url, json, (success, body)-> {
        }, activity.getHeaderwithToken(),true);
    }

    /**
     * Matches on week number and year from the default Calendar, so which day starts a week
     * follows the device locale.
     */
    public boolean isDateInCurrentWeek(Long date) {
        Calendar currentCalendar = Calendar.getInstance();
        int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
        int year = currentCalendar.get(Calendar.YEAR);
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(new Date(date));
        int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
        int targetYear = targetCalendar.get(Calendar.YEAR);
        return week == targetWeek && year == targetYear;
    }

    /**
     * True only for an earlier month of the same year; a date in any earlier year returns false.
     */
    public boolean isDateInPreviousMonth(Long date) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(new Date(date));
        currentCalendar.setTime(new Date());
        return currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)
                && targetCalendar.get(Calendar.MONTH) < currentCalendar.get(Calendar.MONTH);
    }

    /**
     * Counts whole weeks from a to b, rounding up, after both are moved to midnight. It swaps and
     * negates when b is before a. For example, a ten days before b: a plus 7 days is still before
     * b and a plus 14 is not, so the result is 2. The same day gives 0.
     */
    public int getWeeksBetween (Date a, Date b) {
        if (b.before(a))  return -getWeeksBetween(b,a);
        a = resetTime(a);
        b = resetTime(b);
        Calendar cal = new GregorianCalendar();
        cal.setTime(a);
        int weeks = 0 ;
        while (cal.getTime().before(b))
        {
            // add another week
            cal.add(Calendar.WEEK_OF_YEAR,1);
            weeks++;
        }
        return weeks;
    }

    /**
     * Clears the time of day in the default time zone so week counts depend only on calendar
     * dates.
     */
    public Date resetTime (Date d) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(d);
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);
        return cal.getTime();
    }

    /**
     * Formats as full month name and two-digit day in the default locale, for example "March 05".
     */
    String getFormatedDate(Long day){
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("MMMM dd");
        return formatter.format(new Date(day));
    }

    /**
     * Dispatches on the tapped row's action string. A null action, which every header row has,
     * does nothing.
     */
    @Override
    public void onItemClick(Object item, Object position) {
        NotificationModal data = (NotificationModal) item;
        Popup popup = new Popup();
        Date date =new Date();
        String formattedDate;
        // Today's date in yyyy-MM-dd is only used by the rescue aligner instruction request.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = formatter.format(date);
        String action= data.getAction();
        if(action!=null){
            switch (action) {
                // Opens the instructions screen with the notification title as heading and the
                // fixed recommendation text. It is added on the back stack so Back removes it.
                case "SHOW_RESCUE_ALIGNER_RECOMMENDED_INSTRUCTION": {
                    Bundle bundle= new Bundle();
                    bundle.putString(RescueAlignerInstructionFragment.RA_INSTRUCTION_HEADING,data.getTitle());
                    bundle.putString(RescueAlignerInstructionFragment.RA_INSTRUCTION_INP, getResources().getString(R.string.ra_recommendation));
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .setReorderingAllowed(true)
                            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                            .addToBackStack("rescue_aligner_instructions")
                            .add(R.id.ra_instructions_container, RescueAlignerInstructionFragment.class, bundle)
                            .commit();
                    break;
                }

                // Uses the progress data already held by the activity, so this case depends on the
                // activity having loaded it before.
                case "TREATMENT_START_DATE_REQUESTED": {
                    ProgressTrackingResponseModal progressTrackingResponseModal = activity.getProgressTrackingResponseModal();
                    activity.setProgressTrackingResponseModal(progressTrackingResponseModal);

                    // When the start date can be edited, a confirmed popup opens the picker card
                    // over a tap-to-close overlay. Otherwise the server's message is shown as an
                    // expired notice.
                    if (progressTrackingResponseModal.getCanEditTreatmentStartDate()) {
                        popup.showPopupNormal(activity, data.getTitle(), confirm -> {
                            if (confirm) {
                                datePickerCard.setVisibility(View.VISIBLE);
                                transparentOverlay.setVisibility(View.VISIBLE);
                                transparentOverlay.setOnClickListener((view)->{
                                    datePickerCard.setVisibility(View.GONE);
                                    transparentOverlay.setVisibility(View.GONE);
                                    enableClickAction = true;
                                });
                                datePickerCard.setOnClickListener((view)->{
                                    if(enableClickAction) enableClickAction = false;
                                    else enableClickAction = true;
                                });
                                // Days before the shipped date cannot be chosen, and the picker
                                // opens on the current treatment start date.
                                datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());

                                datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
                                datePicker.setOnDateChangeListener(
                                        new CalendarView.OnDateChangeListener() {
                                            @Override
                                            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                                                // CalendarView months are zero-based, hence the plus
                                                // one. Month index 0 with day 5 formats as "01/05/"
                                                // followed by the four-digit year.
                                                updatedTreatmentStartDate = String.format("%02d/%02d/%04d", month + 1, dayOfMonth, year);
                                                Bundle bundle = new Bundle();
                                                bundle.putString( "updatedTreatmentDate",updatedTreatmentStartDate);
                                                new AlignerNumberFragment().setArguments(bundle);

                                                // The update button gets its listener only after a
                                                // day has been picked. Each new pick replaces it, so
                                                // the date sent is the latest selection.
                                                updateDateBtn.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        try {
                                                            jsonObject.put("date", updatedTreatmentStartDate);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // The edit request's response is ignored, and the
                                                        // picker closes right after sending, whether or not
                                                        // it succeeded.
                                                        apiCalls.callApiPut("/patient/v1/treatment/editDate", jsonObject.toString(), (success, body) -> {
                                                        }, activity.getHeaderwithToken(),true);
                                                        datePickerCard.setVisibility(View.INVISIBLE);
                                                        transparentOverlay.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                        }
                                );

                                closeBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datePickerCard.setVisibility(View.INVISIBLE);
                                        transparentOverlay.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    } else {
                        popup.showPopupNormal(activity, "Notification Expired", progressTrackingResponseModal.getMessage(), confirm -> {
                        }, R.layout.dialog_error_popup);
                    }

                    break;
                }
                // After confirmation, fetches the plan, builds the viewer page URL with the
                // URL-encoded asset address as a query value, and opens it in WebViewScreen. A
                // declined popup returns without any request.
                case "VIEW_TREATMENT_PLAN":{
                    popup.showPopupNormal(activity, data.getTitle(), confirmed -> {
                        if (!confirmed) {
                            return;
                        }

                        String url = "/patient/v1/plan";
                        apiCalls.callApiGet(url, (success, body)-> {
                            if (success) {
                                final Gson gson = new Gson();
                                final ThreeDiamensionalResponseModal treatmentDetail = gson.fromJson(body, ThreeDiamensionalResponseModal.class);

                                String treatmentPlanUrl = treatmentDetail.getTreatmentPlanAssetUrl();

                                // Plans from the SMILE_FAST source get an extra ac=1 parameter on
                                // the viewer URL. All other sources use the plain viewer URL.
                                if("SMILE_FAST".equals(treatmentDetail.getSource())){
                                    // Get the encoded url
                                    String encodedUrl = Uri.encode(treatmentPlanUrl);
                                    planUrl = "https://viewer.example/patient.html?ac=1&tx="+encodedUrl;
                                }else {
                                    // Get the encoded url
                                    String encodedUrl = Uri.encode(treatmentPlanUrl);
                                    planUrl = "https://viewer.example/patient.html?tx="+encodedUrl;
                                }
                                Intent i = new Intent(getActivity(), WebViewScreen.class);
                                i.putExtra("SCREE_TO_SHOW", "WEB_3D_VIEW");
                                i.putExtra("threedUrl", planUrl);
                                startActivity(i);

                            }
                        }, activity.getHeaderwithToken(),true);
                    });
                    break;
                }
                // Fetches fresh progress data for today and opens the instructions screen only
                // when the response carries rescue aligner instructions. A failed request or
                // missing instructions does nothing.
                case "SHOW_RESCUE_ALIGNER_INSTRUCTION":{
                    String url = "/patient/v1/treatment/progressTracking?today="+formattedDate;
                    apiCalls.callApiGet(url, (success, body)-> {
                        if (success) {
                            final Gson gson = new Gson();

                            final ProgressTrackingResponseModal progressTrackingResponseModal = gson.fromJson(body,ProgressTrackingResponseModal.class);

                            if(progressTrackingResponseModal.getRescueAlignerInstructions()!=null){
                                Log.d(NOTIFICATION_LOG_TAG, "Rescue Aligner Instructions : " + progressTrackingResponseModal.getRescueAlignerInstructions().getUsageInstructions());

                                Bundle bundle= new Bundle();
                                bundle.putString(RescueAlignerInstructionFragment.RA_INSTRUCTION_INP,progressTrackingResponseModal.getRescueAlignerInstructions().getUsageInstructions());
                                requireActivity().getSupportFragmentManager().beginTransaction()
                                        .setReorderingAllowed(true)
                                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                                        .addToBackStack("rescue_aligner_instructions")
                                        .add(R.id.ra_instructions_container, RescueAlignerInstructionFragment.class, bundle)
                                        .commit();
                            }

                        }
                    }, activity.getHeaderwithToken(),true);

                    break;
                }
                // Does nothing without progress info. A CREATED or REJECTED status shows the
                // notification and then moves to the home screen whatever the popup answer. Any
                // other status shows the expired notice only when the start date cannot be edited.
                case "UPLOAD_PROGRESS_IMAGE": {
                    ProgressTrackingResponseModal progressTrackingResponseModal = activity.getProgressTrackingResponseModal();
                    activity.setProgressTrackingResponseModal(progressTrackingResponseModal);

                    if (progressTrackingResponseModal.getHasProgressInfo()) {
                        if (!progressTrackingResponseModal.getStatus().equals("CREATED") && !progressTrackingResponseModal.getStatus().equals("REJECTED")) {
                            if (!progressTrackingResponseModal.getCanEditTreatmentStartDate()) {
                                popup.showPopupNormal(activity, "Notification Expired", progressTrackingResponseModal.getMessage(), confirm -> {
                                }, R.layout.dialog_error_popup);
                            }
                        } else {
                            popup.showPopupNormal(activity, data.getTitle(), confirm -> {
                                activity.moveToHomeScreen();
                            });
                        }
                    }
                    break;
                }
                // Other actions just show the title in a popup, and the section check keeps header
                // rows from opening one.
                default:{
                    if(!data.getIsSection()) {
                        popup.showPopupNormal(activity, data.getTitle(), confirmed -> {});
                    }
                    break;
                }
            }
        }
    }


    /**
     * Shows the text for a long duration on a red snackbar anchored to the activity's content
     * view.
     */
    public void showMessage(String error) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }
}
