// Stand-in for com.zhy.view.flowlayout.TagFlowLayout of flowlayout-lib (not served by any registry):
// a FlowLayout whose children are the views of its TagAdapter, made again when the adapter's data
// change.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views go in bare, where the library wraps each in a checkable TagView.
            addView(adapter.viewAt(this, i));
        }
    }
}
