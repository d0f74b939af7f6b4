/*
 * Passes every argument to GridLayoutManager unchanged and adds no behaviour of its own; with
 * spanCount 4, nine pictures plus the add cell make three rows.
 */
package hjt.com.base.utils.picture;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that, inside a scrolling page, takes the full height of all its rows (GridLayoutManager
 * measures every row when the RecyclerView wraps its content).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
