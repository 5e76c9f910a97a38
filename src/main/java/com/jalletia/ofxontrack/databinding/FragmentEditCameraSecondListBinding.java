/*
 * Describes the fragment_edit_camera_second_list layout as a binding type. It holds public final
 * references to the layout's views and offers the same inflate and bind factories as the
 * first-list binding, differing only in the layout resource ID. Many field names match the first
 * list's, but the two types share only ViewDataBinding as a supertype, so a reference to one
 * cannot be used as the other. The concrete subclass passes the views into the protected
 * constructor, which stores each one once.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declares 26 views, sorted by name in character-code order; that order fixes the constructor's
 * parameter order.
 */
public abstract class FragmentEditCameraSecondListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fifthBlock;

  @NonNull
  public final TextView fifthDescriptionTv;

  @NonNull
  public final TextView fifthTv;

  @NonNull
  public final RelativeLayout fifthrow;

  @NonNull
  public final LinearLayout finish;

  @NonNull
  public final LinearLayout fourthBlock;

  @NonNull
  public final TextView fourthDescriptionTv;

  @NonNull
  public final RelativeLayout fourthRow;

  /**
   * This name is howToTakePhotosScreen2, with "Photos", unlike howToTakePhotoScreen1 in the
   * first-list binding. Code shared between the two screens must use each name exactly as it
   * stands.
   */
  @NonNull
  public final TextView howToTakePhotosScreen2;

  @NonNull
  public final TextView leftOfTeethTv;

  @NonNull
  public final CircleImageView leftTeethAligner;

  @NonNull
  public final ImageView leftTeethCamPic;

  @NonNull
  public final TextView optionalTeethTv1;

  @NonNull
  public final TextView optionalTeethTv2;

  @NonNull
  public final TextView rightOfTeethTv;

  @NonNull
  public final CircleImageView rightTeethAligner;

  @NonNull
  public final ImageView rightTeethCamPic;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final TextView seFirstTv;

  @NonNull
  public final TextView seFrontOfTeethTv;

  @NonNull
  public final CircleImageView seFrontTeethAligner;

  @NonNull
  public final ImageView seFrontTeethCamPic;

  @NonNull
  public final LinearLayout sixthBlock;

  @NonNull
  public final TextView sixthDescriptionTv;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final RelativeLayout sixthrow;

  /**
   * Takes views by position, like the first-list constructor. Same-typed arguments passed in
   * swapped order still compile but bind the wrong views.
   */
  protected FragmentEditCameraSecondListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fifthBlock, TextView fifthDescriptionTv,
      TextView fifthTv, RelativeLayout fifthrow, LinearLayout finish, LinearLayout fourthBlock,
      TextView fourthDescriptionTv, RelativeLayout fourthRow, TextView howToTakePhotosScreen2,
      TextView leftOfTeethTv, CircleImageView leftTeethAligner, ImageView leftTeethCamPic,
      TextView optionalTeethTv1, TextView optionalTeethTv2, TextView rightOfTeethTv,
      CircleImageView rightTeethAligner, ImageView rightTeethCamPic, ImageView rightarrow,
      TextView seFirstTv, TextView seFrontOfTeethTv, CircleImageView seFrontTeethAligner,
      ImageView seFrontTeethCamPic, LinearLayout sixthBlock, TextView sixthDescriptionTv,
      TextView sixthTv, RelativeLayout sixthrow) {
    // Must come first; hands the component, root and observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthBlock = fifthBlock;
    this.fifthDescriptionTv = fifthDescriptionTv;
    this.fifthTv = fifthTv;
    this.fifthrow = fifthrow;
    this.finish = finish;
    this.fourthBlock = fourthBlock;
    this.fourthDescriptionTv = fourthDescriptionTv;
    this.fourthRow = fourthRow;
    this.howToTakePhotosScreen2 = howToTakePhotosScreen2;
    this.leftOfTeethTv = leftOfTeethTv;
    this.leftTeethAligner = leftTeethAligner;
    this.leftTeethCamPic = leftTeethCamPic;
    this.optionalTeethTv1 = optionalTeethTv1;
    this.optionalTeethTv2 = optionalTeethTv2;
    this.rightOfTeethTv = rightOfTeethTv;
    this.rightTeethAligner = rightTeethAligner;
    this.rightTeethCamPic = rightTeethCamPic;
    this.rightarrow = rightarrow;
    this.seFirstTv = seFirstTv;
    this.seFrontOfTeethTv = seFrontOfTeethTv;
    this.seFrontTeethAligner = seFrontTeethAligner;
    this.seFrontTeethCamPic = seFrontTeethCamPic;
    this.sixthBlock = sixthBlock;
    this.sixthDescriptionTv = sixthDescriptionTv;
    this.sixthTv = sixthTv;
    this.sixthrow = sixthrow;
  }

  /**
   * Inflates under the given parent with the default component, attaching the root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentEditCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditCameraSecondListBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_second_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentEditCameraSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCameraSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent-supplied layout parameters.
    return ViewDataBinding.<FragmentEditCameraSecondListBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_second_list, null, false, component);
  }

  /**
   * Wraps a view expected to be the root of an inflated second-list layout, using the default
   * component.
   */
  public static FragmentEditCameraSecondListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCameraSecondListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditCameraSecondListBinding)bind(component, view, R.layout.fragment_edit_camera_second_list);
  }
}
