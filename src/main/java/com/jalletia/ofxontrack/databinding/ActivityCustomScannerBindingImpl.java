/*
 * Binds the five activity_custom_scanner views by slot index and has no binding expressions, so
 * rebinding only clears dirty flags. mapBindings fills a six-slot array from the inflated tree
 * using the static id table. Slot 0 is the root FrameLayout and slots 1 to 5 are the named views.
 * A customScanner set here is only kept for getCustomScanner, because executeBindings reads
 * nothing.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class ActivityCustomScannerBindingImpl extends ActivityCustomScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must stay below the 6 passed to mapBindings, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanner_view, 1);
        sViewsWithIds.put(R.id.scanner_flash_btn, 2);
        sViewsWithIds.put(R.id.enter_manually_btn, 3);
        sViewsWithIds.put(R.id.instruction_fragment_container, 4);
        sViewsWithIds.put(R.id.white_screen, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCustomScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCustomScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: enterManuallyBtn comes first but is
        // read from slot 3, and scannerView from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.budiyev.android.codescanner.CodeScannerView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that the mapping pass read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on that view returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so the binding counts as pending until the
                // first executeBindings.
                mDirtyFlags = 0x2L;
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
        // Here the accepted variable id is 2, not 1. Any other id returns false.
        if (2 == variableId) {
            setCustomScanner((com.jalletia.ofxontrack.utils.image.CustomScanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomScanner(@Nullable com.jalletia.ofxontrack.utils.image.CustomScanner CustomScanner) {
        // No dirty flag and no rebind follow, because no view in this layout reads customScanner.
        this.mCustomScanner = CustomScanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customScanner
        flag 1 (0x2L): null
    flag mapping end*/
}
