/*
 * Builds the second camera list binding: it maps each view id to a slot in an array, then passes
 * the slots to the parent constructor. A single dirty flag tracks whether a binding pass is
 * pending. With no variables or expressions in the layout, running the bindings only clears that
 * flag.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class FragmentCameraSecondListBindingImpl extends FragmentCameraSecondListBinding  {

    /**
     * Nothing is included from other layouts, so there is no nested binding to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so view ids map to slots 1 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.how_to_take_photos_screen2, 1);
        sViewsWithIds.put(R.id.stage_number, 2);
        sViewsWithIds.put(R.id.front_teeth_row, 3);
        sViewsWithIds.put(R.id.front_teeth_preview, 4);
        sViewsWithIds.put(R.id.front_teeth_text_group, 5);
        sViewsWithIds.put(R.id.front_teeth_number, 6);
        sViewsWithIds.put(R.id.front_teeth_label, 7);
        sViewsWithIds.put(R.id.front_teeth_cam, 8);
        sViewsWithIds.put(R.id.right_teeth_row, 9);
        sViewsWithIds.put(R.id.right_teeth_preview, 10);
        sViewsWithIds.put(R.id.right_teeth_text_group, 11);
        sViewsWithIds.put(R.id.right_teeth_number, 12);
        sViewsWithIds.put(R.id.right_teeth_label, 13);
        sViewsWithIds.put(R.id.right_teeth_cam, 14);
        sViewsWithIds.put(R.id.left_teeth_row, 15);
        sViewsWithIds.put(R.id.left_teeth_preview, 16);
        sViewsWithIds.put(R.id.left_teeth_text_group, 17);
        sViewsWithIds.put(R.id.left_teeth_number, 18);
        sViewsWithIds.put(R.id.left_teeth_label, 19);
        sViewsWithIds.put(R.id.left_teeth_cam, 20);
        // finish and rightarrow take the two slots after the three rows, 21 and 22.
        sViewsWithIds.put(R.id.finish, 21);
        sViewsWithIds.put(R.id.rightarrow, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCameraSecondListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the top slot, 22. A new mapped view needs both a new
        // map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSecondListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slots are read out of sequence.
        // finish, slot 21, comes first; the left row, slots 15 to 20, comes before the right row,
        // slots 9 to 14. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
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
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[2]
            );
        // The cast fixes the layout's root element as a LinearLayout; changing it to another type
        // makes this line throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that it can be retrieved from the view later.
        setRootTag(root);
        // Queues the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings, which read and reset it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings has run.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
