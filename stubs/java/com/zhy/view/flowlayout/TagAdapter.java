// Stand-in for com.zhy.view.flowlayout.TagAdapter of flowlayout-lib (not served by any registry):
// makes the view of each item of its list for a TagFlowLayout, and has the layout make them again
// on notifyDataChanged.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Keeps no selected positions, unlike the library's adapter, which has setSelectedList.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
