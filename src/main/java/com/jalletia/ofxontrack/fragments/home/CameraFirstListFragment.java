/*
 * Drives the first page of photo capture, with rows for front bite, upper teeth and lower teeth
 * that each launch CustomCam for one image. Captured paths arrive as local broadcasts on
 * "firstCameraPager" and are stored on HomeScreen, which keeps the page state; updateImages
 * redraws the previews from those paths and unlocks the next row once the one before it has an
 * image. When all three paths are non-empty a "CameraPageoneComplete" broadcast is sent. For a
 * REJECTED progress tracking response, edit mode applies HomeScreen's per-row layout flags instead
 * of that unlock order.
 */
package com.jalletia.ofxontrack.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentCameraFirstListBinding;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.image.CustomCam;
import com.jalletia.ofxontrack.utils.image.ImageType;

import java.io.FileInputStream;
import java.io.IOException;

public class CameraFirstListFragment extends Fragment {
    View view;
    FragmentCameraFirstListBinding fragmentCameraFirstListBinding;
    CheckInViewModel checkInViewModel;

    /**
     * The last path received from a broadcast; each capture overwrites it.
     */
    String imageUrl;
    /**
     * Cast from getActivity(), so the host must be HomeScreen; its three path fields must be
     * non-null, since equalsIgnoreCase is called on them.
     */
    private HomeScreen activity;
    LocalBroadcastManager lbm;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before init(), which reads HomeScreen's paths and response.
        activity = (HomeScreen) getActivity();
        fragmentCameraFirstListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_first_list, container, false);
        view = fragmentCameraFirstListBinding.getRoot();
        init();
        checkInViewModel = new ViewModelProvider(requireActivity()).get(CheckInViewModel.class);
        // The stage text is only updated for non-null values. The observer is owned by the
        // fragment's view.
        checkInViewModel.getCurrentAlignerStage().observe(getViewLifecycleOwner(), stage -> {
            if (stage != null)
                fragmentCameraFirstListBinding.stageNumber.setText(stage);
        });
        return view;
    }

    /**
     * Handles a capture result: the int extra picks the slot, and the string extra is the saved
     * path, stored in the matching HomeScreen field.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing slot extra defaults to 0.
                ImageType imgType = ImageType.from(intent.getIntExtra("CameraImageNumber", 0));
                imageUrl = intent.getStringExtra("path");
                switch (imgType) {
                    case FRONT_BITE:
                        activity.firstImagePath = imageUrl;
                        fragmentCameraFirstListBinding.frontBiteCam.setImageResource(R.mipmap.check_icon);
                        // Outside a rejected submission a front bite capture unlocks the upper
                        // teeth row at once; with a null response this is skipped, but
                        // updateImages below unlocks the row from the stored path anyway.
                        if (activity.getProgressTrackingResponseModal() != null && !activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                            enableDisableView(fragmentCameraFirstListBinding.upperTeethRow, true);
                            fragmentCameraFirstListBinding.upperTeethCam.setVisibility(View.VISIBLE);
                        }
                        // Only the front bite capture sets this HomeScreen flag.
                        activity.photoUploadStatus = true;
                        break;

                    case UPPER_TEETH:
                        activity.secondImagePath = imageUrl;
                        fragmentCameraFirstListBinding.upperTeethCam.setImageResource(R.mipmap.check_icon);
                        if (activity.getProgressTrackingResponseModal() != null && !activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                            fragmentCameraFirstListBinding.lowerTeethCam.setVisibility(View.VISIBLE);
                            enableDisableView(fragmentCameraFirstListBinding.lowerTeethRow, true);
                        }
                        break;

                    case LOWER_TEETH:
                        activity.thirdImagePath = imageUrl;
                        fragmentCameraFirstListBinding.lowerTeethCam.setImageResource(R.mipmap.check_icon);

                        break;
                }
                // Refreshes all three previews and rows, not just the slot received. It also runs
                // the completion check itself. In edit mode the layout flags then apply again.
                updateImages();
                if (activity.getProgressTrackingResponseModal() != null && activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                    updateviewforEditMode();
                }
                checkIfPageOneComplete();
            }
        }
    };

    public void checkIfPageOneComplete() {

        // An empty string marks a slot with no image. Both updateImages and the receiver call
        // this, so once all three are set the broadcast can go out more than once.
        if (!activity.firstImagePath.equalsIgnoreCase("") && !activity.secondImagePath.equalsIgnoreCase("") && !activity.thirdImagePath.equalsIgnoreCase("")) {
            Intent pageOneIntent = new Intent("CameraPageoneComplete");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(pageOneIntent);
        }
    }

    /**
     * openFileInput takes a plain file name in the app's private files directory, not a path with
     * separators. On IOException, or data the decoder can't read, it returns null, which clears
     * the ImageView.
     */
    private Bitmap generateBitmap(String path) {
        Bitmap bitmap = null;
        try (FileInputStream fileInputStream = requireContext().openFileInput(path)) {
            bitmap = BitmapFactory.decodeStream(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered once, on resume, but unregistered only in onDestroy, so broadcasts also
        // arrive while the fragment is paused.
        lbm = LocalBroadcastManager.getInstance(requireActivity());
        // Unregistering first keeps repeated resumes from adding the same receiver twice.
        lbm.unregisterReceiver(receiver);
        lbm.registerReceiver(receiver, new IntentFilter("firstCameraPager"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
    }

    public void updateImages() {
        // Each slot is handled the same way: a path matching Patterns.WEB_URL is loaded by Glide
        // at 100x100 with a placeholder and full disk caching, and anything else is decoded from
        // private storage.
        if (!activity.firstImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.firstImagePath).matches()) {
                Glide.with(requireActivity()).load(activity.firstImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .placeholder(R.mipmap.teeth_aligner_img)
                        .centerCrop()
                        .into(fragmentCameraFirstListBinding.frontBitePreview);
            } else {
                fragmentCameraFirstListBinding.frontBitePreview.setImageBitmap(generateBitmap(activity.firstImagePath));
            }

            fragmentCameraFirstListBinding.frontBiteCam.setVisibility(View.VISIBLE);
            fragmentCameraFirstListBinding.frontBiteCam.setImageResource(R.mipmap.check_icon);
            // A front image unlocks the upper row, and an upper image unlocks the lower row; for
            // example, paths for front and upper leave all three rows enabled.
            enableDisableView(fragmentCameraFirstListBinding.upperTeethRow, true);
            fragmentCameraFirstListBinding.upperTeethCam.setVisibility(View.VISIBLE);
        }

        if (!activity.secondImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.secondImagePath).matches()) {
                Glide.with(requireActivity()).load(activity.secondImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .placeholder(R.mipmap.upper_teeth_img)
                        .centerCrop()
                        .into(fragmentCameraFirstListBinding.upperTeethPreview);
            } else {
                fragmentCameraFirstListBinding.upperTeethPreview.setImageBitmap(generateBitmap(activity.secondImagePath));
            }
            fragmentCameraFirstListBinding.upperTeethCam.setVisibility(View.VISIBLE);
            fragmentCameraFirstListBinding.upperTeethCam.setImageResource(R.mipmap.check_icon);
            enableDisableView(fragmentCameraFirstListBinding.lowerTeethRow, true);
            fragmentCameraFirstListBinding.lowerTeethCam.setVisibility(View.VISIBLE);
        }

        if (!activity.thirdImagePath.equalsIgnoreCase("")) {
            if (Patterns.WEB_URL.matcher(activity.thirdImagePath).matches()) {
                Glide.with(requireActivity()).load(activity.thirdImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(100, 100)
                        .centerCrop()
                        .placeholder(R.mipmap.lower_teeth_img)
                        .into(fragmentCameraFirstListBinding.lowerTeethPreview);
            } else {
                fragmentCameraFirstListBinding.lowerTeethPreview.setImageBitmap(generateBitmap(activity.thirdImagePath));
            }

            // The last slot unlocks nothing further; it only marks its own button as done.
            fragmentCameraFirstListBinding.lowerTeethCam.setVisibility(View.VISIBLE);
            fragmentCameraFirstListBinding.lowerTeethCam.setImageResource(R.mipmap.check_icon);
        }
        checkIfPageOneComplete();
    }

    private void init() {
        // Both later rows start disabled, and updateImages re-enables them from the stored paths,
        // so returning to this page restores earlier progress.
        enableDisableView(fragmentCameraFirstListBinding.upperTeethRow, false);
        enableDisableView(fragmentCameraFirstListBinding.lowerTeethRow, false);
        updateImages();

        // A rejected submission is shown in edit mode
        if (activity.getProgressTrackingResponseModal() != null) {
            // Runs after updateImages, so the edit-mode flags override the unlock state it just
            // applied.
            if (activity.getProgressTrackingResponseModal().getStatus().equals("REJECTED")) {
                updateviewforEditMode();
            }
        }

        //Open a Web view link if user clicked for howToTakePhotos
        fragmentCameraFirstListBinding.howToTakePhotoScreen1.setOnClickListener(v -> {

            // The text is recoloured and unselected as press feedback, then restored 100 ms later
            // by a Handler on the current thread's looper.
            fragmentCameraFirstListBinding.howToTakePhotoScreen1.setTextColor(getResources().getColor(R.color.blue));
            v.setSelected(false);

            Intent intent = new Intent(getActivity(), WebViewScreen.class);
            intent.putExtra("SCREE_TO_SHOW", "HowtotakePhoto");
            startActivity(intent);

            new Handler().postDelayed(() -> {
                fragmentCameraFirstListBinding.howToTakePhotoScreen1.setTextColor(getResources().getColor(R.color.blue_light));
                v.setSelected(true);
            }, 100);
        });


        //View Click for first camera
        fragmentCameraFirstListBinding.frontBiteCam.setOnClickListener(v -> {

            // Each camera button sends an overlay, a preview image and its slot number;
            // startActivity expects no result, and the capture comes back by broadcast with the
            // same "CameraImageNumber" key.
            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.teeth_illustration_img);
            intent.putExtra("PreviewImage", R.mipmap.teeth_aligner_img);
            intent.putExtra("CameraImageNumber", ImageType.FRONT_BITE.getValue());
            requireActivity().startActivity(intent);


        });

        //View Click for second camera
        fragmentCameraFirstListBinding.upperTeethCam.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.upper_teeth_illustation_img);
            intent.putExtra("PreviewImage", R.mipmap.upper_teeth_img);
            intent.putExtra("CameraImageNumber", ImageType.UPPER_TEETH.getValue());
            requireActivity().startActivity(intent);

        });

        //View Click for third camera
        fragmentCameraFirstListBinding.lowerTeethCam.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CustomCam.class);
            intent.putExtra("OverlayImageId", R.mipmap.lower_teeth_illustration_img);
            intent.putExtra("PreviewImage", R.mipmap.lower_teeth_img);
            intent.putExtra("CameraImageNumber", ImageType.LOWER_TEETH.getValue());
            requireActivity().startActivity(intent);

        });
    }


    private void updateviewforEditMode() {

        // Each row's enabled state comes straight from HomeScreen's flags; for example, flags
        // false, true, false let only the upper teeth row be retaken.
        enableDisableView(fragmentCameraFirstListBinding.frontBiteRow, activity.firstImageLayout);
        enableDisableView(fragmentCameraFirstListBinding.upperTeethRow, activity.secondImageLayout);
        enableDisableView(fragmentCameraFirstListBinding.lowerTeethRow, activity.thirdImageLayout);

        // Buttons are only made visible here, never hidden, so a button already shown stays
        // visible even if its row is disabled.
        if (activity.firstImageLayout) {
            fragmentCameraFirstListBinding.frontBiteCam.setVisibility(View.VISIBLE);
        }
        if (activity.secondImageLayout) {
            fragmentCameraFirstListBinding.upperTeethCam.setVisibility(View.VISIBLE);
        }
        if (activity.thirdImageLayout) {
            fragmentCameraFirstListBinding.lowerTeethCam.setVisibility(View.VISIBLE);
        }
    }

    //Helper function for making UI elements look disabled or unclickable
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);

        // Recurses through every descendant so all children get the same enabled state as the row.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }

        // The fade is a zero-length animation kept with fillAfter, so the view's alpha property is
        // never changed: disabled views end at 0.5 opacity and enabled ones at full, which
        // replaces an earlier fade.
        AlphaAnimation animation;
        if (!enabled) {
            animation = new AlphaAnimation(0.1f, 0.5f);
        } else {
            animation = new AlphaAnimation(1.0f, 1.0f);
        }
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

}
