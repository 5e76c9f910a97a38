/*
 * Holds typed handles for the thirteen views of the activity_login_password layout and declares no
 * bindable variables, so there is no setter and no getter to implement. The protected constructor
 * stores each view in a final public field. The static factories either inflate
 * R.layout.activity_login_password or wrap an existing tree, and the overloads without a component
 * pass the default component from DataBindingUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.ofxontrack.R;

public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emailChange;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton loginOtpBtn;

  @NonNull
  public final LinearLayout mid;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView passTv;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView txtEmail;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged. Each view is stored exactly as the
   * caller passes it, so the caller must supply the types declared here.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView emailChange, TextView emailHeader, TextInputLayout etPasswordLayout,
      TextView forgetPass, MaterialButton loginBtn, MaterialButton loginOtpBtn, LinearLayout mid,
      TextView or, TextView passTv, TextInputEditText password, TextView signIn,
      TextView txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emailChange = emailChange;
    this.emailHeader = emailHeader;
    this.etPasswordLayout = etPasswordLayout;
    this.forgetPass = forgetPass;
    this.loginBtn = loginBtn;
    this.loginOtpBtn = loginOtpBtn;
    this.mid = mid;
    this.or = or;
    this.passTv = passTv;
    this.password = password;
    this.signIn = signIn;
    this.txtEmail = txtEmail;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the login password layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // container.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login_password tree, because the binding
    // is looked up by that layout id and then cast.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
