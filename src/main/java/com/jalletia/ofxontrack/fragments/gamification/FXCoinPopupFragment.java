/*
 * Shows an overlay card with the current coin count read from the activity-scoped
 * GamificationViewModel, plus a help link and two ways to dismiss it. The parent fragment must
 * implement FXCoinPopupParentFragment: close() first notifies it, then removes this fragment with
 * slide animations, and if that removal throws it hides the card and overlay instead.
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

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentFxCoinPopupBinding;

public class FXCoinPopupFragment extends Fragment {

    public static final String TAG = "OFX_COIN_POPUP";
    private GamificationViewModel gamificationViewModel;
    private FragmentFxCoinPopupBinding fxCoinPopupBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gamificationViewModel = new ViewModelProvider(requireActivity()).get(GamificationViewModel.class);
        fxCoinPopupBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fx_coin_popup, container, false);

        return fxCoinPopupBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Owned by the view, so the observer goes with it. The count shows 0 until the
        // game-data fetch sets it.
        gamificationViewModel.getFXCoinCount().observe(getViewLifecycleOwner(), count -> fxCoinPopupBinding.coinCount.setText(count.toString()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, so listeners are reattached each time the fragment starts; setting them
        // again just replaces the earlier ones.
        fxCoinPopupBinding.fxcoinHelp.setOnClickListener(v -> openInBrowser("https://cutt.ly/ofx-fxcoins"));
        fxCoinPopupBinding.fxCoinTransparentOverlay.setOnClickListener(v -> close());
        fxCoinPopupBinding.closeFxCoinCard.setOnClickListener(v -> close());
    }

    /**
     * This function handles opening external URLs with a view intent
     */
    public void openInBrowser(String url) {
        Intent openInBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openInBrowser);
    }

    public void close() {
        ((FXCoinPopupParentFragment) requireParentFragment()).fxCoinPopupDismissAction();
        try {
            // commit() schedules the removal rather than running it at once; an exception here,
            // such as committing after state is saved, sends control to the fallback below.
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).remove(FXCoinPopupFragment.this).commit();
        } catch (Exception e) {
            Log.e(TAG, "Couldn't remove the popup, trying to hide all elements!");
            fxCoinPopupBinding.fxCoinCongratulations.setVisibility(View.GONE);
            fxCoinPopupBinding.fxCoinTransparentOverlay.setVisibility(View.GONE);
            this.onDestroy();
        }
    }

    /**
     * Implemented by the hosting parent fragment so it can react when the popup is dismissed.
     */
    public interface FXCoinPopupParentFragment {
        void fxCoinPopupDismissAction();
    }

}
