/*
 * Supplies four fixed profile tabs titled YOUR DOCTOR, TREATMENT PLAN, TIMELINE and CONTACT,
 * creating a new fragment on each getItem call. The contact page receives this adapter as its
 * CommonCommunication, and triggerMethod forwards the call to the listener passed to the
 * constructor. getItemPosition reports every page as gone, so a data-set change makes the pager
 * rebuild all four pages.
 */
package com.jalletia.ofxontrack.adapter;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalletia.ofxontrack.fragments.profile.ContactFragment;
import com.jalletia.ofxontrack.fragments.profile.TimeLineFragment;
import com.jalletia.ofxontrack.fragments.profile.TreatmentPlanFragment;
import com.jalletia.ofxontrack.fragments.profile.YourDoctorFragment;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;

public class ProfileFragmentPagerAdapter extends FragmentStatePagerAdapter implements CommonCommunication {

    final int PAGE_COUNT = 4;
    Drawable myDrawable;
    CommonCommunication commonCommunication;

    public ProfileFragmentPagerAdapter(FragmentManager fm, CommonCommunication commonCommunication) {
        super(fm);
        this.commonCommunication = commonCommunication;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new YourDoctorFragment();
            case 1:
                return new TreatmentPlanFragment();
            case 2:
                return new TimeLineFragment();
            case 3:
                return new ContactFragment(this);
        }
        // Reached only for a position outside 0 to 3, which the pager does not request while
        // getCount is 4.
        return null;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        String tabTitle;
        if (position == 0) {
            tabTitle = "YOUR DOCTOR";
        } else if (position == 1) {
            tabTitle = "TREATMENT PLAN";
        } else if (position == 2) {
            tabTitle = "TIMELINE";
        } else if (position == 3) {
            tabTitle = "CONTACT";
        } else {
            // Uses the same range as getItem: positions past 3 have no tab title.
            tabTitle = null;
        }
        return tabTitle;
    }

    @Override
    public void triggerMethod() {
        commonCommunication.triggerMethod();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
