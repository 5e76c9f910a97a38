/*
 * Drives the photo check-in end to end under Robolectric. It opens the dashboard's camera button,
 * enters or scans the aligner stage, and takes each of the six photos through the custom camera
 * and crop screens. The photos are uploaded to the test server and the check-in is submitted. Two
 * fields, HomeScreen's controller and the last crop request, let each photo round trip pause home,
 * follow the started screen, return the crop result to the camera screen and resume home. Camera
 * hardware is simulated: a generated JPEG is dispatched to the camera view's callbacks, and QR
 * codes are drawn into NV21 preview frames. What the server stored is read back over plain HTTP
 * with the saved session token.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import androidx.cardview.widget.CardView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalletia.ofxontrack.App;
import com.jalletia.ofxontrack.fragments.gamification.GamificationViewModel;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.image.CropImageActivity;
import com.jalletia.ofxontrack.utils.image.CustomCam;
import com.jalletia.ofxontrack.utils.image.CustomScanner;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Photo check-in and retake, from the dashboard's camera button, and their rules. */
public class CheckInTest extends AppTestBase {
    /**
     * The six photo buttons in capture order, so index i is the i-th photo. The full flow loops
     * over indexes 1 to 5 for every photo after the first, and the retake test pairs each index
     * with its expected enabled state.
     */
    private static final int[] ROWS = {R.id.front_bite_cam, R.id.upper_teeth_cam, R.id.lower_teeth_cam,
            R.id.front_teeth_cam, R.id.right_teeth_cam, R.id.left_teeth_cam};
    /**
     * Set only by openCheckIn, so every helper that pauses, resumes or stops home needs
     * openCheckIn to have run first.
     */
    private ActivityController<HomeScreen> homeCtl;
    private HomeScreen home;
    /**
     * The intent the camera screen last started for a result, recorded by shoot. upload hands it
     * back to receiveResult so the camera sees the crop result against its own request, and the
     * unreadable-file case copies it as a template.
     */
    private Intent cropRequest;

    @Test
    public void checkInFromDashboardToReviewRequest() throws Exception {
        // A patient with no check-in yet starts on pager page 0, the stage-entry page.
        openCheckIn(PATIENT);
        assertEquals(0, pager().getCurrentItem());
        type("7");
        click(home, R.id.submit_stage_number);
        assertEquals("7", checkIn().getCurrentAlignerStage().getValue());
        assertEquals(1, pager().getCurrentItem());
        // Until the first photo is uploaded, the second row stays disabled.
        assertFalse(home.findViewById(R.id.upper_teeth_row).isEnabled());

        // The first photo: compare with the example, redo, then take it again and upload it.
        CustomCam cam = openCamera(R.id.front_bite_cam);
        // Home is paused while the camera screen is in front, and at this point no local receiver
        // may be registered for this action.
        assertFalse("no camera-page removal while paused", receivers().containsKey("removeCameraFragments"));
        CropImageActivity crop = shoot(cam);
        View compare = crop.findViewById(R.id.compare_btn);
        View example = crop.findViewById(R.id.good_eg);
        // The example image follows the raw touch state rather than a click: it is shown while the
        // button is held and hidden on release.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, example.getVisibility());
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, example.getVisibility());
        // Redo finishes only the crop screen; the camera stays open for another shot.
        button(crop, "Redo").performClick();
        assertTrue(crop.isFinishing());
        assertFalse(cam.isFinishing());
        // A photo file that can't be read is not sent, and the controls come back.
        Intent unreadable = new Intent(cropRequest).putExtra("path", "missing.jpg");
        CropImageActivity broken = Robolectric.buildActivity(CropImageActivity.class, unreadable).setup().get();
        // Gives the crop screen the same three seconds of delayed work that shoot waits for before
        // Upload is pressed.
        idleFor(3000);
        button(broken, "Upload").performClick();
        assertFalse(broken.isFinishing());
        assertTrue(broken.findViewById(R.id.upload_layout).isEnabled());
        // With no server to answer, the failure with no body re-enables the controls as well.
        String baseUrl = App.getFirebaseConfigModal().getBASE_URL();
        // Nothing listens on closedPort, so the upload fails with a refused connection and no
        // response body.
        App.getFirebaseConfigModal().setBASE_URL("http://127.0.0.1:" + closedPort());
        CropImageActivity offline = shoot(cam);
        button(offline, "Upload").performClick();
        // The controls are disabled as soon as the upload starts; the wait then requires the
        // failure to enable them again while the crop screen stays open.
        assertFalse(offline.findViewById(R.id.upload_layout).isEnabled());
        waitFor("the failed upload", () -> offline.findViewById(R.id.upload_layout).isEnabled());
        assertFalse(offline.isFinishing());
        // Restoring the base URL lets the remaining uploads reach the test server; without it
        // every later photo would take the failure path.
        App.getFirebaseConfigModal().setBASE_URL(baseUrl);
        // Clearing the log first means the base64 check below covers only the successful upload.
        ShadowLog.clear();
        upload(cam, shoot(cam));
        assertTrue("the photo stays out of the log", ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("base64,")));
        // After a successful upload the first path points at a file the test server hosts.
        assertTrue(home.firstImagePath.startsWith(server.baseUrl() + "/patient/v1/files/"));
        assertEquals(R.mipmap.check_icon, shadowOf(((ImageView) home.findViewById(R.id.front_bite_cam)).getDrawable()).getCreatedFromResId());
        assertTrue(home.findViewById(R.id.upper_teeth_row).isEnabled());

        // Each uploaded photo enables the next row, so the remaining five are taken strictly in
        // order.
        for (int i = 1; i < 6; i++) {
            takePhoto(ROWS[i]);
        }
        // After the sixth photo the pager moves to page 2, where Finish is enabled.
        assertEquals(2, pager().getCurrentItem());
        assertTrue(home.sixthImagePath.startsWith("http://"));
        View finish = home.findViewById(R.id.finish);
        assertTrue(finish.isEnabled());

        // ViewModelProvider on the same activity returns its one scoped instance, so this count is
        // the baseline for the 100-coin reward checked after resuming.
        GamificationViewModel game = new ViewModelProvider(home).get(GamificationViewModel.class);
        int coins = game.getFXCoinCount().getValue().intValue();
        finish.performClick();
        waitFor("the thank-you screen", () -> homeChild("HomeThankyouFragment") != null);
        // current() asks the server, so these lines check what was stored rather than what the
        // screen shows.
        assertEquals("PROCESSING", current().get("status").getAsString());
        assertEquals("7", current().get("stepNumber").getAsString());
        assertNull(homeChild("CameraFragment"));

        // The app goes to the background at once; the coin card waits for its return.
        homeCtl.pause().stop().saveInstanceState(new Bundle());
        idleFor(2000);
        homeCtl.start().resume();
        TextView count = home.findViewById(R.id.coin_count);
        assertEquals(String.valueOf(coins + 100), count.getText().toString());
        ShadowLog.clear();
        // Closing the coin card starts the review request. Its failure is awaited by the
        // OFX_REVIEW log tag, since the request runs off the main thread.
        click(home, R.id.close_fx_coin_card);
        // The review request runs; without a Play Store on the device its task fails and is logged.
        waitFor("the review request", () -> ShadowLog.getLogsForTag("OFX_REVIEW").size() > 0);
        assertTrue(ShadowLog.getLogsForTag("OFX_REVIEW").get(0).msg.contains("Play Store"));
    }

    @Test
    public void rejectedCheckInRetakesOnlyTheRejectedPhotos() throws Exception {
        // This account starts with a rejected check-in on stage 5, so the check-in pages open on
        // page 2.
        openCheckIn("riley.chen@example.com");
        assertEquals(2, pager().getCurrentItem());
        assertEquals("5", checkIn().getCurrentAlignerStage().getValue());
        // Only the second and sixth rows, upper and left teeth, are open for retaking.
        boolean[] open = {false, true, false, false, false, true};
        for (int i = 0; i < 6; i++) {
            assertEquals("row " + i, open[i], home.findViewById(ROWS[i]).isEnabled());
        }
        takePhoto(R.id.left_teeth_cam);
        // The pager is moved by hand between the two retakes and back to page 2 before Finish.
        pager().setCurrentItem(1);
        idleFor(0);
        takePhoto(R.id.upper_teeth_cam);
        pager().setCurrentItem(2);
        idleFor(0);
        home.findViewById(R.id.finish).performClick();
        waitFor("the thank-you screen", () -> homeChild("HomeThankyouFragment") != null);
        assertEquals("PROCESSING", current().get("status").getAsString());
        // Resubmitting clears the server's upper-rejected flag along with setting PROCESSING.
        assertFalse(current().get("upperRejected").getAsBoolean());
    }

    @Test
    public void stageNumberRules() throws Exception {
        openCheckIn(PATIENT);
        CardView submit = home.findViewById(R.id.submit_stage_number);
        int enabled = ContextCompat.getColor(home, R.color.dark_teal);
        int disabled = ContextCompat.getColor(home, R.color.disabled_blue);
        // alex: stages 1..24 and rescue aligners A and B.
        for (String stage : Arrays.asList("1", "24", "007", "A", "B")) {
            type(stage);
            assertEquals(stage, enabled, submit.getCardBackgroundColor().getDefaultColor());
        }
        // Rejected: empty, zero, above 24, any other letter, letter-digit mixes and an overlong
        // number. For each, Submit is inert and the stage stays null.
        for (String stage : Arrays.asList("", "0", "25", "C", "AB", "1A", "a1", "99999999999")) {
            type(stage);
            assertEquals(stage, disabled, submit.getCardBackgroundColor().getDefaultColor());
            submit.performClick();
            assertNull(stage, checkIn().getCurrentAlignerStage().getValue());
        }
        // None of the rejected values moved the pager off page 0.
        assertEquals(0, pager().getCurrentItem());
        // Letter stages get a text keyboard.
        EditText edit = home.findViewById(R.id.current_stage_edit);
        // The edit has to hold focus when the keyboard toggle is tapped; masking with
        // TYPE_MASK_CLASS compares only the input class bits.
        edit.clearFocus();
        edit.requestFocus();
        home.findViewById(R.id.enable_text).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType() & InputType.TYPE_MASK_CLASS);
        type("A");
        submit.performClick();
        assertEquals("A", checkIn().getCurrentAlignerStage().getValue());
        // An accepted stage is also saved in the activity's private preferences.
        assertEquals("A", home.getPreferences(Context.MODE_PRIVATE).getString(home.getString(R.string.preference_key_alignerNo), null));
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void scannedQrCodeGivesTheStage() throws Exception {
        // Registers one back-facing camera with the shadow so the scanner has a device to open.
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK));
        // Without the camera permission the scanner asks for it, and builds itself once granted.
        ActivityController<CustomScanner> asking = Robolectric.buildActivity(CustomScanner.class).setup();
        asking.pause().resume();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        asking.get().onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idleFor(0);
        // A non-null codeScanner is the evidence that the scanner built itself after the grant.
        assertNotNull(field(asking.get(), "codeScanner"));
        openCheckIn(PATIENT);
        // The last two characters are the stage; a "5" at index 14 turns stages 1 and 2 into A and B.
        assertEquals("12", scan("OFX-0001-00023" + "0" + "12"));
        assertEquals("3", scan("OFX-03"));
        // A "5" at index 14 with stage 07 still gives 7, since only stages 1 and 2 become letters.
        assertEquals("7", scan("OFX-0001-00023" + "5" + "07"));
        assertEquals("B", scan("OFX-0001-00023" + "5" + "02"));
        assertEquals(Boolean.TRUE, checkIn().isAlignerNumberScanned().getValue());
        EditText stage = home.findViewById(R.id.current_stage_edit);
        // The last scan's result fills the stage field and passes the stage rules on submit.
        assertEquals("B", stage.getText().toString());
        click(home, R.id.submit_stage_number);
        assertEquals("B", checkIn().getCurrentAlignerStage().getValue());
    }

    @Test
    public void instructionCardsOpenAndClose() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Image number 5 with the left-side preview selects the left-side instruction texts
        // checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomCam.class)
                .putExtra("CameraImageNumber", 5).putExtra("PreviewImage", R.mipmap.leftside_aligner_img);
        CustomCam cam = Robolectric.buildActivity(CustomCam.class, intent).setup().get();
        idleFor(0);
        // The instruction fragment's binding is private, so its views are reached by field name.
        Object instructionBinding = field(cam.getSupportFragmentManager().findFragmentById(R.id.instruction_fragment_container),
                "previewInstructionBinding");
        View howTo = field(instructionBinding, "howToTakeExpanded");
        // Opened on its own the first time; a pull-down fling closes it.
        assertEquals(View.VISIBLE, howTo.getVisibility());
        assertEquals(cam.getString(R.string.info_left_side_1), ((TextView) field(instructionBinding, "howToTakeBullet1")).getText().toString());
        assertEquals(cam.getString(R.string.info_landscape_2), ((TextView) field(instructionBinding, "howToTakeBullet2")).getText().toString());
        fling(howTo);
        assertEquals(View.GONE, howTo.getVisibility());
        ((View) field(instructionBinding, "infoButton")).performClick();
        View examples = field(instructionBinding, "seeExampleExpanded");
        assertEquals(View.VISIBLE, examples.getVisibility());
        ((View) field(instructionBinding, "seeEgBadPic")).performClick();
        assertEquals(View.VISIBLE, ((View) field(instructionBinding, "infoImagePreview")).getVisibility());
        assertEquals(View.VISIBLE, ((View) field(instructionBinding, "previewEgBad")).getVisibility());
        assertEquals(R.mipmap.eg_left_bad, shadowOf(((ImageView) field(instructionBinding, "infoImagePreviewImg")).getDrawable()).getCreatedFromResId());
        ((View) field(instructionBinding, "infoImagePreviewClose")).performClick();
        assertEquals(View.GONE, ((View) field(instructionBinding, "infoImagePreview")).getVisibility());
        fling(examples);
        assertEquals(View.GONE, examples.getVisibility());

        // The scanner's card starts closed, unlike the camera's, and the help button opens it.
        CustomScanner scanner = Robolectric.buildActivity(CustomScanner.class).setup().get();
        idleFor(0);
        Object scannerInstructionBinding = field(scanner.getSupportFragmentManager().findFragmentById(R.id.instruction_fragment_container),
                "previewScannerInstructionBinding");
        View scanHowTo = field(scannerInstructionBinding, "howToTakeExpanded");
        assertEquals(View.GONE, scanHowTo.getVisibility());
        ((View) field(scannerInstructionBinding, "helpButton")).performClick();
        assertEquals(View.VISIBLE, scanHowTo.getVisibility());
        fling(scanHowTo);
        assertEquals(View.GONE, scanHowTo.getVisibility());
    }

    // ---- helpers ----

    /** The local broadcast receivers by action. */
    private static java.util.Map<String, java.util.List<?>> receivers() {
        // Reads LocalBroadcastManager's private map of registered receivers, keyed by action
        // string.
        return ReflectionHelpers.getField(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mActions");
    }

    /** A local port with nothing listening on it. */
    private static int closedPort() throws Exception {
        // Binding port 0 makes the system pick a free port; try-with-resources closes the socket,
        // so nothing listens there once the number is returned.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Signs in, starts the app to the dashboard (keeping HomeScreen's controller) and taps the camera button. */
    private void openCheckIn(String email) throws Exception {
        // Camera permission is granted first, so the camera button opens the check-in pages
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signedIn(email);
        // startNext keeps HomeScreen's controller, which later lifecycle steps in the tests need.
        homeCtl = startNext(splash());
        home = homeCtl.get();
        waitFor("the dashboard", () -> home.getProgressTrackingResponseModal() != null);
        // The camera page answers the check-in's state by setting this flag (null or true).
        boolean[] answered = {false};
        checkIn().isFirstSetUploaded().observeForever(v -> answered[0] = true);
        click(home, R.id.camera_btn);
        waitFor("the check-in pages", () -> answered[0]);
        idleFor(0);
    }

    private ViewPager pager() {
        return home.findViewById(R.id.camera_viewpager);
    }

    private CheckInViewModel checkIn() {
        // Each call returns the same activity-scoped instance, so values set in earlier steps are
        // visible here.
        return new ViewModelProvider(home).get(CheckInViewModel.class);
    }

    private Fragment homeChild(String tag) {
        // Pages such as the camera and thank-you fragments are looked up by tag in the child
        // manager of fragmentList's first entry.
        return home.fragmentList.get(0).getChildFragmentManager().findFragmentByTag(tag);
    }

    private void type(String stage) {
        ((EditText) home.findViewById(R.id.current_stage_edit)).setText(stage);
        // Idling runs the work the text watchers post, so the Submit card's colour is current
        // before it is checked.
        idleFor(0);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs everything the click handler posted to the main looper before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The home screen starts another screen: it is paused while that one is in front. */
    private <T extends Activity> T startedFromHome() throws Exception {
        // Pausing first matches the real lifecycle, in which home stays paused while the other
        // screen is in front.
        homeCtl.pause();
        return follow(home);
    }

    private void backHome() {
        homeCtl.resume();
        idleFor(0);
    }

    private CustomCam openCamera(int row) throws Exception {
        click(home, row);
        return startedFromHome();
    }

    private void takePhoto(int row) throws Exception {
        CustomCam cam = openCamera(row);
        upload(cam, shoot(cam));
    }

    /** Presses the shutter; the device's camera hands over a JPEG; returns the crop screen opened for it. */
    private CropImageActivity shoot(CustomCam cam) throws Exception {
        // The shutter click starts the capture, and handOverPicture supplies the picture the
        // device would deliver. The wait then ends once the camera has started the crop screen.
        cam.findViewById(R.id.startBtn).performClick();
        handOverPicture(cam.findViewById(R.id.camera2));
        idleFor(1000);
        waitFor("the crop screen", () -> shadowOf(cam).peekNextStartedActivity() != null);
        // The intent is taken from the started-for-result record so upload can return the crop
        // result against the same request.
        cropRequest = shadowOf(cam).getNextStartedActivityForResult().intent;
        CropImageActivity crop = follow(cam);
        idleFor(3000); // the mock validation
        return crop;
    }

    private void upload(CustomCam cam, CropImageActivity crop) throws Exception {
        // After the crop screen finishes, its result code and intent go back to the camera, which
        // must then finish itself. Home is resumed as the camera screen closes.
        button(crop, "Upload").performClick();
        waitFor("the upload", crop::isFinishing);
        shadowOf(cam).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(cam.isFinishing());
        backHome();
    }

    /** What the camera engine does once the device delivers a JPEG: the picture goes to the view's listeners. */
    private static void handOverPicture(CameraView view) throws Exception {
        // PictureResult.Stub's constructor is not public, so it is opened by reflection; the 320
        // by 240 size matches the JPEG made by jpeg().
        Constructor<PictureResult.Stub> c = PictureResult.Stub.class.getDeclaredConstructor();
        c.setAccessible(true);
        PictureResult.Stub stub = c.newInstance();
        stub.data = jpeg();
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.FRONT;
        stub.size = new Size(320, 240);
        // Calls the view's private dispatch step directly, so the listeners receive the picture as
        // they would from the camera engine.
        Object callbacks = field(view, "mCameraCallbacks");
        Method dispatch = callbacks.getClass().getDeclaredMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(callbacks, stub);
    }

    private static byte[] jpeg() throws Exception {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                // A gradient: red grows with x, green with y and blue stays 0x80. At (160, 120),
                // 160 * 255 / 320 = 127 and 120 * 255 / 240 = 127, giving 0x7F7F80.
                img.setRGB(x, y, (x * 255 / 320) << 16 | (y * 255 / 240) << 8 | 0x80);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** Opens the scanner from the stage page, shows it a QR code and returns the stage it toasted. */
    private String scan(String code) throws Exception {
        click(home, R.id.scan_button);
        CustomScanner scanner = startedFromHome();
        Camera camera = field(field(scanner, "codeScanner"), "camera");
        // 640 * 480 * 3 / 2 = 460800 bytes, the NV21 size of a 640 by 480 frame. All zeros hold no
        // code, so the scanner must stay open.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]); // nothing to read
        idleFor(0);
        assertFalse(scanner.isFinishing());
        shadowOf(camera).invokePreviewCallback(qrFrame(code));
        idleFor(0);
        assertTrue(scanner.isFinishing());
        backHome();
        // The scanner's result is read back from the latest toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private static byte[] qrFrame(String code) throws Exception {
        // The 400 by 400 code sits at offset (120, 40), centred in the 640 by 480 frame, since 120
        // + 400 + 120 = 640 and 40 + 400 + 40 = 480.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 128 is the neutral chroma value; the loop below overwrites only the Y plane, the first
        // 640 * 480 bytes, with 0 for dark modules and 255 for light.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                int qx = x - 120, qy = y - 40;
                boolean dark = qx >= 0 && qy >= 0 && qx < 400 && qy < 400 && m.get(qx, qy);
                nv21[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }

    private static Camera.CameraInfo cameraInfo(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    private static void touch(View v, int action) {
        // Down time and event time are the same, at (10, 10) inside the view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    /** A quick downward drag on the card itself: it starts where no child of the card claims the touch. */
    private static void fling(View v) {
        long t = SystemClock.uptimeMillis();
        // The drag moves 200 pixels within 20 ms and 400 in 40 ms, all at x = -1, then idles so
        // the closing work runs.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, -1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, -1, 199, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, -1, 399, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View button(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The text doubles as the assertion message. The check fails unless exactly one view in
        // the window matches, so a label shown twice would fail it.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** The patient's current check-in as the server has it. */
    private JsonObject current() throws Exception {
        // POSTs an empty JSON object with the saved bearer token and parses the reply. An error
        // status makes getInputStream throw, so the test fails there.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "/patient/v1/treatment/uploadProgress").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + prefs().getData("responseToken"));
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
