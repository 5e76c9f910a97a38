/*
 * Declares typed handles for the activity_custom_scanner layout and one bindable customScanner
 * value. The views are a CodeScannerView, two AppCompat buttons, a fragment container and a
 * FrameLayout. Static factories either inflate the layout or wrap a view tree that already exists,
 * and an implementation fills the final fields through the protected constructor. setCustomScanner
 * is abstract, and getCustomScanner returns the stored value as it is.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.image.CustomScanner;

public abstract class ActivityCustomScannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton enterManuallyBtn;

  @NonNull
  public final FragmentContainerView instructionFragmentContainer;

  @NonNull
  public final AppCompatImageButton scannerFlashBtn;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final FrameLayout whiteScreen;

  /**
   * Null until setCustomScanner assigns a value, and nothing in this class guards against reading
   * it before then.
   */
  @Bindable
  protected CustomScanner mCustomScanner;

  /**
   * _localFieldCount counts the observable fields this binding watches, and
   * ActivityCustomScannerBindingImpl passes 0. Each view is stored exactly as it was cast by the
   * caller.
   */
  protected ActivityCustomScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton enterManuallyBtn, FragmentContainerView instructionFragmentContainer,
      AppCompatImageButton scannerFlashBtn, CodeScannerView scannerView,
      FrameLayout whiteScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterManuallyBtn = enterManuallyBtn;
    this.instructionFragmentContainer = instructionFragmentContainer;
    this.scannerFlashBtn = scannerFlashBtn;
    this.scannerView = scannerView;
    this.whiteScreen = whiteScreen;
  }

  public abstract void setCustomScanner(@Nullable CustomScanner customScanner);

  @Nullable
  public CustomScanner getCustomScanner() {
    return mCustomScanner;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_custom_scanner under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCustomScannerBinding>inflateInternal(inflater, R.layout.activity_custom_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root has no layout params from a container, so the caller must attach
    // it.
    return ViewDataBinding.<ActivityCustomScannerBinding>inflateInternal(inflater, R.layout.activity_custom_scanner, null, false, component);
  }

  public static ActivityCustomScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_scanner tree, since the binding is
    // looked up by that layout id.
    return (ActivityCustomScannerBinding)bind(component, view, R.layout.activity_custom_scanner);
  }
}
