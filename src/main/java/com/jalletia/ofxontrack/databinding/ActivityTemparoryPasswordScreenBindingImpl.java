/*
 * Concrete binding for the activity_temparory_password_screen layout. One pass over the inflated
 * tree fills an eighteen-slot array: slot 0 holds the root RelativeLayout and slots 1 to 17 hold
 * the ids listed below. The constructor hands those views to the parent class. With no variables
 * or expressions, the only state is the dirty flag, which invalidation sets and executeBindings
 * clears without touching any view.
 */
package com.jalletia.ofxontrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class ActivityTemparoryPasswordScreenBindingImpl extends ActivityTemparoryPasswordScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads each slot by these numbers, so a change here must be matched
        // there; e.g. save_confirm_btn in slot 17 becomes saveConfirmBtn.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.sign_in, 2);
        sViewsWithIds.put(R.id.thankyou, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.blue_tv1, 5);
        sViewsWithIds.put(R.id.mid, 6);
        sViewsWithIds.put(R.id.header_pswd, 7);
        sViewsWithIds.put(R.id.tv_passwordHeader, 8);
        sViewsWithIds.put(R.id.new_passwordLayout, 9);
        sViewsWithIds.put(R.id.new_passwordHeader, 10);
        sViewsWithIds.put(R.id.new_etPasswordLayout, 11);
        sViewsWithIds.put(R.id.new_password, 12);
        sViewsWithIds.put(R.id.confirm_passwordLayout, 13);
        sViewsWithIds.put(R.id.confirm_passwordHeader, 14);
        sViewsWithIds.put(R.id.confirm_etPasswordLayout, 15);
        sViewsWithIds.put(R.id.confirm_password, 16);
        sViewsWithIds.put(R.id.save_confirm_btn, 17);
    }
    /**
     * The root view from slot 0, kept here because the parent class declares no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityTemparoryPasswordScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus seventeen mapped ids, one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTemparoryPasswordScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, not slot order: back is slot 1, blueTv1
        // is slot 5, then confirmEtPasswordLayout is slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once it is bound; setRootTag then records this binding on
        // the root view for later bind lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings returns false after the first rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
