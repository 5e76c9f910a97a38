/*
 * Declares the crop screen's shared view fields and its single bindable variable, plus factories
 * that inflate R.layout.activity_crop_image or bind an existing root view of it.
 * ActivityCropImageBindingImpl and ActivityCropImageBindingLandImpl both call the protected
 * constructor with views cast from the same slot numbers. Each of them implements setHandler
 * against its own dirty flags. getHandler reads the stored handler directly, and those subclasses
 * also read it at click time.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.image.CropImageActivity;

/**
 * Binding for R.layout.activity_crop_image. ActivityCropImageBindingImpl and
 * ActivityCropImageBindingLandImpl fill these fields from two layout variants, so each field needs
 * a view in both.
 */
public abstract class ActivityCropImageBinding extends ViewDataBinding {
    @NonNull
    public final Button compareBtn;

    @NonNull
    public final ImageView cropImageView;

    @NonNull
    public final ImageView goodEg;

    @NonNull
    public final FrameLayout mockAiValidation;

    @NonNull
    public final ImageView scanningImg;

    @NonNull
    public final LinearLayout uploadLayout;

    @NonNull
    public final LinearLayout uploadToolbar;

    /**
     * The only bindable variable. The redo and upload buttons call redoClick and uploadClick on
     * it.
     */
    @Bindable
    protected CropImageActivity mHandler;

    /**
     * Views arrive in field-name order, not layout order. The ImageView and LinearLayout
     * parameters accept each other's views, so each must be passed in its own slot.
     */
    protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button compareBtn, ImageView cropImageView, ImageView goodEg,
            FrameLayout mockAiValidation, ImageView scanningImg, LinearLayout uploadLayout,
            LinearLayout uploadToolbar) {
        // 0 watched fields: the handler is a plain variable, not an observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.compareBtn = compareBtn;
        this.cropImageView = cropImageView;
        this.goodEg = goodEg;
        this.mockAiValidation = mockAiValidation;
        this.scanningImg = scanningImg;
        this.uploadLayout = uploadLayout;
        this.uploadToolbar = uploadToolbar;
    }

    /**
     * Each implementation stores the handler, sets dirty bit 0x1, notifies property id 3 and
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable CropImageActivity handler);

    @Nullable
    public CropImageActivity getHandler() {
        // Stays null until setHandler, or setVariable with id 3, is called; until then the button
        // clicks reach no handler.
        return mHandler;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets inflateInternal return whichever concrete binding class matches the
        // layout it inflates.
        return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false: the view is not attached, and no parent layout params are applied.
        return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
    }

    public static ActivityCropImageBinding bind(@NonNull View view) {
        // The view must be the root of an activity_crop_image layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds for either layout variant, since both implementations extend this
        // class.
        return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
    }
}
