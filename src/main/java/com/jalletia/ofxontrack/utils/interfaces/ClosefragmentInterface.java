/*
 * Single-method callback contract; implementers define what close does when called.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface ClosefragmentInterface {
    public abstract void close();
}
