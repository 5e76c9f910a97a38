/*
 * Shows a captured dental photo from the app's private file storage, plays a timed mock validation
 * overlay, and then lets the user upload the photo or go back. Uploading decodes the file again,
 * encodes it as a base64 JPEG, and posts it under JSON keys chosen by the image type. On success,
 * path is replaced by the server's URL for that type; demo mode skips the post. The result goes
 * out as a local broadcast to a camera pager and as the activity result, and then the activity
 * finishes. The upload toolbar's gravity follows the display rotation through the rotate operator,
 * and the validation flag survives recreation so the overlay plays once.
 */
package com.jalletia.ofxontrack.utils.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivityCropImageBinding;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.RotateOperation;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import modal.response.UploadedImgesModal;

import org.json.JSONException;
import org.json.JSONObject;

public class CropImageActivity extends BaseActivity implements RotateOperation {

    private ActivityCropImageBinding binding;
    /**
     * Starts as a file name in the app's private files directory (see generateBitmap) and, after a
     * successful upload, holds the image URL returned by the server.
     */
    String path;
    private ApiCalls apiCalls;
    int previewImage;
    ImageType imageType;

    final String UPLOAD_TAG = "OFX_UPLOAD";
    /**
     * Restored in onCreate, set true only when the delayed task in showAIValidation runs, and
     * written out in onSaveInstanceState.
     */
    private boolean isAiValidationDone = false;

    /**
     * Request code 785 matches the result code set in updateUi. CameraImageNumber is turned into
     * an ImageType in onCreate, with 0 as the default when missing.
     */
    public static void start(AppCompatActivity context, String path, int previewImage, int cameraImageNumber) {
        Intent starter = new Intent(context, CropImageActivity.class);
        starter.putExtra("path", path);
        starter.putExtra("PreviewImage", previewImage);
        starter.putExtra("CameraImageNumber", cameraImageNumber);
        context.startActivityForResult(starter, 785);
    }

    /**
     * Each case pins the upload toolbar to one edge of its FrameLayout parent. A
     * NullPointerException, for example while binding is still null before onCreate inflates the
     * layout, is reported as NOT_POSSIBLE_NOW instead of crashing.
     */
    private final RotateOperation.RotateOperator rotateOperator = new RotateOperation.RotateOperator() {
        @Override
        protected RotationStatus noRotate() {
            try {
                ((FrameLayout.LayoutParams) binding.uploadToolbar.getLayoutParams()).gravity =
                        Gravity.BOTTOM;
                return RotationStatus.SUCCESS;
            } catch (NullPointerException e) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
        }

        @Override
        protected RotationStatus rotateLeft() {
            try {
                ((FrameLayout.LayoutParams) binding.uploadToolbar.getLayoutParams()).gravity =
                        Gravity.END;
                return RotationStatus.SUCCESS;
            } catch (NullPointerException e) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
        }

        @Override
        protected RotationStatus rotateRight() {
            try {
                ((FrameLayout.LayoutParams) binding.uploadToolbar.getLayoutParams()).gravity =
                        Gravity.START;
                return RotationStatus.SUCCESS;
            } catch (NullPointerException e) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
        }

        @Override
        protected RotationStatus flipUp() {
            try {
                ((FrameLayout.LayoutParams) binding.uploadToolbar.getLayoutParams()).gravity =
                        Gravity.TOP;
                return RotationStatus.SUCCESS;
            } catch (NullPointerException e) {
                return RotationStatus.NOT_POSSIBLE_NOW;
            }
        }
    };

    @Override
    public RotateOperator getRotateOperator() {
        return rotateOperator;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // The layout inflater calls this for each view it creates. A rotation the operator still
        // marks as pending is therefore retried while the views are being built.
        if (getRotateOperator().rotationPending) {
            getRotateOperator().rotateViews(getRotateOperator().requestedRotation);
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before showAIValidation runs, so a recreated activity, for example after a
        // rotation, does not replay the overlay once validation has finished.
        if (savedInstanceState != null) {
            isAiValidationDone = savedInstanceState.getBoolean("isAiValidationDone");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        binding.setHandler(this);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        previewImage = intent.getIntExtra("PreviewImage", 0);
        imageType = ImageType.from(intent.getIntExtra("CameraImageNumber", 0));
        // Needs binding, so this step must come after setContentView.
        setGoodImage(imageType);
        apiCalls = ApiCalls.getInstance(this);
        // generateBitmap returns null when the file cannot be opened, and the crop view then shows
        // no image.
        binding.cropImageView.setImageBitmap(generateBitmap(path));
        // Pressing the compare button shows the good example and inverts the button's colours, and
        // releasing it reverses both. Returning true consumes every touch event, so the button
        // never receives a normal click.
        binding.compareBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.goodEg.setVisibility(View.VISIBLE);
                    binding.compareBtn.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.compareBtn.setTextColor(getResources().getColor(R.color.ofx_common_black));
                    ((MaterialButton) binding.compareBtn).setIconTintResource(R.color.ofx_common_black);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.goodEg.setVisibility(View.GONE);
                    binding.compareBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
                    binding.compareBtn.setTextColor(getResources().getColor(R.color.white));
                    ((MaterialButton) binding.compareBtn).setIconTintResource(R.color.white);
                    break;
            }
            return true;
        });
        // Runs after the binding exists, so the operator's gravity changes can reach the toolbar.
        getRotateOperator().rotateViews(getViewRotations());
        showAIValidation();
    }

    private void showAIValidation() {
        if (isAiValidationDone) {
            return;
        }
        // The toolbar stays hidden while the overlay runs, so the user cannot upload until
        // validation is marked done.
        binding.uploadToolbar.setVisibility(View.GONE);
        binding.mockAiValidation.setVisibility(View.VISIBLE);
        // Left and right are swapped before the overlay and the scan animation are picked; every
        // other type keeps its own resources.
        int overlay = cameraMirroringAdjust(imageType).getOverlayImage();
        int anim = cameraMirroringAdjust(imageType).getScanAnimation();
        // The overlay's intrinsic size is used to size the animation so the two match. If
        // getDrawable returns null, the resulting exception is caught below and only logged.
        Drawable drawable = ContextCompat.getDrawable(this, overlay);
        try {
            Glide.with(this)
                    .load(anim)
                    .override(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                    .into(binding.scanningImg);
        } catch (Exception e) {
            Log.w(UPLOAD_TAG, "Couldn't load validation scan animation!");
        }
        // A Handler created without a Looper uses the current thread's looper, here the main
        // thread. After 3000 ms it hides the overlay, shows the toolbar and marks validation as
        // done.
        new Handler().postDelayed(() -> {
            binding.mockAiValidation.setVisibility(View.GONE);
            binding.uploadToolbar.setVisibility(View.VISIBLE);
            isAiValidationDone = true;
        }, 3000);
    }

    /**
     * For example, LEFT_SIDE gives RIGHT_SIDE and RIGHT_SIDE gives LEFT_SIDE; any other type is
     * returned unchanged.
     */
    private ImageType cameraMirroringAdjust(ImageType imageType) {
        if (imageType == ImageType.LEFT_SIDE) {
            return ImageType.RIGHT_SIDE;
        } else {
            if (imageType == ImageType.RIGHT_SIDE) {
                return ImageType.LEFT_SIDE;
            }
        }
        return imageType;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isAiValidationDone", isAiValidationDone);
    }

    public RotationEnum getViewRotations() {
        // Maps the display rotation to an operator rotation. For example, ROTATION_90 gives
        // ROTATE_LEFT, which moves the toolbar to Gravity.END. Any unlisted value falls back to
        // NONE.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return RotationEnum.NONE;
            case Surface.ROTATION_90:
                return RotationEnum.ROTATE_LEFT;
            case Surface.ROTATION_180:
                return RotationEnum.FLIP_UP;
            case Surface.ROTATION_270:
                return RotationEnum.ROTATE_RIGHT;
        }

        return RotationEnum.NONE;
    }

    public void uploadClick() {
        // The upload controls are disabled and dimmed first to block repeat taps. They are
        // re-enabled when the bitmap is null, when the request fails, or in updateUi.
        enableDisableView(binding.uploadLayout, false);
        uploadImage();
    }

    public void redoClick() {
        // Finishes without calling setResult, so the caller gets the default cancelled result and
        // no broadcast is sent.
        finish();
    }

    private void setGoodImage(ImageType imageType) {
        // FRONT_BITE and any type not listed share the front-bite example image.
        switch (imageType) {
            case UPPER_TEETH:
                binding.goodEg.setImageResource(R.mipmap.eg_upper_good);
                break;
            case LOWER_TEETH:
                binding.goodEg.setImageResource(R.mipmap.eg_lower_good);
                break;
            case FRONT_TEETH:
                binding.goodEg.setImageResource(R.mipmap.eg_frontteeth_good);
                break;
            case LEFT_SIDE:
                binding.goodEg.setImageResource(R.mipmap.eg_left_good);
                break;
            case RIGHT_SIDE:
                binding.goodEg.setImageResource(R.mipmap.eg_right_good);
                break;
            case FRONT_BITE:
            default:
                binding.goodEg.setImageResource(R.mipmap.eg_frontbite_good);
                break;
        }
    }

    private Bitmap generateBitmap(String path) {
        Bitmap bitmap = null;
        // openFileInput treats path as a file name in the app's private files directory.
        // decodeStream yields null for data it cannot decode.
        try (FileInputStream fis = this.getBaseContext().openFileInput(path);) {
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void uploadImage() {
        // The image is decoded again from the file instead of being taken from the crop view.
        Bitmap bm = generateBitmap(path);
        if (bm == null) {
            // Nothing to send: the controls come back so the user can redo the photo.
            enableDisableView(binding.uploadLayout, true);
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG as close to the bitmap as the format allows. NO_WRAP keeps
        // the base64 text on one line without breaks inside the JSON string.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        final String encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        // Each type has its own pair of data and file-type keys. The server response is read with
        // the matching URL getter in handleUploadApiResponse, so the two switches must stay
        // aligned.
        switch (imageType) {
            case FRONT_BITE:
                uploadImage("frontBase64Data", "frontFileType", encoded);
                break;
            case UPPER_TEETH:
                uploadImage("upperBase64Data", "upperFileType", encoded);
                break;
            case LOWER_TEETH:
                uploadImage("lowerBase64Data", "lowerFileType", encoded);
                break;
            case FRONT_TEETH:
                uploadImage("frontWithAlignerBase64Data", "frontWithAlignerFileType", encoded);
                break;
            case LEFT_SIDE:
                uploadImage("leftWithAlignerBase64Data", "leftWithAlignerFileType", encoded);
                break;
            case RIGHT_SIDE:
                uploadImage("rightWithAlignerBase64Data", "rightWithAlignerFileType", encoded);
                break;
            default:
                break;
        }
    }

    boolean isDemoMode(){
        // appPrefes is created lazily on first use and then reused.
        if (appPrefes == null) {
            appPrefes = new AppPrefes(this);
        }
        return appPrefes.getBoolData("demoFlag");
    }
    /**
     * fileTypeKey is the JSON key for the file type; dataKey is the key for the data.
     */
    private void uploadImage(String dataKey, String fileTypeKey, String encoded) {

        // Wraps the base64 text as a data URI. Only its length is logged.
        String concatenated = "data:image/jpg;base64," + encoded;

        Log.d("mi", "Base64Image: " + concatenated.length() + " characters");
        JSONObject object = new JSONObject();
        try {
            object.put(fileTypeKey, "jpg");
            object.put(dataKey, concatenated);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String REQUEST_URL = "/patient/v1/treatment/uploadProgress";
        // Outside demo mode, the post is sent with the token header and its outcome arrives in
        // handleUploadApiResponse. In demo mode, path still names the local file when it is handed
        // back.
        if(!isDemoMode()) {
            apiCalls.callApiPost(REQUEST_URL, object.toString(), this::handleUploadApiResponse,
                                                                    getHeaderwithToken(), true);
        }else{
            // Demo mode skips the upload and returns the local image
            updateUi();
        }
    }

    /**
     * On success, the response is parsed and path becomes the server URL for this image type
     * before the result is delivered. On failure, the controls are re-enabled so the user can
     * retry or redo.
     */
    private void handleUploadApiResponse(boolean status, String response){
        if (status) {
            UploadedImgesModal modal = new Gson().fromJson(response, UploadedImgesModal.class);
            switch (imageType) {
                case FRONT_BITE:
                    path = modal.getFrontImageUrl();
                    break;
                case UPPER_TEETH:
                    path = modal.getUpperImageUrl();
                    break;
                case LOWER_TEETH:
                    path = modal.getLowerImageUrl();
                    break;
                case FRONT_TEETH:
                    path = modal.getFrontWithAlignerImageUrl();
                    break;

                case LEFT_SIDE:
                    path = modal.getLeftWithAlignerImageUrl();
                    break;

                case RIGHT_SIDE:
                    path = modal.getRightWithAlignerImageUrl();
                    break;

                default:
                    break;
            }
            updateUi();
        }else {
            enableDisableView(binding.uploadLayout, true);
        }
    }

    private void updateUi() {
        enableDisableView(binding.uploadLayout, true);
        Intent intent;
        // This if else is to identify the fragment that needs to be loaded from ViewPager
        // This interprets like, either 1st fragment or the 2nd fragment from camera capture
        if (imageType.getValue() > ImageType.LOWER_TEETH.getValue()) {
            intent = new Intent("SecondCameraPager");
        } else {
            intent = new Intent("firstCameraPager");
        }
        // Returns path and CameraImageNumber from this activity to view pager via broadcast
        intent.putExtra("path", path);
        intent.putExtra("CameraImageNumber", imageType.getValue());
        // Sent synchronously to local receivers registered under the chosen action, before the
        // activity result is set.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Returns path and CameraImageNumber from this activity to the caller via activity result
        Intent returnIntent = new Intent();
        returnIntent.putExtra("path", path);
        returnIntent.putExtra("CameraImageNumber", imageType.getValue());
        // Uses 785 as the result code rather than RESULT_OK, so callers must compare against 785
        // to detect an upload.
        setResult(785, returnIntent);
        finish();
    }

    public void enableDisableView(View view, boolean enabled) {
        // Recurses through every descendant, so each nested control is enabled or disabled with
        // its group.
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }

        AlphaAnimation fadeAnimation;
        if (enabled) {
            // With a duration of 0, each animation jumps to its end alpha and fillAfter holds it.
            // Disabled views stay at 0.5, and AlphaAnimation(1, 1) restores full opacity by
            // replacing the earlier fill.
            fadeAnimation = new AlphaAnimation(1, 1);
        } else {
            fadeAnimation = new AlphaAnimation(0.1f, 0.5f);
        }
        fadeAnimation.setDuration(0);
        fadeAnimation.setFillAfter(true);
        view.startAnimation(fadeAnimation);
    }
}
