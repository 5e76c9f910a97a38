/*
 * Builds the profile landing binding for a given root view. A static table gives each of the three
 * id'd views a slot, mapBindings walks the view tree to fill a four-slot array, and the private
 * constructor casts those slots into the base fields. A single dirty bit tracks pending work. The
 * layout has no variables, so executeBindings only clears that bit and never writes to a view.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 4 slots: the root at 0 and 3 id'd views at 1..3, in layout order.
 */
public class FragmentProfileLandingBindingImpl extends FragmentProfileLandingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot numbers decide which array index each view lands in, and the casts in the private
    // constructor must use the same numbers; for example, settings_icon at 1 is read back as
    // bindings[1].
    sViewsWithIds.put(R.id.settings_icon, 1);
    sViewsWithIds.put(R.id.profile_tabs, 2);
    sViewsWithIds.put(R.id.profile_viewpager, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentProfileLandingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 must stay one greater than the highest slot in sViewsWithIds, which is 3, or the last
    // view would not fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentProfileLandingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's field-name order; each index is the slot given to
    // that id.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
