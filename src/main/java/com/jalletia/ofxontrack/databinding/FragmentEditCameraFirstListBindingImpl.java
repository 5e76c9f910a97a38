/*
 * Provides the concrete binding for the first-list layout. A static table maps each view ID to a
 * slot number, and the public constructor has ViewDataBinding.mapBindings fill a 47-slot array
 * from the root's view tree. The private constructor casts the slots into the superclass fields
 * and keeps the root RelativeLayout from slot 0. The binding declares no variables and observes no
 * fields, so its dirty flag only records that a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package com.jalletia.ofxontrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class FragmentEditCameraFirstListBindingImpl extends FragmentEditCameraFirstListBinding  {

    /**
     * Null, so mapBindings handles no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slot indices. Slot 0 is kept for the root, so the
     * numbers here run from 1 to 46 with no gaps or repeats.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.how_to_take_photo_screen1, 1);
        sViewsWithIds.put(R.id.se_front_teeth_preview, 2);
        sViewsWithIds.put(R.id.first_block, 3);
        sViewsWithIds.put(R.id.first_tv, 4);
        sViewsWithIds.put(R.id.front_of_teeth_tv, 5);
        sViewsWithIds.put(R.id.first_description_tv, 6);
        sViewsWithIds.put(R.id.front_teeth_cam_pic, 7);
        sViewsWithIds.put(R.id.second_row, 8);
        sViewsWithIds.put(R.id.upper_teeth_preview, 9);
        sViewsWithIds.put(R.id.second_block, 10);
        sViewsWithIds.put(R.id.second_tv, 11);
        sViewsWithIds.put(R.id.upper_of_teeth_tv, 12);
        sViewsWithIds.put(R.id.second_description_tv, 13);
        sViewsWithIds.put(R.id.upper_teeth_cam_pic, 14);
        sViewsWithIds.put(R.id.third_row, 15);
        sViewsWithIds.put(R.id.lower_teeth_preview, 16);
        sViewsWithIds.put(R.id.third_block, 17);
        sViewsWithIds.put(R.id.third_tv, 18);
        sViewsWithIds.put(R.id.lower_of_teeth_tv, 19);
        sViewsWithIds.put(R.id.third_description_tv, 20);
        sViewsWithIds.put(R.id.lower_teeth_cam_pic, 21);
        sViewsWithIds.put(R.id.fourth_row, 22);
        sViewsWithIds.put(R.id.se_front_teeth_aligner, 23);
        sViewsWithIds.put(R.id.fourth_block, 24);
        sViewsWithIds.put(R.id.se_first_tv, 25);
        sViewsWithIds.put(R.id.se_front_of_teeth_tv, 26);
        sViewsWithIds.put(R.id.fourth_description_tv, 27);
        sViewsWithIds.put(R.id.se_front_teeth_cam_pic, 28);
        sViewsWithIds.put(R.id.fifthrow, 29);
        sViewsWithIds.put(R.id.right_teeth_aligner, 30);
        sViewsWithIds.put(R.id.optional_teeth_tv_1, 31);
        sViewsWithIds.put(R.id.fifth_block, 32);
        sViewsWithIds.put(R.id.fifth_tv, 33);
        sViewsWithIds.put(R.id.right_of_teeth_tv, 34);
        sViewsWithIds.put(R.id.fifth_description_tv, 35);
        sViewsWithIds.put(R.id.right_teeth_cam_pic, 36);
        sViewsWithIds.put(R.id.sixthrow, 37);
        sViewsWithIds.put(R.id.left_teeth_aligner, 38);
        sViewsWithIds.put(R.id.optional_teeth_tv_2, 39);
        sViewsWithIds.put(R.id.sixth_block, 40);
        sViewsWithIds.put(R.id.sixth_tv, 41);
        sViewsWithIds.put(R.id.left_of_teeth_tv, 42);
        sViewsWithIds.put(R.id.sixth_description_tv, 43);
        sViewsWithIds.put(R.id.left_teeth_cam_pic, 44);
        // Worked example: R.id.finish goes to slot 45, and bindings[45] is the fifth view argument
        // in the private constructor, which the superclass stores as finish.
        sViewsWithIds.put(R.id.finish, 45);
        sViewsWithIds.put(R.id.rightarrow, 46);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 47 is one more than the largest slot in sViewsWithIds (46), so every mapped view
     * has a place in the array alongside the root at slot 0.
     */
    public FragmentEditCameraFirstListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed. The argument list must follow
     * the superclass parameter order, not the slot order of the table; for example, bindings[32]
     * comes first because it is fifthBlock.
     */
    private FragmentEditCameraFirstListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            );
        // Slot 0 holds the layout root; the cast throws ClassCastException if that root is not a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit this binding uses, since it has no variables, then asks
     * ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class is inside synchronized(this), so the
        // three methods that touch it see consistent values. requestRebind is called after the
        // lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. The field starts at -1 and invalidateAll sets it to 1; in
     * this class only executeBindings resets it to 0.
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
     * Returns false for any change, so no change notification marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag and writes nothing to the views, so their content comes from the
     * layout and from code that uses the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
