/*
 * Binds the activity_ofiicial_certification layout. A single pass of mapBindings resolves six
 * views with ids plus the root LinearLayout into a seven-slot array. The constructor casts each
 * slot and passes it to the base constructor in that class's parameter order. The layout has no
 * variables or observed fields, so mDirtyFlags only records whether a rebind requested by
 * invalidateAll is still pending. executeBindings clears it under the lock shared with
 * hasPendingBindings.
 */
package com.dravomex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;

@SuppressWarnings("unchecked")
public class ActivityOfiicialCertificationBindingImpl extends ActivityOfiicialCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the layout's id order, and slot 0 is reserved for the root. For
        // example, et_organizationName is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.rlv_talent, 2);
        sViewsWithIds.put(R.id.et_organizationName, 3);
        sViewsWithIds.put(R.id.rlv_organization, 4);
        sViewsWithIds.put(R.id.rlv_license, 5);
        sViewsWithIds.put(R.id.tv_commitApply, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOfiicialCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six ids, enough for the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfiicialCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is by field name, so etOrganizationName takes slot 3 first and rlTitle
        // takes slot 1 second. Slot 1 is cast only to View. A wrong index would hand a field the
        // wrong view, or throw ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so the binding can be
        // found from the root later.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass after all fields are assigned.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false once this pass has taken
        // the flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = -1L;
}
