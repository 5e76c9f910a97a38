/*
 * Binding base for the fragment_streak_card layout, holding its one id'd view, streakCount, and
 * offering static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or bind
 * through ViewDataBinding. The concrete subclass pulls the view out of the mapped layout and
 * passes it to the protected constructor.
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

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd view of fragment_streak_card. The layout declares no variables.
 */
public abstract class FragmentStreakCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView streakCount;

  /**
   * The shown subclass passes 0 for _localFieldCount because the layout declares no variables;
   * streakCount is the TextView the subclass found at slot 1.
   */
  protected FragmentStreakCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView streakCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streakCount = streakCount;
  }

  @NonNull
  public static FragmentStreakCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreakCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreakCardBinding>inflateInternal(inflater, R.layout.fragment_streak_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreakCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreakCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params set on the layout's root element are not applied.
    return ViewDataBinding.<FragmentStreakCardBinding>inflateInternal(inflater, R.layout.fragment_streak_card, null, false, component);
  }

  public static FragmentStreakCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreakCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_streak_card; the result is cast to this
    // class.
    return (FragmentStreakCardBinding)bind(component, view, R.layout.fragment_streak_card);
  }
}
