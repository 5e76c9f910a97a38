/*
 * Holds typed references to the reset-password layout's views, along with the static factories
 * that produce a binding. The inflate overloads inflate the layout, and the bind overloads wrap a
 * view already inflated from it. All of them route through ViewDataBinding, which returns the
 * generated subclass for the layout. The overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.ofxontrack.R;

/**
 * Typed handle on the views of R.layout.activity_reset_password. The root container is a
 * field too, because messages are anchored to it. It has no variables.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backToMain;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final MaterialButton resetBtn;

    @NonNull
    public final LinearLayout resetPwdContainer;

    /**
     * The subclass calls this after it has mapped the layout, and the final fields then keep these
     * views for the binding's lifetime.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backToMain, TextInputEditText email, MaterialButton resetBtn,
            LinearLayout resetPwdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToMain = backToMain;
        this.email = email;
        this.resetBtn = resetBtn;
        this.resetPwdContainer = resetPwdContainer;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, true adds the new tree to root, while false uses root only for
        // layout params, and root may be null.
        return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's layout params are dropped and the tree is returned
        // detached.
        return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_reset_password.
     */
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which is narrowed here by a cast.
        return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
    }
}
