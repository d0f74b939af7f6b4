/*
 * Wraps another adapter. Positions 0 to headerCount-1 show the added header views, and every later
 * position p goes to the inner adapter as p - headerCount. View types, holder creation, binding
 * and attach calls are routed the same way. Headers are made full-width in grid and staggered
 * layouts. addHeaderView notifies nothing, so the list only sees a new header after the wrapper is
 * notified.
 */
package com.tong.lib.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views in front of the rows of another adapter. The inner adapter binds its rows at
 * their own positions; the wrapper is the adapter that the RecyclerView holds and is notified.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets view type TYPE_HEADER + i, so each header has its own type and its own holder.
     * Inner view types from TYPE_HEADER up to TYPE_HEADER + header count would be taken for
     * headers.
     */
    private static final int TYPE_HEADER = 300000;

    /**
     * Raw type, so the inner adapter's holders of any class pass through this wrapper.
     */
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    private boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // With 2 headers, position 1 has type 300001, and position 2 asks the inner adapter
            // for the type of its position 0.
            return TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            // The header's own view is wrapped as is. A header type has just one view, so this
            // view sits in one holder only.
            return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers are shown as they were added and need no binding.
        if (!isHeader(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Passes isHeader so that a grid gives header positions all its columns.
        spanFullRows(recyclerView, this::isHeader);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the holder's layout position, the same numbering that isHeader uses everywhere else
        // in the wrapper.
        if (isHeader(holder.getLayoutPosition())) {
            setFullSpan(holder);
        } else {
            // The inner adapter is only told about its own rows.
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * In a GridLayoutManager, gives the rows that isFullRow names the whole width.
     */
    public static void spanFullRows(RecyclerView recyclerView, FullRow isFullRow) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            // Wraps the current lookup instead of replacing it. With 3 columns and a header at 0,
            // position 0 spans 3 and every other position keeps the size the old lookup gave.
            // Layouts other than GridLayoutManager are left alone.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullRow.is(position) ? manager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * In a StaggeredGridLayoutManager, gives the holder's row the whole width.
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // A staggered grid has no span lookup, so full width is set on each holder's layout params
        // as it attaches. Other layouts are untouched.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    public interface FullRow {
        boolean is(int position);
    }
}
