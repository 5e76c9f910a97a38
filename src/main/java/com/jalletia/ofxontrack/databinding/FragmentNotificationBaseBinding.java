/*
 * Holds the three views of the fragment_notification_base layout, two TextViews and a
 * RecyclerView, as final fields that the constructor sets once. Static inflate overloads create a
 * fresh tree from R.layout.fragment_notification_base, and bind overloads wrap an existing one.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones that call ViewDataBinding.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.ofxontrack.R;

public abstract class FragmentNotificationBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noNotifText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order nameTv, noNotifText, recyclerView must match the order in which
   * FragmentNotificationBaseBindingImpl passes its slots.
   */
  protected FragmentNotificationBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTv, TextView noNotifText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.noNotifText = noNotifText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<FragmentNotificationBaseBinding>inflateInternal(inflater, R.layout.fragment_notification_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned binding's root view itself.
    return ViewDataBinding.<FragmentNotificationBaseBinding>inflateInternal(inflater, R.layout.fragment_notification_base, null, false, component);
  }

  public static FragmentNotificationBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view inflated from this layout; the result is cast to this type.
    return (FragmentNotificationBaseBinding)bind(component, view, R.layout.fragment_notification_base);
  }
}
