/*
 * Manages the child fragments of the home screen in one container: a landing fragment added once,
 * a camera fragment stacked on request, and a thank-you fragment after an upload. A flag records
 * whether the thank-you fragment was shown. The flag is saved in instance state and read back in
 * onCreateView, so resetFragments removes that fragment only when the flag is set. While resumed,
 * a local "removeCameraFragments" broadcast drops the camera fragment unless the host activity
 * reports a photo upload in progress. resetFragments also asks a visible landing fragment to
 * request progress tracking when no upload is running.
 */
package com.jalletia.ofxontrack.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.home.HomeCameraFragment;
import com.jalletia.ofxontrack.fragments.home.HomeLandingFragment;
import com.jalletia.ofxontrack.fragments.home.HomeThankyouFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.interfaces.CameraFragmentInterface;
import com.jalletia.ofxontrack.utils.interfaces.CameraPagerFinsh;

public class HomeBaseFragment extends Fragment implements CameraFragmentInterface, CameraPagerFinsh {

    View view;
    private HomeScreen activity;
    LocalBroadcastManager lbm;
    /**
     * Set by gotoThankYou, cleared by resetFragments, and carried across recreation through
     * onSaveInstanceState.
     */
    boolean thankyouFragmentEnable;

    @Override
    public void onResume() {
        super.onResume();
        lbm = LocalBroadcastManager.getInstance(getActivity());
        lbm.registerReceiver(receiver, new IntentFilter("removeCameraFragments"));
    }

    @Override
    public void onPause() {
        super.onPause();
        lbm.unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads, so the flag survives the fragment
        // being recreated.
        outState.putBoolean("thankyouFragmentEnable", thankyouFragmentEnable);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            removeCameraFragment();
        }
    };

    public HomeBaseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (HomeScreen) getActivity();
        // The bundle is null on first creation, so the flag keeps its default of false.
        if (savedInstanceState != null) {
            thankyouFragmentEnable = savedInstanceState.getBoolean("thankyouFragmentEnable");
        }
        view = inflater.inflate(R.layout.fragment_home_base, container, false);
        addLandingFragment();
        return view;
    }

    private void addLandingFragment() {
        // A view built again keeps the landing fragment it had, so it is added only once.
        if (getChildFragmentManager().findFragmentByTag("HomeLandingFragment") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_base_fragment, new HomeLandingFragment(HomeBaseFragment.this), "HomeLandingFragment")
                    .commit();
        }

    }

    @Override
    public void addCameraFragment() {
        // Stacks the camera fragment over the landing fragment without replacing it, under the tag
        // that removeCameraFragment looks up.
        getChildFragmentManager().beginTransaction()
                .add(R.id.home_base_fragment, new HomeCameraFragment(HomeBaseFragment.this), "CameraFragment")
                .commit();
    }

    @Override
    public void gotoThankYou() {
        // The flag is set before the commit, so an instance-state save after this call records the
        // thank-you fragment as shown.
        thankyouFragmentEnable = true;
        getChildFragmentManager().beginTransaction()
                .add(R.id.home_base_fragment, new HomeThankyouFragment(), "HomeThankyouFragment")
                .commit();
    }

    public void removeCameraFragment() {
        HomeCameraFragment camerafragment = (HomeCameraFragment) getChildFragmentManager().findFragmentByTag("CameraFragment");

        // A camera fragment is left in place while the activity reports an upload in progress.
        if (camerafragment != null && !activity.photoUploadStatus)
            getChildFragmentManager().beginTransaction().remove(camerafragment).commit();
    }

    public void resetFragments() {
        if (view != null) {
            HomeThankyouFragment homeThankyouFragment = (HomeThankyouFragment) getChildFragmentManager().findFragmentByTag("HomeThankyouFragment");
            // Removal needs both a thank-you fragment found by tag and the flag set, so a
            // thank-you fragment without the flag stays.
            if (homeThankyouFragment != null && thankyouFragmentEnable) {
                getChildFragmentManager().beginTransaction().remove(homeThankyouFragment).commit();
                // Clearing the flag makes a later reset skip the thank-you removal until
                // gotoThankYou sets it again.
                thankyouFragmentEnable = false;
            }

            HomeCameraFragment camerafragment = (HomeCameraFragment) getChildFragmentManager().findFragmentByTag("CameraFragment");
            if (camerafragment != null && !activity.photoUploadStatus)
                getChildFragmentManager().beginTransaction().remove(camerafragment).commit();

            HomeLandingFragment homeLandingFragment = (HomeLandingFragment) getChildFragmentManager().findFragmentByTag("HomeLandingFragment");
            if (homeLandingFragment != null)
                if (homeLandingFragment.isAdded() && homeLandingFragment.isVisible() && !activity.photoUploadStatus) {
                    homeLandingFragment.progressTrackingApiCall();
                }
        }
    }

}
