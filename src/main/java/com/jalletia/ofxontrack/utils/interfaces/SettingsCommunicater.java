/*
 * Single-method callback contract; implementers define what showSettingpage does when called.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface SettingsCommunicater {
    void showSettingpage();
}
