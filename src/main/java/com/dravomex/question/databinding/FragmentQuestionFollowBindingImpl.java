/*
 * Creates the fragment_question_follow binding from an inflated root. mapBindings fills a two-slot
 * array: slot 0 holds the root and slot 1 holds the view whose id sViewsWithIds maps to 1. The
 * constructor passes these up as srl and rlv, clears the root's tag, tags the root with this
 * binding and calls invalidateAll. executeBindings clears the single dirty bit that call sets,
 * under this object's lock.
 */
package com.dravomex.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravomex.question.R;

/**
 * Looks up the layout's views through a slot table. No variables are bound, so a binding pass only
 * clears the dirty state.
 */
public class FragmentQuestionFollowBindingImpl extends FragmentQuestionFollowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlv, 1);
    }

    public FragmentQuestionFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root slot plus the one mapped id; a smaller count would leave slot 1
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: srl reads bindings[0], the root, and rlv reads bindings[1], found through R.id.rlv.
     */
    private FragmentQuestionFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field-name order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // srl is the root, so its plain tag is cleared here, before setRootTag marks the root with
        // this binding.
        this.srl.setTag(null);
        // Stores this binding on the root view so later lookups from the view find it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
