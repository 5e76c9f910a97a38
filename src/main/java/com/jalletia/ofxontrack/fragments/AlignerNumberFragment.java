/*
 * Collects, validates and stores the current aligner stage, and lets the treatment start date be
 * changed through a calendar overlay. onCreateView inflates the binding and finds the calendar
 * views. It seeds the stage field from the host HomeScreen's alignerNumber, or else from the
 * shared CheckInViewModel, and subscribes to the view model's stage and progress-tracking data.
 * onViewCreated then adds the typing validator and, when the server allows it, the date-change
 * flow. isValidStage checks against maxStageNumber and availableStageChars, which
 * updateFromProgressTracking replaces from the response; a valid stage enables submit, and
 * submitting writes the stage to the view model and to the activity's preferences.
 */
package com.jalletia.ofxontrack.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentAlignerNumberBinding;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.image.CustomScanner;
import com.jalletia.ofxontrack.utils.interfaces.CameraPagerFinsh;
import com.smartlook.android.core.api.Smartlook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modal.response.ProgressTrackingResponseModal;

import org.json.JSONException;
import org.json.JSONObject;

public class AlignerNumberFragment extends Fragment {

    public static final String ALIGNER_NO_TAG = "OFX_ALIGNER_NO";
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    CheckInViewModel checkInViewModel;

    private String inputStage;
    /**
     * Flipped by each tap on the calendar card and reset to true when the overlay is tapped away.
     */
    private boolean enableClickAction = true;
    /**
     * Default used until a progress-tracking response supplies a positive value; a digit stage
     * must lie in 1..maxStageNumber.
     */
    private Integer maxStageNumber = 10;
    /**
     * Single letters accepted as stages; replaced only by a non-empty array from the response.
     */
    private String[] availableStageChars = new String[]{"A", "B"};


    View view;
    CameraPagerFinsh cameraPagerFinsh;
    private HomeScreen activity;
    /**
     * Copies the "AlignerImageNumber" extra into the host activity's alignerNumber, which
     * onCreateView reads the next time the view is built; the text field itself is not touched
     * here.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                activity.alignerNumber = intent.getStringExtra("AlignerImageNumber");
                Log.d(ALIGNER_NO_TAG, "We got a valid stage" + activity.alignerNumber);
            }
        }
    };
    FragmentAlignerNumberBinding fragmentAlignerNumberBinding;
    String updateTreatmentDate;
    LocalBroadcastManager lbm;
    ApiCalls apiCalls;
    MaterialCardView datePickerCard;
    CalendarView datePicker;
    Button updateDateBtn;
    TextView closeBtn;
    ImageView transparentOverlay;
    LinearLayout includeLayout;
    private String updatedTreatmentStartDate;

    /**
     * No-argument constructor, which the fragment framework needs to recreate the fragment; it
     * leaves cameraPagerFinsh null.
     */
    public AlignerNumberFragment() {}

    public AlignerNumberFragment(CameraPagerFinsh cameraPagerFinsh) {
        this.cameraPagerFinsh = cameraPagerFinsh;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView, so the binding and the calendar views looked up there are already
     * set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Validate the stage as it is typed */
        fragmentAlignerNumberBinding.currentStageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rechecks the whole text; an invalid value disables submit but leaves
                // inputStage at the last valid value.
                if (isValidStage(editable.toString())) {
                    Log.d(ALIGNER_NO_TAG, "We got a valid stage");
                    inputStage = editable.toString();
                    enableSubmitButton(true);
                } else {
                    enableSubmitButton(false);
                }
            }
        });

        // Expects the activity to already hold a progress-tracking response, since it is read here
        // without a null check.
        ProgressTrackingResponseModal progressTrackingResponseModal = activity.getProgressTrackingResponseModal();
        activity.setProgressTrackingResponseModal(progressTrackingResponseModal);
        if (progressTrackingResponseModal.getCanEditTreatmentStartDate()){
            fragmentAlignerNumberBinding.treatmentStartDateChange.setVisibility(View.VISIBLE);
            fragmentAlignerNumberBinding.date.setText(progressTrackingResponseModal.getTreatmentStartDate());
            fragmentAlignerNumberBinding.dateChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap on the change link shows the card and overlay and installs fresh
                    // listeners, replacing those from earlier taps.
                    datePickerCard.setVisibility(View.VISIBLE);
                    transparentOverlay.setVisibility(View.VISIBLE);
                    transparentOverlay.setOnClickListener(v->{
                        datePickerCard.setVisibility(View.GONE);
                        transparentOverlay.setVisibility(View.GONE);
                        enableClickAction = true;
                    });
                    datePickerCard.setOnClickListener(v->{
                        if (enableClickAction){
                            enableClickAction = false;
                        }else {
                            enableClickAction = true;
                        }
                    });
                    // Days before the shipped date cannot be picked; both values are passed to
                    // CalendarView as milliseconds since the epoch.
                    datePicker.setMinDate(progressTrackingResponseModal.getShippedDate());
                    datePicker.setDate(progressTrackingResponseModal.getTreatmentStartDateToSetCv());
                    datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                        @Override
                        public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int dayOfMonth) {
                            // CalendarView months are zero-based, hence month + 1; for example
                            // month 0, day 9 gives "01/09/" followed by the four-digit year.
                            updatedTreatmentStartDate
                                    = String.format("%02d", (month + 1))
                                    + "/"
                                    + String.format("%02d", (dayOfMonth))
                                    + "/"
                                    + String.format("%04d", year);
                            // The update button's listener is set only inside this day-change
                            // callback, so a date is sent only after a day has been picked; each
                            // later pick replaces the listener.
                            updateDateBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // The request body is {"date": "MM/dd/yyyy"} built from
                                        // the picked day.
                                        jsonObject.put("date",updatedTreatmentStartDate);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The shown date changes only when the callback reports
                                    // success; a failed call leaves the old date on screen.
                                    apiCalls.callApiPut("/patient/v1/treatment/editDate", jsonObject.toString(), (response, result) -> {
                                        if (response){
                                            fragmentAlignerNumberBinding.date.setText(updatedTreatmentStartDate);
                                        }
                                    }, activity.getHeaderwithToken(), true);
                                    // Hidden as soon as the request is sent, not when the reply
                                    // arrives.
                                    datePickerCard.setVisibility(View.INVISIBLE);
                                    transparentOverlay.setVisibility(View.GONE);
                                }
                            });

                        }
                    });
                    // The card is hidden with INVISIBLE, which keeps its layout space, while the
                    // overlay is removed with GONE.
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            datePickerCard.setVisibility(View.INVISIBLE);
                            transparentOverlay.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The permission check runs first and its result is not used, so the screen builds whether
        // or not camera access is granted.
        checkAndRequestPermissions();
        // The host must be HomeScreen; the cast throws for any other activity.
        activity = (HomeScreen) getActivity();
        apiCalls = ApiCalls.getInstance(getActivity());
        // Scoped to the activity, so this view model instance is shared with other fragments of
        // the same activity.
        checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);

        fragmentAlignerNumberBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_aligner_number, container, false);

        view = fragmentAlignerNumberBinding.getRoot();
        // The calendar card, picker, buttons and overlay live in an included layout and are found
        // by id rather than through the binding.
        includeLayout = view.findViewById(R.id.calendar_view);
        datePickerCard = view.findViewById(R.id.CalenderView);
        datePicker = includeLayout.findViewById(R.id.datePicker);
        updateDateBtn = includeLayout.findViewById(R.id.updateDate_btn);
        closeBtn = includeLayout.findViewById(R.id.close_btn);
        transparentOverlay = includeLayout.findViewById(R.id.transparent_overlay);

        // Marks the EditText class as not sensitive in the Smartlook SDK, which affects every
        // EditText in the app, not only this screen.
        Smartlook.getInstance().getSensitivity().setViewClassSensitivity(EditText.class, false);


        fragmentAlignerNumberBinding.scanButton.setOnClickListener(v->{

                // Starts CustomScanner as a separate activity rather than swapping fragments in
                // this screen.
                Intent intent = new Intent(getActivity(),CustomScanner.class);
                requireActivity().startActivity(intent);
        });

        String stageToShow = "";
        // A non-empty activity value takes priority over the view model's stage; for example "B"
        // with the default letters {"A", "B"} is shown and marked valid.
        if (!activity.alignerNumber.equalsIgnoreCase("")) {
            if (isValidStage(activity.alignerNumber)) {
                Log.d(ALIGNER_NO_TAG, "We got a vvalid stage "+activity.alignerNumber);
                this.inputStage = activity.alignerNumber;
                enableSubmitButton(true);
            }
            stageToShow = activity.alignerNumber;
        } else {
            // May be null when the view model holds no stage yet; the check below then leaves the
            // field empty.
            stageToShow = checkInViewModel.getCurrentAlignerStage().getValue();
        }
        // Restore
        if (stageToShow != null && stageToShow.length() > 0) {
            // Any non-empty value enables submit here, even one isValidStage rejected above;
            // submitStage validates again before storing anything.
            fragmentAlignerNumberBinding.currentStageEdit.setText(stageToShow);
            this.inputStage = stageToShow;
            enableSubmitButton(true);
        }

        // Update input stage field on update
        checkInViewModel.getCurrentAlignerStage().observe(getViewLifecycleOwner(),stage -> {
            // Each later value overwrites the field; setText fires the text watcher first, but the
            // enableSubmitButton(true) after it leaves submit enabled either way.
            if (stage != null) {
                fragmentAlignerNumberBinding.currentStageEdit.setText(stage);
                this.inputStage = stage;
                enableSubmitButton(true);
            }
        });

        /* Detect focus and show enable button to switch input type to text if not already */
        fragmentAlignerNumberBinding.currentStageEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus re-enables the field, resets it to numeric input and shows the
            // switch-to-text control; losing focus hides both switch controls.
            if (hasFocus) {
                enableStageNumberEdit(true);
                showInputTypeChangeTrigger(1);
            } else {
                showInputTypeChangeTrigger(0);
            }
        });

        /* Set submit button action for keyboard */
        fragmentAlignerNumberBinding.currentStageEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's "next" action submits, by simulating a tap on the submit card,
            // which does nothing while the card has no listener.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                fragmentAlignerNumberBinding.submitStageNumber.performClick();
                return true;
            }
            return false;
        });

        getProgressUpdate();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lbm = LocalBroadcastManager.getInstance(requireActivity());
        // Listens for "alignerNumberPager" broadcasts from resume until onDestroy unregisters the
        // receiver.
        lbm.registerReceiver(receiver, new IntentFilter("alignerNumberPager"));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
    }

    /**
     * Each toggle changes the field's input type and then calls this method with the other mode,
     * so the text and numeric toggles alternate; values other than 0, 1 and 2 change nothing.
     */
    public void showInputTypeChangeTrigger(int inputType) {
        switch(inputType) {
            case 0: // Hide
                fragmentAlignerNumberBinding.enableText.setVisibility(View.GONE);
                fragmentAlignerNumberBinding.enableText.setOnClickListener(null);
                fragmentAlignerNumberBinding.enableNumber.setVisibility(View.GONE);
                fragmentAlignerNumberBinding.enableNumber.setOnClickListener(null);
                break;
            case 1: // Show Text and Hide Numeric
                fragmentAlignerNumberBinding.enableText.setVisibility(View.VISIBLE);
                fragmentAlignerNumberBinding.enableText.setOnClickListener(view -> {
                    // Letters are forced to capitals, which matters because isValidStage compares
                    // letters case-sensitively against availableStageChars.
                    fragmentAlignerNumberBinding.currentStageEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    showInputTypeChangeTrigger(2);
                });
                fragmentAlignerNumberBinding.enableNumber.setVisibility(View.GONE);
                fragmentAlignerNumberBinding.enableNumber.setOnClickListener(null);
                break;
            case 2: // Hide Text and Show Numeric
                fragmentAlignerNumberBinding.enableText.setVisibility(View.GONE);
                fragmentAlignerNumberBinding.enableText.setOnClickListener(null);
                fragmentAlignerNumberBinding.enableNumber.setVisibility(View.VISIBLE);
                fragmentAlignerNumberBinding.enableNumber.setOnClickListener(view -> {
                    fragmentAlignerNumberBinding.currentStageEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showInputTypeChangeTrigger(1);
                });
                break;
            default:
        }
    }

    private void getProgressUpdate() {
        // Applies any response already cached before observing, then reacts to each later one; a
        // cached value may be applied twice, which repeats the same updates.
        if (checkInViewModel.getProgressTrackingResponse().getValue()!=null){
            updateFromProgressTracking(checkInViewModel.getProgressTrackingResponse().getValue());
        }
        checkInViewModel.getProgressTrackingResponse().observe(getViewLifecycleOwner(), this::updateFromProgressTracking);
    }

    /**
     * Applies the stage constraints from the progress tracking response and
     * disables stage input when the check-in was rejected
     */
    private void updateFromProgressTracking(ProgressTrackingResponseModal progressTrackingResponseModal) {
        // Only the exact status "REJECTED" disables the field and submit; no status here turns
        // them back on.
        if (progressTrackingResponseModal.getStatus().equals("REJECTED")) {
            enableStageNumberEdit(false);
            enableSubmitButton(false);
        }

        Integer maxStageNumber = progressTrackingResponseModal.getMaxStageNumber();
        String[] availableStageChars = progressTrackingResponseModal.getRescueAlignerStages();
        Log.d(ALIGNER_NO_TAG, "Aligner stage constraints fetched => maxStageNumber : " + maxStageNumber + ", availableStageAlphabets : " + Arrays.toString(availableStageChars));
        // Missing or non-positive limits keep the previous values, so a maxStageNumber of 0 leaves
        // the default 10 in place.
        if (maxStageNumber != null && maxStageNumber > 0) {
            this.maxStageNumber = maxStageNumber;
        }
        if (availableStageChars != null && availableStageChars.length > 0) {
            this.availableStageChars = availableStageChars;
        }
    }

    /**
     * Enables or disables input on stage number edit text input field
     */
    private void enableStageNumberEdit(boolean enable) {
        if (enable) {
            // Enabling always resets the input type to numeric, undoing an earlier switch to text.
            fragmentAlignerNumberBinding.currentStageEdit.setEnabled(true);
            fragmentAlignerNumberBinding.currentStageEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            fragmentAlignerNumberBinding.currentStageEdit.setEnabled(false);
        }
    }

    /**
     * Enables the submit button and also adds action for storing the current stage number
     */
    private void enableSubmitButton(boolean enable) {
        if (enable) {
            // The listener submits whatever inputStage holds at tap time, not the value when the
            // button was enabled.
            fragmentAlignerNumberBinding.submitStageNumber.setOnClickListener(view -> {
                submitStage(inputStage);
            });
            // Colors are changed only while attached, because requireActivity() throws otherwise;
            // the listener is set regardless.
            if (isAdded()) {
                fragmentAlignerNumberBinding.submitStageNumber.setCardBackgroundColor(requireActivity().getResources().getColor(R.color.dark_teal));
            }
            if (inputStage == null) {
                Log.w(ALIGNER_NO_TAG, "Aligner number stage not set");
            }
        } else {
            fragmentAlignerNumberBinding.submitStageNumber.setOnClickListener(null);
            if (isAdded()) {
                fragmentAlignerNumberBinding.submitStageNumber.setCardBackgroundColor(requireActivity().getResources().getColor(R.color.disabled_blue));
            }
        }
    }

    /**
     * Check if the stage passed is valid for the case
     */
    private boolean isValidStage(String stage) {
        // Empty input is invalid. Letters-only input must be one character present in
        // availableStageChars exactly as cased: with the defaults "A" passes, while "a" and "AB"
        // fail. Other input must be all digits within 1..maxStageNumber: with 10, "7" and "010"
        // pass, while "0", "11" and "7A" fail.
        if (stage.isEmpty()) return false;
        // Match alphabets case
        if (stage.matches("^[a-zA-Z]*$")) {
            return stage.length() < 2 && ArrayUtils.contains(availableStageChars, stage);
        }
        // Match numbers
        else {
            try {
                return stage.matches("^[0-9]*$") && (Integer.parseInt(stage) <= maxStageNumber && Integer.parseInt(stage) > 0);
            } catch (NumberFormatException e) {
                // Too many digits for an int, so above any stage number
                return false;
            }
        }
    }

    /**
     * Store current stage number
     */
    private void submitStage(String stage) {
        // Clear focus
        fragmentAlignerNumberBinding.currentStageEdit.clearFocus();

        // Close keypad
        if (isAdded()) {
            // Hiding the keyboard needs the fragment view's window token, so this step is skipped
            // when the fragment is not attached.
            InputMethodManager imm = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        }

        // An invalid stage is dropped with no message. A valid one goes to the shared view model,
        // whose observer writes it back into the field, and is saved under
        // preference_key_alignerNo in the activity's private preferences.
        if (isValidStage(stage)) {
            checkInViewModel.getCurrentAlignerStage().setValue(stage);
            SharedPreferences sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(getString(R.string.preference_key_alignerNo), stage);
            editor.apply();
        }
    }

    /**
     * Asks for the camera permission only below API 33 (TIRAMISU) and returns true from 33 on
     * without checking. Returns false when it has just started a request, before the user has
     * answered.
     */
    private boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int mCameraPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

            List<String> listPermissionsNeeded = new ArrayList<>();

            if (mCameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }
}
