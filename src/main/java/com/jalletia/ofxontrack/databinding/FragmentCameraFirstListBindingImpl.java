/*
 * Builds the first camera list binding by mapping each view id of the layout to a slot in an
 * array, then handing those slots to the parent constructor in its argument order. One dirty flag
 * records whether a rebind is pending. The layout binds no variables or expressions, so executing
 * bindings only clears that flag.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class FragmentCameraFirstListBindingImpl extends FragmentCameraFirstListBinding  {

    /**
     * No other layouts are included, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is kept for the root
     * view, so the mapped views start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.how_to_take_photo_screen1, 1);
        sViewsWithIds.put(R.id.stage_number, 2);
        sViewsWithIds.put(R.id.front_bite_row, 3);
        sViewsWithIds.put(R.id.front_bite_preview, 4);
        sViewsWithIds.put(R.id.front_bite_text_group, 5);
        sViewsWithIds.put(R.id.front_bite_number, 6);
        sViewsWithIds.put(R.id.front_bite_label, 7);
        sViewsWithIds.put(R.id.front_bite_cam, 8);
        sViewsWithIds.put(R.id.upper_teeth_row, 9);
        sViewsWithIds.put(R.id.upper_teeth_preview, 10);
        sViewsWithIds.put(R.id.upper_teeth_text_group, 11);
        sViewsWithIds.put(R.id.upper_teeth_number, 12);
        sViewsWithIds.put(R.id.upper_teeth_label, 13);
        sViewsWithIds.put(R.id.upper_teeth_cam, 14);
        sViewsWithIds.put(R.id.lower_teeth_row, 15);
        sViewsWithIds.put(R.id.lower_teeth_preview, 16);
        sViewsWithIds.put(R.id.lower_teeth_text_group, 17);
        sViewsWithIds.put(R.id.lower_teeth_number, 18);
        sViewsWithIds.put(R.id.lower_teeth_label, 19);
        sViewsWithIds.put(R.id.lower_teeth_cam, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 21 is the array length, one more than the highest slot, 20. Adding a mapped view needs a new
     * entry above and a larger count here, or its slot falls outside the array.
     */
    public FragmentCameraFirstListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCameraFirstListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, not by argument order: frontBiteCam is slot 8, while the row
        // holding it is slot 3. Any change to the map must be matched here. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // The root is cast to LinearLayout, so the layout's root element must stay a LinearLayout
        // or this line throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that it can be found again from the view.
        setRootTag(root);
        // Marks a first binding pass as pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so the three never see it half-updated.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so the only work is resetting the pending
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
