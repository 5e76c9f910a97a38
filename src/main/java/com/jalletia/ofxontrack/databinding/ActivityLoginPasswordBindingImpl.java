/*
 * Binds the password-login layout. mapBindings collects the ScrollView root and thirteen views
 * with ids into a fourteen-slot array, and the private constructor casts each slot to its widget
 * type and passes them on to ActivityLoginPasswordBinding. The binding then marks itself dirty and
 * requests a rebind. Because a pass only clears the flag, the view lookup at construction is the
 * only lasting work. hasPendingBindings is true from then until that first pass runs.
 */
package com.jalletia.ofxontrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Binding for a layout that declares no variables or expressions. It only locates views, so
 * each binding pass has nothing to write.
 */
public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which is found by its layout tag and has no entry here.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes, not view ids; adding a view needs an unused index and a
        // larger size in the mapBindings call.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.sign_in, 2);
        sViewsWithIds.put(R.id.mid, 3);
        sViewsWithIds.put(R.id.emailHeader, 4);
        sViewsWithIds.put(R.id.txt_email, 5);
        sViewsWithIds.put(R.id.email_change, 6);
        sViewsWithIds.put(R.id.pass_tv, 7);
        sViewsWithIds.put(R.id.etPasswordLayout, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.forget_pass, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.or, 12);
        sViewsWithIds.put(R.id.login_otp_btn, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root at slot 0 plus the id slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 6
        // (email_change) comes second and slot 4 (emailHeader) comes third. A TextView placed in
        // another TextView's position would compile and bind the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root; if the layout's root is not a ScrollView, this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so binding the same view again finds this
        // instance.
        setRootTag(root);
        // Sets flag 0x1 so that one pass is pending from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value counts as pending in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, although the layout declares none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions: clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
