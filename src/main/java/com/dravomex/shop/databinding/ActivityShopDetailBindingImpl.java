/*
 * Fills the abstract shop detail binding from a thirteen-slot array that mapBindings builds. Slot
 * 0 holds the ConstraintLayout root and slots 1 to 12 hold the views named in the static map. The
 * private constructor casts each slot into the parent's argument order, then tags the root and
 * requests a rebind. No variable or observable field updates a view, so executeBindings only
 * clears the dirty flag.
 */
package com.dravomex.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public class ActivityShopDetailBindingImpl extends ActivityShopDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The map fixes each view's slot. For example, img_shoppingCart goes to slot 11, which the
    // constructor passes as the fourth view argument, imgShoppingCart.
    sViewsWithIds.put(R.id.sb, 1);
    sViewsWithIds.put(R.id.tv_line, 2);
    sViewsWithIds.put(R.id.img_bg, 3);
    sViewsWithIds.put(R.id.img_back, 4);
    sViewsWithIds.put(R.id.ll_search, 5);
    sViewsWithIds.put(R.id.img_shop, 6);
    sViewsWithIds.put(R.id.tv_shopName, 7);
    sViewsWithIds.put(R.id.tv_productTotalNum, 8);
    sViewsWithIds.put(R.id.srl, 9);
    sViewsWithIds.put(R.id.rlv, 10);
    sViewsWithIds.put(R.id.img_shoppingCart, 11);
    sViewsWithIds.put(R.id.tv_productNum, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public ActivityShopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: root at 0 plus the twelve ids at 1 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityShopDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order matches the parent constructor, not the slots. imgBack is read from slot 4 while
    // sb, in slot 1, is the seventh argument.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.tong.lib.view.StatusBar) bindings[1]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
      , (android.view.View) bindings[2]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared and then setRootTag stores this binding on the root, so later lookups on
    // that view return it.
    this.rootView.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag set to 1, so hasPendingBindings is true until the first
    // executeBindings.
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
    // Reads and resets the flags under the same lock as invalidateAll, so a request made after the
    // reset is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
