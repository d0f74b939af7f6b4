/*
 * Adapts MultiItemTypeAdapter to lists whose rows all use one layout. The constructor registers a
 * single delegate that claims every item and forwards layout and binding to the subclass's
 * getLayoutId and convert.
 */
package com.tong.lib.adapter.recyclerview;

import android.content.Context;

import com.tong.lib.adapter.recyclerview.base.ItemViewDelegate;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Adapter whose rows all share one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, List<T> datas) {
        super(context, datas);
        // The delegate is registered in the constructor, so it exists before the RecyclerView asks
        // for any view type.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return getLayoutId();
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item, so getItemViewType returns 0 for every data row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The qualified call reaches the adapter's abstract convert rather than the
                // delegate's own convert, which would call itself.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Called each time a row view is inflated; the result is not cached.
     */
    protected abstract int getLayoutId();

    protected abstract void convert(ViewHolder holder, T t, int position);
}
