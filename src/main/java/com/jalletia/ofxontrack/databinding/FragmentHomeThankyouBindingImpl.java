/*
 * Fills FragmentHomeThankyouBinding's four view fields from the inflated layout and tracks only
 * whether a bind pass is pending. mapBindings fills a five-slot array, and the private constructor
 * casts the slots into the superclass. mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings under this object's lock, and it drives hasPendingBindings.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

public class FragmentHomeThankyouBindingImpl extends FragmentHomeThankyouBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root; the ids take slots 1 through 4, matching the size 5 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.bottom, 1);
    sViewsWithIds.put(R.id.thank_you_title, 2);
    sViewsWithIds.put(R.id.thank_you_description, 3);
    sViewsWithIds.put(R.id.fx_coin_earn_fragment, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentHomeThankyouBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHomeThankyouBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in superclass parameter order: bottom is bindings[1], fxCoinEarnFragment is
    // bindings[4], thankYouDescription is bindings[3] and thankYouTitle is bindings[2]. Swapping
    // the two TextView casts would still compile but would exchange the title and description.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones; this narrows it to 1 and
    // schedules the first pass.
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
    // There are no expressions, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
