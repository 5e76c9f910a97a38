/*
 * Declares the final view fields for the change-password screen and static factories that inflate
 * R.layout.activity_change_password_screen or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the superclass
 * bind with the same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityChangePasswordScreenBindingImpl gets the views by
 * slot from mapBindings and hands them to the protected constructor.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.ofxontrack.R;

/**
 * Typed handle on the views of R.layout.activity_change_password_screen. It has no variables, only
 * view references.
 */
public abstract class ActivityChangePasswordScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextView forgetPass;

    @NonNull
    public final LinearLayout mid;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextInputEditText oldPassword;

    @NonNull
    public final MaterialButton saveConfirmBtn;

    @NonNull
    public final RelativeLayout thankyou;

    /**
     * Views arrive in field-name order. The three TextInputEditText parameters accept each other's
     * views, so each must be passed in its own slot.
     */
    protected ActivityChangePasswordScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView back, TextInputEditText confirmPassword,
            TextView forgetPass, LinearLayout mid, TextInputEditText newPassword,
            TextInputEditText oldPassword, MaterialButton saveConfirmBtn, RelativeLayout thankyou) {
        // The implementation passes 0 here because the layout has no observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirmPassword = confirmPassword;
        this.forgetPass = forgetPass;
        this.mid = mid;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.saveConfirmBtn = saveConfirmBtn;
        this.thankyou = thankyou;
    }

    /**
     * Uses the default component; as with LayoutInflater, a true attachToRoot adds the inflated
     * tree to root.
     */
    @NonNull
    public static ActivityChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets inflateInternal find the binding class for this layout, so the
        // returned object is the concrete implementation, not this abstract type.
        return ViewDataBinding.<ActivityChangePasswordScreenBinding>inflateInternal(inflater, R.layout.activity_change_password_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root is returned detached and the caller must add it to a
        // view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasswordScreenBinding>inflateInternal(inflater, R.layout.activity_change_password_screen, null, false, component);
    }

    /**
     * The view should be the root of an inflated activity_change_password_screen; bind uses the
     * layout id to build this layout's binding on it.
     */
    public static ActivityChangePasswordScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the layout id resolves to this binding type; a view from another
        // layout would make it fail.
        return (ActivityChangePasswordScreenBinding)bind(component, view, R.layout.activity_change_password_screen);
    }
}
