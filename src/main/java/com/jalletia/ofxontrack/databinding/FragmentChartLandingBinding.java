/*
 * Holds a typed reference to each of the 22 views in the fragment_chart_landing layout, and gives
 * static ways to inflate that layout or to wrap a tree that already exists. The constructor only
 * stores views handed to it by a concrete subclass; inflate and bind let ViewDataBinding choose
 * that subclass through the layout id. The views include RelativeLayout sections named top, mid
 * and bottom, two more RelativeLayouts for docNote and docNoteCreated, two FrameLayouts around
 * call and camera buttons, a RecyclerView, and a divider typed as a plain View.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.ofxontrack.R;

/**
 * Abstract, so callers obtain instances through inflate or bind.
 */
public abstract class FragmentChartLandingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionRequired;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final TextView blueTv;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final FrameLayout callFrame;

  @NonNull
  public final FrameLayout camFrame;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView chartPlaceholder;

  /**
   * Typed as plain View, so only View methods can be called without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout docNote;

  @NonNull
  public final RelativeLayout docNoteCreated;

  @NonNull
  public final ImageView graphIcon;

  @NonNull
  public final TextView graphTxt;

  @NonNull
  public final TextView headerRequired;

  @NonNull
  public final RelativeLayout mid;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noteIcon;

  /**
   * Only the reference is kept here; adapter setup is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView updateDate;

  /**
   * Arguments follow the alphabetical field order, and each is only stored. Several TextViews and
   * ImageViews sit next to each other in this list, so a swapped argument compiles and points the
   * field at the wrong view.
   */
  protected FragmentChartLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionRequired, ImageView bellIcon, TextView blueTv,
      RelativeLayout bottom, ImageView callBtn, FrameLayout callFrame, FrameLayout camFrame,
      ImageView cameraBtn, TextView chartPlaceholder, View divider, RelativeLayout docNote,
      RelativeLayout docNoteCreated, ImageView graphIcon, TextView graphTxt,
      TextView headerRequired, RelativeLayout mid, TextView nameTv, ImageView noteIcon,
      RecyclerView recyclerView, TextView redTv, RelativeLayout top, TextView updateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRequired = actionRequired;
    this.bellIcon = bellIcon;
    this.blueTv = blueTv;
    this.bottom = bottom;
    this.callBtn = callBtn;
    this.callFrame = callFrame;
    this.camFrame = camFrame;
    this.cameraBtn = cameraBtn;
    this.chartPlaceholder = chartPlaceholder;
    this.divider = divider;
    this.docNote = docNote;
    this.docNoteCreated = docNoteCreated;
    this.graphIcon = graphIcon;
    this.graphTxt = graphTxt;
    this.headerRequired = headerRequired;
    this.mid = mid;
    this.nameTv = nameTv;
    this.noteIcon = noteIcon;
    this.recyclerView = recyclerView;
    this.redTv = redTv;
    this.top = top;
    this.updateDate = updateDate;
  }

  /**
   * Uses the default component. With attachToRoot true, the tree joins root; a non-null root also
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentChartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the layout id decides the concrete binding returned.
   */
  @Deprecated
  @NonNull
  public static FragmentChartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartLandingBinding>inflateInternal(inflater, R.layout.fragment_chart_landing, root, attachToRoot, component);
  }

  /**
   * The null root and false mean the tree comes back detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentChartLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the variant with a null root and no attaching, but with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static FragmentChartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChartLandingBinding>inflateInternal(inflater, R.layout.fragment_chart_landing, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the view must be the root of
   * fragment_chart_landing.
   */
  public static FragmentChartLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for a view from this layout, because the layout id decides which
   * binding class is created.
   */
  @Deprecated
  public static FragmentChartLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChartLandingBinding)bind(component, view, R.layout.fragment_chart_landing);
  }
}
