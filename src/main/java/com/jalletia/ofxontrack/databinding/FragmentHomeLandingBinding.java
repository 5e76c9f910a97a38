/*
 * Gives the home landing screen typed, final references to the views of the fragment_home_landing
 * layout, so its widgets are reached through fields instead of lookups by id. Besides text and
 * image views, it holds a SwipeRefreshLayout, two FragmentContainerView hosts, three ProgressBar
 * views, a CircleImageView and several MaterialCardView cards. The static inflate overloads build
 * the layout, and the bind overloads attach to a tree already inflated from it. Both hand
 * R.layout.fragment_home_landing to ViewDataBinding, which returns a concrete subclass whose
 * constructor passes every located view to the protected constructor here.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.component.CustomProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentHomeLandingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionRequired;

  @NonNull
  public final TextView actionRequiredUp;

  @NonNull
  public final ImageView awardImg;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final ImageView bellIconUp;

  @NonNull
  public final ImageView blueTooth;

  @NonNull
  public final TextView blueTv;

  @NonNull
  public final LinearLayout bottomWhiteBox;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final FrameLayout callFrame;

  @NonNull
  public final FrameLayout camFrame;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView checkinDate;

  @NonNull
  public final TextView checkinTv;

  @NonNull
  public final TextView completionDate;

  @NonNull
  public final TextView completionTv;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView datePickerTransparentOverlay;

  @NonNull
  public final MaterialCardView docNote;

  @NonNull
  public final TextView docNoteAdditionalHelp;

  @NonNull
  public final ImageView docNoteAdditionalHelpIc;

  @NonNull
  public final LinearLayout docNoteAdditionalInfo;

  @NonNull
  public final MaterialCardView docNoteCreated;

  @NonNull
  public final MaterialCardView docNoteUpdatedate;

  /**
   * A FragmentContainerView only hosts a fragment; this field gives the container, and any
   * fragment placed inside it is reached through a FragmentManager, not through the binding.
   */
  @NonNull
  public final FragmentContainerView gameSection;

  @NonNull
  public final FrameLayout glowContainer;

  @NonNull
  public final FrameLayout glowContainerOuter;

  @NonNull
  public final TextView headerRequired;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout newContainer;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final CustomProgressBar pb;

  @NonNull
  public final TextView pdTopDate;

  @NonNull
  public final LinearLayout pdTopDateContainer;

  @NonNull
  public final TextView percentage;

  /**
   * CircleImageView comes from the de.hdodenhof library, not from the platform.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * progressBar, progressBarinner and progressBarouter are three distinct views, each with its own
   * progress and max, so setting one does not move the others.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarinner;

  @NonNull
  public final ProgressBar progressBarouter;

  @NonNull
  public final FrameLayout progrssframe;

  /**
   * This class sets no listener on it, so refresh handling must be attached directly, and
   * setRefreshing(false) is needed to stop the spinner once a refresh ends.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final MaterialCardView scheduleCard;

  /**
   * Like gameSection, this is a host whose content comes from whatever fragment is placed in it.
   */
  @NonNull
  public final FragmentContainerView streakCard;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout top;

  /**
   * updateDate, updatedateLayout, updatedateTv and docNoteUpdatedate are four distinct views whose
   * names differ only in case and suffix, so pick by the exact field name.
   */
  @NonNull
  public final TextView updateDate;

  @NonNull
  public final LinearLayout updatedateLayout;

  @NonNull
  public final TextView updatedateTv;

  @NonNull
  public final TextView welcome;

  /**
   * The parameters are alphabetical and many share a type, so a subclass must pass views in
   * exactly this order. Swapping actionRequired and actionRequiredUp, both TextViews, would
   * compile yet bind each field to the other's widget.
   */
  protected FragmentHomeLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionRequired, TextView actionRequiredUp, ImageView awardImg, ImageView batteryImg,
      ImageView bellIcon, ImageView bellIconUp, ImageView blueTooth, TextView blueTv,
      LinearLayout bottomWhiteBox, ImageView callBtn, FrameLayout callFrame, FrameLayout camFrame,
      ImageView cameraBtn, TextView checkinDate, TextView checkinTv, TextView completionDate,
      TextView completionTv, TextView date, ImageView datePickerTransparentOverlay,
      MaterialCardView docNote, TextView docNoteAdditionalHelp, ImageView docNoteAdditionalHelpIc,
      LinearLayout docNoteAdditionalInfo, MaterialCardView docNoteCreated,
      MaterialCardView docNoteUpdatedate, FragmentContainerView gameSection,
      FrameLayout glowContainer, FrameLayout glowContainerOuter, TextView headerRequired,
      TextView nameTv, FrameLayout newContainer, ImageView noteIcon, CustomProgressBar pb,
      TextView pdTopDate, LinearLayout pdTopDateContainer, TextView percentage,
      CircleImageView profileImage, ProgressBar progressBar, ProgressBar progressBarinner,
      ProgressBar progressBarouter, FrameLayout progrssframe, SwipeRefreshLayout pullToRefresh,
      TextView redTv, MaterialCardView scheduleCard, FragmentContainerView streakCard, TextView time,
      RelativeLayout top, TextView updateDate, LinearLayout updatedateLayout, TextView updatedateTv,
      TextView welcome) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRequired = actionRequired;
    this.actionRequiredUp = actionRequiredUp;
    this.awardImg = awardImg;
    this.batteryImg = batteryImg;
    this.bellIcon = bellIcon;
    this.bellIconUp = bellIconUp;
    this.blueTooth = blueTooth;
    this.blueTv = blueTv;
    this.bottomWhiteBox = bottomWhiteBox;
    this.callBtn = callBtn;
    this.callFrame = callFrame;
    this.camFrame = camFrame;
    this.cameraBtn = cameraBtn;
    this.checkinDate = checkinDate;
    this.checkinTv = checkinTv;
    this.completionDate = completionDate;
    this.completionTv = completionTv;
    this.date = date;
    this.datePickerTransparentOverlay = datePickerTransparentOverlay;
    this.docNote = docNote;
    this.docNoteAdditionalHelp = docNoteAdditionalHelp;
    this.docNoteAdditionalHelpIc = docNoteAdditionalHelpIc;
    this.docNoteAdditionalInfo = docNoteAdditionalInfo;
    this.docNoteCreated = docNoteCreated;
    this.docNoteUpdatedate = docNoteUpdatedate;
    this.gameSection = gameSection;
    this.glowContainer = glowContainer;
    this.glowContainerOuter = glowContainerOuter;
    this.headerRequired = headerRequired;
    this.nameTv = nameTv;
    this.newContainer = newContainer;
    this.noteIcon = noteIcon;
    this.pb = pb;
    this.pdTopDate = pdTopDate;
    this.pdTopDateContainer = pdTopDateContainer;
    this.percentage = percentage;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.progressBarinner = progressBarinner;
    this.progressBarouter = progressBarouter;
    this.progrssframe = progrssframe;
    this.pullToRefresh = pullToRefresh;
    this.redTv = redTv;
    this.scheduleCard = scheduleCard;
    this.streakCard = streakCard;
    this.time = time;
    this.top = top;
    this.updateDate = updateDate;
    this.updatedateLayout = updatedateLayout;
    this.updatedateTv = updatedateTv;
    this.welcome = welcome;
  }

  @NonNull
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the four-argument form it delegates
    // to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentHomeLandingBinding>inflateInternal(inflater, R.layout.fragment_home_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentHomeLandingBinding>inflateInternal(inflater, R.layout.fragment_home_landing, null, false, component);
  }

  public static FragmentHomeLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from fragment_home_landing.
    return (FragmentHomeLandingBinding)bind(component, view, R.layout.fragment_home_landing);
  }
}
