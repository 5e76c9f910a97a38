package com.jalletia.ofxontrack.common;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.ofxontrack.utils.AppPrefes;

import java.util.HashMap;

/**
 * Base of the app's activities; builds the request headers for the patient API.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppPrefes appPrefes;

    /**
     * A new map on every call, because ApiCalls empties the map it is given. The session token is
     * sent as "Authorization: Bearer <responseToken>".
     */
    public HashMap<String, String> getHeaderwithToken() {
        if (appPrefes == null) {
            appPrefes = new AppPrefes(this);
        }
        HashMap<String, String> header = getHeaderWithoutToken();
        header.put("Authorization", "Bearer " + appPrefes.getData("responseToken"));
        return header;
    }

    /**
     * A new map on every call, for requests made before a session token exists.
     */
    public HashMap<String, String> getHeaderWithoutToken() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        return header;
    }
}
