/*
 * Drives a RecyclerView from mDatas through a list of ItemViewDelegates. getItemViewType returns
 * the index of the first delegate that claims an item. onCreateViewHolder uses that index to
 * inflate the delegate's layout and to attach click handlers. onBindViewHolder uses the holder's
 * type to pick the same delegate for convert. A null list shows zero rows.
 */
package com.tong.lib.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tong.lib.adapter.recyclerview.base.ItemViewDelegate;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mDatas whose rows come from the delegates added to it: each item gets the first
 * delegate that claims it. Delegates and the item listener receive the row's position in the
 * RecyclerView, which counts any header rows in front of the items.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * A delegate's index in this list is its view type. Order of addition therefore fixes the type
     * ids and decides which delegate wins when several claim an item.
     */
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            // Stops at the first match: if delegates 0 and 1 both accept an item, the row gets
            // type 0.
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // An item that no delegate claims raises an exception while the RecyclerView is laying
        // out.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The handlers are set once per holder. The position is read at click time through
        // getAdapterPosition, so it follows moves; it is RecyclerView.NO_POSITION (-1) while the
        // row is pending removal.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // A long click is consumed only when a listener is set and returns true.
        view.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The data is looked up with the position passed in, while convert receives the holder's
        // adapter position. The two differ only when a subclass shifts positions, as
        // CommonAllAdapter does for headers.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener is read when a click happens, so replacing it also affects rows that
        // already exist.
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
