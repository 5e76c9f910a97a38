// Stand-in for the Smartlook SDK (session recording / analytics): keeps the project key, the
// recording state, view-class sensitivity and user identity; records and sends nothing.
// Not the real library.
package com.smartlook.android.core.api;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance hands out its three settings holders, so every caller configures the same
 * Preferences, Sensitivity and User; start and stop only toggle a flag, where the real Smartlook
 * SDK begins and ends session recording.
 */
public class Smartlook {
    private static final Smartlook INSTANCE = new Smartlook();
    private final Preferences preferences = new Preferences();
    private final Sensitivity sensitivity = new Sensitivity();
    private final User user = new User();
    private boolean recording;

    public static Smartlook getInstance() {
        return INSTANCE;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public Sensitivity getSensitivity() {
        return sensitivity;
    }

    public User getUser() {
        return user;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public static class Preferences {
        private String projectKey;

        public void setProjectKey(String projectKey) {
            this.projectKey = projectKey;
        }
    }

    public static class Sensitivity {
        private final Map<Class<? extends View>, Boolean> viewClassSensitivity = new HashMap<>();

        public void setViewClassSensitivity(Class<? extends View> viewClass, Boolean isSensitive) {
            viewClassSensitivity.put(viewClass, isSensitive);
        }
    }

    public static class User {
        private String name;
        private String email;
        private String identifier;

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
