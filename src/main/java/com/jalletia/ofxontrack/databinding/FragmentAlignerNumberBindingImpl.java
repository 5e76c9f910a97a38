/*
 * Concrete binding for the fragment_aligner_number layout. One pass over the inflated tree fills a
 * twenty-five-slot array: slot 0 holds the root ScrollView, slot 1 an id-less ConstraintLayout,
 * and slots 2 to 24 the ids listed below. The constructor passes twenty-four of these to the
 * parent and keeps the ConstraintLayout itself. The layout has no variables or expressions, so the
 * dirty flag is the only state, set on invalidation and cleared by executeBindings.
 */
package com.jalletia.ofxontrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.R;

public class FragmentAlignerNumberBindingImpl extends FragmentAlignerNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 2 because slots 0 and 1 hold the root and the ConstraintLayout.
        // The constructor reads these exact numbers, e.g. view in slot 24 becomes the field view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aligner_no_transparent_overlay, 2);
        sViewsWithIds.put(R.id.title_box, 3);
        sViewsWithIds.put(R.id.aligner_number_eg_img, 4);
        sViewsWithIds.put(R.id.aligner_stage, 5);
        sViewsWithIds.put(R.id.current_stage_edit_label, 6);
        sViewsWithIds.put(R.id.layout_container, 7);
        sViewsWithIds.put(R.id.submit_stage_number, 8);
        sViewsWithIds.put(R.id.current_stage_edit_card, 9);
        sViewsWithIds.put(R.id.current_stage_edit, 10);
        sViewsWithIds.put(R.id.enable_text, 11);
        sViewsWithIds.put(R.id.enable_number, 12);
        sViewsWithIds.put(R.id.or_layout, 13);
        sViewsWithIds.put(R.id.leftView, 14);
        sViewsWithIds.put(R.id.or_text, 15);
        sViewsWithIds.put(R.id.rightView, 16);
        sViewsWithIds.put(R.id.scan_button_card, 17);
        sViewsWithIds.put(R.id.image_scan_button, 18);
        sViewsWithIds.put(R.id.scan_button, 19);
        sViewsWithIds.put(R.id.treatmentStartDate_change, 20);
        sViewsWithIds.put(R.id.alert, 21);
        sViewsWithIds.put(R.id.date, 22);
        sViewsWithIds.put(R.id.date_change, 23);
        sViewsWithIds.put(R.id.view, 24);
    }
    /**
     * The ConstraintLayout from slot 1, kept here because the parent class declares no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentAlignerNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: root in 0, ConstraintLayout in 1 and mapped ids in 2 to 24, so the count is
        // one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAlignerNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments go in field-name order, not slot order: alert first from slot 21, then
        // alignerNoTransparentOverlay from slot 2, and alignerNumberScrollview from slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.view.View) bindings[24]
            );
        // Both the root and the ConstraintLayout have their layout tags cleared once bound, so
        // neither is treated as unbound later.
        this.alignerNumberScrollview.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Stores this binding on root so bind calls on that view return it.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings returns false after the first rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
