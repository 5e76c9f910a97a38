/*
 * Fixed integer ids for four data-binding variable names, plus zero for all.
 */
package com.jalletia.ofxontrack;

public class BR {
  public static final int _all = 0;
  public static final int CustomCam = 1;
  public static final int CustomScanner = 2;
  public static final int handler = 3;
}
