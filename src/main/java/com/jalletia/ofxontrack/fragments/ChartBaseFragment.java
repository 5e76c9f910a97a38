/*
 * Manages the child fragments of a chart screen in a single container. A landing fragment is added
 * once when the view is built, a camera fragment is stacked on it on request, and a thank-you
 * fragment is added after an upload. While resumed, it listens for the local
 * "removeCameraFragments" broadcast. On that broadcast it drops the camera fragment unless the
 * host activity reports a photo upload in progress, then tells a visible landing fragment that it
 * is shown again. resetFragments does the same cleanup and also removes the thank-you fragment.
 * Both depend on the activity reference captured in onCreateView.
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

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.chart.ChartLandingFragment;
import com.jalletia.ofxontrack.fragments.home.HomeCameraFragment;
import com.jalletia.ofxontrack.fragments.home.HomeThankyouFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.interfaces.CameraFragmentInterface;
import com.jalletia.ofxontrack.utils.interfaces.CameraPagerFinsh;

public class ChartBaseFragment extends Fragment implements CameraFragmentInterface , CameraPagerFinsh {

    /**
     * Set in onCreateView; resetFragments checks it for null so it does nothing before a view has
     * been built.
     */
    View view;
    /**
     * Holds the host activity, which is cast to HomeScreen; its photoUploadStatus flag decides
     * whether the camera fragment may be removed.
     */
    private HomeScreen activity;
    LocalBroadcastManager lbm;

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed on pause. The action string must match the one
        // the sender broadcasts.
        lbm = LocalBroadcastManager.getInstance(requireActivity());
        lbm.registerReceiver(receiver, new IntentFilter("removeCameraFragments"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the manager fetched in onResume, so it unregisters the same instance that was
        // registered.
        lbm.unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each matching broadcast while the fragment is between onResume and onPause.
            removeCamerafragment();
        }
    };


    public ChartBaseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chart_base, container, false);
        // The cast throws a ClassCastException if the host is not a HomeScreen, so this fragment
        // only works inside that activity.
        activity = (HomeScreen) getActivity();
        init();
        return view;
    }

    private void init() {
        // The child manager can keep its fragments when the view is rebuilt, so the tag lookup
        // stops a second landing fragment from being stacked on the first.
        if (getChildFragmentManager().findFragmentByTag("ChartLandingFragment") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.chart_base_fragment, new ChartLandingFragment(ChartBaseFragment.this), "ChartLandingFragment")
                    .commit();
        }

    }

    @Override
    public void addCameraFragment() {
        // The camera fragment is added rather than replacing the landing fragment, so the landing
        // fragment stays underneath; the "CameraFragment" tag is what the removal code searches
        // for.
        getChildFragmentManager().beginTransaction()
                .add(R.id.chart_base_fragment, new HomeCameraFragment(ChartBaseFragment.this), "CameraFragment")
                .commit();
    }


    public void removeCamerafragment() {
        HomeCameraFragment camerafragment = (HomeCameraFragment) getChildFragmentManager().findFragmentByTag("CameraFragment");
        // The camera fragment is kept while photoUploadStatus is true, so a running upload is not
        // removed along with it.
        if (camerafragment != null && !activity.photoUploadStatus)
            getChildFragmentManager().beginTransaction().remove(camerafragment).commit();

        ChartLandingFragment chartLandingFragment = (ChartLandingFragment) getChildFragmentManager().findFragmentByTag("ChartLandingFragment");
        if (chartLandingFragment != null) {
            // Only a landing fragment that is both attached and visible is told it is shown again,
            // which skips one that is hidden or detached.
            if (chartLandingFragment.isAdded() && chartLandingFragment.isVisible()) {
                chartLandingFragment.visibleToUsers(true);
            }
        }
    }

    @Override
    public void gotoThankYou() {
        // The upload-complete broadcast goes out before the thank-you fragment is stacked over the
        // current children.
        Intent intent = new Intent("ImageUploadComplete");
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
        getChildFragmentManager().beginTransaction()
                .add(R.id.chart_base_fragment, new HomeThankyouFragment(), "HomeThankyouFragment")
                .commit();
    }

    public void resetFragments() {
        // view and activity are both set in onCreateView, so this guard also keeps activity from
        // being read before it exists.
        if (view != null) {
            // Unlike the camera fragment, the thank-you fragment is removed whenever it is
            // present, with no check on upload state.
            HomeThankyouFragment homeThankyouFragment = (HomeThankyouFragment) getChildFragmentManager().findFragmentByTag("HomeThankyouFragment");
            if (homeThankyouFragment != null)
                getChildFragmentManager().beginTransaction().remove(homeThankyouFragment).commit();

            HomeCameraFragment camerafragment = (HomeCameraFragment) getChildFragmentManager().findFragmentByTag("CameraFragment");
            if (camerafragment != null && !activity.photoUploadStatus)
                getChildFragmentManager().beginTransaction().remove(camerafragment).commit();

            ChartLandingFragment chartLandingFragment = (ChartLandingFragment) getChildFragmentManager().findFragmentByTag("ChartLandingFragment");
            if (chartLandingFragment != null) {
                if (chartLandingFragment.isAdded() && chartLandingFragment.isVisible()) {
                    chartLandingFragment.visibleToUsers(true);
                }
            }
        }
    }

    /**
     * Called when the fragment's visibility to the user changes inside a pager.
     * When it becomes visible, the chart landing fragment is told so.
     *
     * @param isVisibleToUser set for fragment visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Looks up the landing fragment by the same tag that init used when adding it.
            ChartLandingFragment chartLandingFragment = (ChartLandingFragment) getChildFragmentManager().findFragmentByTag("ChartLandingFragment");
            chartLandingFragment.visibleToUsers(isVisibleToUser);
        }
    }
}
