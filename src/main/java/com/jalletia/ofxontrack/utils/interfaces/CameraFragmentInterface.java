/*
 * Single-method callback contract; implementers define what addCameraFragment does when called.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface CameraFragmentInterface {
    public abstract void addCameraFragment();
}
