/*
 * Fills the abstract self-operated mall binding from a five-slot array that mapBindings builds out
 * of the view ids below. Slot 0 holds the root LinearLayout and slots 1 to 4 hold the named views.
 * The constructor then tags the root with this binding and requests a first rebind.
 * executeBindings only clears the dirty flag, because no variable or field updates any view.
 */
package com.dravomex.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public class ActivitySelfOperatedMallBindingImpl extends ActivitySelfOperatedMallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the bindings[] indexes in the private constructor. For
    // example, fl_container is 4 and becomes flContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.rl_search, 2);
    sViewsWithIds.put(R.id.rl_searchContent, 3);
    sViewsWithIds.put(R.id.fl_container, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public ActivitySelfOperatedMallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySelfOperatedMallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[3]
      );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag so the root ends up carrying this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    // Leaves the binding marked as pending until executeBindings clears it.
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
    // Takes and zeroes the flags under the lock shared with invalidateAll and hasPendingBindings.
    // Nothing else follows, because the layout binds no values.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
