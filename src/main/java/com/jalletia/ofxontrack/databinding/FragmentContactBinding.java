/*
 * Gives typed access to seven id'd views of fragment_contact: the rows callLayot and inCallLayot
 * and five text views. Callers get a binding by inflating the layout, where the overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads and so to
 * inflateInternal, or by wrapping an inflated view with bind. The concrete subclass hands the
 * views in through the protected constructor, after which the final fields never change.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_contact: customer care and insurance phone, e-mail and call
 * rows, and the chat row. The layout declares no variables.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callLayot;

  @NonNull
  public final TextView ccemail;

  @NonNull
  public final TextView ccph;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final LinearLayout inCallLayot;

  @NonNull
  public final TextView insemail;

  @NonNull
  public final TextView insph;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callLayot, TextView ccemail, TextView ccph, TextView chatTv,
      LinearLayout inCallLayot, TextView insemail, TextView insph) {
    // The base class gets the component, root and field count first; the seven view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.callLayot = callLayot;
    this.ccemail = ccemail;
    this.ccph = ccph;
    this.chatTv = chatTv;
    this.inCallLayot = inCallLayot;
    this.insemail = insemail;
    this.insph = insph;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_contact; it is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root view comes back on its own, without parent layout
    // params.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_contact.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
