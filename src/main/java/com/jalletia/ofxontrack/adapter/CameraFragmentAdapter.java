/*
 * Supplies three pager pages: an AlignerNumberFragment, a CameraFirstListFragment and a
 * CameraSecondListFragment, each built fresh on every getItem call. The third page gets this
 * adapter as its CommonCommunication, and triggerMethod relays the call to the listener given at
 * construction. Calling update rebuilds every page, because getItemPosition reports each existing
 * page as gone.
 */
package com.jalletia.ofxontrack.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalletia.ofxontrack.fragments.AlignerNumberFragment;
import com.jalletia.ofxontrack.fragments.home.CameraFirstListFragment;
import com.jalletia.ofxontrack.fragments.home.CameraSecondListFragment;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;

public class CameraFragmentAdapter extends FragmentStatePagerAdapter implements CommonCommunication {

    final int PAGE_COUNT = 3;
    CommonCommunication commonCommunication;

    public CameraFragmentAdapter(CommonCommunication commonCommunication, FragmentManager fm) {
        super(fm);
        this.commonCommunication = commonCommunication;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AlignerNumberFragment();

            case 1:
                return new CameraFirstListFragment();
            case 2:
                return new CameraSecondListFragment(this);
            default:
                // The pager asks only for positions below getCount, which is 3, so this branch is
                // not reached; it returns an empty page rather than null.
                return new Fragment();
        }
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

    public void update() {
        notifyDataSetChanged();
    }
}
