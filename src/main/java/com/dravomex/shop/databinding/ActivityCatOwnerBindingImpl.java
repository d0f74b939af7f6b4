/*
 * Creates the activity_cat_owner binding from an inflated root and tracks whether a binding pass
 * is owed. The private constructor takes the four-slot array from mapBindings and passes slots 1
 * to 3 up as fields. It keeps slot 0 privately, clears its tag, tags the root with this binding
 * and then calls invalidateAll. mDirtyFlags is read and written only under this object's lock.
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
 * Slot 0 is the root LinearLayout, and slots 1 to 3 come from sViewsWithIds.
 */
public class ActivityCatOwnerBindingImpl extends ActivityCatOwnerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.srl, 2);
    sViewsWithIds.put(R.id.rlv, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public ActivityCatOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root slot plus three mapped ids, so index 3, the highest mapped slot, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCatOwnerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Trace: imgBack reads bindings[1], rlv reads bindings[3] and srl reads bindings[2], matching
    // sViewsWithIds.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change triggers a rebind.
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
    // Copies and zeroes the flags under the lock, so hasPendingBindings returns false until the
    // next invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
