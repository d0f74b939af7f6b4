/*
 * Fills the binding from a view tree. mapBindings walks the root and places each view whose id is
 * in sViewsWithIds into its slot, and the private constructor casts the slots into the parent's
 * fields. The layout has no variables and no observed fields, so the only state is mDirtyFlags,
 * guarded by synchronized(this). invalidateAll sets it and asks for a rebind, executeBindings
 * reads and clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.dravomex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class ActivityIdAuthenticationBindingImpl extends ActivityIdAuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null since the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout. The five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.lin_idrz_cwdr, 3);
        sViewsWithIds.put(R.id.lin_idrz_sy, 4);
        sViewsWithIds.put(R.id.lin_idrz_official, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIdAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, which is the five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIdAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of id order to match the parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            );
        // The root is held privately and its tag cleared, since no public field exposes it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root as this binding's before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resetting the flag to 1 and asking for a rebind marks the binding as pending again.
     */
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
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observed fields exist, so no field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the pending state only. No variables or observed fields exist to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
