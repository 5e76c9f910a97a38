/*
 * Displays the streak count from the activity-scoped GamificationViewModel, so it shows whatever
 * the dashboard row's game-data fetch stores there. onCreateView gets the view model, inflates the
 * card and registers the observer before returning the root, and LiveData delivers the current
 * value, at least the initial 0, once the view lifecycle starts.
 */
package com.jalletia.ofxontrack.fragments.gamification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentStreakCardBinding;

public class StreakCardFragment extends Fragment {

    private GamificationViewModel gamificationViewModel;
    private FragmentStreakCardBinding streakCardBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before setStreakCount, which dereferences it.
        gamificationViewModel = new ViewModelProvider(requireActivity()).get(GamificationViewModel.class);
        streakCardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_streak_card, container, false);

        setStreakCount();

        return streakCardBinding.getRoot();
    }

    private void setStreakCount() {
        // Owned by the view, so a view rebuild replaces the observer. It shows 0 until the
        // fetch sets a value.
        gamificationViewModel.getStreakCount().observe(getViewLifecycleOwner(), number -> streakCardBinding.streakCount.setText(number.toString()));
    }

}
