/*
 * Declares typed handles to the eight id'd views of fragment_dashboard_game_row, plus the static
 * entry points that produce a binding for it. The inflate methods build a new view tree from the
 * layout, and the bind methods wrap a view that was already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * give the layout id to ViewDataBinding to create the concrete binding.
 * FragmentDashboardGameRowBindingImpl finds the views and fills the final fields through the
 * protected constructor, and the fields do not change afterwards.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_dashboard_game_row. The layout declares no variables.
 */
public abstract class FragmentDashboardGameRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final TextView learnMoreAboutCoin;

  @NonNull
  public final TextView ofxJourneyLabel;

  @NonNull
  public final LinearLayout progressVidBody;

  @NonNull
  public final MaterialCardView progressVidCard;

  @NonNull
  public final TextView viewVideoLink;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must cast each located view
   * into the matching position. The shown subclass passes 0 for _localFieldCount.
   */
  protected FragmentDashboardGameRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinCount, ImageView helpIcon, ImageView icTime,
      TextView learnMoreAboutCoin, TextView ofxJourneyLabel, LinearLayout progressVidBody,
      MaterialCardView progressVidCard, TextView viewVideoLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinCount = coinCount;
    this.helpIcon = helpIcon;
    this.icTime = icTime;
    this.learnMoreAboutCoin = learnMoreAboutCoin;
    this.ofxJourneyLabel = ofxJourneyLabel;
    this.progressVidBody = progressVidBody;
    this.progressVidCard = progressVidCard;
    this.viewVideoLink = viewVideoLink;
  }

  @NonNull
  public static FragmentDashboardGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root (if given)
    // only supplies layout params.
    return ViewDataBinding.<FragmentDashboardGameRowBinding>inflateInternal(inflater, R.layout.fragment_dashboard_game_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardGameRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the layout's root element are not applied.
    return ViewDataBinding.<FragmentDashboardGameRowBinding>inflateInternal(inflater, R.layout.fragment_dashboard_game_row, null, false, component);
  }

  public static FragmentDashboardGameRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardGameRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_dashboard_game_row, because the cast relies on bind
    // returning that layout's binding.
    return (FragmentDashboardGameRowBinding)bind(component, view, R.layout.fragment_dashboard_game_row);
  }
}
