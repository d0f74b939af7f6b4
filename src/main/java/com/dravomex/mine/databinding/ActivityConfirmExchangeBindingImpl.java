/*
 * Concrete binding for activity_confirm_exchange that finds every view once and hands them to the
 * abstract parent. The static sViewsWithIds table gives each view id a slot. mapBindings walks the
 * root and fills a 16-entry array with the root LinearLayout at slot 0, and the private
 * constructor casts each slot to its field type. With no variables or observed fields, the rebind
 * cycle only sets and clears the dirty flag.
 */
package com.dravomex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class ActivityConfirmExchangeBindingImpl extends ActivityConfirmExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 must stay unique and match the casts in the private constructor; for
        // example img_back maps to slot 1, which becomes imgBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.tv_addressEmpty, 4);
        sViewsWithIds.put(R.id.cl_address, 5);
        sViewsWithIds.put(R.id.img_location, 6);
        sViewsWithIds.put(R.id.tv_nameAndPhone, 7);
        sViewsWithIds.put(R.id.tv_addressDetail, 8);
        sViewsWithIds.put(R.id.img_right, 9);
        sViewsWithIds.put(R.id.img_product, 10);
        sViewsWithIds.put(R.id.tv_productName, 11);
        sViewsWithIds.put(R.id.tv_integralNum, 12);
        sViewsWithIds.put(R.id.tv_productNum, 13);
        sViewsWithIds.put(R.id.tv_bottomIntegralNum, 14);
        sViewsWithIds.put(R.id.tv_exchange, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityConfirmExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's plain tag after the views have been mapped; setRootTag then links
        // this binding to root so it can later be found from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock because invalidateAll and executeBindings
        // may run at different times.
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
        // No variables are declared, so nothing is stored, yet every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flag; there are no expressions, so no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
