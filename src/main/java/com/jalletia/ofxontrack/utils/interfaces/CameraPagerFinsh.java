/*
 * Single-method callback contract; implementers define what gotoThankYou does when called.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface CameraPagerFinsh {
    public void gotoThankYou();
}
