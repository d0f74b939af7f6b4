/*
 * Builds the confirm-order binding by resolving each id-bearing view into an array slot, passing
 * those slots up to ActivityConfirmOrderBinding's constructor and keeping the root LinearLayout
 * for itself. The layout binds no variables and observes no fields, so setVariable, onFieldChange
 * and executeBindings change no views. The only mutable state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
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
 * Slot 0 is the root LinearLayout, and slots 1 to 15 come from sViewsWithIds.
 */
public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding {
  /**
   * Null, so mapBindings builds no bindings for included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The length given to mapBindings, 16,
    // must be one more than the highest slot, 15, because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.srl, 2);
    sViewsWithIds.put(R.id.tv_addressEmpty, 3);
    sViewsWithIds.put(R.id.cl_address, 4);
    sViewsWithIds.put(R.id.tv_nameAndPhone, 5);
    sViewsWithIds.put(R.id.tv_addressDetail, 6);
    sViewsWithIds.put(R.id.rlv, 7);
    sViewsWithIds.put(R.id.tv_originPriceTotal, 8);
    sViewsWithIds.put(R.id.tv_couponNum, 9);
    sViewsWithIds.put(R.id.tv_integral, 10);
    sViewsWithIds.put(R.id.img_integralTips, 11);
    sViewsWithIds.put(R.id.img_integralSelect, 12);
    sViewsWithIds.put(R.id.tv_finalPriceTotal, 13);
    sViewsWithIds.put(R.id.tv_priceTotal, 14);
    sViewsWithIds.put(R.id.tv_payNow, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public ActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills a 16-entry array by the slot numbers above. For
    // example, R.id.tv_payNow lands in bindings[15], which the next constructor passes as
    // tvPayNow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot into the parent's parameter order. bindings[4] (cl_address) goes first for
    // clAddress, and bindings[1] (img_back) goes second for imgBack. Swapping an index would
    // either throw ClassCastException or wire the wrong view.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[14]
      );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // Clears the root's existing tag before setRootTag stores this binding on the root, so a later
    // lookup from the view finds this instance.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind so a first executeBindings pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, because nothing finer-grained is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every call, which matches the local field count of 0 passed to the parent.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and keeps no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the flags under the same lock that hasPendingBindings uses; no view is
      // updated afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
