/*
 * getItemOffsets works out the cell's column and sets all four offsets from it. The column comes
 * from the staggered span index when the view has staggered layout params, because in a staggered
 * grid an item need not sit in column position % spanCount.
 */
package com.tong.lib.adapter.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tong.lib.utils.SizeUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Even spacing, in dp, for a staggered grid of spanCount columns: the outer columns keep a full
 * space at the edge and half a space towards their neighbour, every row a space below, and the
 * first row (positions below spanCount, and any added with addPositionTopSame) a space above. The
 * row at setNumNot's position (a header) gets no spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpace;
    /**
     * -1 until setNumNot is called.
     */
    private int mNumNot = -1;
    private final Set<Integer> mTopSame = new HashSet<>();

    public SpaceItemDecoration(int spanCount, int space) {
        mSpanCount = spanCount;
        // The space is given in dp and converted to pixels once here. Every offset below is in
        // pixels.
        mSpace = SizeUtils.dp2px(space);
    }

    public void setNumNot(int position) {
        mNumNot = position;
    }

    public void addPositionTopSame(int position) {
        mTopSame.add(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == mNumNot) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % mSpanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With 2 columns and mSpace 20, column 0 gets 20 left and 10 right, and column 1 gets 10
        // left and 20 right. The two meet with a 20 gap, as at the edges. An odd mSpace such as 15
        // halves to 7, giving a middle gap of 14.
        outRect.left = column == 0 ? mSpace : mSpace / 2;
        outRect.right = column == mSpanCount - 1 ? mSpace : mSpace / 2;
        // Positions added with addPositionTopSame get the first row's top space, for example an
        // item placed right under a skipped header.
        outRect.top = position < mSpanCount || mTopSame.contains(position) ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
