/*
 * Shows the patient's home screen: a greeting, today's aligner wear progress, treatment dates and
 * a status note, with buttons to open the camera, call the doctor or change the treatment start
 * date. When the view is created it fetches user details, and only after that succeeds does it
 * fetch progress tracking for today's date. Each response is parsed with Gson, handed to the
 * HomeScreen activity and drawn into the data-bound layout. The two latest responses are kept in
 * fields that the click handlers, pull-to-refresh and the date picker read, so those actions
 * depend on the fetches having completed. Local broadcasts for upload completion, new
 * notifications and failed scans re-run the progress fetch or reveal a panel.
 */
package com.jalletia.ofxontrack.fragments.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentHomeLandingBinding;
import com.jalletia.ofxontrack.fragments.AlignerNumberFragment;
import com.jalletia.ofxontrack.fragments.RescueAlignerInstructionFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.PhoneUtil;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.CameraFragmentInterface;
import com.smartlook.android.core.api.Smartlook;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import modal.response.ProgressTrackingResponseModal;
import modal.response.UserDetailsResponseModal;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLandingFragment extends Fragment {
    private final String TAG = "OFX_HOME";
    View view;
    /**
     * Host activity, cast to HomeScreen in onCreateView; the API calls use it for the auth headers
     * and to share parsed responses, so onCreateView must run before any fetch.
     */
    HomeScreen activity;
    FragmentHomeLandingBinding fragmentHomeLandingBinding;
    CameraFragmentInterface cameraFragmentInterface;
    ApiCalls apiCalls;
    /**
     * Latest parsed user details; only getApiCall's success callback sets it, and checkDemoMode,
     * the date-update handler and pull-to-refresh read it.
     */
    UserDetailsResponseModal userDetailsResponseModal;
    /**
     * Latest parsed progress tracking; null until the first successful fetch, yet the date picker,
     * camera and call handlers dereference it directly, so they need it loaded first.
     */
    ProgressTrackingResponseModal progressTrackingResponseModal;
    CalendarView datePicker;
    Button updateDateBtn;
    /**
     * Chosen start date as MM/dd/yyyy, written by the date listener and read when the update
     * button is pressed; it keeps the last pick across openings of the picker.
     */
    private String updatedTreatmentStartDate;
    TextView closeBtn;
    /**
     * Toggled by each tap on the picker card and reset to true when the overlay dismisses the
     * card.
     */
    private boolean enableClickAction = true;
    ImageView transparentOverlay;
    LinearLayout includeLayout;
    MaterialCardView datePickerCard;
    LocalBroadcastManager broadcastManager;
    LocalBroadcastManager pushBroadcastManager;
    LocalBroadcastManager scanFailedBroadcastManager;
    AppPrefes appPrefes;

    /**
     * The framework re-creates the fragment through this constructor, and cameraFragmentInterface
     * is then taken from the parent fragment when first needed.
     */
    public HomeLandingFragment() {
        //mandatory null constructor
    }

    /**
     * Used when the creator hands over the camera callback directly; init's camera handler then
     * calls this value without asking the parent fragment.
     */
    public HomeLandingFragment(CameraFragmentInterface fragmentInterface) {
        cameraFragmentInterface = fragmentInterface;
    }

    //Register receivers
    @Override
    public void onResume() {
        super.onResume();
        broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        // Unregistering before registering keeps repeated resumes from adding the same receiver
        // twice, which would run each refresh more than once per broadcast; LocalBroadcastManager
        // ignores removal of a receiver it does not hold.
        broadcastManager.unregisterReceiver(receiver);
        broadcastManager.registerReceiver(receiver, new IntentFilter("ImageUploadComplete"));
        // getInstance returns the same application-wide manager each time, so all three manager
        // fields refer to one object.
        pushBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        pushBroadcastManager.unregisterReceiver(pushReceiver);
        pushBroadcastManager.registerReceiver(pushReceiver, new IntentFilter("newNotificatonArrives"));
        scanFailedBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        scanFailedBroadcastManager.unregisterReceiver(scanFailedReceiver);
        scanFailedBroadcastManager.registerReceiver(scanFailedReceiver, new IntentFilter("scanFailed"));
    }

    //unregister receiver
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed only here, not in onPause, so broadcasts keep reaching this
        // fragment and its binding while it is paused or stopped.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scanFailedReceiver);
        Log.d(TAG, "Broadcast destroyed");
    }

    /**
     * On a scanFailed broadcast, shows the bottom white box again; it needs
     * fragmentHomeLandingBinding, which onCreateView sets.
     */
    public BroadcastReceiver scanFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fragmentHomeLandingBinding.bottomWhiteBox.setVisibility(View.VISIBLE);
        }
    };

    boolean bleDeviceFlag = false;

    //Broadcast receiver
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An upload-complete broadcast re-fetches progress so the status note reflects the new
            // scan.
            if (intent != null) {
                progressTrackingApiCall();
            }
        }
    };

    /**
     * A new-notification broadcast re-fetches progress and, when the activity is attached, shows
     * the badge on the host screen.
     */
    public BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                progressTrackingApiCall();
                if (activity != null)
                    activity.showNotificationBadge();
            }
        }
    };
    private boolean mConnected = false;

    /**
     * Inflates the data-bound layout, looks up the picker controls inside the included calendar
     * layout, then starts the user-details fetch before init wires the click handlers; the
     * handlers read the response fields later, once the fetches have filled them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (HomeScreen) getActivity();
        fragmentHomeLandingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_landing, container, false);
        view = fragmentHomeLandingBinding.getRoot();
        includeLayout = view.findViewById(R.id.calendar_view);
        datePickerCard = view.findViewById(R.id.CalenderView);
        datePicker = includeLayout.findViewById(R.id.datePicker);
        updateDateBtn = includeLayout.findViewById(R.id.updateDate_btn);
        closeBtn = includeLayout.findViewById(R.id.close_btn);
        transparentOverlay = includeLayout.findViewById(R.id.transparent_overlay);

        apiCalls = ApiCalls.getInstance(getActivity());
        getApiCall();
        init();
        return view;
    }


    //getting user details
    private void getApiCall() {
        // The callback's first argument acts as the success flag and the second carries the
        // response JSON. On failure nothing on screen changes.
        apiCalls.callApiGet("/patient/v1/user/details", (success, response) -> {
            if (success) {
                Gson gson = new Gson();
                userDetailsResponseModal = gson.fromJson(response, UserDetailsResponseModal.class);

                // The activity gets its copy before the screen is drawn, and on first load the
                // progress fetch starts only from here, so a failed user-details call leaves the
                // progress section unfetched too.
                activity.setUserDetailsResponseModal(userDetailsResponseModal);

                updateUserDetails(userDetailsResponseModal);
                progressTrackingApiCall();
            }
        }, activity.getHeaderwithToken(), true);

    }


    public void progressTrackingApiCall() {
        Date date = new Date();

        // Today is formatted in the device zone as a four-digit year, month and day joined by
        // dashes and sent as the today query parameter, so the request names the device's current
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(date);
        apiCalls.callApiGet("/patient/v1/treatment/progressTracking?today=" + formattedDate, (success, response) -> {
            if (success) {
                Gson gson = new Gson();
                // On success the model is replaced, shared with the activity and redrawn; on
                // failure the previous model and screen stay as they were.
                progressTrackingResponseModal = gson.fromJson(response, ProgressTrackingResponseModal.class);
                activity.setProgressTrackingResponseModal(progressTrackingResponseModal);
                updateProgressDetails(progressTrackingResponseModal);
            }
        }, activity.getHeaderwithToken(), true);
        // The picker card is hidden on every call, whatever the request returns, which also closes
        // it when a date update triggers a refresh.
        datePickerCard.setVisibility(View.GONE);
    }


    /**
     * Turns one progress response into visibility and text on the home layout. The status checks
     * are independent if statements run in order, then the enrollment and start-date checks run
     * after them and override what the status set, so the last matching block decides each view.
     * Views that no block touches keep their state from the previous call.
     */
    @SuppressLint("SetTextI18n")
    private void updateProgressDetails(ProgressTrackingResponseModal progressTrackingResponseModal) {
        SimpleDateFormat sdfMonthYear = new SimpleDateFormat("MMMM yyyy");
        SimpleDateFormat sdfMonthDay = new SimpleDateFormat("MMMM dd");
        // A null date leaves the previous text; the millisecond timestamp is formatted in the
        // device zone, as the full month name and four-digit year here and month name and day for
        // the check-in.
        if (progressTrackingResponseModal.getEstimatedCompletionDate() != null) {
            fragmentHomeLandingBinding.completionDate.setText(getDateCurrentTimeZone(progressTrackingResponseModal.getEstimatedCompletionDate(), sdfMonthYear));
        }
        if (progressTrackingResponseModal.getNextCheckinDate() != null) {
            fragmentHomeLandingBinding.checkinDate.setText(getDateCurrentTimeZone(progressTrackingResponseModal.getNextCheckinDate(), sdfMonthDay));
        }

        // Status is read only when progress info exists, and equals is called on it directly, so a
        // response with progress info must carry a status.
        if (progressTrackingResponseModal.getHasProgressInfo()) {

            // New or rejected submissions show the camera prompt with the message in the blue note
            // and hide the call button.
            if (progressTrackingResponseModal.getStatus().equals("CREATED") || progressTrackingResponseModal.getStatus().equals("REJECTED")) {
                fragmentHomeLandingBinding.docNote.setVisibility(View.GONE);
                fragmentHomeLandingBinding.docNoteUpdatedate.setVisibility(View.GONE);
                fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.camFrame.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.blueTv.setText(progressTrackingResponseModal.getMessage());
                fragmentHomeLandingBinding.callFrame.setVisibility(View.GONE);
            }

            // An expired submission switches to the doctor's note with the message in red and
            // removes the camera prompt; this block leaves callFrame alone.
            if (progressTrackingResponseModal.getStatus().equals("EXPIRED")) {
                fragmentHomeLandingBinding.docNote.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.headerRequired.setText(R.string.doctors_note);
                fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.GONE);
                fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
                fragmentHomeLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
            }

            // A review prescribing rescue aligners with instructions attached also matches the
            // general DOCTOR_REVIEWED block below, which repeats the shared note settings; this
            // block adds the underlined help link.
            if (progressTrackingResponseModal.getStatus().equals("DOCTOR_REVIEWED") &&
                    progressTrackingResponseModal.getDoctorReview().equals("RESCUE_ALIGNERS") &&
                    progressTrackingResponseModal.getRescueAlignerInstructions() != null) {
                fragmentHomeLandingBinding.docNote.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.headerRequired.setText(R.string.doctors_note);
                fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.GONE);
                fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
                fragmentHomeLandingBinding.docNoteAdditionalInfo.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.docNoteAdditionalHelp.setText(R.string.learn_how_to_use);
                fragmentHomeLandingBinding.docNoteAdditionalHelp.setPaintFlags(fragmentHomeLandingBinding.docNoteAdditionalHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // The usage instructions are copied into args now, so the link opens the
                // instructions from this response even after a later refresh replaces the model.
                Bundle args = new Bundle();
                args.putString(RescueAlignerInstructionFragment.RA_INSTRUCTION_INP, progressTrackingResponseModal.getRescueAlignerInstructions().getUsageInstructions());
                fragmentHomeLandingBinding.docNoteAdditionalInfo.setOnClickListener(view -> {

                    // Adds the instructions fragment into its container on the activity's back
                    // stack, so Back removes it with the reverse animations.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                            .addToBackStack("rescue_aligner_instructions")
                            .add(R.id.ra_instructions_container, RescueAlignerInstructionFragment.class, args)
                            .commit();

                });
                fragmentHomeLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
            }
            if (progressTrackingResponseModal.getStatus().equals("DOCTOR_REVIEWED")) {
                // Only an off-track review touches the call button: shown for
                // OFF_TRACK_REFINEMENT, hidden otherwise; when on track, callFrame keeps its
                // previous visibility.
                if (progressTrackingResponseModal.getOnTrack() == false) {
                    if (progressTrackingResponseModal.getDoctorReview().equals("OFF_TRACK_REFINEMENT")) {
                        fragmentHomeLandingBinding.callFrame.setVisibility(View.VISIBLE);
                    } else {
                        fragmentHomeLandingBinding.callFrame.setVisibility(View.GONE);
                    }
                }
                fragmentHomeLandingBinding.docNote.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.headerRequired.setText(R.string.doctors_note);
                fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.GONE);
                fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
                fragmentHomeLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
            }

            // The single bar evaluates all three comparisons and gives the same result as the
            // logical or; any of these statuses shows the thank-you header.
            if (progressTrackingResponseModal.getStatus().equals("READY")
                    | progressTrackingResponseModal.getStatus().equals("COMPLETED")
                    | progressTrackingResponseModal.getStatus().equals("PROCESSING")) {
                fragmentHomeLandingBinding.docNote.setVisibility(View.VISIBLE);
                fragmentHomeLandingBinding.headerRequired.setText(R.string.thank_you_exclamated);
                fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.GONE);
                fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
                fragmentHomeLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
                fragmentHomeLandingBinding.callFrame.setVisibility(View.GONE);
            }
        }
        // Runs after the status blocks, so a patient not enrolled for tracking sees the blue note
        // with the message whatever the status set.
        if (!progressTrackingResponseModal.getEnrolledForTracking()) {
            fragmentHomeLandingBinding.docNote.setVisibility(View.GONE);
            fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.VISIBLE);
            fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
            fragmentHomeLandingBinding.blueTv.setText(progressTrackingResponseModal.getMessage());
            fragmentHomeLandingBinding.callFrame.setVisibility(View.GONE);
        }

        // A start-date request the patient has not answered replaces the doctor's note with the
        // update-date note, regardless of status.
        if (progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient()) {
            fragmentHomeLandingBinding.docNote.setVisibility(View.GONE);
            fragmentHomeLandingBinding.docNoteUpdatedate.setVisibility(View.VISIBLE);
            fragmentHomeLandingBinding.updatedateTv.setText(progressTrackingResponseModal.getMessage());
        }
        // The update-date button also needs no progress info yet; every other case hides it, so a
        // later response can remove it.
        if (progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient()
                && !progressTrackingResponseModal.getHasProgressInfo()) {

            fragmentHomeLandingBinding.updateDate.setVisibility(View.VISIBLE);
        } else {
            fragmentHomeLandingBinding.updateDate.setVisibility(View.GONE);
        }
        // Enrolled, with no progress yet and no date request: the doctor's note shows the server
        // message in red.
        if (progressTrackingResponseModal.getEnrolledForTracking() && !progressTrackingResponseModal.getHasProgressInfo() && !progressTrackingResponseModal.getTreatmentStartDateRequested()) {
            fragmentHomeLandingBinding.docNote.setVisibility(View.VISIBLE);
            fragmentHomeLandingBinding.headerRequired.setText(R.string.doctors_note);
            fragmentHomeLandingBinding.docNoteUpdatedate.setVisibility(View.GONE);
            fragmentHomeLandingBinding.docNoteCreated.setVisibility(View.GONE);
            fragmentHomeLandingBinding.camFrame.setVisibility(View.GONE);
            fragmentHomeLandingBinding.redTv.setText(progressTrackingResponseModal.getMessage());
        }


        // Header date is the current month name with a two-digit year.
        DateFormat dateFormat = new SimpleDateFormat("MMMM yy");
        String strDate = dateFormat.format(new Date());
        fragmentHomeLandingBinding.date.setText(strDate);

        // Progress bar is scaled to 80 for a 22 hour daily target
        float percentage = 0f;
        if (progressTrackingResponseModal.getTodayUsage() != null) {
            // Example: 11 hours gives 11 / 22 * 80 = 40; 30 hours gives about 109.1, which the
            // next check caps at 80.
            percentage = (progressTrackingResponseModal.getTodayUsage() / 22f) * 80f;
        }

        if (percentage >= 80F) {
            percentage = 80f;
        }

        int todayUsageHours = 0;
        if (progressTrackingResponseModal.getTodayUsage() != null) {
            todayUsageHours = progressTrackingResponseModal.getTodayUsage();
        }
        // The label uses the full hundred scale and is not capped: 11 hours shows 50 %, 30 hours
        // shows floor(136.36) = 136 %; a null usage counts as 0 here.
        int shownPercent = (int) Math.floor((todayUsageHours / 22f) * 100f);
        fragmentHomeLandingBinding.percentage.setText(shownPercent + " %");

        // String concatenation prints the raw value, so a null usage appears as the word null
        // followed by hours.
        fragmentHomeLandingBinding.time.setText(progressTrackingResponseModal.getTodayUsage() + " hours");
        Date cDate = Calendar.getInstance().getTime();
        DateFormat monthDayFormat = new SimpleDateFormat("MMM dd");
        String formattedDate = monthDayFormat.format(cDate);
        // The bar takes the capped 0 to 80 value floored to an int, so 40.9 shows as 40.
        fragmentHomeLandingBinding.pb.setProgress((int) Math.floor(percentage));
        fragmentHomeLandingBinding.pdTopDate.setText(formattedDate);

    }

    /**
     * Fills the profile image and first name, then records the patient's identity for session
     * replay and crash reports; converting getPatientId with toString requires a non-null id.
     */
    private void updateUserDetails(UserDetailsResponseModal userDetailsResponseModal) {
        // The image is fetched off the main thread by generateBitmap; with no URL the current
        // image stays.
        if (userDetailsResponseModal.getProfileImageUrl() != null) {
            generateBitmap((String) userDetailsResponseModal.getProfileImageUrl(), fragmentHomeLandingBinding.profileImage);
        }
        fragmentHomeLandingBinding.nameTv.setText(userDetailsResponseModal.getPatientFirstName());
        checkDemoMode();

        CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                .putString("PATIENT_ID", userDetailsResponseModal.getPatientId().toString())
                .putString("PATIENT_EMAIL", userDetailsResponseModal.getEmail())
                .putString("PATIENT_NAME", userDetailsResponseModal.getPatientFullName())
                .build();
        // Keys are attached before collection is switched on, so reports from then on carry the
        // patient id, email and full name.
        FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


    }

    /**
     * Reads the field userDetailsResponseModal, which getApiCall assigns before calling
     * updateUserDetails, so it matches the argument passed there.
     */
    private void checkDemoMode() {
        // AppPrefes is created lazily on first use with the current context.
        if (appPrefes == null) {
            appPrefes = new AppPrefes(getContext());
        }
        boolean demoFlag = appPrefes.getBoolData("demoFlag");
        // Smartlook user name, email and identifier are set only when the demoFlag preference is
        // false; in demo mode no identity is set.
        if (!demoFlag) {
            Smartlook.getInstance().getUser().setName(userDetailsResponseModal.getPatientFullName());
            Smartlook.getInstance().getUser().setEmail(userDetailsResponseModal.getEmail());
            Smartlook.getInstance().getUser().setIdentifier(userDetailsResponseModal.getPatientId().toString());
        }

    }

    /**
     * Wires the three buttons once per view. The update-date and camera flows open the same
     * calendar card and overlay and set the picker's listeners again on every opening, so each
     * opening replaces the earlier handlers rather than adding to them.
     */
    private void init() {
        fragmentHomeLandingBinding.updateDate.setOnClickListener(view -> {
            datePickerCard.setVisibility(View.VISIBLE);
            transparentOverlay.setVisibility(View.VISIBLE);
            // Tapping the translucent overlay dismisses the card and resets enableClickAction.
            transparentOverlay.setOnClickListener(view1 -> {
                datePickerCard.setVisibility(View.GONE);
                transparentOverlay.setVisibility(View.GONE);
                enableClickAction = true;
            });
            datePickerCard.setOnClickListener(view1 -> {
                if (enableClickAction) {
                    enableClickAction = false;
                } else {
                    enableClickAction = true;
                }
            });
            // The shipped date is the earliest selectable day and the current start date is
            // preselected; both come from progressTrackingResponseModal, which must be loaded
            // before this button is tapped.
            datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());
            datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
            datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {

                    // CalendarView months are zero-based, so month 0, day 7 becomes 01/07/
                    // followed by the year padded to four digits.
                    updatedTreatmentStartDate = String.format("%02d/%02d/%04d", month + 1, dayOfMonth, year);

                    Bundle bundle = new Bundle();
                    bundle.putString("updatedTreatmentDate",updatedTreatmentStartDate);

                    AlignerNumberFragment alignerNumberFragment = new AlignerNumberFragment();
                    alignerNumberFragment.setArguments(bundle);

                    // The update button gets its handler only after a day is picked; until then it
                    // keeps whatever handler an earlier pick installed, or none.
                    updateDateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("date", updatedTreatmentStartDate);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The PUT's callback is empty, so its result is not checked; the
                            // refresh below is issued straight after the request rather than from
                            // that callback.
                            apiCalls.callApiPut("/patient/v1/treatment/editDate", params.toString(), (success, response) -> {

                            }, activity.getHeaderwithToken(), true);

                            apiCalls = ApiCalls.getInstance(getActivity());
                            getApiCall();
                            progressTrackingApiCall();
                            // These redraw at once from the models held now, before the new
                            // fetches answer; the fetches redraw again when they succeed.
                            updateProgressDetails(progressTrackingResponseModal);
                            updateUserDetails(userDetailsResponseModal);

                            datePickerCard.setVisibility(View.INVISIBLE);
                            transparentOverlay.setVisibility(View.GONE);
                        }
                    });
                }
            });
            // Close hides the card without sending anything; the picked date stays in
            // updatedTreatmentStartDate.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePickerCard.setVisibility(View.INVISIBLE);
                    transparentOverlay.setVisibility(View.GONE);
                    apiCalls = ApiCalls.getInstance(getActivity());
                }
            });

        });
        // While a start-date request is still unanswered, the camera button opens the date picker
        // instead of the camera, so the date has to be set first.
        fragmentHomeLandingBinding.cameraBtn.setOnClickListener(view -> {

            if (progressTrackingResponseModal.getTreatmentStartDateRequested() && !progressTrackingResponseModal.getTreatmentStartDateUpdatedByPatient()) {
                datePickerCard.setVisibility(View.VISIBLE);
                transparentOverlay.setVisibility(View.VISIBLE);
                transparentOverlay.setOnClickListener(view1 -> {
                    datePickerCard.setVisibility(View.GONE);
                    transparentOverlay.setVisibility(View.GONE);
                });
                datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());

                datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
                datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                        updatedTreatmentStartDate = String.format("%02d/%02d/%04d", month + 1, dayOfMonth, year);

                        Bundle bundle = new Bundle();
                        bundle.putString("updatedTreatmentDate",updatedTreatmentStartDate);

                        AlignerNumberFragment alignerNumberFragment = new AlignerNumberFragment();
                        alignerNumberFragment.setArguments(bundle);

                        updateDateBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject params = new JSONObject();
                                try {
                                    params.put("date", updatedTreatmentStartDate);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Unlike the update-date flow, this path does not re-fetch after
                                // the PUT; the screen changes when a later refresh, fetch or
                                // broadcast arrives.
                                apiCalls.callApiPut("/patient/v1/treatment/editDate", params.toString(), (success, response) -> {

                                }, activity.getHeaderwithToken(), true);

                                datePickerCard.setVisibility(View.INVISIBLE);
                                transparentOverlay.setVisibility(View.GONE);

                            }
                        });
                    }
                });
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerCard.setVisibility(View.INVISIBLE);
                        transparentOverlay.setVisibility(View.GONE);
                    }
                });
            } else {
                // Set by the one-argument constructor; a fragment the framework re-created asks
                // its parent, which added it.
                if (cameraFragmentInterface == null) {
                    cameraFragmentInterface = (CameraFragmentInterface) getParentFragment();
                }
                cameraFragmentInterface.addCameraFragment();
            }


        });
        fragmentHomeLandingBinding.callBtn.setOnClickListener(view -> {
            // Dials the doctor's number from the latest progress response through PhoneUtil.
            new PhoneUtil(requireContext()).dialPhoneNumber(progressTrackingResponseModal.getDoctorPhone());
        });
    }

    /**
     * Pull-to-refresh re-runs both fetches, redraws at once from the models already held and stops
     * the spinner straight away instead of waiting for the responses; the null checks cover a
     * refresh before the first fetch succeeded.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwipeRefreshLayout pullToRefresh = getView().findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                apiCalls = ApiCalls.getInstance(getActivity());
                getApiCall();
                progressTrackingApiCall();
                if (progressTrackingResponseModal != null) {
                    updateProgressDetails(progressTrackingResponseModal);
                }
                if (userDetailsResponseModal != null) {
                    updateUserDetails(userDetailsResponseModal);
                }
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the profile picture as a 100 by 100 bitmap through Glide on an AsyncTask worker,
     * blocking there on the request future, then sets it on the main thread in onPostExecute. Any
     * exception yields null, which clears the image view.
     */
    private void generateBitmap(String image_url, CircleImageView imageView) {
        new AsyncTask<Void, Void, Bitmap>() {
            Bitmap bitmap = null;

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    bitmap = Glide.with(getActivity())
                            .asBitmap()
                            .load(image_url)
                            .submit(100, 100)
                            .get();
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                imageView.setImageBitmap(bitmap);
            }
        }.execute();
    }

    /**
     * Formats the timestamp with sdf, which applies the device zone. Any exception yields an empty
     * string.
     */
    public String getDateCurrentTimeZone(long timestamp, SimpleDateFormat sdf) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
        }
        return "";
    }
}
