/*
 * Gives typed, non-null handles to the seventeen views with ids in the
 * activity_temparory_password_screen layout. These include a back image, the new and confirm
 * password inputs with their headers and wrappers, a save button, a sign-in text and a
 * RelativeLayout named thankyou. The root RelativeLayout has no field here; the subclass keeps it
 * privately. inflate builds the tree from that layout and bind wraps an existing one; either way
 * every field is set once in the protected constructor and is final after that.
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
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.ofxontrack.R;

public abstract class ActivityTemparoryPasswordScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView blueTv1;

    /**
     * A TextInputLayout, while confirmPasswordLayout below is a LinearLayout; the similar names
     * refer to different views.
     */
    @NonNull
    public final TextInputLayout confirmEtPasswordLayout;

    /**
     * The EditText to read the confirmed password from, typed as TextInputEditText.
     */
    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextView confirmPasswordHeader;

    @NonNull
    public final LinearLayout confirmPasswordLayout;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout headerPswd;

    @NonNull
    public final LinearLayout mid;

    /**
     * A TextInputLayout, while newPasswordLayout below is a LinearLayout; the similar names refer
     * to different views.
     */
    @NonNull
    public final TextInputLayout newEtPasswordLayout;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextView newPasswordHeader;

    @NonNull
    public final LinearLayout newPasswordLayout;

    @NonNull
    public final MaterialButton saveConfirmBtn;

    @NonNull
    public final TextView signIn;

    /**
     * The only RelativeLayout with a field; the root RelativeLayout is a separate view.
     */
    @NonNull
    public final RelativeLayout thankyou;

    @NonNull
    public final TextView tvPasswordHeader;

    /**
     * Seventeen views follow _localFieldCount, each cast by the subclass and given in field-name
     * order. Swapping two of the same type, such as newPassword and confirmPassword, compiles but
     * binds the wrong fields.
     */
    protected ActivityTemparoryPasswordScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView back, TextView blueTv1,
            TextInputLayout confirmEtPasswordLayout, TextInputEditText confirmPassword,
            TextView confirmPasswordHeader, LinearLayout confirmPasswordLayout, TextView header,
            LinearLayout headerPswd, LinearLayout mid, TextInputLayout newEtPasswordLayout,
            TextInputEditText newPassword, TextView newPasswordHeader,
            LinearLayout newPasswordLayout, MaterialButton saveConfirmBtn, TextView signIn,
            RelativeLayout thankyou, TextView tvPasswordHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.blueTv1 = blueTv1;
        this.confirmEtPasswordLayout = confirmEtPasswordLayout;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordHeader = confirmPasswordHeader;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.header = header;
        this.headerPswd = headerPswd;
        this.mid = mid;
        this.newEtPasswordLayout = newEtPasswordLayout;
        this.newPassword = newPassword;
        this.newPasswordHeader = newPasswordHeader;
        this.newPasswordLayout = newPasswordLayout;
        this.saveConfirmBtn = saveConfirmBtn;
        this.signIn = signIn;
        this.thankyou = thankyou;
        this.tvPasswordHeader = tvPasswordHeader;
    }

    @NonNull
    public static ActivityTemparoryPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemparoryPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityTemparoryPasswordScreenBinding>inflateInternal(inflater, R.layout.activity_temparory_password_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTemparoryPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemparoryPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root itself.
        return ViewDataBinding.<ActivityTemparoryPasswordScreenBinding>inflateInternal(inflater, R.layout.activity_temparory_password_screen, null, false, component);
    }

    public static ActivityTemparoryPasswordScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTemparoryPasswordScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for the root of a tree inflated from
        // activity_temparory_password_screen.
        return (ActivityTemparoryPasswordScreenBinding)bind(component, view, R.layout.activity_temparory_password_screen);
    }
}
