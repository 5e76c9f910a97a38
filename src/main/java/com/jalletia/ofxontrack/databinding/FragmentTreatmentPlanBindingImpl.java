/*
 * Builds the treatment plan binding from a root view whose top element is a RelativeLayout. A
 * static table hands each of the five id'd views a slot, mapBindings fills a six-slot array from
 * the view tree, and the private constructor casts the slots into the base fields in field-name
 * order. That order differs from slot order; for example, share_icon holds slot 5 yet is the
 * second argument. State is one dirty flag guarded by the binding's own lock, and executeBindings
 * clears it without writing any view, since the layout has no variables.
 */
package com.jalletia.ofxontrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalletia.ofxontrack.R;

/**
 * The bindings array has 6 slots: the root at 0 and 5 id'd views at 1..5, in layout order.
 */
public class FragmentTreatmentPlanBindingImpl extends FragmentTreatmentPlanBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pullToRefresh, 1);
    sViewsWithIds.put(R.id.treatment_plan_placeholder, 2);
    sViewsWithIds.put(R.id.webview_container, 3);
    // webview comes after webview_container in this table, at 4 against 3, so the casts read
    // bindings[4] for the WebView and bindings[3] for the FrameLayout.
    sViewsWithIds.put(R.id.webview, 4);
    sViewsWithIds.put(R.id.share_icon, 5);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentTreatmentPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 must stay one greater than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentTreatmentPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's field-name order; each index is the slot given to
    // that id.
    super(bindingComponent, root, 0
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // Only this binding's own flag is checked, because sIncludes is null and there are no
        // included layouts whose bindings would need checking.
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
