/*
 * Runs the second page of a six-photo check-in, with three camera rows for front teeth, right side
 * and left side. Captured paths are kept on the hosting HomeScreen: fourth, fifth and
 * sixthImagePath here, and first to thirdImagePath for the first page. A camera icon starts
 * CustomCam with an ImageType value, and the result comes back on the local broadcast
 * "SecondCameraPager", whose receiver stores the path, redraws previews through updateImages and
 * unlocks the next row. The finish row submits the aligner stage from the activity-scoped
 * CheckInViewModel, or skips the network call in demo mode, then clears every path and broadcasts
 * "removeCameraFragments".
 */
package com.jalletia.ofxontrack.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentCameraSecondListBinding;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.image.CustomCam;
import com.jalletia.ofxontrack.utils.image.ImageType;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSecondListFragment extends Fragment {
    /**
     * Cast from getActivity in init; every other method reads the six image paths, the per-image
     * layout flags and the progress response from it, so init must run before them.
     */
    private HomeScreen activity;
    FragmentCameraSecondListBinding fragmentCameraSecondListBinding;
    View view;
    LinearLayout finish;

    LocalBroadcastManager lbm;
    LocalBroadcastManager pageOneCompletelbm;
    boolean firstCamListfill;
    /**
     * Last number read from a capture broadcast; 0 when the "CameraImageNumber" extra is absent.
     */
    int cameraNumber;
    String imagePath;

    CheckInViewModel checkInViewModel;

    CommonCommunication commonCommunication;

    /**
     * Used when the framework re-creates the fragment; commonCommunication is then null, and
     * updateUi falls back to the parent fragment.
     */
    public CameraSecondListFragment() {

    }

    public CameraSecondListFragment(CommonCommunication commonCommunication) {
        this.commonCommunication = commonCommunication;
    }

    /**
     * Fires only when all three second-page paths are filled and at least one first-page path is
     * still empty. For example, fourth, fifth and sixth set but second empty sends
     * "moveCameratoFirstFragment"; with sixth empty nothing is sent.
     */
    public void checkPendingInFirstPageToUpload() {
        if (!activity.fourthImagePath.equalsIgnoreCase("") && !activity.fifthImagePath.equalsIgnoreCase("") && !activity.sixthImagePath.equalsIgnoreCase("")) {
            if (activity.firstImagePath.equalsIgnoreCase("") || activity.secondImagePath.equalsIgnoreCase("") || activity.thirdImagePath.equalsIgnoreCase("")) {
                Intent localIntent = new Intent("moveCameratoFirstFragment");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
            }
        }
    }

    /**
     * Handles one capture result: the image number picks the HomeScreen slot for "path", the row
     * to unlock next, the icon to turn into a check, and the next camera view to show.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                cameraNumber = intent.getIntExtra("CameraImageNumber", 0);

                ImageType type = ImageType.from(cameraNumber);

                ViewGroup nextRow;
                ImageView enableCheckIcon;
                View nextImage;

                imagePath = intent.getStringExtra("path");

                switch (type) {
                    case RIGHT_SIDE: {
                        activity.fifthImagePath = imagePath;
                        nextRow = fragmentCameraSecondListBinding.leftTeethRow;
                        enableCheckIcon = fragmentCameraSecondListBinding.rightTeethCam;
                        nextImage = fragmentCameraSecondListBinding.leftTeethCam;
                        break;
                    }
                    case LEFT_SIDE: {
                        activity.sixthImagePath = imagePath;
                        // The left side is the last photo on this page, so the finish view is both
                        // the row to unlock and the view to show.
                        nextRow = fragmentCameraSecondListBinding.finish;
                        enableCheckIcon = fragmentCameraSecondListBinding.leftTeethCam;
                        nextImage = fragmentCameraSecondListBinding.finish;
                        break;
                    }
                    // FRONT_TEETH and any other type besides RIGHT_SIDE and LEFT_SIDE fill the
                    // fourth slot.
                    case FRONT_TEETH:
                    default: {
                        activity.fourthImagePath = imagePath;
                        nextRow = fragmentCameraSecondListBinding.rightTeethRow;
                        enableCheckIcon = fragmentCameraSecondListBinding.frontTeethCam;
                        nextImage = fragmentCameraSecondListBinding.rightTeethCam;
                        break;
                    }
                }

                // Previews for all slots are redrawn from the activity paths before this slot's
                // icon is marked.
                updateImages();
                enableCheckIcon.setImageResource(R.mipmap.check_icon);
                // This unlock needs a progress response whose status is not "REJECTED"; in the
                // rejected case the layout flags applied by updateviewforEditMode decide which
                // rows are open.
                if (activity.getProgressTrackingResponseModal() != null && !activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                    enableDisableView(nextRow, true);
                    nextImage.setVisibility(View.VISIBLE);
                }
                // The first page is checked before the finish row, so a filled second page with
                // gaps on the first page broadcasts a move back.
                checkPendingInFirstPageToUpload();
                checkFinishbuttonStatus();
            }
        }

    };

    /**
     * Sent when the first page reports completion: the finish state is rechecked, the front-teeth
     * row is unlocked unless the status is "REJECTED", and the front camera icon is shown in
     * either case.
     */
    public BroadcastReceiver cameraPageFirstCompleteBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                CameraSecondListFragment.this.checkFinishbuttonStatus();
                if (activity.getProgressTrackingResponseModal() != null && !activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                    enableDisableView(fragmentCameraSecondListBinding.frontTeethRow, true);
                }
                fragmentCameraSecondListBinding.frontTeethCam.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * The path is opened with openFileInput, so it names a file in the app's private files
     * directory. An IOException is printed and yields null, which leaves the preview empty when
     * passed to setImageBitmap.
     */
    private Bitmap generateBitmap(String path) {
        Bitmap bitmap = null;
        try (FileInputStream fis = requireContext().openFileInput(path)) {
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The receivers are registered once on resume and only removed in onDestroy. They keep listening
     * while CustomCam is in front and this fragment is paused, so a capture result still arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        lbm = LocalBroadcastManager.getInstance(requireActivity());
        // Any earlier registration is dropped first, so each receiver is registered once.
        lbm.unregisterReceiver(receiver);
        lbm.registerReceiver(receiver, new IntentFilter("SecondCameraPager"));
        pageOneCompletelbm = LocalBroadcastManager.getInstance(requireActivity());
        pageOneCompletelbm.unregisterReceiver(cameraPageFirstCompleteBroadcast);
        pageOneCompletelbm.registerReceiver(cameraPageFirstCompleteBroadcast, new IntentFilter("CameraPageoneComplete"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(cameraPageFirstCompleteBroadcast);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because init, setup and updateImages all reach views through this
        // binding.
        fragmentCameraSecondListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_second_list, container, false);

        // Must be set before init, because setup can reach checkFinishbuttonStatus, which reads
        // the aligner stage. The provider is scoped to the activity, so the second lookup below
        // returns this same instance.
        checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);

        view = fragmentCameraSecondListBinding.getRoot();
        init();

        checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);

        // Bound to the view lifecycle; a null stage is ignored, so the label keeps its last text.
        checkInViewModel.getCurrentAlignerStage().observe(getViewLifecycleOwner(), stage -> {
            if (stage != null) {
                fragmentCameraSecondListBinding.stageNumber.setText(stage);
            }
        });

        return view;
    }

    /**
     * Walks the slots in order, from the last first-page path through the sixth. A filled slot
     * shows its preview, marks its icon with a check and unlocks the following row. Web URLs load
     * through Glide at 100x100, centre-cropped over a placeholder; any other path is decoded from
     * local storage. Example: fourth and fifth filled, sixth empty shows two previews and unlocks
     * the left row, leaving finish as it was.
     */
    public void updateImages() {
        if (!activity.thirdImagePath.equalsIgnoreCase("")) {
            enableDisableView(fragmentCameraSecondListBinding.frontTeethRow, true);
            fragmentCameraSecondListBinding.frontTeethCam.setVisibility(View.VISIBLE);
        }
        if (!activity.fourthImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.fourthImagePath).matches()) {
                Glide.with(requireActivity())
                        .load(activity.fourthImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .placeholder(R.mipmap.teeth_aligner_img_bite)
                        .centerCrop()
                        .into(fragmentCameraSecondListBinding.frontTeethPreview);
            } else {
                fragmentCameraSecondListBinding.frontTeethPreview.setImageBitmap(generateBitmap(activity.fourthImagePath));
            }
            fragmentCameraSecondListBinding.frontTeethCam.setVisibility(View.VISIBLE);
            fragmentCameraSecondListBinding.frontTeethCam.setImageResource(R.mipmap.check_icon);
            enableDisableView(fragmentCameraSecondListBinding.rightTeethRow, true);
            fragmentCameraSecondListBinding.rightTeethCam.setVisibility(View.VISIBLE);
        }
        if (!activity.fifthImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.fifthImagePath).matches()) {
                Glide.with(requireActivity())
                        .load(activity.fifthImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .placeholder(R.mipmap.rightside_aligner_img)
                        .centerCrop()
                        .into(fragmentCameraSecondListBinding.rightTeethPreview);
            } else {
                fragmentCameraSecondListBinding.rightTeethPreview.setImageBitmap(generateBitmap(activity.fifthImagePath));
            }
            fragmentCameraSecondListBinding.rightTeethCam.setVisibility(View.VISIBLE);
            fragmentCameraSecondListBinding.rightTeethCam.setImageResource(R.mipmap.check_icon);
            enableDisableView(fragmentCameraSecondListBinding.leftTeethRow, true);
            fragmentCameraSecondListBinding.leftTeethCam.setVisibility(View.VISIBLE);
        }
        if (!activity.sixthImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.sixthImagePath).matches()) {
                Glide.with(requireActivity())
                        .load(activity.sixthImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .placeholder(R.mipmap.leftside_aligner_img)
                        .centerCrop()
                        .into(fragmentCameraSecondListBinding.leftTeethPreview);
            } else {
                fragmentCameraSecondListBinding.leftTeethPreview.setImageBitmap(generateBitmap(activity.sixthImagePath));
            }
            fragmentCameraSecondListBinding.leftTeethCam.setVisibility(View.VISIBLE);
            fragmentCameraSecondListBinding.leftTeethCam.setImageResource(R.mipmap.check_icon);
            // A filled sixth slot enables finish here directly, without the all-paths check in
            // checkFinishbuttonStatus.
            enableDisableView(fragmentCameraSecondListBinding.finish, true);
        }
    }

    /**
     * Everything is locked first, then updateImages reopens rows for the slots already filled.
     */
    public void setup() {
        enableDisableView(fragmentCameraSecondListBinding.finish, false);
        enableDisableView(fragmentCameraSecondListBinding.frontTeethRow, false);
        enableDisableView(fragmentCameraSecondListBinding.rightTeethRow, false);
        enableDisableView(fragmentCameraSecondListBinding.leftTeethRow, false);

        updateImages();

        // Edit mode runs last, so its per-image layout flags override the enable states set by
        // updateImages.
        if (activity.getProgressTrackingResponseModal() != null && activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
            updateviewforEditMode();
        }
    }

    void init() {
        // A host activity that is not a HomeScreen throws ClassCastException here.
        activity = (HomeScreen) getActivity();
        setup();

        fragmentCameraSecondListBinding.howToTakePhotosScreen2.setOnClickListener(v -> {
            fragmentCameraSecondListBinding.howToTakePhotosScreen2.setTextColor(getResources().getColor(R.color.blue));
            v.setSelected(false);

            Intent i = new Intent(getActivity(), WebViewScreen.class);
            i.putExtra("SCREE_TO_SHOW", "HowtotakePhoto");
            startActivity(i);
            // Restores the lighter colour and the selected state 100 ms after the tap, so the link
            // flashes blue briefly.
            new Handler().postDelayed(() -> {
                fragmentCameraSecondListBinding.howToTakePhotosScreen2.setTextColor(getResources().getColor(R.color.blue_light));
                v.setSelected(true);
            }, 100);
        });
        // Each camera button passes an overlay, a preview resource and its ImageType value; the
        // receiver maps the number that comes back on "SecondCameraPager" to a slot.
        fragmentCameraSecondListBinding.frontTeethCam.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.teeth_illustration_img);
            intent.putExtra("PreviewImage", R.mipmap.teeth_aligner_img_bite);
            intent.putExtra("CameraImageNumber", ImageType.FRONT_TEETH.getValue());
            requireActivity().startActivity(intent);
        });
        fragmentCameraSecondListBinding.rightTeethCam.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.rightside_illustration_img);
            intent.putExtra("PreviewImage", R.mipmap.rightside_aligner_img);
            intent.putExtra("CameraImageNumber", ImageType.RIGHT_SIDE.getValue());
            requireActivity().startActivity(intent);
        });
        fragmentCameraSecondListBinding.leftTeethCam.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.leftside_illustration_img);
            intent.putExtra("PreviewImage", R.mipmap.leftside_aligner_img);
            intent.putExtra("CameraImageNumber", ImageType.LEFT_SIDE.getValue());
            requireActivity().startActivity(intent);
        });
        fragmentCameraSecondListBinding.finish.setOnClickListener(view -> updatestatus());
    }

    /**
     * In edit mode each row follows its activity layout flag. A true flag shows the icon and
     * enables the row; a false flag dims the row but leaves the icon's visibility as it was.
     */
    private void updateviewforEditMode() {
        if (activity.fourthImageLayout) {
            fragmentCameraSecondListBinding.frontTeethCam.setVisibility(View.VISIBLE);
        }
        if (activity.fifthImageLayout) {
            fragmentCameraSecondListBinding.rightTeethCam.setVisibility(View.VISIBLE);
        }
        if (activity.sixthImageLayout) {
            fragmentCameraSecondListBinding.leftTeethCam.setVisibility(View.VISIBLE);
        }
        enableDisableView(fragmentCameraSecondListBinding.frontTeethRow, activity.fourthImageLayout);
        enableDisableView(fragmentCameraSecondListBinding.rightTeethRow, activity.fifthImageLayout);
        enableDisableView(fragmentCameraSecondListBinding.leftTeethRow, activity.sixthImageLayout);
        checkFinishbuttonStatus();
    }

    /**
     * Finish is enabled only when all six paths are non-empty and the stage is not "". A null
     * stage passes this test because Objects.equals(null, "") is false; updatestatus rejects it
     * later.
     */
    private void checkFinishbuttonStatus() {
        final String LOG = "OFX_CAM_LIST_2";

        // Logged in order: three first-page flags, three second-page flags, then the stage flag.
        String allImagesAndAligner = "Available [Front, Upper, Lower, FrontWA, RightWA, LeftWA, Aligner No.] : [" + (!activity.firstImagePath.equalsIgnoreCase("")) + ", " + (!activity.secondImagePath.equalsIgnoreCase("")) + ", " + (!activity.thirdImagePath.equalsIgnoreCase("")) + ", " + (!activity.fourthImagePath.equalsIgnoreCase("")) + ", " + (!activity.fifthImagePath.equalsIgnoreCase("")) + ", " + (!activity.sixthImagePath.equalsIgnoreCase("")) + ", " + (!Objects.equals(checkInViewModel.getCurrentAlignerStage().getValue(), "")) + "]";
        Log.d(LOG, allImagesAndAligner);
        enableDisableView(fragmentCameraSecondListBinding.finish, (!activity.firstImagePath.equalsIgnoreCase("") && !activity.secondImagePath.equalsIgnoreCase("") && !activity.thirdImagePath.equalsIgnoreCase("") && !activity.fourthImagePath.equalsIgnoreCase("") && !activity.fifthImagePath.equalsIgnoreCase("") && !activity.sixthImagePath.equalsIgnoreCase("") && !Objects.equals(checkInViewModel.getCurrentAlignerStage().getValue(), "")));
    }

    /**
     * Read from AppPrefes on each call, so a changed demo flag applies at the next submit.
     */
    boolean isDemoMode() {
        return new AppPrefes(requireActivity()).getBoolData("demoFlag");
    }

    private void updatestatus() {
        ApiCalls apiCalls = ApiCalls.getInstance(getActivity());

        final String URI = "/patient/v1/treatment/uploadProgress";
        JSONObject jsonObject = new JSONObject();
        String payload;

        // Without a stage, nothing is sent and the parent HomeCameraFragment is asked for tab 0.
        // The cast assumes this fragment is nested in a HomeCameraFragment.
        if (checkInViewModel.getCurrentAlignerStage().getValue() == null || checkInViewModel.getCurrentAlignerStage().getValue().equals("")) {
            Log.e(HomeCameraFragment.CAMERA_FRAG_TAG, "Need to get Stage");
            ((HomeCameraFragment) getParentFragment()).requireTab(0);
            return;
        } else {
            try {
                // If put throws, the exception is printed and the payload holds whatever keys were
                // added before it.
                jsonObject.put("submit", true);
                jsonObject.put("stepNumber", checkInViewModel.getCurrentAlignerStage().getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            payload = jsonObject.toString();
            Log.d(HomeCameraFragment.CAMERA_FRAG_TAG, "Attempting " + URI + " with payload " + payload);
        }

        // Demo mode skips the request but still runs the same reset as a successful upload.
        if (!isDemoMode()) {
            apiCalls.callApiPost(URI, payload, this::handleUploadApiResponse, activity.getHeaderwithToken(), true);
        } else {
            updateUi();
        }
    }

    /**
     * On failure the method returns before any reset, so the paths stay in place for another
     * submit.
     */
    private void handleUploadApiResponse(boolean success, String response) {
        if (success) {
            Log.d(HomeCameraFragment.CAMERA_FRAG_TAG, "Submission done, response : " + response);
        } else {
            Log.e(HomeCameraFragment.CAMERA_FRAG_TAG, "Attempted Upload : " + response);
            return;
        }

        SharedPreferences.Editor editor = requireActivity().getPreferences(Context.MODE_PRIVATE).edit();
        // Putting null for a key in SharedPreferences removes it, so the stored aligner number is
        // cleared.
        editor.putString(getString(R.string.preference_key_alignerNo), null);
        editor.apply();

        // Cleared only after a successful response; the demo path reaches updateUi without
        // changing it.
        activity.photoUploadStatus = false;
        updateUi();
    }

    /**
     * Paths are reset to "" rather than null because the checks in this fragment call
     * equalsIgnoreCase on them, which would throw on null.
     */
    private void updateUi() {
        activity.firstImagePath = "";
        activity.secondImagePath = "";
        activity.thirdImagePath = "";
        activity.fourthImagePath = "";
        activity.fifthImagePath = "";
        activity.sixthImagePath = "";
        activity.firstImageLayout = false;
        activity.secondImageLayout = false;
        activity.thirdImageLayout = false;
        activity.fourthImageLayout = false;
        activity.fifthImageLayout = false;
        activity.sixthImageLayout = false;

        // A fragment the framework re-created has no callback; its parent fragment takes it.
        if (commonCommunication == null) {
            commonCommunication = (CommonCommunication) getParentFragment();
        }
        commonCommunication.triggerMethod();

        // Sent after the parent callback, once every shared path and flag has been cleared.
        Intent localIntent = new Intent("removeCameraFragments");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
    }

    /**
     * Sets the enabled state on the view and, recursively, on every descendant, each of which also
     * gets its own alpha animation.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }

        // Alpha is applied with a zero-duration animation and setFillAfter, so the end value
        // stays. Disabled views end at 0.5 alpha, the end of the 0.1 to 0.5 range. The 1 to 1
        // animation for enabled views replaces an earlier dimming one and restores full opacity.
        AlphaAnimation alphaAnimation = null;
        if (enabled) {
            alphaAnimation = new AlphaAnimation(1f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(0.1f, 0.5f);
        }

        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }
}
