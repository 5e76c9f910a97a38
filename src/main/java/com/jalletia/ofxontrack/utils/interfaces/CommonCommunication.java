/*
 * Single-method callback contract whose triggerMethod takes no arguments and returns nothing.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface CommonCommunication {
    public abstract void triggerMethod();
}
