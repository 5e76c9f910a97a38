/*
 * Provides the concrete binding for the second-list layout in the same way as the first-list
 * implementation. A static table assigns slots 1 to 26 to view IDs, and mapBindings fills a
 * 27-slot array from the root's view tree, with the root at slot 0. The private constructor casts
 * the slots into the superclass fields. With no variables and no observed fields, the dirty flag
 * only tracks whether executeBindings has run since construction or the last invalidateAll.
 */
package com.jalletia.ofxontrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class FragmentEditCameraSecondListBindingImpl extends FragmentEditCameraSecondListBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These slot numbers belong to this table alone. R.id.fourth_row is slot 2 here but slot 22 in
     * the first-list table, so slot numbers cannot be carried across the two bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.how_to_take_photos_screen2, 1);
        // Worked example: R.id.fourth_row maps to slot 2, and bindings[2] is the eighth view
        // argument in the private constructor, which the superclass stores as fourthRow.
        sViewsWithIds.put(R.id.fourth_row, 2);
        sViewsWithIds.put(R.id.se_front_teeth_aligner, 3);
        sViewsWithIds.put(R.id.fourth_block, 4);
        sViewsWithIds.put(R.id.se_first_tv, 5);
        sViewsWithIds.put(R.id.se_front_of_teeth_tv, 6);
        sViewsWithIds.put(R.id.fourth_description_tv, 7);
        sViewsWithIds.put(R.id.se_front_teeth_cam_pic, 8);
        sViewsWithIds.put(R.id.fifthrow, 9);
        sViewsWithIds.put(R.id.right_teeth_aligner, 10);
        sViewsWithIds.put(R.id.optional_teeth_tv_1, 11);
        sViewsWithIds.put(R.id.fifth_block, 12);
        sViewsWithIds.put(R.id.fifth_tv, 13);
        sViewsWithIds.put(R.id.right_of_teeth_tv, 14);
        sViewsWithIds.put(R.id.fifth_description_tv, 15);
        sViewsWithIds.put(R.id.right_teeth_cam_pic, 16);
        sViewsWithIds.put(R.id.sixthrow, 17);
        sViewsWithIds.put(R.id.left_teeth_aligner, 18);
        sViewsWithIds.put(R.id.optional_teeth_tv_2, 19);
        sViewsWithIds.put(R.id.sixth_block, 20);
        sViewsWithIds.put(R.id.sixth_tv, 21);
        sViewsWithIds.put(R.id.left_of_teeth_tv, 22);
        sViewsWithIds.put(R.id.sixth_description_tv, 23);
        sViewsWithIds.put(R.id.left_teeth_cam_pic, 24);
        sViewsWithIds.put(R.id.finish, 25);
        sViewsWithIds.put(R.id.rightarrow, 26);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 27 is one more than the largest slot (26), leaving room for the root at slot 0.
     */
    public FragmentEditCameraSecondListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not the slot numbers; 0 means no fields
     * are observed.
     */
    private FragmentEditCameraSecondListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then schedules executeBindings through requestRebind
     * outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction (flag -1, then 1) until executeBindings clears the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments, stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no field change marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock; the views are never written here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
