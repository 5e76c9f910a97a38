/*
 * Lets the user take three teeth photos through CustomCam and shows each result as a small round
 * preview. Each camera button starts CustomCam with an overlay image, a preview image and a slot
 * number from 1 to 3. The receiver handles local broadcasts with action "firstCameraPager" that
 * carry that slot number and a file path. For each one it loads the file into a 100×100 bitmap off
 * the main thread, places it in that slot's preview and turns the slot's button into a check icon.
 * Slot 1 also sets the host's photoUploadStatus, and slot 3 can broadcast "CameraPageoneComplete".
 */
package com.jalletia.ofxontrack.fragments.home.updateImage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentEditCameraFirstListBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.image.CustomCam;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class EditCameraFirstListFragment extends Fragment {

    /**
     * The receiver reads this binding and the activity field, so onCreateView must have set both
     * before any broadcast is handled.
     */
    FragmentEditCameraFirstListBinding fragmentEditCameraFirstListBinding;
    View view;
    HomeScreen activity;
    String imagePath;
    /**
     * Holds the slot from the last broadcast. A missing extra gives 0, which matches no branch, so
     * that intent is ignored.
     */
    int cameraNumber;
    LocalBroadcastManager lbm;

    /**
     * Maps slot numbers to preview and button pairs: 1 is the front view, 2 the upper view and 3
     * the lower view.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                cameraNumber = intent.getIntExtra("CameraImageNumber",0);
                if(cameraNumber==1){
                    // The path extra must be present, because the File constructor throws
                    // NullPointerException on a null path.
                    imagePath = intent.getStringExtra("path");
                    File imgFile = new File(imagePath);
                    generateBitmap(imgFile,fragmentEditCameraFirstListBinding.seFrontTeethPreview);
                    fragmentEditCameraFirstListBinding.frontTeethCamPic.setImageResource(R.mipmap.check_icon);
                    // Only the first slot marks the upload status on the host activity.
                    activity.photoUploadStatus = true;

                }
                if(cameraNumber==2){
                    imagePath = intent.getStringExtra("path");
                    File imgFile = new File(imagePath);
                    generateBitmap(imgFile,fragmentEditCameraFirstListBinding.upperTeethPreview);
                    fragmentEditCameraFirstListBinding.upperTeethCamPic.setImageResource(R.mipmap.check_icon);
                }
                if(cameraNumber==3){
                    imagePath = intent.getStringExtra("path");
                    File imgFile = new File(imagePath);
                    generateBitmap(imgFile,fragmentEditCameraFirstListBinding.lowerTeethPreview);
                    fragmentEditCameraFirstListBinding.lowerTeethCamPic.setImageResource(R.mipmap.check_icon);


                    // Completion is sent only after the third shot, and only when a progress
                    // tracking model exists whose status is not "REJECTED". For example, a status
                    // of "REJECTED" updates the preview but sends no broadcast.
                    if(activity.getProgressTrackingResponseModal() != null && !activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                        Intent i = new Intent("CameraPageoneComplete");
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(i);
                    }
                }

            }

        }
    };

    /**
     * Glide's submit(100, 100).get() blocks until the image is decoded, so it runs in
     * doInBackground. On any exception the task returns null, and the preview is then set to a
     * null bitmap.
     */
    private void generateBitmap(File file, CircleImageView imageView){


        new AsyncTask<Void,Void,Bitmap>(){
            Bitmap bitmap = null;

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try{
                    bitmap = Glide.with(getActivity())
                            .asBitmap()
                            .load(file).submit(100, 100).get();
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }

                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // onPostExecute runs on the main thread, so the view can be updated here.
                imageView.setImageBitmap(bitmap);
            }
        }.execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered once; the receiver is removed only in onDestroy, not in onPause. Shots broadcast while
        // CustomCam is in front, with this fragment paused, still reach it.
        lbm = LocalBroadcastManager.getInstance(getActivity());
        // LocalBroadcastManager keeps one entry per register call, and unregister removes every
        // entry. Clearing first means a second onResume does not deliver each shot twice.
        lbm.unregisterReceiver(receiver);
        lbm.registerReceiver(receiver, new IntentFilter("firstCameraPager"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onResume. This is the only place the receiver is removed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be HomeScreen; the receiver later uses it for
        // photoUploadStatus and the progress tracking model.
        activity = (HomeScreen)getActivity();
        fragmentEditCameraFirstListBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_edit_camera_first_list,container,false);
        view = fragmentEditCameraFirstListBinding.getRoot();

        init();
        return view;
    }

    private void init(){

        fragmentEditCameraFirstListBinding.frontTeethCamPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CustomCam.class);
                i.putExtra("OverlayImageId",R.mipmap.teeth_illustration_img);
                i.putExtra("PreviewImage",R.mipmap.teeth_aligner_img);
                // The receiver matches this slot number when the photo comes back.
                i.putExtra("CameraImageNumber",1);
                getActivity().startActivity(i);
            }
        });


        fragmentEditCameraFirstListBinding.upperTeethCamPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CustomCam.class);
                i.putExtra("OverlayImageId",R.mipmap.upper_teeth_illustation_img);
                i.putExtra("PreviewImage",R.mipmap.upper_teeth_img);
                i.putExtra("CameraImageNumber",2);
                getActivity().startActivity(i);
            }
        });

        fragmentEditCameraFirstListBinding.lowerTeethCamPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CustomCam.class);
                i.putExtra("OverlayImageId",R.mipmap.lower_teeth_illustration_img);
                i.putExtra("PreviewImage",R.mipmap.lower_teeth_img);
                i.putExtra("CameraImageNumber",3);
                getActivity().startActivity(i);
            }
        });

    }
}
