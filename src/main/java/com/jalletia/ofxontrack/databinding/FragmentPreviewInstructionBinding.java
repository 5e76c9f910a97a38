/*
 * Exposes the views of the fragment_preview_instruction layout as final fields and carries one
 * layout variable, a PreviewInstructionFragment handler. The constructor hands in the views once,
 * in alphabetical field order. The handler is read through getHandler and set through the abstract
 * setHandler. Static inflate overloads build a new tree from
 * R.layout.fragment_preview_instruction, and bind overloads wrap an existing one. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.fragments.PreviewInstructionFragment;

/**
 * Abstract with a protected constructor, so callers obtain instances from the static inflate and
 * bind methods.
 */
public abstract class FragmentPreviewInstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeHowToTake;

  @NonNull
  public final TextView closeSeeExample;

  @NonNull
  public final ImageView egPopupHandle;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final ImageView helpPopupHandle;

  /**
   * The five bullet TextViews are numbered 1 to 5, like the howToTakeBulletDot views that follow.
   */
  @NonNull
  public final TextView howToTakeBullet1;

  @NonNull
  public final TextView howToTakeBullet2;

  @NonNull
  public final TextView howToTakeBullet3;

  @NonNull
  public final TextView howToTakeBullet4;

  @NonNull
  public final TextView howToTakeBullet5;

  @NonNull
  public final TextView howToTakeBulletDot1;

  @NonNull
  public final TextView howToTakeBulletDot2;

  @NonNull
  public final TextView howToTakeBulletDot3;

  @NonNull
  public final TextView howToTakeBulletDot4;

  @NonNull
  public final TextView howToTakeBulletDot5;

  /**
   * howToTakeBullets is a ConstraintLayout, unlike the TextView fields whose names start the same
   * way.
   */
  @NonNull
  public final ConstraintLayout howToTakeBullets;

  @NonNull
  public final MaterialCardView howToTakeExpanded;

  @NonNull
  public final LinearLayout howToTakeHeader;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ImageView infoIllustration;

  @NonNull
  public final FrameLayout infoImagePreview;

  @NonNull
  public final CardView infoImagePreviewClose;

  @NonNull
  public final ImageView infoImagePreviewImg;

  /**
   * The two rotate groups differ in type: group 1 is a ConstraintLayout and group 2 a
   * CoordinatorLayout, so handling them together needs their common ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout infoRotateGrp1;

  @NonNull
  public final CoordinatorLayout infoRotateGrp2;

  @NonNull
  public final FrameLayout instructionPreviewFrame;

  @NonNull
  public final CardView previewEgBad;

  @NonNull
  public final CardView previewEgGood;

  @NonNull
  public final ImageView previewInstructionTransparentOverlay;

  @NonNull
  public final ImageView seeEgBadFullScreen;

  @NonNull
  public final ImageView seeEgBadIc;

  @NonNull
  public final ImageView seeEgBadPic;

  @NonNull
  public final ImageView seeEgGoodFullScreen;

  @NonNull
  public final ImageView seeEgGoodIc;

  @NonNull
  public final ImageView seeEgGoodPic;

  @NonNull
  public final ImageView seeEgInfoIc;

  @NonNull
  public final MaterialCardView seeExampleExpanded;

  /**
   * These three TextViews carry no descriptive names; the constructor's last three parameters fix
   * which view each one gets.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected PreviewInstructionFragment mHandler;

  /**
   * Takes _localFieldCount plus 41 views in alphabetical order of their field names, from
   * closeHowToTake to textView3, and stores each in the matching final field. Ten TextViews in a
   * row (the five bullets, then the five dots) share a type, so a caller that shifts one of them
   * still compiles but binds the wrong view.
   */
  protected FragmentPreviewInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeHowToTake, TextView closeSeeExample,
      ImageView egPopupHandle, Button helpButton, ImageView helpImg, ImageView helpPopupHandle,
      TextView howToTakeBullet1, TextView howToTakeBullet2, TextView howToTakeBullet3,
      TextView howToTakeBullet4, TextView howToTakeBullet5, TextView howToTakeBulletDot1,
      TextView howToTakeBulletDot2, TextView howToTakeBulletDot3, TextView howToTakeBulletDot4,
      TextView howToTakeBulletDot5, ConstraintLayout howToTakeBullets,
      MaterialCardView howToTakeExpanded, LinearLayout howToTakeHeader, Button infoButton,
      ImageView infoIllustration, FrameLayout infoImagePreview, CardView infoImagePreviewClose,
      ImageView infoImagePreviewImg, ConstraintLayout infoRotateGrp1,
      CoordinatorLayout infoRotateGrp2, FrameLayout instructionPreviewFrame,
      CardView previewEgBad, CardView previewEgGood,
      ImageView previewInstructionTransparentOverlay, ImageView seeEgBadFullScreen,
      ImageView seeEgBadIc, ImageView seeEgBadPic, ImageView seeEgGoodFullScreen,
      ImageView seeEgGoodIc, ImageView seeEgGoodPic, ImageView seeEgInfoIc,
      MaterialCardView seeExampleExpanded, TextView textView, TextView textView2, TextView textView3) {
    // Must run first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeHowToTake = closeHowToTake;
    this.closeSeeExample = closeSeeExample;
    this.egPopupHandle = egPopupHandle;
    this.helpButton = helpButton;
    this.helpImg = helpImg;
    this.helpPopupHandle = helpPopupHandle;
    this.howToTakeBullet1 = howToTakeBullet1;
    this.howToTakeBullet2 = howToTakeBullet2;
    this.howToTakeBullet3 = howToTakeBullet3;
    this.howToTakeBullet4 = howToTakeBullet4;
    this.howToTakeBullet5 = howToTakeBullet5;
    this.howToTakeBulletDot1 = howToTakeBulletDot1;
    this.howToTakeBulletDot2 = howToTakeBulletDot2;
    this.howToTakeBulletDot3 = howToTakeBulletDot3;
    this.howToTakeBulletDot4 = howToTakeBulletDot4;
    this.howToTakeBulletDot5 = howToTakeBulletDot5;
    this.howToTakeBullets = howToTakeBullets;
    this.howToTakeExpanded = howToTakeExpanded;
    this.howToTakeHeader = howToTakeHeader;
    this.infoButton = infoButton;
    this.infoIllustration = infoIllustration;
    this.infoImagePreview = infoImagePreview;
    this.infoImagePreviewClose = infoImagePreviewClose;
    this.infoImagePreviewImg = infoImagePreviewImg;
    this.infoRotateGrp1 = infoRotateGrp1;
    this.infoRotateGrp2 = infoRotateGrp2;
    this.instructionPreviewFrame = instructionPreviewFrame;
    this.previewEgBad = previewEgBad;
    this.previewEgGood = previewEgGood;
    this.previewInstructionTransparentOverlay = previewInstructionTransparentOverlay;
    this.seeEgBadFullScreen = seeEgBadFullScreen;
    this.seeEgBadIc = seeEgBadIc;
    this.seeEgBadPic = seeEgBadPic;
    this.seeEgGoodFullScreen = seeEgGoodFullScreen;
    this.seeEgGoodIc = seeEgGoodIc;
    this.seeEgGoodPic = seeEgGoodPic;
    this.seeEgInfoIc = seeEgInfoIc;
    this.seeExampleExpanded = seeExampleExpanded;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Abstract, so a concrete subclass defines how the handler is kept; the argument may be null.
   */
  public abstract void setHandler(@Nullable PreviewInstructionFragment handler);

  /**
   * Returns mHandler as it stands, which is null until set.
   */
  @Nullable
  public PreviewInstructionFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentPreviewInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<FragmentPreviewInstructionBinding>inflateInternal(inflater, R.layout.fragment_preview_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the binding's root view to its container.
    return ViewDataBinding.<FragmentPreviewInstructionBinding>inflateInternal(inflater, R.layout.fragment_preview_instruction, null, false, component);
  }

  public static FragmentPreviewInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view inflated from this layout; the result is cast to this type.
    return (FragmentPreviewInstructionBinding)bind(component, view, R.layout.fragment_preview_instruction);
  }
}
