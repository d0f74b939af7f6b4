/*
 * Resolves the thirteen views with ids in its layout, plus the root LinearLayout, into a
 * fourteen-slot array in one pass over the view tree. It casts each slot to its widget type and
 * passes the slots to the ActivitySignInBinding constructor. The layout declares no variables or
 * observable fields, so the only runtime state is mDirtyFlags. invalidateAll sets it and schedules
 * a rebind, hasPendingBindings reports it, and executeBindings clears it, each under the instance
 * lock.
 */
package com.dravomex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tong.lib.view.StatusBar;

@SuppressWarnings("unchecked")
public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills. Numbering starts
        // at 1 because slot 0 holds the root, so tv_signIn goes to slot 12 and is later cast to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.line_right, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.tv_myIntegral, 8);
        sViewsWithIds.put(R.id.tv_integralNum, 9);
        sViewsWithIds.put(R.id.img_integralExchange, 10);
        sViewsWithIds.put(R.id.rlv_integralNum, 11);
        sViewsWithIds.put(R.id.tv_signIn, 12);
        sViewsWithIds.put(R.id.rlv_integralTask, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen ids plus the root. Slot 13 is the highest, so the array needs
        // fourteen entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name, not by slot. img_back comes first from slot 3, while
        // the StatusBar from slot 1 sits eighth. Each cast must match the view actually found in
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (View) bindings[5]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[13]
            , (StatusBar) bindings[1]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock hasPendingBindings reads. requestRebind then
        // schedules executeBindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a concurrent invalidateAll is either
        // consumed here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value means a pass is pending. executeBindings is the only method here that
     * resets it to 0.
     */
    private  long mDirtyFlags = -1L;
}
