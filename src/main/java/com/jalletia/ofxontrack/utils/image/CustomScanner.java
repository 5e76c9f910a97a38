/*
 * Scans a code with the camera, turns the decoded text into an aligner stage and reports it to the
 * home screen. With camera permission, onCreate builds a CodeScanner on the layout's scanner view.
 * Each decode is moved to the UI thread, converted, shown in a toast and passed on through
 * getAlignerStage, which also closes the screen. Without permission the screen asks for it, and a
 * grant recreates the activity so onCreate can build the scanner. The preview starts in onResume
 * and is released in onPause, and the flash choice survives recreation through the saved bundle.
 */
package com.jalletia.ofxontrack.utils.image;

import static android.Manifest.permission.CAMERA;
import static android.widget.Toast.LENGTH_SHORT;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.ActivityCustomScannerBinding;
import com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;

import java.util.Objects;

public class CustomScanner extends AppCompatActivity {

    public static final String SCANNER_TAG = "OFX_SCANNER_PREVIEW";

    ActivityCustomScannerBinding customScannerBinding;
    PreviewScannerInstructionFragment previewScannerInstructionFragment;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Flash starts off.
     */
    boolean flashLight = false;
    /**
     * Stays null when permission was missing at creation, so every use checks for null.
     */
    private CodeScanner codeScanner;
    private String scannedStageNo;
    CheckInViewModel checkInViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customScannerBinding = DataBindingUtil.setContentView(CustomScanner.this, R.layout.activity_custom_scanner);
        customScannerBinding.setCustomScanner(this);
        Objects.requireNonNull(getSupportActionBar()).hide();

        if(checkPermission()) {
            CodeScannerView scannerView = customScannerBinding.scannerView;
            scannerView.setVisibility(View.VISIBLE);
            scannerView.setFlashButtonVisible(false);
            scannerView.setAutoFocusButtonVisible(false);
            codeScanner = new CodeScanner(this, scannerView);
            codeScanner.startPreview();

            codeScanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded( final Result result) {
                    // Switches to the UI thread, because the toast, the LiveData setValue and
                    // finish all have to run there.
                    CustomScanner.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scannedStageNo = convertToAlignerStage(result.getText());
                            Toast.makeText(getApplicationContext(), scannedStageNo, LENGTH_SHORT).show();
                            getAlignerStage();
                        }
                    });
                }
            });
            // Tapping the scanner view calls startPreview again.
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codeScanner.startPreview();
                }
            });
        }else {
            requestPermission();
        }
        configureInfo();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        previewScannerInstructionFragment = (PreviewScannerInstructionFragment) getSupportFragmentManager().findFragmentById(R.id.instruction_fragment_container);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("flashLightState", flashLight);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false. configureInfo then rewires the buttons and replaces the
        // instruction fragment again.
        flashLight = savedInstanceState.getBoolean("flashLightState");
        configureInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (codeScanner != null) {
            codeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        // Camera resources are released before the superclass pause.
        if (codeScanner != null) {
            codeScanner.releaseResources();
        }
        super.onPause();
    }


    private void configureInfo() {

        // The manual-entry button only closes this screen.
        customScannerBinding.enterManuallyBtn.setOnClickListener(v -> gotoAlignerNumber());
        customScannerBinding.scannerFlashBtn.setOnClickListener(v -> flashClick(!flashLight));

        // Applies the saved flash state through codeScanner once it is built.
        flashClick(flashLight);

        Bundle bundle = new Bundle();
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.instruction_fragment_container, PreviewScannerInstructionFragment.class, bundle)
                .commit();
        Log.d("ConfigInfo","configinfo");
    }

    /**
     * A code shorter than 15 characters has no character at index 14. The stage is the last two
     * characters with leading zeros stripped, keeping one zero: "07" gives "7", "00" gives "0",
     * "12" stays "12". If the character at index 14 is "5", stage 1 becomes "A" and stage 2
     * becomes "B".
     */
    private String convertToAlignerStage(String code){
        System.out.print("scan " +code);
        String dentist_id = code.length() > 14 ? code.substring(14,15) : "";
        // A code of two characters or fewer is used whole, so "5" is cleaned as "5".
        String stage = code.length() > 2 ? code.substring(code.length() - 2) : code;
        String cleanedStage = stage.replaceFirst("^0+(?!$)", "");
        if("5".equals(dentist_id)){
            if("1".equals(cleanedStage)) {
                return "A";
            }
            if("2".equals(cleanedStage)) {
                return "B";
            }
        }
        return cleanedStage;
    }

    public void gotoAlignerNumber() {
       finish();
    }


    /**
     * The icon always follows the new state, but the scanner's flash changes only once the scanner
     * exists.
     */
    public void flashClick(boolean flash) {
        flashLight = flash;
        customScannerBinding.scannerFlashBtn.setImageResource(flash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        if (codeScanner != null) {
            codeScanner.setFlashEnabled(flash);
        }
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this, CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[] {CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // A grant shows a toast and recreates the screen, which builds the scanner. On
                // denial, a dialog's OK button requests the permission again, and Cancel does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission Granted", LENGTH_SHORT).show();
                    recreate();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", LENGTH_SHORT).show();
                    // Shows the explanation dialog only while the permission is still missing.
                    if (ContextCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("You need to allow access permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermission();
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Sets the scanned flag on HomeScreen's CheckInViewModel, broadcasts the stage,
     * then closes.
     */
    private void getAlignerStage() {
        // The action "alignerNumberPager" and the key "AlignerImageNumber" must match what the
        // receiving side listens for.
        Intent alignerNumberIntent = new Intent("alignerNumberPager");
        alignerNumberIntent.putExtra("AlignerImageNumber", scannedStageNo);
        // The view model is fetched with HomeScreen's instance as owner, so it is the instance
        // that screen uses. The flag is set before the broadcast is sent.
        checkInViewModel = new ViewModelProvider(HomeScreen.getInstance()).get(CheckInViewModel.class);
        checkInViewModel.isAlignerNumberScanned().setValue(true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(alignerNumberIntent);
        Log.d(SCANNER_TAG, "We got a valid stage");
        finish();

    }
}
