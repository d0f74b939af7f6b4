/*
 * Concrete binding for activity_order_detail: it locates each view once, hands the views to the
 * parent's fields, and tracks whether a rebind is pending. The static table maps each view id to a
 * slot number. The public constructor has mapBindings walk the root view tree into a 41-slot
 * array, and the private constructor casts those slots into the parent's parameter order, keeping
 * slot 0, the root LinearLayout, for itself. A single long of dirty flags, accessed under the
 * instance lock, records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.dravomex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravomex.mine.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so sIncludes stays null and mapBindings creates no
        // nested bindings.
        sIncludes = null;
        // Slot numbers run from 1 to 40 and must stay unique and below the array size of 41. Slot
        // 0 is reserved for the root. For example, R.id.cl_address maps to 9, which is why the
        // constructor reads clAddress from bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_state, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_stateTips, 4);
        sViewsWithIds.put(R.id.cl_express, 5);
        sViewsWithIds.put(R.id.img_expressCart, 6);
        sViewsWithIds.put(R.id.tv_expressState, 7);
        sViewsWithIds.put(R.id.tv_expressDate, 8);
        sViewsWithIds.put(R.id.cl_address, 9);
        sViewsWithIds.put(R.id.img_location, 10);
        sViewsWithIds.put(R.id.tv_nameAndPhone, 11);
        sViewsWithIds.put(R.id.tv_addressDetail, 12);
        sViewsWithIds.put(R.id.tv_shopName, 13);
        sViewsWithIds.put(R.id.rlv, 14);
        sViewsWithIds.put(R.id.tv_0, 15);
        sViewsWithIds.put(R.id.tv_1, 16);
        sViewsWithIds.put(R.id.tv_originPriceTotal, 17);
        sViewsWithIds.put(R.id.tv_2, 18);
        sViewsWithIds.put(R.id.tv_expressFee, 19);
        sViewsWithIds.put(R.id.tv_discount, 20);
        sViewsWithIds.put(R.id.tv_discountNum, 21);
        sViewsWithIds.put(R.id.tv_integral, 22);
        sViewsWithIds.put(R.id.tv_integralNum, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.tv_finalPriceTotal, 25);
        sViewsWithIds.put(R.id.tv_orderNum, 26);
        sViewsWithIds.put(R.id.tv_copy, 27);
        sViewsWithIds.put(R.id.tv_placeAnOrderTime, 28);
        sViewsWithIds.put(R.id.ll_orderPayMoneyTime, 29);
        sViewsWithIds.put(R.id.tv_payMoneyTime, 30);
        sViewsWithIds.put(R.id.ll_oderPayType, 31);
        sViewsWithIds.put(R.id.tv_payType, 32);
        sViewsWithIds.put(R.id.tv_11, 33);
        sViewsWithIds.put(R.id.tv_priceTotal, 34);
        sViewsWithIds.put(R.id.tv_delOrder, 35);
        sViewsWithIds.put(R.id.tv_cancleOrder, 36);
        sViewsWithIds.put(R.id.tv_applyAfterSales, 37);
        sViewsWithIds.put(R.id.tv_connectService, 38);
        sViewsWithIds.put(R.id.tv_confirm, 39);
        sViewsWithIds.put(R.id.tv_payNow, 40);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count: the root at 0 plus the 40 ids in sViewsWithIds. This number must
        // cover every slot used in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose id belongs to the matching parent parameter, following
        // the parent's parameter order rather than slot order. The 0 is the count of observable
        // local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag left on the root view. setRootTag then stores this binding on the root,
        // so the binding can be looked up from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an executeBindings pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 replaces the initial all-ones value, so after construction 0x1 is
                // the only bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. The method returns true while any flag bit is
        // set, for example right after construction and until executeBindings runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
