/*
 * Gives typed, final access to ten id'd views of the fragment_your_doctor layout: five TextViews,
 * three ImageViews and two LinearLayouts. A caller either inflates the layout, with or without a
 * parent, or binds a view tree already inflated from it. Overloads that take no component supply
 * DataBindingUtil's default and forward to those that take one. Only those component-taking
 * overloads name the layout id and call into ViewDataBinding. The protected constructor receives
 * the views from a subclass and stores each exactly once.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_your_doctor. The layout declares no variables.
 */
public abstract class FragmentYourDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * Declared as a LinearLayout, so the view passed in for it must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout callLayoutButton;

  @NonNull
  public final TextView cmpanyName;

  @NonNull
  public final ImageView copyIm;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView docNameTv;

  @NonNull
  public final LinearLayout mapLayoutView;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView phNumber;

  @NonNull
  public final ImageView phoneNumberCopyBtn;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentYourDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout callLayoutButton, TextView cmpanyName, ImageView copyIm,
      TextView distance, TextView docNameTv, LinearLayout mapLayoutView, ImageView mapView,
      TextView phNumber, ImageView phoneNumberCopyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.callLayoutButton = callLayoutButton;
    this.cmpanyName = cmpanyName;
    this.copyIm = copyIm;
    this.distance = distance;
    this.docNameTv = docNameTv;
    this.mapLayoutView = mapLayoutView;
    this.mapView = mapView;
    this.phNumber = phNumber;
    this.phoneNumberCopyBtn = phoneNumberCopyBtn;
  }

  @NonNull
  public static FragmentYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new tree to root, while false only
    // borrows root's layout parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYourDoctorBinding>inflateInternal(inflater, R.layout.fragment_your_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYourDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentYourDoctorBinding>inflateInternal(inflater, R.layout.fragment_your_doctor, null, false, component);
  }

  public static FragmentYourDoctorBinding bind(@NonNull View view) {
    // Supplies the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYourDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_your_doctor.
    return (FragmentYourDoctorBinding)bind(component, view, R.layout.fragment_your_doctor);
  }
}
