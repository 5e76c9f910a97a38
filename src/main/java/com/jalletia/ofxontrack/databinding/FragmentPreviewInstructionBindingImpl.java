/*
 * Binds the preview-instruction layout to a PreviewInstructionFragment handler, holding typed
 * references to its views and routing five button and image clicks to that handler. The
 * constructor maps the inflated view tree into an array, passes the views to the superclass, and
 * creates one click wrapper per clickable view, each carrying a source id. A long of dirty flags,
 * guarded by this object's lock, records what changed; executeBindings reads and clears it and
 * attaches the listeners only when the full-invalidate bit is set. Clicks come back through
 * _internalCallbackOnClick, which picks the handler call by source id.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.ofxontrack.R;

public class FragmentPreviewInstructionBindingImpl extends FragmentPreviewInstructionBinding implements com.jalletia.ofxontrack.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included sub-layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a fixed slot in the bindings array; slots 0–5 are left for the six
        // views found by tag, so these start at 6 and end at 39, one below the array size of 40
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_instruction_transparent_overlay, 6);
        sViewsWithIds.put(R.id.info_rotate_grp1, 7);
        sViewsWithIds.put(R.id.info_illustration, 8);
        sViewsWithIds.put(R.id.info_rotate_grp2, 9);
        sViewsWithIds.put(R.id.info_image_preview, 10);
        sViewsWithIds.put(R.id.preview_eg_good, 11);
        sViewsWithIds.put(R.id.preview_eg_bad, 12);
        sViewsWithIds.put(R.id.info_image_preview_img, 13);
        sViewsWithIds.put(R.id.how_to_take_expanded, 14);
        sViewsWithIds.put(R.id.help_popup_handle, 15);
        sViewsWithIds.put(R.id.how_to_take_header, 16);
        sViewsWithIds.put(R.id.how_to_take_bullets, 17);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot1, 18);
        sViewsWithIds.put(R.id.how_to_take_bullet1, 19);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot2, 20);
        sViewsWithIds.put(R.id.how_to_take_bullet2, 21);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot3, 22);
        sViewsWithIds.put(R.id.how_to_take_bullet3, 23);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot4, 24);
        sViewsWithIds.put(R.id.how_to_take_bullet4, 25);
        sViewsWithIds.put(R.id.how_to_take_bullet_dot5, 26);
        sViewsWithIds.put(R.id.how_to_take_bullet5, 27);
        sViewsWithIds.put(R.id.help_img, 28);
        sViewsWithIds.put(R.id.close_how_to_take, 29);
        sViewsWithIds.put(R.id.see_example_expanded, 30);
        sViewsWithIds.put(R.id.eg_popup_handle, 31);
        sViewsWithIds.put(R.id.see_eg_info_ic, 32);
        sViewsWithIds.put(R.id.see_eg_good_ic, 33);
        sViewsWithIds.put(R.id.textView, 34);
        sViewsWithIds.put(R.id.see_eg_good_full_screen, 35);
        sViewsWithIds.put(R.id.see_eg_bad_ic, 36);
        sViewsWithIds.put(R.id.textView2, 37);
        sViewsWithIds.put(R.id.see_eg_bad_full_screen, 38);
        sViewsWithIds.put(R.id.close_see_example, 39);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * One click wrapper per clickable view, created once and reused on every pass; the digit in a
     * field name is not its source id, e.g. mCallback4 carries id 3.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Walks the root view once through mapBindings into a 40-slot array and hands it to the
     * private constructor; a slot holding the wrong view type throws ClassCastException at the
     * casts there.
     */
    public FragmentPreviewInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields since nothing observable is tracked; the last view argument is null
     * because this layout maps no view to it, where FragmentPreviewInstructionBindingLandImpl
     * passes the TextView in slot 33.
     */
    private FragmentPreviewInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , null
            );
        // Clears the tags that let mapBindings find the six views in slots 0–5, so those views
        // carry no binding markers afterwards.
        this.helpButton.setTag(null);
        this.infoButton.setTag(null);
        this.infoImagePreviewClose.setTag(null);
        this.instructionPreviewFrame.setTag(null);
        this.seeEgBadPic.setTag(null);
        this.seeEgGoodPic.setTag(null);
        // Stores this binding on the root so a later bind on the same root view returns it rather
        // than building another.
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 5);
        // Source ids 1–5 are the cases _internalCallbackOnClick switches on: 1 help button, 2 info
        // button, 3 preview close, 4 good example picture, 5 bad example picture (mCallback6 above
        // carries 5).
        mCallback4 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.jalletia.ofxontrack.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and schedules the first pass, which is what attaches the click listeners;
        // without it the buttons stay inert.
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
        if (3 == variableId) {
            setHandler((com.jalletia.ofxontrack.fragments.PreviewInstructionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.jalletia.ofxontrack.fragments.PreviewInstructionFragment Handler) {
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
        com.jalletia.ofxontrack.fragments.PreviewInstructionFragment handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.helpButton.setOnClickListener(mCallback2);
            this.infoButton.setOnClickListener(mCallback3);
            this.infoImagePreviewClose.setOnClickListener(mCallback4);
            this.seeEgBadPic.setOnClickListener(mCallback6);
            this.seeEgGoodPic.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        java.lang.Integer handlerBadImageId;
        java.lang.Integer handlerGoodImageId;
        com.jalletia.ofxontrack.fragments.PreviewInstructionFragment handler = mHandler;



        // With a null handler every click is dropped silently, and a sourceId outside 1–5 falls
        // through the switch doing nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            // Cases 4 and 5 read the example image id from the handler at click time, so a changed
            // goodImageId or badImageId shows without any rebind; the third argument is true only
            // for the good example.
            switch(sourceId) {
                case 1: {
                    handler.expandHowToTake(true);
                    break;
                }
                case 2: {
                    handler.expandSeeExample(true);
                    break;
                }
                case 3: {
                    // The close click passes false with image id 0, unlike cases 4 and 5, which
                    // pass true and an image id from the handler.
                    handler.showPreview(false, 0, false);
                    break;
                }
                case 4: {
                    handlerGoodImageId = handler.goodImageId;
                    handler.showPreview(true, handlerGoodImageId, true);
                    break;
                }
                case 5: {
                    handlerBadImageId = handler.badImageId;
                    handler.showPreview(true, handlerBadImageId, false);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
