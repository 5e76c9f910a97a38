/*
 * Binds the your-doctor fragment's layout to typed view fields. The static table gives each view
 * id a slot, and mapBindings fills an array by those slots. The private constructor then hands the
 * cast views to the base class. The layout declares no variables, so a rebind only clears
 * mDirtyFlags, which invalidateAll and executeBindings share under the instance lock.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 11 slots: the root at 0 and 10 id'd views at 1..10, in layout order.
 */
public class FragmentYourDoctorBindingImpl extends FragmentYourDoctorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // With no included layouts, mapBindings gets null here.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot numbers are the array indices the private constructor casts from, so changing one
    // means changing both.
    sViewsWithIds.put(R.id.doc_name_tv, 1);
    sViewsWithIds.put(R.id.cmpany_name, 2);
    sViewsWithIds.put(R.id.address, 3);
    sViewsWithIds.put(R.id.copy_im, 4);
    sViewsWithIds.put(R.id.ph_number, 5);
    sViewsWithIds.put(R.id.phone_number_copy_btn, 6);
    sViewsWithIds.put(R.id.call_layout_button, 7);
    sViewsWithIds.put(R.id.map_layout_view, 8);
    sViewsWithIds.put(R.id.distance, 9);
    sViewsWithIds.put(R.id.map_view, 10);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentYourDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentYourDoctorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's field-name order; each index is the slot given to
    // that id.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    // Slot 0 always holds the root, which is this ScrollView.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root view.
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag bit, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from invalidateAll until executeBindings resets the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, though none is stored.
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
      // There is nothing to bind, so the pass just resets the flags, and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
