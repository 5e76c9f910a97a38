/*
 * Finds the four id'd views of fragment_rescue_aligner_instruction in a 5-slot array and passes
 * them to FragmentRescueAlignerInstructionBinding, keeping the RelativeLayout root in its own
 * field. Construction clears the root's mapping tag, links root to this binding and queues a first
 * rebind. With no variables or expressions in the layout, a rebind only clears mDirtyFlags, which
 * hasPendingBindings reads.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 5 slots: the root at 0 and four id'd views at 1..4.
 */
public class FragmentRescueAlignerInstructionBindingImpl extends FragmentRescueAlignerInstructionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow layout order, and the highest slot, 4, sets the array size.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ra_info_heading, 1);
    sViewsWithIds.put(R.id.ra_info_close_ic, 2);
    sViewsWithIds.put(R.id.ra_instructions, 3);
    sViewsWithIds.put(R.id.concierge_call, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentRescueAlignerInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentRescueAlignerInstructionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the base constructor's field-name order. For example, conciergeCall takes slot
    // 4 and raInfoHeading takes slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag used to locate the root before setRootTag links root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit marks a full rebind pending until executeBindings runs.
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
    synchronized(this) {
      // Nothing is bound, so clearing the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
