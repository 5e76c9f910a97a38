/*
 * Builds the fragment_contact binding from an inflated tree. mapBindings places the root and the
 * seven id'd views into an 8-slot array; the constructor passes the seven views to
 * FragmentContactBinding, keeps the ScrollView root, and schedules one pass. With no variables or
 * expressions, every pass only clears the dirty flag.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 8 slots: the root at 0 and 7 id'd views at 1..7, in layout order.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // ccph takes slot 1, so bindings[1] becomes the third constructor argument, the ccph field;
    // each other id is traced the same way.
    sViewsWithIds.put(R.id.ccph, 1);
    sViewsWithIds.put(R.id.ccemail, 2);
    sViewsWithIds.put(R.id.call_layot, 3);
    sViewsWithIds.put(R.id.insph, 4);
    sViewsWithIds.put(R.id.insemail, 5);
    sViewsWithIds.put(R.id.in_call_layot, 6);
    sViewsWithIds.put(R.id.chat_tv, 7);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's field-name order; each index is the slot given to
    // that id.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag the root ScrollView was located by; setRootTag then records this binding on
    // it.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it stays set until executeBindings clears it, which is when
        // hasPendingBindings turns false.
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
    // True for any id, though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here triggers a rebind.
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
