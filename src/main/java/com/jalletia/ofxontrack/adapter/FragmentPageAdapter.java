package com.jalletia.ofxontrack.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a given list of fragments; the page count is set with setCount. Pages are told of
 * their visibility through setUserVisibleHint.
 */
public class FragmentPageAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;
    private int count;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
        this.count = fragmentList.size();
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
