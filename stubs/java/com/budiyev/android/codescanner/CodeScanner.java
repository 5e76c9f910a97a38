// Stand-in for code-scanner's CodeScanner (com.budiyev.android:code-scanner): opens the back
// camera through android.hardware.Camera, shows its preview in the CodeScannerView, decodes each
// NV21 preview frame with zxing and hands the first result to the DecodeCallback on the main
// thread. After a result, decoding (and the preview) stop until startPreview is called again.
// Frames are decoded on the thread the camera delivers them on (the opening thread's looper).
// Not the real library.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

public class CodeScanner {
    private static final String TAG = "CodeScanner";
    private final Context context;
    private final CodeScannerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private Camera camera;
    private int frameWidth;
    private int frameHeight;
    private boolean previewActive;
    private boolean decoding;
    private boolean flashEnabled;

    private final Camera.PreviewCallback previewCallback = (data, cam) -> onFrame(data);

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
        // On a device the surface may appear only after startPreview: attach it then.
        view.getPreviewHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera != null && previewActive) {
                    camera.stopPreview();
                    attachDisplay();
                    startCameraPreview();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    /** Opens the camera if needed, (re)starts the preview and resumes decoding. */
    public void startPreview() {
        if (camera == null && !openCamera()) {
            return;
        }
        if (!previewActive) {
            startCameraPreview();
            previewActive = true;
        }
        decoding = true;
    }

    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewActive = false;
        decoding = false;
    }

    /** Torch on or off, if the camera supports it; kept for the next opening too. */
    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (applyFlash(parameters)) {
                camera.setParameters(parameters);
            }
        }
    }

    private boolean openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w(TAG, "No camera");
            return false;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        Camera.getCameraInfo(cameraId, info);
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot open camera " + cameraId, e);
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        applyFlash(parameters);
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setDisplayOrientation(displayOrientation(info));
        attachDisplay();
        return true;
    }

    private boolean applyFlash(Camera.Parameters parameters) {
        String mode = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        return true;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void attachDisplay() {
        try {
            camera.setPreviewDisplay(view.getPreviewHolder());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Preview surface not ready yet", e);
        }
    }

    private void startCameraPreview() {
        camera.setPreviewCallback(previewCallback);
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot start preview yet", e);
        }
    }

    private void onFrame(byte[] data) {
        if (!decoding || data == null || data.length < frameWidth * frameHeight) {
            return;
        }
        final Result result;
        try {
            // The whole preview frame is decoded here, whereas the code-scanner library decodes
            // only the part under the CodeScannerView's viewfinder frame.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, frameWidth, frameHeight, 0, 0, frameWidth, frameHeight, false))));
        } catch (ReaderException e) {
            return; // nothing in this frame
        } finally {
            reader.reset();
        }
        decoding = false;
        if (camera != null && previewActive) {
            camera.stopPreview();
            previewActive = false;
        }
        final DecodeCallback callback = decodeCallback;
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDecoded(result);
            }
        });
    }
}
