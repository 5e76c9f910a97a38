/*
 * Gives typed, final access to the RecyclerView and placeholder TextView of the fragment_time_line
 * layout. A caller either inflates the layout through one of the inflate overloads or wraps an
 * already inflated tree with bind. Overloads without a component supply DataBindingUtil's default
 * and forward to those with one, which pass the layout id to ViewDataBinding. The concrete
 * subclass locates both views and hands them to the protected constructor, which stores them once.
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

/**
 * Exposes the id'd views of fragment_time_line: the list and its empty-list text. The layout
 * declares no variables.
 */
public abstract class FragmentTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timelinePlaceholder;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView timelinePlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.timelinePlaceholder = timelinePlaceholder;
  }

  @NonNull
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new tree to root, while false only
    // borrows root's layout parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeLineBinding>inflateInternal(inflater, R.layout.fragment_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTimeLineBinding>inflateInternal(inflater, R.layout.fragment_time_line, null, false, component);
  }

  public static FragmentTimeLineBinding bind(@NonNull View view) {
    // Supplies the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_time_line.
    return (FragmentTimeLineBinding)bind(component, view, R.layout.fragment_time_line);
  }
}
