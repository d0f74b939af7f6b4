/*
 * Gives subclasses a title bar and a list in one call to setTitleList, which sets the content view
 * itself and wires back to finish.
 */
package com.dravomex.community.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.R;

/**
 * Base of the message, pet and reminder lists: a title bar (back, the title, an action) over a list.
 */
public abstract class TitleListActivity extends BaseActivity {
    protected RecyclerView rlv_titlelist;
    protected TextView tv_titlelist_action;

    /**
     * This must run before the fields are used: rlv_titlelist and tv_titlelist_action stay null
     * until it does. Subclasses set their action click and inflate list headers only after calling
     * it.
     */
    protected void setTitleList(String title, String action, RecyclerView.LayoutManager layoutManager,
                                RecyclerView.Adapter<?> adapter) {
        setContentView(R.layout.activity_title_list);
        findViewById(R.id.tv_titlelist_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titlelist_title)).setText(title);
        tv_titlelist_action = (TextView) findViewById(R.id.tv_titlelist_action);
        tv_titlelist_action.setText(action);
        rlv_titlelist = (RecyclerView) findViewById(R.id.rlv_titlelist);
        rlv_titlelist.setLayoutManager(layoutManager);
        rlv_titlelist.setAdapter(adapter);
    }
}
