/*
 * Holds sixteen view references for the code-entry screen in public final fields, set once by the
 * protected constructor. The inflate overloads build R.layout.activity_otp through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root view that is already inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A layout-specific
 * subclass supplies the views and calls the constructor.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.ofxontrack.R;

/**
 * Typed handle on the views of R.layout.activity_otp: the four one-digit code fields with
 * their layouts, the resend controls and the sign-in buttons. It has no variables.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailChange;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final TextView loginPswd;

    /**
     * otp1 to otp4 each pair with the TextInputLayout of the same number, which follows it in the
     * constructor.
     */
    @NonNull
    public final TextInputEditText otp1;

    @NonNull
    public final TextInputLayout otp1Layout;

    @NonNull
    public final TextInputEditText otp2;

    @NonNull
    public final TextInputLayout otp2Layout;

    @NonNull
    public final TextInputEditText otp3;

    @NonNull
    public final TextInputLayout otp3Layout;

    @NonNull
    public final TextInputEditText otp4;

    @NonNull
    public final TextInputLayout otp4Layout;

    @NonNull
    public final TextView otpHeader;

    @NonNull
    public final TextView resend;

    @NonNull
    public final TextView resendCount;

    /**
     * The parameters follow field-name order: six TextViews, four TextInputEditTexts and four
     * TextInputLayouts. Views of the same type accept each other, so the compiler cannot catch a
     * swap such as otp2 and otp3.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, TextView email, TextView emailChange, MaterialButton loginBtn,
            TextView loginPswd, TextInputEditText otp1, TextInputLayout otp1Layout,
            TextInputEditText otp2, TextInputLayout otp2Layout, TextInputEditText otp3,
            TextInputLayout otp3Layout, TextInputEditText otp4, TextInputLayout otp4Layout,
            TextView otpHeader, TextView resend, TextView resendCount) {
        // _localFieldCount tells the superclass how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.email = email;
        this.emailChange = emailChange;
        this.loginBtn = loginBtn;
        this.loginPswd = loginPswd;
        this.otp1 = otp1;
        this.otp1Layout = otp1Layout;
        this.otp2 = otp2;
        this.otp2Layout = otp2Layout;
        this.otp3 = otp3;
        this.otp3Layout = otp3Layout;
        this.otp4 = otp4;
        this.otp4Layout = otp4Layout;
        this.otpHeader = otpHeader;
        this.resend = resend;
        this.resendCount = resendCount;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and attaches to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Gives inflateInternal the layout id, so it returns the concrete binding that matches
        // R.layout.activity_otp.
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, no parent layout params are generated for the new root.
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
    }

    public static ActivityOtpBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an activity_otp layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view's layout resolves to another binding type.
        return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
    }
}
