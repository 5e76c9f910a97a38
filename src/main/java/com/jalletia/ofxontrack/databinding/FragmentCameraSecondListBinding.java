/*
 * Holds a typed reference to every view of the fragment_camera_second_list layout, and offers
 * static ways to inflate that layout or to wrap a copy that is already inflated. The constructor
 * takes each view from a concrete subclass that has already found it, and stores it once. inflate
 * and bind pass the layout id to ViewDataBinding, which chooses that subclass. Three alike rows
 * (front, left and right teeth) each have a container, a circular preview, a text group, a number,
 * a label and a camera icon. Beside the rows are two text views, a LinearLayout called finish and
 * an ImageView called rightarrow.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from inflate or bind, never from direct construction.
 */
public abstract class FragmentCameraSecondListBinding extends ViewDataBinding {
  /**
   * The only LinearLayout field; every other field is a TextView, an ImageView, a CircleImageView
   * or a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout finish;

  @NonNull
  public final ImageView frontTeethCam;

  @NonNull
  public final TextView frontTeethLabel;

  @NonNull
  public final TextView frontTeethNumber;

  @NonNull
  public final CircleImageView frontTeethPreview;

  @NonNull
  public final ConstraintLayout frontTeethRow;

  @NonNull
  public final ConstraintLayout frontTeethTextGroup;

  @NonNull
  public final TextView howToTakePhotosScreen2;

  @NonNull
  public final ImageView leftTeethCam;

  @NonNull
  public final TextView leftTeethLabel;

  @NonNull
  public final TextView leftTeethNumber;

  @NonNull
  public final CircleImageView leftTeethPreview;

  @NonNull
  public final ConstraintLayout leftTeethRow;

  @NonNull
  public final ConstraintLayout leftTeethTextGroup;

  @NonNull
  public final ImageView rightTeethCam;

  @NonNull
  public final TextView rightTeethLabel;

  @NonNull
  public final TextView rightTeethNumber;

  @NonNull
  public final CircleImageView rightTeethPreview;

  @NonNull
  public final ConstraintLayout rightTeethRow;

  @NonNull
  public final ConstraintLayout rightTeethTextGroup;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final TextView stageNumber;

  /**
   * Parameters follow the alphabetical order of the fields, not the visual order of the rows. A
   * subclass must pass views in exactly this order, because two arguments of the same type can be
   * swapped without any compile error.
   */
  protected FragmentCameraSecondListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout finish, ImageView frontTeethCam, TextView frontTeethLabel,
      TextView frontTeethNumber, CircleImageView frontTeethPreview, ConstraintLayout frontTeethRow,
      ConstraintLayout frontTeethTextGroup, TextView howToTakePhotosScreen2, ImageView leftTeethCam,
      TextView leftTeethLabel, TextView leftTeethNumber, CircleImageView leftTeethPreview,
      ConstraintLayout leftTeethRow, ConstraintLayout leftTeethTextGroup, ImageView rightTeethCam,
      TextView rightTeethLabel, TextView rightTeethNumber, CircleImageView rightTeethPreview,
      ConstraintLayout rightTeethRow, ConstraintLayout rightTeethTextGroup, ImageView rightarrow,
      TextView stageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.frontTeethCam = frontTeethCam;
    this.frontTeethLabel = frontTeethLabel;
    this.frontTeethNumber = frontTeethNumber;
    this.frontTeethPreview = frontTeethPreview;
    this.frontTeethRow = frontTeethRow;
    this.frontTeethTextGroup = frontTeethTextGroup;
    this.howToTakePhotosScreen2 = howToTakePhotosScreen2;
    this.leftTeethCam = leftTeethCam;
    this.leftTeethLabel = leftTeethLabel;
    this.leftTeethNumber = leftTeethNumber;
    this.leftTeethPreview = leftTeethPreview;
    this.leftTeethRow = leftTeethRow;
    this.leftTeethTextGroup = leftTeethTextGroup;
    this.rightTeethCam = rightTeethCam;
    this.rightTeethLabel = rightTeethLabel;
    this.rightTeethNumber = rightTeethNumber;
    this.rightTeethPreview = rightTeethPreview;
    this.rightTeethRow = rightTeethRow;
    this.rightTeethTextGroup = rightTeethTextGroup;
    this.rightarrow = rightarrow;
    this.stageNumber = stageNumber;
  }

  /**
   * Uses the default component. With attachToRoot true, the new tree is added to root; a non-null
   * root also supplies layout parameters.
   */
  @NonNull
  public static FragmentCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; the layout id fixes which binding comes back.
   */
  @Deprecated
  @NonNull
  public static FragmentCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSecondListBinding>inflateInternal(inflater, R.layout.fragment_camera_second_list, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the tree is returned unattached and the caller must add it to
   * a parent.
   */
  @NonNull
  public static FragmentCameraSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument variant with a null root and no attaching, but with an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSecondListBinding>inflateInternal(inflater, R.layout.fragment_camera_second_list, null, false, component);
  }

  /**
   * Builds a binding over a view that already exists instead of inflating a new one; the view must
   * be the root of this layout.
   */
  public static FragmentCameraSecondListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view came from fragment_camera_second_list, whose id selects
   * the matching class.
   */
  @Deprecated
  public static FragmentCameraSecondListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCameraSecondListBinding)bind(component, view, R.layout.fragment_camera_second_list);
  }
}
