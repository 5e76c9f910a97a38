/*
 * Exposes the reset-confirmation layout's views as final typed fields and offers static factories
 * to obtain them. Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_reset_password_confirm, and binding an existing view goes through the base
 * bind. Either way the result is the generated subclass, which fills the fields through the
 * protected constructor. Overloads without a component supply DataBindingUtil's default one.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.ofxontrack.R;

/**
 * Typed handle on the views of R.layout.activity_reset_password_confirm. The root scroll
 * view is a field too, because focusing a password field scrolls it. It has no variables.
 */
public abstract class ActivityResetPasswordConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backToMain;

    @NonNull
    public final TextInputEditText code;

    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final MaterialButton resetConfirmBtn;

    @NonNull
    public final ScrollView resetConfirmScroll;

    /**
     * Parameters follow field-name order, so confirmPassword comes before password, even though
     * the subclass gives password slot 3 and confirm_password slot 4. Swapping two arguments of
     * the same type still compiles but binds the fields to the wrong views.
     */
    protected ActivityResetPasswordConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backToMain, TextInputEditText code, TextInputEditText confirmPassword,
            TextInputEditText password, MaterialButton resetConfirmBtn,
            ScrollView resetConfirmScroll) {
        // _localFieldCount sets how many observables the base tracks, and the shown subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backToMain = backToMain;
        this.code = code;
        this.confirmPassword = confirmPassword;
        this.password = password;
        this.resetConfirmBtn = resetConfirmBtn;
        this.resetConfirmScroll = resetConfirmScroll;
    }

    @NonNull
    public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root, while false lets root supply only layout
        // params.
        return ViewDataBinding.<ActivityResetPasswordConfirmBinding>inflateInternal(inflater, R.layout.activity_reset_password_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the tree comes back detached and its root layout params are ignored.
        return ViewDataBinding.<ActivityResetPasswordConfirmBinding>inflateInternal(inflater, R.layout.activity_reset_password_confirm, null, false, component);
    }

    /**
     * The view should be the top of a tree inflated from activity_reset_password_confirm.
     */
    public static ActivityResetPasswordConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base result to this type.
        return (ActivityResetPasswordConfirmBinding)bind(component, view, R.layout.activity_reset_password_confirm);
    }
}
