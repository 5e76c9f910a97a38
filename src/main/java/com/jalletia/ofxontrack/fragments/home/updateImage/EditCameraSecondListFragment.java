/*
 * Inflates the second page of the edit-camera flow and keeps its binding and its HomeScreen host.
 * init sets up nothing, so the page shows only its layout and has no listeners.
 */
package com.jalletia.ofxontrack.fragments.home.updateImage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentEditCameraSecondListBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;

public class EditCameraSecondListFragment extends Fragment {

    FragmentEditCameraSecondListBinding fragmentEditCameraSecondListBinding;
    View view;
    HomeScreen activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the hosting activity is not a HomeScreen.
        activity = (HomeScreen) getActivity();
        fragmentEditCameraSecondListBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_edit_camera_second_list,container,false);
        view = fragmentEditCameraSecondListBinding.getRoot();

        init();
        return view;
    }

    /**
     * Empty, so the page's views have no listeners or data.
     */
    private void init(){

    }
}
