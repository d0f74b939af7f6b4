/*
 * Wraps CommonAdapter with extra rows: header rows first, then either the data rows or a single
 * empty row. getItemCount and getItemViewType shift positions by the header count before deferring
 * to the parent. onCreateViewHolder wraps the stored header or empty views instead of inflating
 * them. onBindViewHolder skips those full rows. The span helpers widen header and empty rows on
 * attach.
 */
package com.tong.lib.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout adapter that also takes header views, shown before the items, and an empty view,
 * shown after the headers while mDatas is empty. Headers and the empty view span the whole width
 * of a grid. Positions given to convert and to the item listener count the headers.
 */
public abstract class CommonAllAdapter<T> extends CommonAdapter<T> {

    /**
     * A header's type is 100000 plus its index, so header 2 is type 100002, while delegate types
     * start at 0.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_EMPTY = 200000;

    /**
     * Headers are shown in the order they were added.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;

    public CommonAllAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Every header or empty-view change triggers a full refresh.
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        notifyDataSetChanged();
    }

    private boolean isShowEmpty() {
        // The empty row appears only when an empty view is set and the data count is zero; a null
        // list also counts as zero.
        return mEmptyView != null && super.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // With 2 headers and an empty view set, an empty list gives 3 rows and 5 items give 7
        // rows.
        return mHeaderViews.size() + (isShowEmpty() ? 1 : super.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // Positions 0 up to the header count minus 1 are headers.
            return TYPE_HEADER + position;
        }
        if (isShowEmpty()) {
            return TYPE_EMPTY;
        }
        // Subtracts the header count, so with 2 headers, position 3 maps to data index 1.
        return super.getItemViewType(position - mHeaderViews.size());
    }

    private boolean isFullRow(int viewType) {
        // TYPE_EMPTY is above TYPE_HEADER, so this test also treats the empty row as full width.
        return viewType >= TYPE_HEADER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType >= TYPE_HEADER) {
            // Recovers the header index from the type, so type 100001 gives mHeaderViews.get(1).
            return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header and empty rows are shown as given and are never passed to convert.
        if (!isFullRow(holder.getItemViewType())) {
            // The shifted position indexes mDatas. The delegate still receives
            // holder.getAdapterPosition(), which counts the headers.
            super.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The predicate decides by the current view type, so it follows changes in header count
        // and in emptiness.
        HeaderAndFooterWrapper.spanFullRows(recyclerView, position -> isFullRow(getItemViewType(position)));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rows are checked every time they attach, so recycled full-width holders are handled too.
        if (isFullRow(holder.getItemViewType())) {
            HeaderAndFooterWrapper.setFullSpan(holder);
        }
    }
}
