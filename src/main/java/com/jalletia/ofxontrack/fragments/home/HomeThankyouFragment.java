package com.jalletia.ofxontrack.fragments.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.gamification.FXCoinPopupFragment;

/**
 * Shows the coin popup 2 seconds after the view is created. The in-app review flow starts only
 * once that popup is dismissed.
 */
public class HomeThankyouFragment extends Fragment implements FXCoinPopupFragment.FXCoinPopupParentFragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home_thankyou, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A no-argument Handler posts to the current thread's looper, which here is the main
        // thread.
        new Handler().postDelayed(this::showFXCoinEarned, 2000);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void fxCoinPopupDismissAction() {
        showAppReview();
    }

    private void showFXCoinEarned() {
        // Skipped once the screen is gone. Uses replace, so repeated calls swap the popup in the
        // container instead of stacking copies; a screen in the background shows it on return.
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .replace(R.id.fx_coin_earn_fragment, FXCoinPopupFragment.class, null)
                .commitAllowingStateLoss();
    }

    /**
     * Failures to get a ReviewInfo are only logged. The outcome of the flow is not checked,
     * because the API does not report it.
     */
    public void showAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(requireContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d("OFX_REVIEW", "Successfully got a review manager");
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                // There was some problem, log the error
                Exception exception = task.getException();
                if (exception != null)
                    Log.e("OFX_REVIEW", exception.getMessage());
            }
        });
    }
}
