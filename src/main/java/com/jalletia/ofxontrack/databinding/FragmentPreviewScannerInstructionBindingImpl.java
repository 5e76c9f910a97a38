package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.ofxontrack.R;

/**
 * Binds the scanner instruction layout to a PreviewScannerInstructionFragment handler. The help
 * button forwards its click to the handler through a numbered callback.
 */
public class FragmentPreviewScannerInstructionBindingImpl extends FragmentPreviewScannerInstructionBinding implements com.jalletia.ofxontrack.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the root) and 1 (the help button) are found by their tags. The highest slot is
        // 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_instruction_transparent_overlay, 2);
        sViewsWithIds.put(R.id.info_rotate_grp1, 3);
        sViewsWithIds.put(R.id.scanning_instruction, 4);
        sViewsWithIds.put(R.id.warning_text, 5);
        sViewsWithIds.put(R.id.info_rotate_grp2, 6);
        sViewsWithIds.put(R.id.how_to_take_expanded, 7);
        sViewsWithIds.put(R.id.help_popup_handle, 8);
        sViewsWithIds.put(R.id.how_to_take_header, 9);
        sViewsWithIds.put(R.id.how_to_take_bullets, 10);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot1, 11);
        sViewsWithIds.put(R.id.how_to_take_bullet1, 12);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot2, 13);
        sViewsWithIds.put(R.id.how_to_take_bullet2, 14);
        sViewsWithIds.put(R.id.help_img, 15);
        sViewsWithIds.put(R.id.close_how_to_take, 16);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public FragmentPreviewScannerInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay one above the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewScannerInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot sits at the parameter position of its field in the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate these views.
        this.helpButton.setTag(null);
        this.instructionPreviewFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 3 is the handler; any other id is reported as not set.
        if (3 == variableId) {
            setHandler((com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment handler = mHandler;
        // The listener is attached only on a full invalidation, since it does not depend on the
        // handler value.
        if ((dirtyFlags & 0x2L) != 0) {

            this.helpButton.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalletia.ofxontrack.fragments.PreviewScannerInstructionFragment handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // While no handler is set, the click is ignored.
        if (handlerJavaLangObjectNull) {



            handler.expandHowToTake(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
