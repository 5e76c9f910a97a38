/*
 * Exposes the four views of the fragment_home_thankyou layout as final fields and offers static
 * entry points that either inflate that layout or attach to an already inflated view. The
 * overloads without a component argument forward to the component overloads with
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding with
 * R.layout.fragment_home_thankyou, and FragmentHomeThankyouBindingImpl fills the fields.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalletia.ofxontrack.R;

public abstract class FragmentHomeThankyouBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final FragmentContainerView fxCoinEarnFragment;

  @NonNull
  public final TextView thankYouDescription;

  @NonNull
  public final TextView thankYouTitle;

  /**
   * Parameters come in alphabetical order of the field names. FragmentHomeThankyouBindingImpl
   * passes its cast slots in this same order, so the two must change together.
   */
  protected FragmentHomeThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, FragmentContainerView fxCoinEarnFragment, TextView thankYouDescription,
      TextView thankYouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.fxCoinEarnFragment = fxCoinEarnFragment;
    this.thankYouDescription = thankYouDescription;
    this.thankYouTitle = thankYouTitle;
  }

  @NonNull
  public static FragmentHomeThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<FragmentHomeThankyouBinding>inflateInternal(inflater, R.layout.fragment_home_thankyou, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return ViewDataBinding.<FragmentHomeThankyouBinding>inflateInternal(inflater, R.layout.fragment_home_thankyou, null, false, component);
  }

  public static FragmentHomeThankyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeThankyouBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and casts the result to this
    // type.
    return (FragmentHomeThankyouBinding)bind(component, view, R.layout.fragment_home_thankyou);
  }
}
