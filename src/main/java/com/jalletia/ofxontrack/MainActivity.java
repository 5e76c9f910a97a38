/*
 * Shows a full-screen splash, listens for the Android config stored at
 * FXONTRACK_APP_CONFIG/ANDROID in Firebase Realtime Database, and after a delay sends the user on.
 * Each config delivery calls startSplash, which waits, fetches the messaging registration token,
 * publishes the config through App, and then either shows an update dialog or opens HomeScreen or
 * SignInScreen with the token. onCreate registers the listener and onDestroy removes it along with
 * any pending delayed run, so nothing fires once the activity is gone.
 */
package com.jalletia.ofxontrack;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.SignInScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;

import modal.FirebaseConfigModal;

public class MainActivity extends BaseActivity {

    private final String TAG = "OFX_MAIN";
    AppPrefes appPrefes;
    FirebaseDatabase database;
    /**
     * Wait before routing, in milliseconds; the CounterTime intent extra replaces it.
     */
    int splashDelayMillis = 1000;
    /**
     * Latest config from the database; it stays null until the first delivery, and becomes null
     * again if the path holds no data.
     */
    FirebaseConfigModal firebaseConfigModal;
    private Handler mHandler;
    private DatabaseReference databaseReference;
    private ValueEventListener configListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Initialises Firebase before the database and messaging instances are requested.
        FirebaseApp.initializeApp(this);
        database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference().child("FXONTRACK_APP_CONFIG").child("ANDROID");


        mHandler = new Handler();
        setContentView(R.layout.activity_main);
        appPrefes = new AppPrefes(MainActivity.this);
        getSupportActionBar().hide();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CounterTime")) {
            // The key is checked first, so the default of 1 only applies when the extra is present
            // but is not an int.
            splashDelayMillis = getIntent().getIntExtra("CounterTime", 1);
        }

        // The listener is removed in onDestroy, so config changes after the splash has gone start
        // nothing.
        configListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                firebaseConfigModal = snapshot.getValue(FirebaseConfigModal.class);
                // Every data change posts another delayed run, so several updates before routing
                // mean several runs.
                startSplash();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read values from Firebase", error.toException());
                // No retry follows, so the user stays on the splash screen.
                Toast.makeText(MainActivity.this, "Some error occurred, relaunch app.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        databaseReference.removeEventListener(configListener);
        // A null token clears every pending post from this handler, including a splash run that
        // has not fired yet.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void startSplash() {
        // Runs after splashDelayMillis ms; for example, 1000 waits one second.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Get new FCM registration token
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // Without a token nothing is started, and the splash screen stays
                                // up.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "getInstanceId failed", task.getException());
                                    return;
                                }
                                if (firebaseConfigModal == null) {
                                    Toast.makeText(MainActivity.this, "Some error occurred, relaunch app ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Publishes the config so other screens can read it through App.
                                App.setFirebaseConfigModal(firebaseConfigModal);
                                try {
                                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                    int version = pInfo.versionCode;
                                    // For example, a remote code of 12 against an installed 11
                                    // shows the dialog and stops here; 11 against 11 carries on to
                                    // routing.
                                    if (firebaseConfigModal.getVERSION_CODE() > version) {
                                        showUpdateDialog();
                                        return;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    // If the package lookup fails, the version check is skipped
                                    // and routing still goes ahead.
                                    e.printStackTrace();
                                }
                                boolean loginFlag = appPrefes.getBoolData("loginFlag");
                                boolean demoFlag = appPrefes.getBoolData("demoFlag");
                                String token = task.getResult();
                                // Either flag alone is enough to open HomeScreen; only when both
                                // are false does SignInScreen open, and both screens receive the
                                // token as deviceToken.
                                if (loginFlag || demoFlag) {
                                    Intent i = new Intent(MainActivity.this, HomeScreen.class);
                                    i.putExtra("deviceToken", token);
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(MainActivity.this, SignInScreen.class);
                                    i.putExtra("deviceToken", token);
                                    startActivity(i);
                                }
                                // Removes the splash from the back stack so that Back does not
                                // return to it.
                                finish();
                            }
                        });
            }
        }, splashDelayMillis);
    }
    //    Version Checker
    private void showUpdateDialog() {
        // Offers to open the store link; this is reached only when the remote version code is
        // higher, after routing has been skipped.
        Log.i(TAG, "New Version Available");
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Update");
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setMessage("New Update is available");

        // Opens STORE_LINK with ACTION_VIEW; if no app can handle it, the failure is only logged.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", (dialog1, which) -> {
            try {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(firebaseConfigModal.getSTORE_LINK()));
                startActivity(intent);

            } catch (ActivityNotFoundException anfe) {
                Log.d(TAG, "Couldn't find a supported app");
            }
        });
        // Closing the dialog leaves the user on the splash screen, since no routing follows it.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
