/*
 * Builds the tabbed profile pager after deciding whether the first (practice details) tab is
 * shown. When the "demoFlag" preference is set, init runs at once with showDrDetails still true.
 * Otherwise the user details are fetched, and init runs only on success, using
 * getShowPracticeDetails. init wires the settings icon, attaches ProfileFragmentPagerAdapter with
 * this fragment as its CommonCommunication, and links the TabLayout to the pager. triggerMethod
 * passes calls from the child pages up to the communicator given at construction.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.ProfileFragmentPagerAdapter;
import com.jalletia.ofxontrack.databinding.FragmentProfileLandingBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;
import com.jalletia.ofxontrack.utils.interfaces.SettingsCommunicater;

import modal.response.UserDetailsResponseModal;

/**
 * Profile screen hosting the tabbed profile pages; the settings icon
 * opens the settings page.
 */
public class ProfileLandingFragment extends Fragment implements CommonCommunication {

    FragmentProfileLandingBinding fragmentProfileLandingBinding;
    private ProfileFragmentPagerAdapter mPagerAdapter;
    View view;
    HomeScreen activity;
    CommonCommunication commonCommunication;
    ApiCalls apiCalls;
    UserDetailsResponseModal userDetailsResponseModal;
    /**
     * Defaults to true, so the demo path shows the first tab.
     */
    boolean showDrDetails =true;
    SettingsCommunicater settingsCommunicater;


    public ProfileLandingFragment(){

    }
    public ProfileLandingFragment(SettingsCommunicater settingsCommunicater, CommonCommunication commonCommunication){
        this.commonCommunication = commonCommunication;
        this.settingsCommunicater = settingsCommunicater;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentProfileLandingBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_profile_landing,container,false);
        view = fragmentProfileLandingBinding.getRoot();

        activity = (HomeScreen)getActivity();
        apiCalls = ApiCalls.getInstance(getActivity());

        AppPrefes appPrefes = new AppPrefes(getActivity());
        // Demo mode skips the network call and builds the tabs with default settings.
        if (appPrefes.getBoolData("demoFlag")) {
            init();
        } else {
            getUserData();
        }
        return view;
    }

    private void getUserData() {

        apiCalls.callApiGet("/patient/v1/user/details", (success, response) -> {
            if (success) {
                userDetailsResponseModal = new Gson().fromJson(response, UserDetailsResponseModal.class);
                showDrDetails = userDetailsResponseModal.getShowPracticeDetails();
                // init is called only on success; after a failed call the pager has no adapter.
                init();
            }
        }, activity.getHeaderwithToken(),true);
    }

    public void init(){

        fragmentProfileLandingBinding.settingsIcon.setOnClickListener(v -> settingsCommunicater.showSettingpage());

        // The child fragment manager ties the pages to this fragment. Passing this routes the
        // pages' triggerMethod calls through the override below.
        mPagerAdapter = new ProfileFragmentPagerAdapter(getChildFragmentManager(),this);

        fragmentProfileLandingBinding.profileViewpager.setAdapter(mPagerAdapter);
        TabLayout tabLayout = view.findViewById(R.id.profile_tabs);
        tabLayout.setupWithViewPager(fragmentProfileLandingBinding.profileViewpager);
        if(!showDrDetails){

            // Get the first tab view using its index
            View firstTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
            if (firstTab != null) {
                // Hide the first tab
                firstTab.setVisibility(View.GONE);
                // Zero-size layout params also drop the tab's width, so the hidden tab leaves no
                // gap in the strip.
                firstTab.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            }
            // Select the desired tab
            tabLayout.postDelayed(() -> {
                // Select the second tab instead of the first
                TabLayout.Tab secondTab = tabLayout.getTabAt(1);

                if (secondTab != null) {
                    secondTab.select();
                    fragmentProfileLandingBinding.profileViewpager.setCurrentItem(1, false);
                }
            }, 100);

        }else{
            // When practice details are allowed, the first tab is made visible and selected.
            tabLayout.getTabAt(0).view.setVisibility(View.VISIBLE);
            tabLayout.getTabAt(0).select();
        }

        //ADD SPACE BETWEEN TABS

        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
            // The loop stops before the last child, so the margin only falls between tabs. For
            // example, with three tabs, tabs 0 and 1 get a 150-pixel right margin and tab 2 gets
            // none.
            for (int i = 0; i < tabs.getChildCount() - 1; i++) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabs.getChildAt(i).getLayoutParams();

                params.rightMargin = 150;
        }

        fragmentProfileLandingBinding.profileViewpager.setOnTouchListener((v, event) -> {
            // Block swiping while the second tab is shown
            if (fragmentProfileLandingBinding.profileViewpager.getCurrentItem() == 1) {
                // Jumping to 0 and back to 1 without animation leaves the pager on page 1.
                // Returning true stops the pager from treating the touch as a swipe; on page 0
                // touches pass through.
                fragmentProfileLandingBinding.profileViewpager.setCurrentItem(0, false);
                fragmentProfileLandingBinding.profileViewpager.setCurrentItem(1, false); // Set back to second tab
                return true; // Consume the event
            }
            return false; // Allow other touch events to proceed normally
        });

        // Keep up to four offscreen pages in memory
        fragmentProfileLandingBinding.profileViewpager.setOffscreenPageLimit(4);

    }

    @Override
    public void triggerMethod() {
        commonCommunication.triggerMethod();
    }
}
