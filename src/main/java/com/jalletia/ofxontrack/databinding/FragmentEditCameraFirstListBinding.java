/*
 * Describes the fragment_edit_camera_first_list layout as a binding type. It holds one public
 * final reference per view that has an ID, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That
 * overload hands R.layout.fragment_edit_camera_first_list to ViewDataBinding, which builds the
 * concrete subclass. The subclass finds the views and passes them to the protected constructor,
 * which stores each one once, so the references stay fixed for the life of the binding.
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

public abstract class FragmentEditCameraFirstListBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name in character-code order, so fifthTv comes before fifthrow and
   * seFirstTv before secondBlock. The constructor parameters follow the same order.
   */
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
  public final LinearLayout firstBlock;

  @NonNull
  public final TextView firstDescriptionTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final LinearLayout fourthBlock;

  @NonNull
  public final TextView fourthDescriptionTv;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final TextView frontOfTeethTv;

  @NonNull
  public final ImageView frontTeethCamPic;

  @NonNull
  public final TextView howToTakePhotoScreen1;

  @NonNull
  public final TextView leftOfTeethTv;

  @NonNull
  public final CircleImageView leftTeethAligner;

  @NonNull
  public final ImageView leftTeethCamPic;

  @NonNull
  public final TextView lowerOfTeethTv;

  @NonNull
  public final ImageView lowerTeethCamPic;

  @NonNull
  public final CircleImageView lowerTeethPreview;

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
  public final CircleImageView seFrontTeethPreview;

  @NonNull
  public final LinearLayout secondBlock;

  @NonNull
  public final TextView secondDescriptionTv;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final LinearLayout sixthBlock;

  @NonNull
  public final TextView sixthDescriptionTv;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final RelativeLayout sixthrow;

  @NonNull
  public final LinearLayout thirdBlock;

  @NonNull
  public final TextView thirdDescriptionTv;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView upperOfTeethTv;

  @NonNull
  public final ImageView upperTeethCamPic;

  @NonNull
  public final CircleImageView upperTeethPreview;

  /**
   * Takes every view by position after the binding component, root view and local field count.
   * Many parameters share a type, so passing two TextViews in swapped order still compiles but
   * leaves each field pointing at the other view.
   */
  protected FragmentEditCameraFirstListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fifthBlock, TextView fifthDescriptionTv,
      TextView fifthTv, RelativeLayout fifthrow, LinearLayout finish, LinearLayout firstBlock,
      TextView firstDescriptionTv, TextView firstTv, LinearLayout fourthBlock,
      TextView fourthDescriptionTv, RelativeLayout fourthRow, TextView frontOfTeethTv,
      ImageView frontTeethCamPic, TextView howToTakePhotoScreen1, TextView leftOfTeethTv,
      CircleImageView leftTeethAligner, ImageView leftTeethCamPic, TextView lowerOfTeethTv,
      ImageView lowerTeethCamPic, CircleImageView lowerTeethPreview, TextView optionalTeethTv1,
      TextView optionalTeethTv2, TextView rightOfTeethTv, CircleImageView rightTeethAligner,
      ImageView rightTeethCamPic, ImageView rightarrow, TextView seFirstTv,
      TextView seFrontOfTeethTv, CircleImageView seFrontTeethAligner, ImageView seFrontTeethCamPic,
      CircleImageView seFrontTeethPreview, LinearLayout secondBlock,
      TextView secondDescriptionTv, RelativeLayout secondRow, TextView secondTv,
      LinearLayout sixthBlock, TextView sixthDescriptionTv, TextView sixthTv,
      RelativeLayout sixthrow, LinearLayout thirdBlock, TextView thirdDescriptionTv,
      RelativeLayout thirdRow, TextView thirdTv, TextView upperOfTeethTv,
      ImageView upperTeethCamPic, CircleImageView upperTeethPreview) {
    // Java requires this call to come first. ViewDataBinding keeps the component, root and
    // observed-field count, and the assignments after it copy each argument into its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthBlock = fifthBlock;
    this.fifthDescriptionTv = fifthDescriptionTv;
    this.fifthTv = fifthTv;
    this.fifthrow = fifthrow;
    this.finish = finish;
    this.firstBlock = firstBlock;
    this.firstDescriptionTv = firstDescriptionTv;
    this.firstTv = firstTv;
    this.fourthBlock = fourthBlock;
    this.fourthDescriptionTv = fourthDescriptionTv;
    this.fourthRow = fourthRow;
    this.frontOfTeethTv = frontOfTeethTv;
    this.frontTeethCamPic = frontTeethCamPic;
    this.howToTakePhotoScreen1 = howToTakePhotoScreen1;
    this.leftOfTeethTv = leftOfTeethTv;
    this.leftTeethAligner = leftTeethAligner;
    this.leftTeethCamPic = leftTeethCamPic;
    this.lowerOfTeethTv = lowerOfTeethTv;
    this.lowerTeethCamPic = lowerTeethCamPic;
    this.lowerTeethPreview = lowerTeethPreview;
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
    this.seFrontTeethPreview = seFrontTeethPreview;
    this.secondBlock = secondBlock;
    this.secondDescriptionTv = secondDescriptionTv;
    this.secondRow = secondRow;
    this.secondTv = secondTv;
    this.sixthBlock = sixthBlock;
    this.sixthDescriptionTv = sixthDescriptionTv;
    this.sixthTv = sixthTv;
    this.sixthrow = sixthrow;
    this.thirdBlock = thirdBlock;
    this.thirdDescriptionTv = thirdDescriptionTv;
    this.thirdRow = thirdRow;
    this.thirdTv = thirdTv;
    this.upperOfTeethTv = upperOfTeethTv;
    this.upperTeethCamPic = upperTeethCamPic;
    this.upperTeethPreview = upperTeethPreview;
  }

  /**
   * Inflates the layout under the given parent with the default component. As with LayoutInflater,
   * when attachToRoot is true the inflated root is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentEditCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource ID so ViewDataBinding inflates that layout and returns its
    // binding, typed through the explicit type argument.
    return ViewDataBinding.<FragmentEditCameraFirstListBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_first_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentEditCameraFirstListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCameraFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent-supplied layout parameters and no attachment, the
    // same as calling the three-argument inflate with a null root.
    return ViewDataBinding.<FragmentEditCameraFirstListBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_first_list, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root of an inflated fragment_edit_camera_first_list,
   * using the default component, instead of inflating a new one.
   */
  public static FragmentEditCameraFirstListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCameraFirstListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditCameraFirstListBinding)bind(component, view, R.layout.fragment_edit_camera_first_list);
  }
}
