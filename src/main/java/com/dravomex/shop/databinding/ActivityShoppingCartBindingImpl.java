/*
 * Turns the inflated shopping cart layout into an ActivityShoppingCartBinding. mapBindings makes a
 * single pass over the view tree and fills a 12-slot array: slot 0 holds the root, and each view
 * listed in sViewsWithIds goes to its assigned slot. The private constructor casts the slots into
 * the parent's fields and then tags the root. No variables are bound, so the only state is a dirty
 * flag, which invalidateAll sets and executeBindings clears under the object's lock.
 */
package com.dravomex.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

/**
 * Slot 0 is the root LinearLayout, and slots 1 to 11 come from sViewsWithIds.
 */
public class ActivityShoppingCartBindingImpl extends ActivityShoppingCartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the views in the tree, not the order of the fields. For
    // example, img_back takes slot 1 and tv_delete takes slot 11.
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_right, 3);
    sViewsWithIds.put(R.id.srl, 4);
    sViewsWithIds.put(R.id.rlv, 5);
    sViewsWithIds.put(R.id.img_selectAllState, 6);
    sViewsWithIds.put(R.id.tv_selectState, 7);
    sViewsWithIds.put(R.id.ll_settlement, 8);
    sViewsWithIds.put(R.id.tv_priceTotal, 9);
    sViewsWithIds.put(R.id.tv_settlement, 10);
    sViewsWithIds.put(R.id.tv_delete, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public ActivityShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: one for the root and one for each of the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the alphabetical parameter list: bindings[1] goes to imgBack,
    // bindings[6] to imgSelectAllState, and bindings[2], tv_title, comes last.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[2]
      );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag, and setRootTag then tags the root with this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    // The last step of construction, so a rebind can only happen once every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables whose individual changes need
        // tracking.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check is made under the lock, so it reads the flag consistently with invalidateAll and
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the reset are one locked step, so a concurrent invalidateAll is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
