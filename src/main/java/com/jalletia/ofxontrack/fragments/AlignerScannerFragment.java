/*
 * Shows a camera preview that decodes codes with the CodeScanner library and turns each decoded
 * text into an aligner stage. On a decode, work moves to the UI thread. The stage is shown in a
 * toast, and a new AlignerNumberFragment replaces the content of home_base_fragment, carrying the
 * stage and a fromScanner flag as arguments. The scanner exists only if camera permission was
 * granted when the view was created. onResume restarts the preview, or rebuilds the view once
 * permission is present, and onPause releases the camera.
 */
package com.jalletia.ofxontrack.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.jalletia.ofxontrack.R;

import java.util.ArrayList;
import java.util.List;

public class AlignerScannerFragment extends Fragment {
    private CodeScanner mCodeScanner;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    private View root;
    private String scannedStageNo;

    public AlignerScannerFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Activity activity = getActivity();
        root = inflater.inflate(R.layout.fragment_aligner_scanner, container, false);
        // The scanner is built only if permission is already granted. Otherwise mCodeScanner stays
        // null until onResume finds the permission granted and this view is created again.
        if (checkAndRequestPermissions()) {
            CodeScannerView scannerView = root.findViewById(R.id.scanner_view);
            mCodeScanner = new CodeScanner(activity, scannerView);
            scannerView.setVisibility(View.VISIBLE);
            mCodeScanner.startPreview();
            mCodeScanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded(@NonNull final Result result) {
                    // The handler shows a toast and commits a fragment transaction, so it is
                    // posted to the UI thread rather than run in the decode callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scannedStageNo = convertToAlignerStage(result.getText());
                            Toast.makeText(activity, scannedStageNo, Toast.LENGTH_LONG).show();

                            Bundle args = new Bundle();
                            args.putString("stageNo", scannedStageNo);
                            args.putBoolean("fromScanner", true);
                            // Built with the no-argument constructor, so the new fragment has no
                            // CameraPagerFinsh callback.
                            Fragment alignerNumberFragment = new AlignerNumberFragment();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.home_base_fragment, alignerNumberFragment);
                            // Arguments are set before the transaction is committed, so the new
                            // fragment has them when it is attached.
                            alignerNumberFragment.setArguments(args);
                            transaction.commit();
                        }
                    });
                }
            });
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the scanner view starts the preview again.
                    mCodeScanner.startPreview();
                }
            });
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner is only created in onCreateView; a permission granted after it ran builds
        // the view again.
        if (checkAndRequestPermissions()) {
            if (mCodeScanner != null) {
                mCodeScanner.startPreview();
            } else {
                // Detaching and attaching recreates this fragment's view, so onCreateView runs
                // again and now builds the scanner.
                getParentFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }
    }

    @Override
    public void onPause() {
        // The camera is released on each pause; onResume's startPreview acquires it again when the
        // scanner exists.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    /**
     * A text shorter than 15 characters has no character at index 14. The last two characters lose
     * leading zeros but keep one: "07" becomes "7", "00" becomes "0".
     */
    private String convertToAlignerStage(String text) {
        // Example: a text of at least 15 characters whose 15th character is "5" and which ends in
        // "02" trims to "2" and returns "B", while the same text ending in "12" returns "12". A
        // shorter text such as "0007" gets an empty prefix and returns "7".
        System.out.print("scan "+text);
        String lastDigitPrefix = text.length() > 14 ? text.substring(14, 15) : "";
        String originalString = (text.length() > 2 ? text.substring(text.length() - 2) : text).replaceFirst("^0+(?!$)", "");
        String convertedString = originalString;
        if ("5".equals(lastDigitPrefix)){
            if ("1".equals(originalString)){
                convertedString = "A";
            } else if ("2".equals(originalString)) {
                convertedString = "B";
            }
        }
        return convertedString;
    }

    /**
     * Returns true only when camera permission is already granted; otherwise it starts a request
     * and returns false, and the next onResume sees the outcome.
     */
    private boolean checkAndRequestPermissions() {
        int mCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (mCameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

}
