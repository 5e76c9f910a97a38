/*
 * Connects the crop-image layout's views to one binding object and routes taps on its two Material
 * buttons to a CropImageActivity handler. The constructor has mapBindings fill a 10-slot array,
 * passes most views up to ActivityCropImageBinding, keeps the root and both buttons itself, builds
 * two numbered click callbacks and calls invalidateAll. mDirtyFlags, guarded by the binding's own
 * monitor, links the setters to executeBindings: invalidateAll leaves bit 0x2, which attaches the
 * listeners on the next pass, while setHandler raises bit 0x1. A tap reaches
 * _internalCallbackOnClick, which calls redoClick or uploadClick by callback number.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

/**
 * Portrait variant. The redo and upload buttons forward their clicks to the CropImageActivity
 * handler through two numbered callbacks.
 */
public class ActivityCropImageBindingImpl extends ActivityCropImageBinding implements com.jalletia.ofxontrack.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings fills; the constructor's cast indexes
     * rely on these numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the redo and upload buttons, found by their binding tags; they have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crop_image_view, 3);
        sViewsWithIds.put(R.id.good_eg, 4);
        sViewsWithIds.put(R.id.mock_ai_validation, 5);
        sViewsWithIds.put(R.id.scanning_img, 6);
        sViewsWithIds.put(R.id.upload_toolbar, 7);
        sViewsWithIds.put(R.id.compare_btn, 8);
        sViewsWithIds.put(R.id.upload_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the two tagged buttons and 7 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index is the slot given in sViewsWithIds, whatever the argument position:
     * bindings[8] is compare_btn, bindings[3] crop_image_view, bindings[9] upload_layout.
     */
    private ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the view was located by; setRootTag below then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 1);
        // Callback number 2 belongs to the upload button and meets case 2 in
        // _internalCallbackOnClick; number 1 above is redo.
        mCallback9 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, since the pass it asks for attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, leaving only bit 0x2, the bit that makes
                // executeBindings attach the listeners.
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
        // Variable id 3 is the handler; any other id is refused with false.
        if (3 == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException; null is
            // stored as no handler.
            setHandler((com.jalletia.ofxontrack.utils.image.CropImageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.jalletia.ofxontrack.utils.image.CropImageActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No binding depends on the handler value: clicks read it when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits raised while this pass runs stay set for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalletia.ofxontrack.utils.image.CropImageActivity handler = mHandler;
        // The listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // After setHandler alone the snapshot is 0x1, and 0x1 & 0x2 is 0, so this is skipped
            // and the first pass's listeners stay.
            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalletia.ofxontrack.utils.image.CropImageActivity handler = mHandler;



        // Reading the handler once into a local means a setHandler during the tap cannot null it
        // between check and call; with no handler the tap does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // Source ids 1 and 2 come from the constructor's callbacks; any other id matches no
            // case and calls nothing.
            switch(sourceId) {
                case 1: {
                    handler.redoClick();
                    break;
                }
                case 2: {
                    handler.uploadClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
