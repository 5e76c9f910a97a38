/*
 * Gives typed, non-null handles to the views with ids in the activity_sign_in_screen layout: the
 * email input with its wrapper and header, the sign-in title and button, the demo-mode text and
 * the scrolling root. The static inflate methods build a new view tree from that layout, and the
 * bind methods wrap a tree that already exists. Both return an instance, such as
 * ActivitySignInScreenBindingImpl, whose fields were set once through the protected constructor.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.ofxontrack.R;

public abstract class ActivitySignInScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextView emailHeader;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView openDemoMode;

    @NonNull
    public final ScrollView signInScroll;

    @NonNull
    public final MaterialButton signinBtn;

    @NonNull
    public final TextView signinTv;

    /**
     * A subclass passes each view already cast to its field type, in field-name order rather than
     * layout order. Swapping two arguments of the same type still compiles but puts views in the
     * wrong fields.
     */
    protected ActivitySignInScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText email, TextView emailHeader, TextInputLayout emailLayout,
            TextView openDemoMode, ScrollView signInScroll, MaterialButton signinBtn,
            TextView signinTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailHeader = emailHeader;
        this.emailLayout = emailLayout;
        this.openDemoMode = openDemoMode;
        this.signInScroll = signInScroll;
        this.signinBtn = signinBtn;
        this.signinTv = signinTv;
    }

    @NonNull
    public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one, so this
        // matches passing null in that case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root, so root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ActivitySignInScreenBinding>inflateInternal(inflater, R.layout.activity_sign_in_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params and is not attached; the
        // caller must add it, for example with setContentView.
        return ViewDataBinding.<ActivitySignInScreenBinding>inflateInternal(inflater, R.layout.activity_sign_in_screen, null, false, component);
    }

    public static ActivitySignInScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a tree inflated from
        // activity_sign_in_screen.
        return (ActivitySignInScreenBinding)bind(component, view, R.layout.activity_sign_in_screen);
    }
}
