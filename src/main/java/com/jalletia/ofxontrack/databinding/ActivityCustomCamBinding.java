/*
 * Declares typed handles for every view in the activity_custom_cam layout and one bindable
 * customCam value, plus static factories that either inflate that layout or wrap a view tree that
 * already exists. An implementation finds the views, casts them and passes them up through the
 * protected constructor. The constructor stores each view in a final public field, so callers can
 * reach the views without findViewById. setCustomCam is left abstract, so each implementation
 * decides whether assigning the value schedules a rebind. getCustomCam just returns whatever was
 * last stored, which can be null.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.image.CustomCam;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCustomCamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout camRotateGrp1;

  @NonNull
  public final FrameLayout camRotateGrp2;

  @NonNull
  public final CameraView camera2;

  @NonNull
  public final LinearLayout cameraOverlay;

  @NonNull
  public final Button flashBtn;

  @NonNull
  public final View gridPrecede;

  @NonNull
  public final View gridSucceed;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final MaterialCardView infoMsg;

  @NonNull
  public final FragmentContainerView instructionFragmentContainer;

  @NonNull
  public final Button refresh;

  @NonNull
  public final View scannerBar;

  @NonNull
  public final LinearLayout scannerLayout;

  @NonNull
  public final TextView showPermissionMsg;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final FrameLayout whiteScreen;

  /**
   * Starts as null and stays null until setCustomCam runs. ActivityCustomCamBindingLandImpl reads
   * it only when a click arrives, so assigning a new value takes effect on the next click.
   */
  @Bindable
  protected CustomCam mCustomCam;

  /**
   * _localFieldCount is the number of observable fields this binding watches, and both
   * implementations pass 0. Each view must already be cast to its declared type, because the
   * constructor stores it unchanged.
   */
  protected ActivityCustomCamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout camRotateGrp1, FrameLayout camRotateGrp2, CameraView camera2,
      LinearLayout cameraOverlay, Button flashBtn, View gridPrecede, View gridSucceed,
      ImageView illustrationImage, MaterialCardView infoMsg,
      FragmentContainerView instructionFragmentContainer, Button refresh, View scannerBar,
      LinearLayout scannerLayout, TextView showPermissionMsg, ImageView startBtn,
      TextView warningText, FrameLayout whiteScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camRotateGrp1 = camRotateGrp1;
    this.camRotateGrp2 = camRotateGrp2;
    this.camera2 = camera2;
    this.cameraOverlay = cameraOverlay;
    this.flashBtn = flashBtn;
    this.gridPrecede = gridPrecede;
    this.gridSucceed = gridSucceed;
    this.illustrationImage = illustrationImage;
    this.infoMsg = infoMsg;
    this.instructionFragmentContainer = instructionFragmentContainer;
    this.refresh = refresh;
    this.scannerBar = scannerBar;
    this.scannerLayout = scannerLayout;
    this.showPermissionMsg = showPermissionMsg;
    this.startBtn = startBtn;
    this.warningText = warningText;
    this.whiteScreen = whiteScreen;
  }

  public abstract void setCustomCam(@Nullable CustomCam customCam);

  @Nullable
  public CustomCam getCustomCam() {
    return mCustomCam;
  }

  @NonNull
  public static ActivityCustomCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_custom_cam under root and attaches it only when attachToRoot is
    // true. It returns the binding that the library built for the new tree.
    return ViewDataBinding.<ActivityCustomCamBinding>inflateInternal(inflater, R.layout.activity_custom_cam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that has no parent, so the caller gets a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the new root view has no parent's layout params,
    // and the caller must add it to a container.
    return ViewDataBinding.<ActivityCustomCamBinding>inflateInternal(inflater, R.layout.activity_custom_cam, null, false, component);
  }

  public static ActivityCustomCamBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_cam tree, because the binding is
    // looked up by that layout id and then cast to this type.
    return (ActivityCustomCamBinding)bind(component, view, R.layout.activity_custom_cam);
  }
}
