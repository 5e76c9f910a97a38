/*
 * Hosts the profile area as a stack of child fragments in one container. init adds the landing
 * page, whose callback adds a chat page on top. showSettingpage adds a settings page tagged
 * "SettingFragment", which its own callback later removes by that tag. Pages are added rather than
 * replaced, and no back stack entry is recorded.
 */
package com.jalletia.ofxontrack.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.chat.ChatFragment;
import com.jalletia.ofxontrack.fragments.profile.ProfileLandingFragment;
import com.jalletia.ofxontrack.fragments.profile.SettingsFragment;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;
import com.jalletia.ofxontrack.utils.interfaces.SettingsCommunicater;

public class ProfileBaseFragment extends Fragment implements SettingsCommunicater {

    View view;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_base, container, false);
        init();
        return view;
    }



    public void init() {
        // A view built again keeps the children it had, so the landing page is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.profile_base_fragment) != null) {
            return;
        }
        // The landing page receives this fragment as its SettingsCommunicater, together with a
        // callback for opening chat.
        getChildFragmentManager().beginTransaction().add(R.id.profile_base_fragment,new ProfileLandingFragment(this, new CommonCommunication() {
                    @Override
                    public void triggerMethod() {
                        // Each trigger adds a new ChatFragment over whatever the container already
                        // holds.
                        getChildFragmentManager().beginTransaction().add(R.id.profile_base_fragment,new ChatFragment()).commit();
                    }
                }))
                .commit();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showSettingpage() {
        // The close callback finds the page by the same tag, so the tag passed here and the lookup
        // must stay equal. If the page is already gone, nothing happens.
        getChildFragmentManager().beginTransaction().add(R.id.profile_base_fragment,new SettingsFragment(() -> {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("SettingFragment");
            if (fragment != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        }),"SettingFragment").commit();
    }
}
