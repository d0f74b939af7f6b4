/*
 * Fills the abstract goods-type binding by giving each view id a fixed slot in an array and
 * passing the slots to the parent constructor. The public constructor has mapBindings collect ten
 * slots, and the private constructor casts each slot to its view type. setVariable, onFieldChange
 * and executeBindings change no views. mDirtyFlags only records whether a rebind is pending.
 */
package com.dravomex.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public class ActivitySelfGoodsTypeBindingImpl extends ActivitySelfGoodsTypeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the bindings[] index the private constructor reads. Slot 0 is the root, so
    // the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.img_clear, 3);
    sViewsWithIds.put(R.id.img_shopCart, 4);
    sViewsWithIds.put(R.id.tv_shoppingCartNum, 5);
    sViewsWithIds.put(R.id.ll_type, 6);
    sViewsWithIds.put(R.id.img_priceSelect, 7);
    sViewsWithIds.put(R.id.srl, 8);
    sViewsWithIds.put(R.id.rlv, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public ActivitySelfGoodsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids above at 1 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySelfGoodsTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. For example, etSearch
    // comes from slot 2 and imgBack from slot 1.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
      , (android.widget.TextView) bindings[5]
      );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root, so a later bind
    // on the same view can find this instance.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound; any non-zero value means pending.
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
    // Reads and clears the flags under the same lock that invalidateAll uses, so a flag set after
    // the clear stays set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
