/*
 * Sends HTTP requests to a base URL read from the Firebase config and passes each reply to the
 * caller's listener, showing a loading dialog while a request runs. Each call builds a new client
 * with the caller's headers. A handler made for that request closes the loader and hands the body
 * to handleSuccess or handleError. Errors also raise popups or, on 403, send a logged-in user back
 * to MainActivity. When the demo preference is set, GET calls are answered from a JSON file in
 * Firebase Storage that is downloaded once and shared through a BehaviorSubject. One instance is
 * kept per context and is replaced when a different context asks.
 */
package com.jalletia.ofxontrack.utils.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalletia.ofxontrack.App;
import com.jalletia.ofxontrack.MainActivity;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.Popup;
import com.jalletia.ofxontrack.utils.component.GifLoader;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.entity.StringEntity;

import io.reactivex.subjects.BehaviorSubject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import modal.FirebaseConfigModal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is responsible for Making the api calls and handling all the failures, errors and the success cases.
 * It also interacts with the gif loader to display it while calls are running.
 */
public class ApiCalls {

    /**
     * Prefix for every request path. It is set from the Firebase config when the instance is built
     * and again whenever setBaseUrlFromFirebase is called.
     */
    private String baseUrl;
    /**
     * Cast to Activity, AppCompatActivity or BaseActivity by the loader, popup and logout code, so
     * callers must pass an activity of those types.
     */
    private final Context mActivity;
    private final Popup popup = new Popup();
    public GifLoader gifLoader;
    private static ApiCalls instance;
    /**
     * Called with the status code when the user confirms a 404 or other error popup, and only if
     * it is set.
     */
    private Error error;
    private FirebaseConfigModal firebaseConfigModal =
            App.getFirebaseConfigModal();

    public static final String DEMO_JSON_FIREBASE_PATH = "/public/demoMode.json";
    /**
     * Parsed demo file. Its top-level keys are HTTP methods such as GET, and each maps a path
     * without its query to a response string. It stays null until a download succeeds.
     */
    private JsonObject demoResponseJson;
    /**
     * Set while a Firebase download runs, so a concurrent demo call waits on demoJsonDownload
     * instead of starting another download. Both the success and the failure listener clear it.
     */
    private boolean firebaseDownloadInProgress = false;

    //emits true once the demo JSON has been downloaded, so pending demo calls can be answered
    private final BehaviorSubject<Boolean> demoJsonDownload = BehaviorSubject.createDefault(false);

    /**
     * success is true for the handler's success callback or a found demo sample; on failure the
     * response may be null.
     */
    public interface OnApiResponseListener {
        void onResponse(boolean success, String response);
    }

    public interface Error {
        void error(int errorCode);
    }

    public final String API_CALL_TAG = "OFX_API";

    /**
     * The constructor creates the gif loader and sets up the base url
     *
     * @param mActivity the context of the calling activity
     */
    private ApiCalls(Context mActivity) {
        this.mActivity = mActivity;
        gifLoader = getDialog();
        setBaseUrlFromFirebase();
    }

    /**
     * @param mActivity the context of the calling activity
     * @return the singleton instance is returned
     */
    public static synchronized ApiCalls getInstance(Context mActivity) {
        // A call from another context starts a new instance, so the loader and popups are bound to
        // the calling screen and a finished screen is not kept.
        if (instance == null || instance.mActivity != mActivity) {
            instance = new ApiCalls(mActivity);
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Falls back to the app's config only while the field is still null, then copies its BASE_URL.
     */
    public void setBaseUrlFromFirebase() {
        if(firebaseConfigModal==null) {
            firebaseConfigModal =
                    App.getFirebaseConfigModal();
        }
        baseUrl = firebaseConfigModal.getBASE_URL();
     }


    /**
     * Read on every GET, so a change to the demoFlag preference applies to the next call.
     */
    private boolean checkIfDemoMode(){
        AppPrefes appPreferences = new AppPrefes(mActivity);
        return appPreferences.getBoolData("demoFlag");
    }

    /**
     * looks up the sample response for the method/url pair in the demo JSON and passes it to the listener,
     * downloading the demo JSON first if needed
     * @param method ex: 'GET' or 'PUT
     * @param url ex: "/person/get_assigned_providers?org_id=" ; include slashes
     * @param onApiResponseListener the callback to give the proper response string to
     */
    private void respondWithDemoSample(String method, String url, OnApiResponseListener onApiResponseListener) {
        // Example: "/person/get_assigned_providers?org_id=5" becomes
        // "/person/get_assigned_providers", so demo keys are matched without any query.
        String baseURLOnly =  url.split("[?]")[0];
        if(demoJsonDownload.getValue()){
            //the demo json is already downloaded
            try {
                String jsonResponse = demoResponseJson.getAsJsonObject(method)
                        .get(baseURLOnly).getAsString(); //this looks up the url "/person/get_assigned_providers?org_id=" as a key (depending on the method), and gives the string rep of the response
                if (jsonResponse != null) {
                    Log.d(API_CALL_TAG, "SUCCESS_DEMO_RESPONSE(" + baseURLOnly + "): " + jsonResponse);
                    onApiResponseListener.onResponse(true, jsonResponse);
                } else
                {
                    Log.d(API_CALL_TAG, "jsonResponse is null for " +baseURLOnly);
                    onApiResponseListener.onResponse(false, null);
                }
            }
            catch(Exception e) {
                // A method or path missing from the demo file throws during the lookup and lands
                // here. It is only logged, and the listener gets no call.
                Log.d(API_CALL_TAG, "Demo JSON issue for " + method + ": " + baseURLOnly );
                Log.e(API_CALL_TAG, e.toString());
                e.printStackTrace();
            }
        } else {
            //we need to download it first
            try {
                // The subject replays its current false at once, and that value is ignored. The
                // later true re-enters this method, which then takes the lookup branch. Every call
                // that waited is answered when that true arrives, and the subscription stays
                // active afterwards.
                demoJsonDownload.subscribe(
                        downloaded -> {
                            if (downloaded) {
                                respondWithDemoSample(method, url, onApiResponseListener);
                            }
                        }
                );
                if(!firebaseDownloadInProgress) {//avoid starting a second download
                    downloadDemoJsonFromFirebase();
                }
            } catch (Exception e) {
                Log.e(API_CALL_TAG, e.getMessage());
            }
        }
    }


    /**
     * construct the firebase file reference and fetch the demo response json
     */
    private void downloadDemoJsonFromFirebase() {
        StorageReference firebaseRef = FirebaseStorage
                .getInstance()
                .getReference()
                .child(DEMO_JSON_FIREBASE_PATH);

        // 1024 * 1024 = 1,048,576 bytes. A larger file makes getBytes fail, and the failure
        // listener below handles it.
        final long FILE_SIZE_LIMIT = 1024 * 1024;             // 1MB

        this.firebaseDownloadInProgress = true;
        // Shown no matter what showLoading the demo caller passed.
        showGifLoader();
        firebaseRef.getBytes(FILE_SIZE_LIMIT)
                .addOnSuccessListener(bytes -> {
                    closeGifLoader();
                    Log.d(API_CALL_TAG, "Downloaded demo JSON: " + bytes.length + " bytes");
                    String jsonString = new String(bytes, StandardCharsets.UTF_8);
                    demoResponseJson = new Gson().fromJson(jsonString, JsonObject.class);

                    // Emitted only after demoResponseJson is assigned, so waiting subscribers find
                    // the parsed file.
                    demoJsonDownload.onNext(true);

                    this.firebaseDownloadInProgress = false;
                })
                .addOnFailureListener(exception -> {
                    Log.e(API_CALL_TAG, "Couldn't fetch demo responses: " + exception.getMessage());
                    closeGifLoader();
                    // Clearing the flag lets the next demo call start a new download. Calls
                    // already waiting stay subscribed and get a reply only if a later download
                    // succeeds.
                    this.firebaseDownloadInProgress = false;
                });


    }


    /**
     * Log an authorization error if status code is 403.
     *
     * @param code status code
     */
    private void validateTokenError(int code) {
        if (code == 403) {
            Log.e(API_CALL_TAG, "AUTHORIZATION_ERROR");
        }
    }

    /**
     * A new handler is made for each request. It closes the loader only if this request opened it.
     */
    private TextHttpResponseHandler createResponseHandler(String apiUrl, boolean showLoading, OnApiResponseListener onApiResponseListener) {
        return new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (showLoading) {
                    closeGifLoader();
                }
                handleError(apiUrl, statusCode, responseString, onApiResponseListener);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (showLoading) {
                    closeGifLoader();
                }
                handleSuccess(apiUrl, responseString, onApiResponseListener);
            }
        };
    }

    public void callApiGet(final String apiUrl, OnApiResponseListener onApiResponseListener, final HashMap<String, String> header, final boolean showLoading) {
        Log.d(API_CALL_TAG, "GET: " + baseUrl + apiUrl);
        // Only GET checks demo mode; PUT, POST and DELETE always go to the network.
        if(checkIfDemoMode()){
            respondWithDemoSample("GET", apiUrl, onApiResponseListener);
            return;
        }
        final AsyncHttpClient client = getSslClient(header);
        if (showLoading) {
            showGifLoader();
        }
        client.get(mActivity, baseUrl + apiUrl, createResponseHandler(apiUrl, showLoading, onApiResponseListener));
    }

    public void callApiPut(String apiUrl, String postParameters, OnApiResponseListener onApiResponseListener, HashMap<String, String> header, boolean showLoading) {
        Log.d(API_CALL_TAG, "PUT: " + baseUrl + apiUrl);
        final AsyncHttpClient client = getSslClient(header);
        if (showLoading) {
            showGifLoader();
        }
        client.put(mActivity, baseUrl + apiUrl, createJson(postParameters), "application/json", createResponseHandler(apiUrl, showLoading, onApiResponseListener));
    }

    /**
     * Follows the same steps as callApiPut, so failures still show the popups raised through
     * handleError.
     */
    public void callApiPutNoMessage(String apiUrl, String postParameters, OnApiResponseListener onApiResponseListener, HashMap<String, String> header, boolean showLoading) {
        Log.d(API_CALL_TAG, "PUT: " + baseUrl + apiUrl);
        final AsyncHttpClient client = getSslClient(header);
        if (showLoading) {
            showGifLoader();
        }
        client.put(mActivity, baseUrl + apiUrl, createJson(postParameters), "application/json", createResponseHandler(apiUrl, showLoading, onApiResponseListener));
    }

    public void callApiPost(final String apiUrl, final String postParameters, OnApiResponseListener onApiResponseListener, HashMap<String, String> header, boolean showLoading) {
        Log.d(API_CALL_TAG, "POST: " + baseUrl + apiUrl);
        final AsyncHttpClient client = getSslClient(header);
        if (showLoading) {
            showGifLoader();
        }
        client.post(mActivity, baseUrl + apiUrl, createJson(postParameters), "application/json", createResponseHandler(apiUrl, showLoading, onApiResponseListener));
    }

    public void callApiDelete(String apiUrl, String postParameters, OnApiResponseListener onApiResponseListener, HashMap<String, String> header, boolean showLoading) {
        Log.d(API_CALL_TAG, "DELETE: " + baseUrl + apiUrl);
        final AsyncHttpClient client = getSslClient(header);
        if (showLoading) {
            showGifLoader();
        }
        client.delete(mActivity, baseUrl + apiUrl, createJson(postParameters), "application/json", createResponseHandler(apiUrl, showLoading, onApiResponseListener));
    }

    private void showGifLoader() {
        // A finishing activity gets no dialog, so none is shown over a screen that is closing.
        if (gifLoader != null && !((Activity) mActivity).isFinishing()) {
            gifLoader.show();
            gifLoader.showPoup();
        }
    }

    private void closeGifLoader() {
        // Any exception while hiding is ignored, so the response still reaches handleSuccess or
        // handleError after this call.
        try{
            if (gifLoader != null) {
                gifLoader.hideWindow();

                if (gifLoader.isShowing()) {
                    gifLoader.cancel();
                }
            }
        }catch(Exception e){
            //NO OP
        }
    }

    /**
     * Order: popup or logout first, then the listener, then the 403 log.
     */
    private void handleError(String apiUrl, int statusCode, String responseString, OnApiResponseListener onApiResponseListener) {
        Log.e(API_CALL_TAG, "ERROR_RESPONSE(" + apiUrl + "): " + responseString);
        errorDialog(responseString, statusCode);
        // Failures with no body, e.g. no connection, reach the listener with a null response.
        if (onApiResponseListener != null) {
            onApiResponseListener.onResponse(false, responseString);
        }
        validateTokenError(statusCode);
    }

    private void handleSuccess(String apiUrl, String responseString, OnApiResponseListener onApiResponseListener) {
        Log.d(API_CALL_TAG, "SUCCESS_RESPONSE(" + apiUrl + "): " + responseString);
        if (onApiResponseListener != null) {
            onApiResponseListener.onResponse(true, responseString);
        }
    }

    private AsyncHttpClient getSslClient(HashMap<String, String> header) {
        final AsyncHttpClient client = setSSL();

        if (header != null) {
            Iterator it = header.entrySet().iterator();
            while (it.hasNext()) {
                // Each entry is removed after it is added, so the caller's map is empty when this
                // returns and must be refilled before another call.
                HashMap.Entry pair = (HashMap.Entry) it.next();
                client.addHeader(pair.getKey().toString(), pair.getValue().toString());
                it.remove(); // avoids a ConcurrentModificationException
            }
        }
        return client;
    }

    /**
     * Sends the string unchanged with a JSON content type in UTF-8. It returns null only if the
     * charset is rejected.
     */
    private StringEntity createJson(String postParameters) {
        StringEntity entity = null;
        try {
            entity = new StringEntity(postParameters, "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }

    private GifLoader getDialog() {
        return new GifLoader(mActivity);
    }

    private AsyncHttpClient setSSL() {
        final AsyncHttpClient client = new AsyncHttpClient();
        // 100000 ms, which is 100 seconds.
        client.setTimeout(100000);
        // Use the system trust store and hostname verification
        client.setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
        return client;
    }

    private void showServerDownMsg() {
        try {
            popup.showPopupNormal((AppCompatActivity) mActivity, "Not able to connect to server. Please try after sometime.", null, R.layout.dialog_error_popup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void errorDialog(String data, final int responseCode) {
        try {
            // Only a logged-in user is logged out. The flag is cleared, so a second 403 does
            // nothing. The task's activities are finished, and MainActivity starts with
            // CounterTime 2. For this path mActivity must be a BaseActivity.
            if (responseCode == 403) {
                final AppPrefes appPreferences = new AppPrefes(mActivity);
                if (appPreferences.getBoolData("loginFlag")) {
                    appPreferences.saveBoolData("loginFlag",false);
                    ((BaseActivity) mActivity).finishAffinity();
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("CounterTime", 2);
                    mActivity.startActivity(intent);
                }
            } else if (responseCode == 404) {
                // A 404 body is expected to be an object like {"messages": ["..."]}, and only its
                // first message is shown.
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArrayErrorMessage = jsonObject.getJSONArray("messages");
                popup.showPopupNormal((AppCompatActivity) mActivity, jsonArrayErrorMessage.get(0).toString(),
                        confirmed -> {
                            if (error != null) {
                                error.error(responseCode);
                            }
                        }
                );
            } else {
                // Any other status expects a JSON array body and shows its first element.
                JSONArray jsonArray = new JSONArray(data);
                popup.showPopupNormal((AppCompatActivity) mActivity, jsonArray.get(0).toString(),
                        confirmed -> {
                            if (this.error != null) {
                                this.error.error(responseCode);
                            }
                        }
                );
            }
        } catch (Exception e) {
            // Reached when the body can't be parsed, including a null body from a failed
            // connection, so the user sees the generic server message instead.
            showServerDownMsg();
            e.printStackTrace();
        }
    }
}
