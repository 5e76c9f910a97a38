/*
 * Gives typed, final access to five id'd views of the fragment_treatment_plan layout: a
 * SwipeRefreshLayout, a share icon, a placeholder TextView, a WebView and a FrameLayout. Instances
 * come either from inflating the layout or from binding a tree already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default and forward, so only the component-taking
 * overloads name the layout id and call into ViewDataBinding. The concrete subclass finds the
 * views and passes them to the protected constructor, which stores each once in a final field.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_treatment_plan. The layout declares no variables.
 */
public abstract class FragmentTreatmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView treatmentPlanPlaceholder;

  /**
   * Typed as the platform WebView class, so the view passed for this id must be a WebView or a
   * subclass of it.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Views arrive in field-name order. _localFieldCount is 0 for the shown subclass, as the
   * layout declares no variables.
   */
  protected FragmentTreatmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout pullToRefresh, ImageView shareIcon, TextView treatmentPlanPlaceholder,
      WebView webview, FrameLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.shareIcon = shareIcon;
    this.treatmentPlanPlaceholder = treatmentPlanPlaceholder;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @NonNull
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new tree to root, while false only
    // borrows root's layout parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTreatmentPlanBinding>inflateInternal(inflater, R.layout.fragment_treatment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds the tree detached, so the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentTreatmentPlanBinding>inflateInternal(inflater, R.layout.fragment_treatment_plan, null, false, component);
  }

  public static FragmentTreatmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreatmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_treatment_plan.
    return (FragmentTreatmentPlanBinding)bind(component, view, R.layout.fragment_treatment_plan);
  }
}
