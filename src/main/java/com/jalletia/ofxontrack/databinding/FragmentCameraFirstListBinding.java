/*
 * Holds a typed reference to every view of the fragment_camera_first_list layout, and offers
 * static ways to inflate that layout or to attach to a copy that is already inflated. A concrete
 * subclass finds the views in the inflated tree and passes them to the constructor, which stores
 * each one once. The inflate and bind methods go through ViewDataBinding, which builds that
 * subclass for this layout id. The views form three alike rows (front bite, upper teeth, lower
 * teeth). Each row has a row container, a circular preview, a text group, a number, a label and a
 * camera icon, and two standalone text views sit outside the rows.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only the subclass, which knows where each view sits in the inflated tree, can
 * create an instance; callers get one through inflate or bind.
 */
public abstract class FragmentCameraFirstListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frontBiteCam;

  @NonNull
  public final TextView frontBiteLabel;

  @NonNull
  public final TextView frontBiteNumber;

  @NonNull
  public final CircleImageView frontBitePreview;

  @NonNull
  public final ConstraintLayout frontBiteRow;

  @NonNull
  public final ConstraintLayout frontBiteTextGroup;

  @NonNull
  public final TextView howToTakePhotoScreen1;

  @NonNull
  public final ImageView lowerTeethCam;

  @NonNull
  public final TextView lowerTeethLabel;

  @NonNull
  public final TextView lowerTeethNumber;

  @NonNull
  public final CircleImageView lowerTeethPreview;

  @NonNull
  public final ConstraintLayout lowerTeethRow;

  @NonNull
  public final ConstraintLayout lowerTeethTextGroup;

  @NonNull
  public final TextView stageNumber;

  @NonNull
  public final ImageView upperTeethCam;

  @NonNull
  public final TextView upperTeethLabel;

  @NonNull
  public final TextView upperTeethNumber;

  @NonNull
  public final CircleImageView upperTeethPreview;

  @NonNull
  public final ConstraintLayout upperTeethRow;

  @NonNull
  public final ConstraintLayout upperTeethTextGroup;

  /**
   * Each view arrives ready-made and is only stored, so argument order must match the field it
   * lands in. Swapping two arguments of the same type, such as two TextViews, still compiles but
   * points a field at the wrong view. _localFieldCount is the number of observable fields the
   * superclass tracks, and the subclass shown passes 0.
   */
  protected FragmentCameraFirstListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frontBiteCam, TextView frontBiteLabel, TextView frontBiteNumber,
      CircleImageView frontBitePreview, ConstraintLayout frontBiteRow,
      ConstraintLayout frontBiteTextGroup, TextView howToTakePhotoScreen1, ImageView lowerTeethCam,
      TextView lowerTeethLabel, TextView lowerTeethNumber, CircleImageView lowerTeethPreview,
      ConstraintLayout lowerTeethRow, ConstraintLayout lowerTeethTextGroup, TextView stageNumber,
      ImageView upperTeethCam, TextView upperTeethLabel, TextView upperTeethNumber,
      CircleImageView upperTeethPreview, ConstraintLayout upperTeethRow,
      ConstraintLayout upperTeethTextGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontBiteCam = frontBiteCam;
    this.frontBiteLabel = frontBiteLabel;
    this.frontBiteNumber = frontBiteNumber;
    this.frontBitePreview = frontBitePreview;
    this.frontBiteRow = frontBiteRow;
    this.frontBiteTextGroup = frontBiteTextGroup;
    this.howToTakePhotoScreen1 = howToTakePhotoScreen1;
    this.lowerTeethCam = lowerTeethCam;
    this.lowerTeethLabel = lowerTeethLabel;
    this.lowerTeethNumber = lowerTeethNumber;
    this.lowerTeethPreview = lowerTeethPreview;
    this.lowerTeethRow = lowerTeethRow;
    this.lowerTeethTextGroup = lowerTeethTextGroup;
    this.stageNumber = stageNumber;
    this.upperTeethCam = upperTeethCam;
    this.upperTeethLabel = upperTeethLabel;
    this.upperTeethNumber = upperTeethNumber;
    this.upperTeethPreview = upperTeethPreview;
    this.upperTeethRow = upperTeethRow;
    this.upperTeethTextGroup = upperTeethTextGroup;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to
   * root; a non-null root also supplies the layout parameters.
   */
  @NonNull
  public static FragmentCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own component; the layout id decides which binding class
   * ViewDataBinding returns.
   */
  @Deprecated
  @NonNull
  public static FragmentCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraFirstListBinding>inflateInternal(inflater, R.layout.fragment_camera_first_list, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false, so the tree stays unattached and has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCameraFirstListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraFirstListBinding>inflateInternal(inflater, R.layout.fragment_camera_first_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree; the view must be the
   * root of a fragment_camera_first_list layout.
   */
  public static FragmentCameraFirstListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only while the view comes from this layout, because the layout id picks the
   * concrete class that bind creates.
   */
  @Deprecated
  public static FragmentCameraFirstListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCameraFirstListBinding)bind(component, view, R.layout.fragment_camera_first_list);
  }
}
