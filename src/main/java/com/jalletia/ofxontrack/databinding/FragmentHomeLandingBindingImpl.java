/*
 * Binds the home landing layout's views to typed references and carries no data expressions. The
 * static block maps each view id to a slot, and the public constructor has mapBindings fill a
 * 52-slot array from the inflated tree. The private constructor then hands the cast slots to the
 * superclass. The only state is mDirtyFlags, guarded by this object's lock: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

public class FragmentHomeLandingBindingImpl extends FragmentHomeLandingBinding {

    /**
     * Set to null below, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 51 without gaps. A new view needs an entry here, a higher count than
        // the 52 passed to mapBindings, and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefresh, 1);
        sViewsWithIds.put(R.id.datePicker_transparent_overlay, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.welcome, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.battery_img, 7);
        sViewsWithIds.put(R.id.blue_tooth, 8);
        sViewsWithIds.put(R.id.progrssframe, 9);
        sViewsWithIds.put(R.id.glowContainer, 10);
        sViewsWithIds.put(R.id.progressBarinner, 11);
        sViewsWithIds.put(R.id.newContainer, 12);
        sViewsWithIds.put(R.id.pd_top_date_container, 13);
        sViewsWithIds.put(R.id.pd_top_date, 14);
        sViewsWithIds.put(R.id.pb, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.glowContainerOuter, 17);
        sViewsWithIds.put(R.id.progressBarouter, 18);
        sViewsWithIds.put(R.id.date, 19);
        sViewsWithIds.put(R.id.percentage, 20);
        sViewsWithIds.put(R.id.time, 21);
        sViewsWithIds.put(R.id.schedule_card, 22);
        sViewsWithIds.put(R.id.streak_card, 23);
        sViewsWithIds.put(R.id.checkin_tv, 24);
        sViewsWithIds.put(R.id.checkin_date, 25);
        sViewsWithIds.put(R.id.award_img, 26);
        sViewsWithIds.put(R.id.completion_tv, 27);
        sViewsWithIds.put(R.id.completion_date, 28);
        sViewsWithIds.put(R.id.game_section, 29);
        sViewsWithIds.put(R.id.doc_note_updatedate, 30);
        sViewsWithIds.put(R.id.bell_icon_up, 31);
        sViewsWithIds.put(R.id.action_required_up, 32);
        sViewsWithIds.put(R.id.updatedate_layout, 33);
        sViewsWithIds.put(R.id.updatedate_tv, 34);
        sViewsWithIds.put(R.id.updateDate, 35);
        sViewsWithIds.put(R.id.doc_note_created, 36);
        sViewsWithIds.put(R.id.bell_icon, 37);
        sViewsWithIds.put(R.id.action_required, 38);
        sViewsWithIds.put(R.id.blue_tv, 39);
        sViewsWithIds.put(R.id.camFrame, 40);
        sViewsWithIds.put(R.id.camera_btn, 41);
        sViewsWithIds.put(R.id.doc_note, 42);
        sViewsWithIds.put(R.id.note_icon, 43);
        sViewsWithIds.put(R.id.header_required, 44);
        sViewsWithIds.put(R.id.red_tv, 45);
        sViewsWithIds.put(R.id.doc_note_additional_info, 46);
        sViewsWithIds.put(R.id.doc_note_additional_help_ic, 47);
        sViewsWithIds.put(R.id.doc_note_additional_help, 48);
        sViewsWithIds.put(R.id.callFrame, 49);
        sViewsWithIds.put(R.id.call_btn, 50);
        sViewsWithIds.put(R.id.bottom_white_box, 51);
    }
    /**
     * The layout's root RelativeLayout from slot 0; it is not exposed as a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 52 slots: the root plus 51 ids. For
     * example R.id.pullToRefresh maps to 1, so the SwipeRefreshLayout found under that id lands in
     * bindings[1].
     */
    public FragmentHomeLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed in the superclass's parameter order, not slot
     * order. The first argument is bindings[38] (action_required) and the last is bindings[5]
     * (welcome). A view whose class does not match its cast fails here with ClassCastException.
     */
    private FragmentHomeLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (com.google.android.material.card.MaterialCardView) bindings[36]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[43]
            , (com.jalletia.ofxontrack.utils.component.CustomProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tag drops the layout marker the inflated root carried; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call narrows it to 1
        // and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that a call from any thread does not race with executeBindings clearing the
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings; there are no child
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variableId; the binding stores no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever turned into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags, since there are no view properties to set. Afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
