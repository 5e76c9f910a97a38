/*
 * Shows a three-page camera pager for a check-in flow and picks which page to show from shared
 * check-in state. When the view is created it binds the layout, gets the activity-wide
 * CheckInViewModel, links page changes to the tab dots and posts an upload-progress request. That
 * response sets the aligner stage and the first-set flag, copies image paths (and rejection values
 * when the status is REJECTED) onto the HomeScreen activity, then rebuilds the adapter and selects
 * a page. Two local broadcasts and an observer on the stage LiveData move the pager later, and
 * triggerMethod awards coins and a streak before handing off to the thank-you callback.
 */
package com.jalletia.ofxontrack.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.CameraFragmentAdapter;
import com.jalletia.ofxontrack.common.NonSwipeableViewPager;
import com.jalletia.ofxontrack.databinding.FragmentHomeCameraBinding;
import com.jalletia.ofxontrack.fragments.gamification.GamificationViewModel;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.CameraPagerFinsh;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;

import java.util.Objects;

import modal.response.UploadedImgesModal;

import org.json.JSONObject;

/**
 * Implements CommonCommunication so that pages inside the pager can call back into triggerMethod
 * when the flow ends.
 */
public class HomeCameraFragment extends Fragment implements CommonCommunication {

    /**
     * Log tag shared by the stage and rejection messages in updateImagesView.
     */
    public static final String CAMERA_FRAG_TAG = "OFX_CAM_FRAGMENT";
    View view;

    LocalBroadcastManager pageOneCompletelbm;
    LocalBroadcastManager pageTwoCompletelbm;
    HomeScreen activity;
    FragmentHomeCameraBinding fragmentHomeCameraBinding;
    ApiCalls apiCalls;
    /**
     * Scoped to the host activity, so every fragment in that activity sees the same values; a null
     * stage or a null first-set flag means "not known yet" to the page-choice logic.
     */
    private CheckInViewModel checkInViewModel;

    // Switches the camera module to its second tab
    public BroadcastReceiver cameraSecondCompleteBroadcast = new BroadcastReceiver() {
        // Runs on the main thread for each "moveCameratoFirstFragment" broadcast; it does nothing
        // until init has assigned mPager.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (mPager != null) {
                    mPager.setCurrentItem(1);
                    mPager.blockSwipe(false);
                }
            }
        }
    };

    // Moves on once the first set of images is complete
    public BroadcastReceiver cameraPageFirstCompleteBroadcast = new BroadcastReceiver() {
        // Handles "CameraPageoneComplete", which moveToSecondTab sends once the first three image
        // paths are filled.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (mPager != null) {
                    // With no stage known it returns to page 0 and leaves the swipe setting
                    // unchanged; with a stage it jumps to page 2 and allows swiping.
                    if (checkInViewModel.getCurrentAlignerStage().getValue() == null) {
                        mPager.setCurrentItem(0);
                    } else {
                        mPager.setCurrentItem(2);
                        mPager.blockSwipe(false);
                    }
                    // Setting true here makes later calls to pagerSelection and
                    // stageNumberCollected choose page 2 instead of page 1.
                    checkInViewModel.isFirstSetUploaded().setValue(true);
                }
            }
        }
    };
    /**
     * Set only by the one-argument constructor; triggerMethod calls gotoThankYou on it.
     */
    CameraPagerFinsh cameraPagerFinsh;
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next steps.
     */
    private NonSwipeableViewPager mPager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private CameraFragmentAdapter mPagerAdapter;

    /**
     * Android recreates fragments through the public no-argument constructor, and in that case
     * cameraPagerFinsh stays unset.
     */
    public HomeCameraFragment() {
    }

    public HomeCameraFragment(CameraPagerFinsh cameraPagerFinsh) {
        this.cameraPagerFinsh = cameraPagerFinsh;
    }

    /**
     * Posts an empty JSON object ("{}") with the activity's token headers. Only a successful reply
     * is parsed and applied, and a failed call leaves the pager as onResume set it.
     */
    public void getUpdateUploadImage() {
        JSONObject jsonObject = new JSONObject();
        String input = jsonObject.toString();

        apiCalls.callApiPost("/patient/v1/treatment/uploadProgress", input, (success, response) -> {
            if (success) {
                UploadedImgesModal uploadedImgesModal = new Gson().fromJson(response, UploadedImgesModal.class);
                updateImagesView(uploadedImgesModal);
            }
        }, activity.getHeaderwithToken(), true);
    }

    /**
     * The stage comes from the response, or from the activity's private preferences when the
     * response has none. The first-set flag becomes true only when the front, upper and lower URLs
     * are all present, and null otherwise, because the checks elsewhere test for null and not
     * false. The adapter is rebuilt at the end so the pages reflect the new activity fields.
     */
    private void updateImagesView(UploadedImgesModal uploadedImgesModal) {
        // Read alignerNumber(stage no) from api response
        // If the response doesn't provide the stage, check the shared prefs
        if (uploadedImgesModal.getStepNumber() != null) {
            Log.d(CAMERA_FRAG_TAG, "Got a stage number from api response : " + uploadedImgesModal.getStepNumber());
            // Setting the stage also triggers the observer registered in onCreateView, so
            // stageNumberCollected runs before pagerSelection below.
            checkInViewModel.getCurrentAlignerStage().setValue(uploadedImgesModal.getStepNumber());
        } else {
            // The stored value can be null, which leaves the stage unknown and sends
            // pagerSelection to page 0.
            String stageNumInShared = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    .getString(getString(R.string.preference_key_alignerNo), null);
            Log.d(CAMERA_FRAG_TAG, "Got a stage number from shared prefs : " + stageNumInShared);
            checkInViewModel.getCurrentAlignerStage().setValue(stageNumInShared);
        }
        // If all set of images are uploaded, set it to true
        checkInViewModel.isFirstSetUploaded().setValue(
                uploadedImgesModal.getFrontImageUrl() != null &&
                        uploadedImgesModal.getUpperImageUrl() != null &&
                        uploadedImgesModal.getLowerImageUrl() != null ? true : null);

        // Copy rejections and image paths to the activity
        if (activity.getProgressTrackingResponseModal() != null) {
            // In the rejected case both the rejection values and the URLs are copied; otherwise
            // only the URLs are copied. In both cases a null field keeps whatever value the
            // activity already held.
            if (activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                Log.i(CAMERA_FRAG_TAG, "Progress monitor rejected some photos");
                Log.d(CAMERA_FRAG_TAG, "Rejection [Front, Upper, Lower, FrontWA, RightWA, LeftWA] : ["
                        + uploadedImgesModal.getFrontRejected() + ", "
                        + uploadedImgesModal.getUpperRejected() + ", "
                        + uploadedImgesModal.getLowerRejected() + ", "
                        + uploadedImgesModal.getFrontWithAlignerRejected() + ", "
                        + uploadedImgesModal.getRightWithAlignerRejected() + ", "
                        + uploadedImgesModal.getLeftWithAlignerRejected() + "]");
                // For example, a non-null front rejection with a null front URL updates
                // firstImageLayout but keeps the old firstImagePath.
                if (uploadedImgesModal.getFrontRejected() != null) {
                    activity.firstImageLayout = uploadedImgesModal.getFrontRejected();
                }
                if (uploadedImgesModal.getFrontImageUrl() != null) {
                    activity.firstImagePath = uploadedImgesModal.getFrontImageUrl();
                }
                if (uploadedImgesModal.getUpperRejected() != null) {
                    activity.secondImageLayout = uploadedImgesModal.getUpperRejected();
                }
                if (uploadedImgesModal.getUpperImageUrl() != null) {
                    activity.secondImagePath = uploadedImgesModal.getUpperImageUrl();
                }
                if (uploadedImgesModal.getLowerRejected() != null) {
                    activity.thirdImageLayout = uploadedImgesModal.getLowerRejected();
                }
                if (uploadedImgesModal.getLowerImageUrl() != null) {
                    activity.thirdImagePath = uploadedImgesModal.getLowerImageUrl();
                }
                if (uploadedImgesModal.getFrontWithAlignerRejected() != null) {
                    activity.fourthImageLayout = uploadedImgesModal.getFrontWithAlignerRejected();
                }
                if (uploadedImgesModal.getFrontWithAlignerImageUrl() != null) {
                    activity.fourthImagePath = uploadedImgesModal.getFrontWithAlignerImageUrl();
                }
                if (uploadedImgesModal.getRightWithAlignerRejected() != null) {
                    activity.fifthImageLayout = uploadedImgesModal.getRightWithAlignerRejected();
                }
                if (uploadedImgesModal.getRightWithAlignerImageUrl() != null) {
                    activity.fifthImagePath = uploadedImgesModal.getRightWithAlignerImageUrl();
                }
                if (uploadedImgesModal.getLeftWithAlignerRejected() != null) {
                    activity.sixthImageLayout = uploadedImgesModal.getLeftWithAlignerRejected();
                }
                if (uploadedImgesModal.getLeftWithAlignerImageUrl() != null) {
                    activity.sixthImagePath = uploadedImgesModal.getLeftWithAlignerImageUrl();
                }
            } else {
                if (uploadedImgesModal.getFrontImageUrl() != null) {
                    activity.firstImagePath = uploadedImgesModal.getFrontImageUrl();
                }
                if (uploadedImgesModal.getUpperImageUrl() != null) {
                    activity.secondImagePath = uploadedImgesModal.getUpperImageUrl();
                }
                if (uploadedImgesModal.getLowerImageUrl() != null) {
                    activity.thirdImagePath = uploadedImgesModal.getLowerImageUrl();
                }
                if (uploadedImgesModal.getFrontWithAlignerImageUrl() != null) {
                    activity.fourthImagePath = uploadedImgesModal.getFrontWithAlignerImageUrl();
                }
                if (uploadedImgesModal.getRightWithAlignerImageUrl() != null) {
                    activity.fifthImagePath = uploadedImgesModal.getRightWithAlignerImageUrl();
                }
                if (uploadedImgesModal.getLeftWithAlignerImageUrl() != null) {
                    activity.sixthImagePath = uploadedImgesModal.getLeftWithAlignerImageUrl();
                }
            }
        }
        // Set the Pager adapter
        mPagerAdapter = new CameraFragmentAdapter(this, getChildFragmentManager());
        // The adapter is replaced only after the response arrives, so the child pages read the
        // activity fields that were just copied.
        mPager.setAdapter(mPagerAdapter);
        pagerSelection();
    }

    /**
     * Runs after onCreateView, so mPager exists, and it runs again on every return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Register the broadcast listeners
        pageOneCompletelbm = LocalBroadcastManager.getInstance(requireActivity());
        // This action string must match the one moveToSecondTab sends. The receivers are
        // registered once, in onResume, and removed in onDestroy.
        pageOneCompletelbm.unregisterReceiver(cameraPageFirstCompleteBroadcast);
        pageOneCompletelbm.registerReceiver(cameraPageFirstCompleteBroadcast, new IntentFilter("CameraPageoneComplete"));
        pageTwoCompletelbm = LocalBroadcastManager.getInstance(requireActivity());
        // Removing before adding keeps a single registration of each receiver, however many times
        // onResume runs.
        pageTwoCompletelbm.unregisterReceiver(cameraSecondCompleteBroadcast);
        // Broadcasts with this action move the pager to index 1.
        pageTwoCompletelbm.registerReceiver(cameraSecondCompleteBroadcast, new IntentFilter("moveCameratoFirstFragment"));

        // A fresh adapter on each resume, followed by pagerSelection, puts the pager back on the
        // page that the current check-in state implies.
        mPagerAdapter = new CameraFragmentAdapter(this, getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        pagerSelection();
    }

    /**
     * Marks exactly one of the three dots for positions 0 to 2. Any other position hides the whole
     * dot row, and nothing in this class makes it visible again.
     */
    private void selectTabDot(Integer position) {
        switch (position) {
            case 0:
                fragmentHomeCameraBinding.camPageTabDotOne.setImageResource(R.drawable.selected_dot);
                fragmentHomeCameraBinding.camPageTabDotTwo.setImageResource(R.drawable.default_dot);
                fragmentHomeCameraBinding.camPageTabDotThree.setImageResource(R.drawable.default_dot);
                break;
            case 1:
                fragmentHomeCameraBinding.camPageTabDotOne.setImageResource(R.drawable.default_dot);
                fragmentHomeCameraBinding.camPageTabDotTwo.setImageResource(R.drawable.selected_dot);
                fragmentHomeCameraBinding.camPageTabDotThree.setImageResource(R.drawable.default_dot);
                break;
            case 2:
                fragmentHomeCameraBinding.camPageTabDotOne.setImageResource(R.drawable.default_dot);
                fragmentHomeCameraBinding.camPageTabDotTwo.setImageResource(R.drawable.default_dot);
                fragmentHomeCameraBinding.camPageTabDotThree.setImageResource(R.drawable.selected_dot);
                break;
            default:
                fragmentHomeCameraBinding.camPageTabDots.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the page-one broadcast only when all three first-set paths are non-empty. Otherwise it
     * does nothing, so the user stays on the current page.
     */
    public void moveToSecondTab() {
        if (!activity.firstImagePath.equalsIgnoreCase("")
                && !activity.secondImagePath.equalsIgnoreCase("")
                && !activity.thirdImagePath.equalsIgnoreCase("")) {
            Intent pageOneIntent = new Intent("CameraPageoneComplete");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(pageOneIntent);
        }
    }

    /**
     * Worked case: with stage "5" and a null first-set flag the pager goes to page 1 with swiping
     * allowed; with no stage it is held on page 0 with swiping blocked.
     */
    private void pagerSelection() {
        // If aligner stage no isn't set, go to the first tab
        if (checkInViewModel.getCurrentAlignerStage().getValue() == null) {
            mPager.setCurrentItem(0);
            selectTabDot(0);
            mPager.blockSwipe(true); // Block manual swipe
        }
        // If the first set of images aren't uploaded yet, go there
        else if (checkInViewModel.isFirstSetUploaded().getValue() == null) {
            mPager.setCurrentItem(1, true);
            selectTabDot(1);
            mPager.blockSwipe(false); // Allow manual swiping
        }
        // If the first set is already uploaded, go to next upload section
        else {
            mPager.setCurrentItem(2, true);
            selectTabDot(2);
            mPager.blockSwipe(false);
        }
    }

    /**
     * Unregistering here matches the registrations made in onResume, so no receiver outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(cameraPageFirstCompleteBroadcast);
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(cameraSecondCompleteBroadcast);
    }

    /**
     * Called by the stage observer each time a non-null stage arrives. A scanned aligner number
     * takes priority and returns to page 0; otherwise the first-set flag chooses page 1 or page 2.
     * Swiping is always unblocked afterward.
     */
    private void stageNumberCollected() {
        Log.d("alignerStage", "aligner stage");
        if (Boolean.TRUE.equals(checkInViewModel.isAlignerNumberScanned().getValue())) {
            mPager.setCurrentItem(0);
        } else if (checkInViewModel.isFirstSetUploaded().getValue() == null) {
            mPager.setCurrentItem(1);
        } else {
            mPager.setCurrentItem(2);
        }
        mPager.blockSwipe(false);
    }

    /**
     * Order matters here: the view model must exist before init, because init starts the request
     * whose reply writes to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHomeCameraBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_camera, container, false);
        view = fragmentHomeCameraBinding.getRoot();
        checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);
        init(view);
        // Tied to the view lifecycle, so updates stop once the view is destroyed; a null stage is
        // ignored and leaves the page as it is.
        checkInViewModel.getCurrentAlignerStage().observe(getViewLifecycleOwner(), stage -> {
            if (stage != null) {
                stageNumberCollected();
            }
        });

        return view;
    }

    /**
     * mPager is assigned before getUpdateUploadImage is called, because the reply uses the pager.
     */
    void init(View view) {
        mPager = view.findViewById(R.id.camera_viewpager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                selectTabDot(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // The host must be a HomeScreen, because its token headers and image fields are read
        // directly; any other activity makes this cast throw ClassCastException.
        activity = (HomeScreen) getActivity();
        apiCalls = ApiCalls.getInstance(getActivity());
        getUpdateUploadImage();

    }

    /**
     * Accepts page numbers up to the adapter count. Choosing page 0 while the stage is null or
     * empty also shows a long toast asking for the stage.
     */
    public void requireTab(int number) {

        if (number <= mPagerAdapter.getCount()) {
            mPager.setCurrentItem(number);
            if (number == 0) {
                if (checkInViewModel.getCurrentAlignerStage().getValue() == null || Objects.equals(checkInViewModel.getCurrentAlignerStage().getValue(), "")) {
                    Toast.makeText(requireActivity().getApplicationContext(), getResources().getString(R.string.aligner_stage_required_toast), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Adds to the current totals and does not replace them: for example, 250 coins and a streak of
     * 4 become 350 and 5. It then leaves the camera flow through the thank-you callback.
     */
    @Override
    public void triggerMethod() {

        GamificationViewModel gamificationViewModel = new ViewModelProvider(requireActivity()).get(GamificationViewModel.class);
        gamificationViewModel.setFxCoins(gamificationViewModel.getFXCoinCount().getValue().intValue() + 100);
        gamificationViewModel.setStreakCount(gamificationViewModel.getStreakCount().getValue().intValue() + 1);

        cameraPagerFinsh.gotoThankYou();
    }

    /**
     * Every activity result that reaches this fragment is passed to the adapter's item at position
     * 2, which must be a CameraSecondListFragment for the cast to succeed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((CameraSecondListFragment) mPagerAdapter.getItem(2)).onActivityResult(requestCode, resultCode, data);
    }
}
