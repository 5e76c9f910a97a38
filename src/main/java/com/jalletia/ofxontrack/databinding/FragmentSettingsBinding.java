/*
 * Gives typed, final access to the six id'd views of the fragment_settings layout: a back icon,
 * four text views and a button. Instances come from inflating that layout or from binding an
 * existing view tree built from it, and both routes go through ViewDataBinding. Overloads without
 * a component fill in DataBindingUtil's default and forward to the ones that take it, so only the
 * component-taking overloads name the layout id. The protected constructor stores each found view
 * once in a final field.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_settings. The layout declares no variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView changePasswordTv;

  @NonNull
  public final TextView licenceTv;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView unpairTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView changePasswordTv, TextView licenceTv, Button logoutBtn,
      TextView unpairTv, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changePasswordTv = changePasswordTv;
    this.licenceTv = licenceTv;
    this.logoutBtn = logoutBtn;
    this.unpairTv = unpairTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new tree to root, while false only
    // borrows root's layout parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds the tree detached, so the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
