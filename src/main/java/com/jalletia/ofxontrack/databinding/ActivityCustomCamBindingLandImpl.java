/*
 * Binds the same activity_custom_cam views from a differently numbered tree in which startBtn
 * carries a binding, and adds a click handler that forwards to the bound CustomCam. The
 * constructor maps the slots, clears the tags on the root and on startBtn, builds the listener
 * with source id 1, and then invalidates. The first executeBindings attaches that listener under
 * flag 0x2. setCustomCam marks flag 0x1, notifies observers and requests a rebind. The listener is
 * not attached again, because it reads mCustomCam only when a click arrives, and a click made
 * while no CustomCam is set does nothing.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Implementing this Listener lets mCallback7 pass clicks back into _internalCallbackOnClick
 * together with the source id it was built with.
 */
public class ActivityCustomCamBindingLandImpl extends ActivityCustomCamBinding implements com.jalletia.ofxontrack.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is missing from this table because startBtn is found through its binding tag
        // rather than by id. Every slot stays below the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.camera2, 2);
        sViewsWithIds.put(R.id.cam_rotate_grp1, 3);
        sViewsWithIds.put(R.id.camera_overlay, 4);
        sViewsWithIds.put(R.id.grid_precede, 5);
        sViewsWithIds.put(R.id.scannerLayout, 6);
        sViewsWithIds.put(R.id.scannerBar, 7);
        sViewsWithIds.put(R.id.grid_succeed, 8);
        sViewsWithIds.put(R.id.info_msg, 9);
        sViewsWithIds.put(R.id.warning_text, 10);
        sViewsWithIds.put(R.id.illustrationImage, 11);
        sViewsWithIds.put(R.id.showPermissionMsg, 12);
        sViewsWithIds.put(R.id.cam_rotate_grp2, 13);
        sViewsWithIds.put(R.id.flash_btn, 14);
        sViewsWithIds.put(R.id.refresh, 15);
        sViewsWithIds.put(R.id.instruction_fragment_container, 16);
        sViewsWithIds.put(R.id.white_screen, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public ActivityCustomCamBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCustomCamBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots differ from ActivityCustomCamBindingImpl, so the two tables cannot be swapped.
        // For example, startBtn is slot 1 here and slot 13 there, and illustrationImage is 11 here
        // and 8 there.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears startBtn's binding tag now that it has been mapped into slot 1.
        this.startBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is the bit executeBindings tests before attaching the click
                // listener.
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
        // Only variable id 1 maps to customCam, and any other id returns false.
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
        this.mCustomCam = CustomCam;
        synchronized(this) {
            // Marks the customCam bit, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts, so observers of this binding hear
        // about the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a flag set during this pass
        // survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalletia.ofxontrack.utils.image.CustomCam customCam = mCustomCam;

        // Example: right after construction dirtyFlags is 0x2, so the listener is attached. After
        // a later setCustomCam alone the flags are 0x1, 0x1 & 0x2 is 0, and nothing is attached
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startBtn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // customCam != null
        boolean customCamJavaLangObjectNull = false;
        // customCam
        com.jalletia.ofxontrack.utils.image.CustomCam customCam = mCustomCam;



        // sourceId is not checked because only one callback exists. Reading mCustomCam at click
        // time means the latest value set is used without any rebind.
        customCamJavaLangObjectNull = (customCam) != (null);
        if (customCamJavaLangObjectNull) {




            // A click that arrives while customCam is null is dropped without an error.
            customCam.cameraClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customCam
        flag 1 (0x2L): null
    flag mapping end*/
}
