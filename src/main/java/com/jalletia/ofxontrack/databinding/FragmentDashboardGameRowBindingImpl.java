/*
 * Locates the views of fragment_dashboard_game_row once, by resource id, and hands them to
 * FragmentDashboardGameRowBinding's fields. The constructor maps the tree into a 9-slot array
 * through sViewsWithIds, casts each slot into the base constructor, clears the root's tag and
 * marks the binding dirty. The layout has no variables or expressions, so executeBindings only
 * clears mDirtyFlags. The flag word lets hasPendingBindings report a rebind that is still queued.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 9 slots: the root at 0 and eight id'd views at 1..8.
 */
public class FragmentDashboardGameRowBindingImpl extends FragmentDashboardGameRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow layout order. The highest slot, 8, fixes the array size passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.coin_count, 1);
    sViewsWithIds.put(R.id.learn_more_about_coin, 2);
    sViewsWithIds.put(R.id.progress_vid_card, 3);
    sViewsWithIds.put(R.id.progress_vid_body, 4);
    sViewsWithIds.put(R.id.ic_time, 5);
    sViewsWithIds.put(R.id.help_icon, 6);
    sViewsWithIds.put(R.id.ofx_journey_label, 7);
    sViewsWithIds.put(R.id.view_video_link, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDashboardGameRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentDashboardGameRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index is the slot given to that id, placed at its field's position. For example,
    // helpIcon takes slot 6 and icTime takes slot 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried so it could be found during mapping. setRootTag then links
    // root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single dirty bit means "rebind everything". requestRebind schedules the pass that
        // runs executeBindings.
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
    // With no observed fields, a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a pass only resets the flags, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
