/*
 * Exposes the views of the fragment_home_camera layout as final typed fields: a
 * NonSwipeableViewPager, the LinearLayout holding the page dots, and the three dot ImageViews. The
 * static inflate overloads build the layout, and the bind overloads attach to a tree already
 * inflated from it. Those without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads that pass the layout id to ViewDataBinding.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.NonSwipeableViewPager;

public abstract class FragmentHomeCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView camPageTabDotOne;

  @NonNull
  public final ImageView camPageTabDotThree;

  @NonNull
  public final ImageView camPageTabDotTwo;

  @NonNull
  public final LinearLayout camPageTabDots;

  @NonNull
  public final NonSwipeableViewPager cameraViewpager;

  /**
   * The parameters are alphabetical, so the dots arrive in the order one, three, two. A subclass
   * must keep that order, because all three are ImageViews and a swap would still compile.
   */
  protected FragmentHomeCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView camPageTabDotOne, ImageView camPageTabDotThree, ImageView camPageTabDotTwo,
      LinearLayout camPageTabDots, NonSwipeableViewPager cameraViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camPageTabDotOne = camPageTabDotOne;
    this.camPageTabDotThree = camPageTabDotThree;
    this.camPageTabDotTwo = camPageTabDotTwo;
    this.camPageTabDots = camPageTabDots;
    this.cameraViewpager = cameraViewpager;
  }

  @NonNull
  public static FragmentHomeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentHomeCameraBinding>inflateInternal(inflater, R.layout.fragment_home_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentHomeCameraBinding>inflateInternal(inflater, R.layout.fragment_home_camera, null, false, component);
  }

  public static FragmentHomeCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from fragment_home_camera.
    return (FragmentHomeCameraBinding)bind(component, view, R.layout.fragment_home_camera);
  }
}
