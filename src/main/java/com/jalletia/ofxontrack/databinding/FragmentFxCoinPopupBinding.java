/*
 * Exposes the six id-bearing views of the fragment_fx_coin_popup layout as final typed fields. Its
 * static methods either inflate that layout or attach to a view tree already inflated from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;

public abstract class FragmentFxCoinPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeFxCoinCard;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView coinPopupHandle;

  @NonNull
  public final MaterialCardView fxCoinCongratulations;

  @NonNull
  public final ImageView fxCoinTransparentOverlay;

  @NonNull
  public final TextView fxcoinHelp;

  /**
   * Subclasses pass the views they located in the tree, in exactly this parameter order. Passing
   * two TextViews or two ImageViews in swapped order would still compile but would point the
   * fields at the wrong widgets.
   */
  protected FragmentFxCoinPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeFxCoinCard, TextView coinCount, ImageView coinPopupHandle,
      MaterialCardView fxCoinCongratulations, ImageView fxCoinTransparentOverlay,
      TextView fxcoinHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFxCoinCard = closeFxCoinCard;
    this.coinCount = coinCount;
    this.coinPopupHandle = coinPopupHandle;
    this.fxCoinCongratulations = fxCoinCongratulations;
    this.fxCoinTransparentOverlay = fxCoinTransparentOverlay;
    this.fxcoinHelp = fxcoinHelp;
  }

  @NonNull
  public static FragmentFxCoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFxCoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself. With true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentFxCoinPopupBinding>inflateInternal(inflater, R.layout.fragment_fx_coin_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFxCoinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFxCoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFxCoinPopupBinding>inflateInternal(inflater, R.layout.fragment_fx_coin_popup, null, false, component);
  }

  public static FragmentFxCoinPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFxCoinPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from fragment_fx_coin_popup.
    return (FragmentFxCoinPopupBinding)bind(component, view, R.layout.fragment_fx_coin_popup);
  }
}
