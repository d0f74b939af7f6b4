/*
 * Each row holds one group of sign-in tasks and shows it as a vertical nested list through
 * TaskContentAdapter.
 */
package com.dravomex.mine.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.SignTaskBean;

import java.util.List;

public class SignInTaskAdapter extends CommonAllAdapter<List<SignTaskBean>> {

    public SignInTaskAdapter(Context context, List<List<SignTaskBean>> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_sign_in_task;
    }

    @Override
    protected void convert(ViewHolder holder, List<SignTaskBean> list, int pos) {
        RecyclerView rlv = holder.getView(R.id.rlv);
        // A new layout manager and TaskContentAdapter are made on each bind, so a recycled row
        // always shows its current group of tasks.
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        TaskContentAdapter adapter = new TaskContentAdapter(mContext, list);
        rlv.setAdapter(adapter);
    }
}
