/*
 * Gives typed, final access to the settings icon, tab strip and pager of the
 * fragment_profile_landing layout, either by inflating that layout or by binding a view already
 * inflated from it. Each inflate overload that takes no component fills in DataBindingUtil's
 * default component and forwards to the overload that takes one. Those overloads hand the layout
 * id to ViewDataBinding.inflateInternal, and the bind overloads do the same through
 * ViewDataBinding.bind. A concrete subclass builds the instance and passes the found views up
 * through the protected constructor, which stores them once in final fields.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_profile_landing: settings icon, tab strip and pager. The
 * layout declares no variables.
 */
public abstract class FragmentProfileLandingBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final ViewPager profileViewpager;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentProfileLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout profileTabs, ViewPager profileViewpager,
      ImageView settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileTabs = profileTabs;
    this.profileViewpager = profileViewpager;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static FragmentProfileLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the new tree is added to root; when
    // false, root, if non-null, only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLandingBinding>inflateInternal(inflater, R.layout.fragment_profile_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and without parent layout parameters, so the
    // caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLandingBinding>inflateInternal(inflater, R.layout.fragment_profile_landing, null, false, component);
  }

  public static FragmentProfileLandingBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_profile_landing.
    return (FragmentProfileLandingBinding)bind(component, view, R.layout.fragment_profile_landing);
  }
}
