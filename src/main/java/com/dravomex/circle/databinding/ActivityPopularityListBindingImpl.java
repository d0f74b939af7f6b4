/*
 * Builds the view holder for R.layout.activity_popularity_list from an already inflated view tree.
 * The public constructor asks mapBindings to walk the tree and fill a 26-entry array, placing each
 * view at the slot sViewsWithIds gives its id. The private constructor hands those views to the
 * parent's final fields, tags the root and marks the binding dirty. Later binding passes only read
 * and reset mDirtyFlags under this object's lock.
 */
package com.dravomex.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravomex.circle.R;

/**
 * Looks up the layout's views through a slot table. No variables are bound, so a binding pass only
 * clears the dirty state.
 */
public class ActivityPopularityListBindingImpl extends ActivityPopularityListBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; a view whose id is not
     * listed gets no slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_rankingNum, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        // Slots follow the layout's order, so the second-place views take 7–10 before the
        // first-place views (11–14) and the third-place views (15–18).
        sViewsWithIds.put(R.id.img_authorNo2, 7);
        sViewsWithIds.put(R.id.tv_authorNameNo2, 8);
        sViewsWithIds.put(R.id.tv_popularityNo2, 9);
        sViewsWithIds.put(R.id.tv_folowNo2, 10);
        sViewsWithIds.put(R.id.img_authorNo1, 11);
        sViewsWithIds.put(R.id.tv_authorNameNo1, 12);
        sViewsWithIds.put(R.id.tv_popularityNo1, 13);
        sViewsWithIds.put(R.id.tv_folowNo1, 14);
        sViewsWithIds.put(R.id.img_authorNo3, 15);
        sViewsWithIds.put(R.id.tv_authorNameNo3, 16);
        sViewsWithIds.put(R.id.tv_popularityNo3, 17);
        sViewsWithIds.put(R.id.tv_folowNo3, 18);
        sViewsWithIds.put(R.id.ll_list, 19);
        sViewsWithIds.put(R.id.rlv_user, 20);
        sViewsWithIds.put(R.id.rlv_dynamic, 21);
        sViewsWithIds.put(R.id.rl_top, 22);
        sViewsWithIds.put(R.id.img_backTop, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.tv_right, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPopularityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is slot 0 for the root plus the 25 ids numbered 1 to 25, so the array must stay one
        // larger than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPopularityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field-name order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is always the root; the cast throws ClassCastException if the layout's root is
        // not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read the tree by now, so clearing the root's plain tag here
        // cannot affect the slot lookup.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from the view find it.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass it requests sees a
        // fully built object.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with the single dirty bit, then calls requestRebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses; it is true after construction
     * (flags 1) and false once a pass has reset them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so nothing is observed and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing happen under one lock, so an invalidateAll that races this pass lands
     * either before the copy or after it and stays pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
