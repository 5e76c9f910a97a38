/*
 * Binds the activity_custom_cam views by slot index and has no binding expressions, so its rebind
 * cycle only clears flags. The static table gives each view id its slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots into the
 * base fields, and slot 0 is the root FrameLayout. A customCam set here is only kept for
 * getCustomCam, because executeBindings reads nothing.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class ActivityCustomCamBindingImpl extends ActivityCustomCamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must stay below the 18 passed to mapBindings. Slot 0 belongs to the
        // root, which needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera2, 1);
        sViewsWithIds.put(R.id.cam_rotate_grp1, 2);
        sViewsWithIds.put(R.id.camera_overlay, 3);
        sViewsWithIds.put(R.id.grid_precede, 4);
        sViewsWithIds.put(R.id.scannerLayout, 5);
        sViewsWithIds.put(R.id.scannerBar, 6);
        sViewsWithIds.put(R.id.grid_succeed, 7);
        sViewsWithIds.put(R.id.illustrationImage, 8);
        sViewsWithIds.put(R.id.info_msg, 9);
        sViewsWithIds.put(R.id.warning_text, 10);
        sViewsWithIds.put(R.id.showPermissionMsg, 11);
        sViewsWithIds.put(R.id.cam_rotate_grp2, 12);
        sViewsWithIds.put(R.id.startBtn, 13);
        sViewsWithIds.put(R.id.flash_btn, 14);
        sViewsWithIds.put(R.id.refresh, 15);
        sViewsWithIds.put(R.id.instruction_fragment_container, 16);
        sViewsWithIds.put(R.id.white_screen, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCustomCamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 18-element array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCustomCamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // camRotateGrp1 comes first but is read from slot 2, and camera2 is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that the mapping pass read, now that the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns the same
        // instance.
        setRootTag(root);
        // Sets the first dirty state and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value, so hasPendingBindings stays
                // true until executeBindings sets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial all-ones value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id returns false, which
        // tells the caller this layout does not declare it.
        if (1 == variableId) {
            setCustomCam((com.jalletia.ofxontrack.utils.image.CustomCam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomCam(@Nullable com.jalletia.ofxontrack.utils.image.CustomCam CustomCam) {
        // No dirty flag is set and no rebind is requested, because no view in this layout reads
        // customCam.
        this.mCustomCam = CustomCam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs applying to the views, so clearing the flags is the whole pass and
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customCam
        flag 1 (0x2L): null
    flag mapping end*/
}
