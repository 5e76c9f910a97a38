package com.google.android.gms.maps;

public final class R {
  private R() {}
  public static final class attr {
    public static final int ambientEnabled = 0x7f040032;
    public static final int backgroundColor = 0x7f040061;
    public static final int cameraBearing = 0x7f0400bc;
    public static final int cameraMaxZoomPreference = 0x7f0400d0;
    public static final int cameraMinZoomPreference = 0x7f0400d1;
    public static final int cameraTargetLat = 0x7f0400e6;
    public static final int cameraTargetLng = 0x7f0400e7;
    public static final int cameraTilt = 0x7f0400e8;
    public static final int cameraZoom = 0x7f0400f8;
    public static final int latLngBoundsNorthEastLatitude = 0x7f04033b;
    public static final int latLngBoundsNorthEastLongitude = 0x7f04033c;
    public static final int latLngBoundsSouthWestLatitude = 0x7f04033d;
    public static final int latLngBoundsSouthWestLongitude = 0x7f04033e;
    public static final int liteMode = 0x7f0403a1;
    public static final int mapColorScheme = 0x7f0403a9;
    public static final int mapId = 0x7f0403aa;
    public static final int mapType = 0x7f0403ab;
    public static final int uiCompass = 0x7f0405bc;
    public static final int uiMapToolbar = 0x7f0405bd;
    public static final int uiRotateGestures = 0x7f0405be;
    public static final int uiScrollGestures = 0x7f0405bf;
    public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f0405c0;
    public static final int uiTiltGestures = 0x7f0405c1;
    public static final int uiZoomControls = 0x7f0405c2;
    public static final int uiZoomGestures = 0x7f0405c3;
    public static final int useViewLifecycle = 0x7f0405c8;
    public static final int zOrderOnTop = 0x7f0405e7;
    private attr() {}
  }
  public static final class id {
    public static final int dark = 0x7f0a00f2;
    public static final int follow_system = 0x7f0a0167;
    public static final int hybrid = 0x7f0a01be;
    public static final int light = 0x7f0a0202;
    public static final int none = 0x7f0a0270;
    public static final int normal = 0x7f0a0271;
    public static final int satellite = 0x7f0a02fd;
    public static final int terrain = 0x7f0a038b;
    private id() {}
  }
  public static final class styleable {
    public static final int[] MapAttrs = { 0x7f040032, 0x7f040061, 0x7f0400bc, 0x7f0400d0, 0x7f0400d1, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400f8, 0x7f04033b, 0x7f04033c, 0x7f04033d, 0x7f04033e, 0x7f0403a1, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0405bc, 0x7f0405bd, 0x7f0405be, 0x7f0405bf, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3, 0x7f0405c8, 0x7f0405e7 };
    public static final int MapAttrs_ambientEnabled = 0;
    public static final int MapAttrs_backgroundColor = 1;
    public static final int MapAttrs_cameraBearing = 2;
    public static final int MapAttrs_cameraMaxZoomPreference = 3;
    public static final int MapAttrs_cameraMinZoomPreference = 4;
    public static final int MapAttrs_cameraTargetLat = 5;
    public static final int MapAttrs_cameraTargetLng = 6;
    public static final int MapAttrs_cameraTilt = 7;
    public static final int MapAttrs_cameraZoom = 8;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
    public static final int MapAttrs_liteMode = 13;
    public static final int MapAttrs_mapColorScheme = 14;
    public static final int MapAttrs_mapId = 15;
    public static final int MapAttrs_mapType = 16;
    public static final int MapAttrs_uiCompass = 17;
    public static final int MapAttrs_uiMapToolbar = 18;
    public static final int MapAttrs_uiRotateGestures = 19;
    public static final int MapAttrs_uiScrollGestures = 20;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
    public static final int MapAttrs_uiTiltGestures = 22;
    public static final int MapAttrs_uiZoomControls = 23;
    public static final int MapAttrs_uiZoomGestures = 24;
    public static final int MapAttrs_useViewLifecycle = 25;
    public static final int MapAttrs_zOrderOnTop = 26;
    private styleable() {}
  }
}
