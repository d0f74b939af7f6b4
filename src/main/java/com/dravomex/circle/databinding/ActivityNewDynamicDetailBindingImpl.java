/*
 * Concrete binding for the dynamic detail layout. It maps the inflated tree into a 27-slot array
 * through sViewsWithIds, hands slots 1 to 26 to the superclass constructor, and keeps slot 0, the
 * root LinearLayout. No variables or observed fields exist, so setVariable and onFieldChange
 * change nothing, and executeBindings only clears mDirtyFlags. That flag word is read and written
 * under synchronized(this). It is the one piece of state the rebind methods share.
 */
package com.dravomex.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravomex.circle.R;

public class ActivityNewDynamicDetailBindingImpl extends ActivityNewDynamicDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 26, one per id. Each must match the index used in the
        // matching cast in the private constructor. Otherwise a view would land in the wrong field
        // or fail its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_author, 2);
        sViewsWithIds.put(R.id.img_authenticationV, 3);
        sViewsWithIds.put(R.id.tv_authorName, 4);
        sViewsWithIds.put(R.id.tv_authorNick, 5);
        sViewsWithIds.put(R.id.tv_followState, 6);
        sViewsWithIds.put(R.id.img_ellipis, 7);
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.video, 10);
        sViewsWithIds.put(R.id.vp, 11);
        sViewsWithIds.put(R.id.tv_pictureNum, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.ll_identifier, 14);
        sViewsWithIds.put(R.id.tv_identifier, 15);
        sViewsWithIds.put(R.id.tv_date, 16);
        sViewsWithIds.put(R.id.lb_isLike, 17);
        sViewsWithIds.put(R.id.tv_likeNum, 18);
        sViewsWithIds.put(R.id.img_comment, 19);
        sViewsWithIds.put(R.id.tv_commentNum, 20);
        sViewsWithIds.put(R.id.tv_answerCount, 21);
        sViewsWithIds.put(R.id.rlv, 22);
        sViewsWithIds.put(R.id.img_camera, 23);
        sViewsWithIds.put(R.id.tv_toComment, 24);
        sViewsWithIds.put(R.id.lb_isLikeBottom, 25);
        sViewsWithIds.put(R.id.img_share, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 covers slot 0 for the root plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order. The first,
        // imgAuthenticationV, reads slot 3 because R.id.img_authenticationV was put at 3, while
        // imgBack, the third, reads slot 1. A local field count of 0 means no observable field is
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (com.like.LikeButton) bindings[17]
            , (com.like.LikeButton) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag stores this binding on the root, so
        // a later bind on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set, so hasPendingBindings reports true and a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used, because there is nothing else to mark dirty. This
                // replaces the field's initial all-ones value during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not cleared it
            // yet.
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
        // Returns false for every field id, because the layout observes nothing; a field change
        // therefore never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. An invalidateAll that arrives
            // afterwards sets the bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
