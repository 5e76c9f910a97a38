/*
 * Renders the dashboard row with the coin count and a progress video card, sharing state through
 * the activity-scoped GamificationViewModel. onCreateView starts a game-data request, whose
 * success writes the coin and streak counts into that view model, and forwards the progress video
 * URL from the activity-scoped CheckInViewModel into it. onViewCreated then observes the coin
 * count and video link, so the UI follows later updates; a non-null link restyles the video card
 * and makes it open the video screen. Both view models come from requireActivity(), so the coin
 * popup and streak card read the same values.
 */
package com.jalletia.ofxontrack.fragments.gamification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentDashboardGameRowBinding;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.Popup;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import modal.response.GameStatsModel;

/**
 * This fragment holds the FXCoins and progress video UI
 * */
public class DashboardGameRowFragment extends Fragment {

    static final String TAG = "OFX_GAME";
    private FragmentDashboardGameRowBinding dashboardGameRowBinding;
    private GamificationViewModel gamificationViewModel;
    /**
     * Null until the first getGameStats call fills it in.
     */
    ApiCalls apiCalls;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewInteractions();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before the calls below, since the fetch callback and the URL observer both write
        // into it.
        gamificationViewModel = new ViewModelProvider(requireActivity()).get(GamificationViewModel.class);
        dashboardGameRowBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_game_row, container, false);

        // Both run before the view is returned; their results reach the UI only through the view
        // model, observed later in onViewCreated.
        getGameStats();
        getVideoUrl();

        return dashboardGameRowBinding.getRoot();
    }

    /**
     * Fetches the coin and streak counts from the game data API
     */
    private void getGameStats() {
        // Created on first use only, so later view rebuilds reuse the same field value.
        if (apiCalls == null)
            apiCalls = ApiCalls.getInstance(requireActivity());
        Log.d(TAG, ((HomeScreen) requireActivity()).getHeaderwithToken().toString());
        try {
            // On success the JSON body is parsed into GameStatsModel and its coinCount and
            // currentStreak go into the shared view model; on failure nothing is written, so the
            // counts keep their last values, 0 at first.
            apiCalls.callApiGet("/patient/v1/treatment/game-data", (success, response) -> {
                if (success) {
                    Gson gson = new Gson();
                    GameStatsModel gameStatsModel = gson.fromJson(response, GameStatsModel.class);
                    gamificationViewModel.setFxCoins(gameStatsModel.coinCount);
                    gamificationViewModel.setStreakCount(gameStatsModel.currentStreak);
                }
            }, ((HomeScreen) requireActivity()).getHeaderwithToken(), true);
        } catch (Exception e) {
            // Errors raised while starting the request are only logged; the displayed counts stay
            // as they were.
            Log.e(TAG, e.toString());
        }

    }

    //observe video url changes
    private void getVideoUrl() {
        // Only non-null URLs are forwarded, so a later response without one never clears a link
        // already set.
        CheckInViewModel checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);
        // Observed with the view as owner, so each view rebuild replaces the observer.
        checkInViewModel.getProgressTrackingResponse().observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                String progressVideoUrl = res.getProgressVideoUrl();
                if (progressVideoUrl != null)
                    gamificationViewModel.setProgressVideoLink(progressVideoUrl);
            }
        });
    }

    private void initViewInteractions() {
        // toString() is safe here because the count starts at 0 and the setter takes an int, so
        // the value is never null.
        gamificationViewModel.getFXCoinCount().observe(getViewLifecycleOwner(), number -> dashboardGameRowBinding.coinCount.setText(number.toString()));
        // The link starts null, so the card keeps its default style until the check-in response
        // supplies a URL.
        gamificationViewModel.getProgressVideoLink().observe(getViewLifecycleOwner(), videoLink -> {
            if (videoLink != null)
                enableProgressVideo(videoLink);
        });
        dashboardGameRowBinding.learnMoreAboutCoin.setOnClickListener(v -> openFXCoinInfoInBrowser());
        dashboardGameRowBinding.helpIcon.setOnClickListener(v -> openJourneyVideoInfo());
    }

    /**
     * This function handles opening external URLs with a view intent
     */
    public void openInBrowser(String url) {
        // Uri.parse does no validation, and startActivity throws ActivityNotFoundException if no
        // app handles the view intent.
        Intent openInBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openInBrowser);
    }

    private void openFXCoinInfoInBrowser() {
        openInBrowser("https://cutt.ly/ofx-fxcoins");
    }

    private void openJourneyVideoInfo() {
        Popup pop = new Popup();
        // Shows the help text in a dialog with an empty title and a callback that does nothing,
        // using HomeScreen's static instance as the context.
        pop.showPopupNormal(HomeScreen.getInstance(), "", getResources().getString(R.string.journey_vid_help), result -> {
        }, R.layout.dialog_error_popup);
    }

    /**
     * This function handles opening the Journey Video in the web view screen
     */
    private void openJourneyVideo(String videoUrl) {
        Intent intent = new Intent(getActivity(), WebViewScreen.class);
        // The screen selector and URL travel as intent extras; the same "SCREE_TO_SHOW" key
        // spelling is used by CameraFirstListFragment.
        intent.putExtra("SCREE_TO_SHOW", "JOURNEY_VID");
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }

    /**
     * This function gets called when a progress video link becomes available
     */
    private void enableProgressVideo(final String videoLink) {
        // Each call replaces the click listener, so the card opens the most recent link it was
        // given.
        dashboardGameRowBinding.progressVidCard.setOnClickListener(v -> openJourneyVideo(videoLink));

        //Highlight the video card
        dashboardGameRowBinding.helpIcon.setVisibility(View.GONE);
        dashboardGameRowBinding.progressVidBody.setBackgroundColor(getResources().getColor(R.color.dark_teal));
        dashboardGameRowBinding.ofxJourneyLabel.setTextColor(getResources().getColor(R.color.white));

        dashboardGameRowBinding.viewVideoLink.setTextColor(getResources().getColor(R.color.white));
        dashboardGameRowBinding.icTime.setImageResource(R.drawable.ic_time);

    }


}
