/*
 * Binds the inflated chart landing view tree to typed fields without evaluating expressions. A
 * single mapBindings walk fills the array by the slots in the static id table. The constructor
 * keeps slot 0 as the root and passes the rest to the base class. The dirty flag is then set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 23 slots: the root at 0 and the id'd views at 1..22 in layout order.
 * The included date picker adds no slots.
 */
public class FragmentChartLandingBindingImpl extends FragmentChartLandingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Null, so no include is bound as a nested binding.
    sIncludes = null;
    // An id'd view left out of this table is not mapped, so its array slot would stay null.
    sViewsWithIds = new android.util.SparseIntArray();
    // For example, R.id.top takes slot 1, so bindings[1] is the RelativeLayout passed as the
    // second-to-last argument of super.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.name_tv, 2);
    sViewsWithIds.put(R.id.bell_icon, 3);
    sViewsWithIds.put(R.id.mid, 4);
    sViewsWithIds.put(R.id.doc_note, 5);
    sViewsWithIds.put(R.id.note_icon, 6);
    sViewsWithIds.put(R.id.header_required, 7);
    sViewsWithIds.put(R.id.red_tv, 8);
    sViewsWithIds.put(R.id.call_frame, 9);
    sViewsWithIds.put(R.id.call_btn, 10);
    sViewsWithIds.put(R.id.doc_note_created, 11);
    sViewsWithIds.put(R.id.action_required, 12);
    sViewsWithIds.put(R.id.blue_tv, 13);
    sViewsWithIds.put(R.id.update_date, 14);
    sViewsWithIds.put(R.id.cam_frame, 15);
    sViewsWithIds.put(R.id.camera_btn, 16);
    sViewsWithIds.put(R.id.divider, 17);
    sViewsWithIds.put(R.id.bottom, 18);
    sViewsWithIds.put(R.id.graph_icon, 19);
    sViewsWithIds.put(R.id.graph_txt, 20);
    sViewsWithIds.put(R.id.chart_placeholder, 21);
    // Slot 22 is the highest, so a new view would take slot 23, need an array size of 24 and add a
    // base constructor argument.
    sViewsWithIds.put(R.id.recyclerView, 22);
  }

  /**
   * The root RelativeLayout from slot 0, kept only in this class.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentChartLandingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Tracing the first argument: bindings[12] is R.id.action_required, cast to TextView, which
   * comes first in field-name order.
   */
  private FragmentChartLandingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the base constructor (field names in alphabetical order), not the slots.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[17]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the marker tag that mapBindings used to locate the root.
    this.mboundView0.setTag(null);
    // Registers this binding on root so that DataBindingUtil.getBinding can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the all-ones initial value, and hasPendingBindings stays true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized so that a read of the 64-bit flag is never torn.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable as accepted without storing it, since no code here reads one.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never requests a rebind.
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
