/*
 * Runs a full-screen camera screen for one of several photo types. It shows that type's overlay
 * illustration and instruction fragment, lets the user switch between front and back camera and
 * toggle flash, takes a picture and hands the saved file to CropImageActivity. The photo type and
 * image resources come from the starting intent. configureInfo wires the buttons and applies the
 * current camera and flash state, and it runs again after a state restore. A capture starts a
 * flash or scanner-bar animation while a background thread writes the JPEG, and
 * photoProcessingComplete joins the two so the crop screen opens only after both have finished.
 * The crop screen's result 785 is passed back to this activity's caller.
 */
package com.jalletia.ofxontrack.utils.image;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.ActivityCustomCamBinding;
import com.jalletia.ofxontrack.fragments.PreviewInstructionFragment;
import com.jalletia.ofxontrack.utils.interfaces.RotateOperation;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class CustomCam extends AppCompatActivity implements RotateOperation {
    public static final String CAM_TAG = "OFX_CAM_PREVIEW";
    PreviewInstructionFragment previewInstructionFragment;
    CameraView camera;
    String fileName;
    int illustrationImage;
    int previewImage;
    ObjectAnimator animator;
    private final int REQUEST_CODE_PERMISSIONS = 101;
    private final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    ActivityCustomCamBinding customCamBinding;
    ImageType imageType = ImageType.FRONT_BITE;
    boolean orientationLock = true;
    boolean isFrontCam = true;
    boolean flashLight = true;
    /**
     * Set to true from the writer thread once the JPEG is on disk. The completion event in
     * cameraClick sets it back to false, so the next capture waits for its own file.
     */
    MutableLiveData<Boolean> photoProcessingComplete = new MutableLiveData<>(false);

    /**
     * Callback used both to continue after the flash animation and as the final step that opens
     * the crop screen.
     */
    private interface SimpleEvent {
        void onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customCamBinding = DataBindingUtil.setContentView(CustomCam.this, R.layout.activity_custom_cam);
        // Gives the layout's data binding a reference to this activity.
        customCamBinding.setCustomCam(this);
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        Intent intent = getIntent();
        illustrationImage = intent.getIntExtra("OverlayImageId", 0);
        previewImage = intent.getIntExtra("PreviewImage", 0);
        // A missing extra passes 0 to ImageType.from.
        imageType = ImageType.from(intent.getIntExtra("CameraImageNumber", 0));
        Log.i(CAM_TAG, "Starting preview for  " + imageType);

        camera = findViewById(R.id.camera2);
        // Without camera permission, setup waits for onRequestPermissionsResult, which repeats
        // these four calls. configureInfo and the listener are set up in either case.
        if(allPermissionsGranted()) {
            camera.setLifecycleOwner( this );
            camera.setFacing(isFrontCam ? Facing.FRONT : Facing.BACK);
            camera.mapGesture( Gesture.SCROLL_VERTICAL, GestureAction.ZOOM); // vertical scroll to zoom
            camera.mapGesture( Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap to focus!
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
        configureInfo();
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                pictureTakenHandler(result);
            }
        });
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // This inflation hook can run before the fragment exists. If it does, the rotate handlers
        // catch the resulting NullPointerException and return NOT_POSSIBLE_NOW.
        previewInstructionFragment = (PreviewInstructionFragment)getSupportFragmentManager().findFragmentById(R.id.instruction_fragment_container);
        if (orientationLock) {
            lockOrientation(imageType);
        } else {
            unlockOrientation();
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onRestoreInstanceState.
        savedInstanceState.putBoolean("orientationLock", orientationLock);
        savedInstanceState.putBoolean("flashLightState", flashLight);
        savedInstanceState.putBoolean("isFrontCam", isFrontCam);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false. configureInfo already ran in onCreate with the default
        // values, so it runs again here to apply the restored ones.
        orientationLock = savedInstanceState.getBoolean("orientationLock");
        flashLight = savedInstanceState.getBoolean("flashLightState");
        isFrontCam = savedInstanceState.getBoolean("isFrontCam");
        configureInfo();
    }


    private void configureInfo() {
        // Types not listed here keep the layout's own warning text.
        switch (imageType){
            case FRONT_BITE:
            case UPPER_TEETH:
            case LOWER_TEETH:
                customCamBinding.warningText.setText(R.string.remove_aligner_warning);
                break;
            case FRONT_TEETH:
            case RIGHT_SIDE:
            case LEFT_SIDE:
                customCamBinding.warningText.setText(R.string.aligners_on_warning);
        }
        customCamBinding.camRotateGrp2.setOnClickListener( null );
        customCamBinding.startBtn.setOnClickListener(v -> cameraClick());
        customCamBinding.refresh.setOnClickListener(v -> switchCamClick(!isFrontCam));
        customCamBinding.flashBtn.setOnClickListener(v -> flashClick(!flashLight));
        //Switch Cam functions
        switchCamClick(isFrontCam);
        // Reapplies the stored flash state to the camera and the icon. The switchCamClick call
        // above it returns early when the camera already faces the stored way.
        flashClick(flashLight);

        // The fragment receives the type number as "CameraImageNumber". replace swaps out any
        // earlier instruction fragment, so repeated calls do not stack fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("CameraImageNumber", imageType.getValue());
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.instruction_fragment_container, PreviewInstructionFragment.class, bundle)
                .commit();
        updateIllustration();
    }

    /**
     * Turns the views to match the current display rotation before handing screen orientation back
     * to the sensor.
     */
    private void unlockOrientation() {
        orientationLock = false;
        getRotateOperator().rotateViews(getViewRotations());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Forces the screen orientation that matches the type's rotation and turns the views the same
     * way. For example, RIGHT_SIDE gives ROTATE_RIGHT, which requests reverse landscape.
     */
    private void lockOrientation(ImageType imageType) {
        orientationLock = true;
        RotationEnum viewRotation = getViewRotations(imageType);
        switch (viewRotation) {
            case NONE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case FLIP_UP:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case ROTATE_LEFT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case ROTATE_RIGHT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
        getRotateOperator().rotateViews(viewRotation);
    }

    /**
     * Maps display rotation to a view rotation: 90 gives ROTATE_LEFT, 180 gives FLIP_UP, 270 gives
     * ROTATE_RIGHT, and 0 gives NONE.
     */
    public RotationEnum getViewRotations() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return RotationEnum.ROTATE_LEFT;
            case Surface.ROTATION_180:
                return RotationEnum.FLIP_UP;
            case Surface.ROTATION_270:
                return RotationEnum.ROTATE_RIGHT;
            default:
                return RotationEnum.NONE;
        }
    }

    /**
     * UPPER_TEETH and LOWER_TEETH give FLIP_UP, the two side types rotate toward their side, and
     * any other type gives NONE.
     */
    public RotationEnum getViewRotations(ImageType imageType) {
        switch (imageType) {
            case UPPER_TEETH:
            case LOWER_TEETH:
                return RotationEnum.FLIP_UP;
            case RIGHT_SIDE:
                return RotationEnum.ROTATE_RIGHT;
            case LEFT_SIDE:
                return RotationEnum.ROTATE_LEFT;
            default:
                return RotationEnum.NONE;
        }
    }

    public void switchCamClick(boolean newCam) {
        // The choice is stored before the early return, so saved state keeps it even when the
        // camera already faces that way.
        isFrontCam = newCam;
        if((newCam && camera.getFacing() == Facing.FRONT) || (!newCam && camera.getFacing() ==Facing.BACK)) {
            return;
        }
        // Choosing the front camera locks orientation to the photo type; choosing the back camera
        // frees it.
        if (newCam) {
            lockOrientation(imageType);
        } else {
            unlockOrientation();
        }
        RotateAnimation rotate;
        // Spins the switch icon half a turn around its centre over 500 ms, clockwise for front and
        // counter-clockwise for back.
        rotate = new RotateAnimation(0.0f, newCam ? 180.0f : -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setRepeatCount(0);
        customCamBinding.refresh.startAnimation(rotate);
        camera.setFacing(newCam? Facing.FRONT : Facing.BACK);
        updateIllustration(); //in case we're changing facing, switch to the matching illustration
        // Turning to the back camera always turns flash off.
        if(!newCam) flashClick(false);
    }

    /**
     * Updates the stored state, the button icon and the camera's flash mode. For the front camera,
     * flashAction adds a white-screen flash based on flashLight.
     */
    public void flashClick(boolean flash) {
        flashLight = flash;
        ((MaterialButton)customCamBinding.flashBtn).setIcon(flash ?
                ContextCompat.getDrawable(this, R.drawable.ic_flash_on) :
                ContextCompat.getDrawable(this, R.drawable.ic_flash_off));
        camera.setFlash(flash ? Flash.ON : Flash.OFF) ;
    }

    public void cameraClick() {
        // The button stays disabled until the completion event runs, which blocks a second capture
        // while one is pending.
        customCamBinding.startBtn.setEnabled(false);
        // Clears the flag and its observers before starting the crop screen, so a later capture
        // cannot react to this one's value. CropImageActivity receives the fileName that
        // pictureTakenHandler set.
        final SimpleEvent event = () -> {
            customCamBinding.startBtn.setEnabled(true);
            photoProcessingComplete.setValue(false);
            photoProcessingComplete.removeObservers(CustomCam.this);
            CropImageActivity.start(CustomCam.this, fileName, previewImage, imageType.getValue());
        };
        flashAction(() -> {
            // If the file was written before the animation ended, the crop screen starts at once.
            // Otherwise an observer waits for the writer thread to post true. If the write fails,
            // the flag stays false and the crop screen is not started.
            if(photoProcessingComplete.getValue()) {
                event.onComplete();
            }else{
                photoProcessingComplete.observe(this, isComplete -> {
                    if(isComplete) {
                        event.onComplete();
                    }
                });
            }
        });
        // The capture starts while the white screen or scanner bar is already showing.
        camera.takePicture();
    }

    public void flashAction(SimpleEvent afterFlash) {
          // With the front camera and flash on, the window is driven to full brightness (1F) under
          // a white overlay for 500 ms. -1F then returns brightness to the system setting.
          if(camera.getFacing() == Facing.FRONT && flashLight) {
            WindowManager.LayoutParams layout = getWindow().getAttributes();
            layout.screenBrightness = 1F;
            getWindow().setAttributes(layout);
            customCamBinding.whiteScreen.setVisibility(View.VISIBLE);

            new Handler().postDelayed(() -> {
                layout.screenBrightness = -1F;
                getWindow().setAttributes(layout);
                customCamBinding.whiteScreen.setVisibility(View.GONE);// re enable physical buttons for the phone to control brightness
                afterFlash.onComplete();
            }, 500);
        } else{

            // In every other case the scanner bar sweeps for 800 ms. Both delayed steps run on the
            // thread that created the Handler.
            customCamBinding.scannerBar.setVisibility(View.VISIBLE);
            setupScannerBarAnimation();
            animator.start();
            new Handler().postDelayed(() -> {
                animator.cancel();
                customCamBinding.scannerBar.setVisibility(View.GONE);
                afterFlash.onComplete();
            }, 800);
        }
    }

    /**
     * A new animator is built for each capture. It sweeps from 200 px left of the layout's x to
     * its right edge; for x=0 and width=1080 that is -200 to 1080. Each pass takes 1 s and
     * reverses until flashAction cancels it.
     */
    private void setupScannerBarAnimation(){
        float scanStartX = customCamBinding.scannerLayout.getX() - 200;
        float scanEndX = customCamBinding.scannerLayout.getX() + customCamBinding.scannerLayout.getWidth();
        animator = ObjectAnimator.ofFloat(customCamBinding.scannerBar,"translationX", scanStartX ,scanEndX);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
    }

    private void pictureTakenHandler(@NonNull final PictureResult data) {
        //Notice that this is being called on the UI thread so expensive operations like bitmap conversions should go to another thread.
        Log.d(CAM_TAG, "A picture has been taken");
        // Produces a name such as FRONT_BITE_<millis>.jpg. It is set on the UI thread before the
        // write starts, and cameraClick later reads it to open the crop screen.
        fileName = imageType.name() +"_"+ System.currentTimeMillis() + ".jpg";
        // Writes the JPEG at quality 100 into app-private storage on a new thread. postValue is
        // used because LiveData cannot be set directly off the main thread. On any failure the
        // error is only logged.
        data.toBitmap(bitmap->new Thread(() -> {
            try {
                if(bitmap == null) throw new IOException("Bitmap couldn't be created");
                try (FileOutputStream out = getBaseContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Log.d(CAM_TAG, "Completed writing bitmap to file.");
                    photoProcessingComplete.postValue(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(CAM_TAG, "Load/Compress bitmap failed");
            }
        }).start());
    }

    private void updateIllustration() {
        // Starts from the intent's overlay. With the front camera, RIGHT_SIDE and LEFT_SIDE swap
        // to the opposite side's illustration.
        customCamBinding.illustrationImage.setImageResource(illustrationImage);
        if (camera.getFacing() == Facing.FRONT) {
            switch (imageType) {
                case RIGHT_SIDE:
                    customCamBinding.illustrationImage.setImageResource(R.mipmap.leftside_illustration_img);
                    break;
                case LEFT_SIDE:
                    customCamBinding.illustrationImage.setImageResource(R.mipmap.rightside_illustration_img);
                    break;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 785 with data is forwarded: the path and type number are copied into a new
        // result and this screen closes. Any other result leaves the camera open.
        if(resultCode == 785 && data != null){
            int cameraImageNumber = data.getIntExtra("CameraImageNumber", 0);
            String path = data.getStringExtra("path");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("path", path);
            resultIntent.putExtra("CameraImageNumber", cameraImageNumber);
            setResult(785, resultIntent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant repeats the camera setup from onCreate. A denial shows a toast and closes the
        // screen.
        if(requestCode == REQUEST_CODE_PERMISSIONS){
            if(allPermissionsGranted()){
                camera.setLifecycleOwner( this );
                camera.setFacing(isFrontCam ? Facing.FRONT : Facing.BACK);
                camera.mapGesture( Gesture.SCROLL_VERTICAL, GestureAction.ZOOM); // vertical scroll to zoom
                camera.mapGesture( Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap to focus!
            } else {
                Toast.makeText(this,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }

    private boolean allPermissionsGranted() {
        // Returns false at the first required permission that is not granted.
        for(String permission : REQUIRED_PERMISSIONS){
            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                Log.e(CAM_TAG, "Permissions denied");
                return false;
            }
        }
        return true;
    }

    @Override
    public RotateOperator getRotateOperator() {
        return rotateOperator;
    }

    /**
     * Each handler turns the instruction fragment's views the same way and moves the camera
     * control group to a new edge: NONE to bottom, left to end, right to start, flip to top. A
     * NullPointerException, such as one from a fragment not yet found, yields NOT_POSSIBLE_NOW.
     */
    private final RotateOperator rotateOperator = new RotateOperator() {
        @Override
        protected RotationStatus noRotate() {
            try {
                previewInstructionFragment.getRotateOperator().rotateViews(RotationEnum.NONE);
                ((FrameLayout.LayoutParams) customCamBinding.camRotateGrp2.getLayoutParams()).gravity = Gravity.BOTTOM;
            }catch (NullPointerException ignore){ return RotationStatus.NOT_POSSIBLE_NOW;}
            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus rotateLeft() {
            try {
                previewInstructionFragment.getRotateOperator().rotateViews(RotationEnum.ROTATE_LEFT);
                ((FrameLayout.LayoutParams) customCamBinding.camRotateGrp2.getLayoutParams()).gravity = Gravity.END;
            }catch (NullPointerException ignore){ return RotationStatus.NOT_POSSIBLE_NOW;}
            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus rotateRight() {
            try {
                previewInstructionFragment.getRotateOperator().rotateViews(RotationEnum.ROTATE_RIGHT);
                ((FrameLayout.LayoutParams) customCamBinding.camRotateGrp2.getLayoutParams()).gravity = Gravity.START;
            }catch (NullPointerException ignore){ return RotationStatus.NOT_POSSIBLE_NOW;}
            return RotationStatus.SUCCESS;
        }

        @Override
        protected RotationStatus flipUp() {
            try {
                previewInstructionFragment.getRotateOperator().rotateViews(RotationEnum.FLIP_UP);
                ((FrameLayout.LayoutParams) customCamBinding.camRotateGrp2.getLayoutParams()).gravity = Gravity.TOP;
            }catch (NullPointerException ignore){ return RotationStatus.NOT_POSSIBLE_NOW;}
            return RotationStatus.SUCCESS;
        }

    };
}
