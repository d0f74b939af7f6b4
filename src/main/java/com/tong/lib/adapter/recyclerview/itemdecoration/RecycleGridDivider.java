/*
 * Splits a gap of mSpace pixels between neighbouring cells so that one cell's right offset plus
 * the next cell's left offset is always mSpace, while the outer sides of the edge columns get 0. A
 * layout that is not a GridLayoutManager counts as one column.
 */
package com.tong.lib.adapter.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given pixels between the cells of a grid, none at its outer edges; every column
 * keeps the same width.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecycleGridDivider(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With mSpace 12 and 3 columns, column 0 gets 0 left and 8 right, column 1 gets 4 and 4,
        // and column 2 gets 8 and 0. Each gap is 12 and each cell loses 8.
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Positions below spanCount form the first row and get no top gap; every later row gets
        // one gap above.
        outRect.top = position >= spanCount ? mSpace : 0;
    }
}
