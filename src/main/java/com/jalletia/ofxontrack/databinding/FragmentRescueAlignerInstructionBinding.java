/*
 * Holds typed handles to the four id'd views of fragment_rescue_aligner_instruction, plus the
 * static factories that create a binding for it. inflate builds a new view tree from the layout,
 * while bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The subclass locates the views and supplies them through the protected
 * constructor.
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

import com.jalletia.ofxontrack.R;

/**
 * Exposes the id'd views of fragment_rescue_aligner_instruction. The layout declares no
 * variables.
 */
public abstract class FragmentRescueAlignerInstructionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView conciergeCall;

  @NonNull
  public final ImageView raInfoCloseIc;

  @NonNull
  public final TextView raInfoHeading;

  @NonNull
  public final TextView raInstructions;

  /**
   * Views arrive in field-name order (conciergeCall, raInfoCloseIc, raInfoHeading,
   * raInstructions), not layout order, so a subclass must cast each slot into the matching
   * position.
   */
  protected FragmentRescueAlignerInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView conciergeCall, ImageView raInfoCloseIc,
      TextView raInfoHeading, TextView raInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conciergeCall = conciergeCall;
    this.raInfoCloseIc = raInfoCloseIc;
    this.raInfoHeading = raInfoHeading;
    this.raInstructions = raInstructions;
  }

  @NonNull
  public static FragmentRescueAlignerInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescueAlignerInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentRescueAlignerInstructionBinding>inflateInternal(inflater, R.layout.fragment_rescue_aligner_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRescueAlignerInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescueAlignerInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the layout's root element are not applied.
    return ViewDataBinding.<FragmentRescueAlignerInstructionBinding>inflateInternal(inflater, R.layout.fragment_rescue_aligner_instruction, null, false, component);
  }

  public static FragmentRescueAlignerInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRescueAlignerInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_rescue_aligner_instruction, or the cast has no
    // matching binding to rely on.
    return (FragmentRescueAlignerInstructionBinding)bind(component, view, R.layout.fragment_rescue_aligner_instruction);
  }
}
