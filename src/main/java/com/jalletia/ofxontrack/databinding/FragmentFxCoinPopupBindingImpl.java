/*
 * Concrete binding for the popup layout. A single walk of the tree by mapBindings collects the
 * root FrameLayout and the six id-bearing views into an array, which the constructor passes up to
 * the parent's fields. One dirty-flag word tracks pending work, and since no variables or
 * observable fields are bound, a rebind only clears it.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletia.ofxontrack.R;

public class FragmentFxCoinPopupBindingImpl extends FragmentFxCoinPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills; slot 0 holds the root, so the ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fx_coin_transparent_overlay, 1);
        sViewsWithIds.put(R.id.fx_coin_congratulations, 2);
        sViewsWithIds.put(R.id.coin_popup_handle, 3);
        sViewsWithIds.put(R.id.coin_count, 4);
        sViewsWithIds.put(R.id.fxcoin_help, 5);
        sViewsWithIds.put(R.id.close_fx_coin_card, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFxCoinPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFxCoinPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: closeFxCoinCard is
        // passed first but is read from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and requestRebind then schedules executeBindings.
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
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll call narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
