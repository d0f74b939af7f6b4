/*
 * Fills BaseListActivity's hooks: a two-column grid of hot topics shown by CircleHotAdapter over
 * the shared dataList. Each page request is filtered by the pet type held in NormalParamsUtils.
 */
package com.dravomex.community.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.adapter.CircleHotAdapter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.HotTopicBean;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Every topic of the chosen pet type; a topic opens its page.
 */
public class AllTopicsActivity extends BaseListActivity<HotTopicBean> {

    @Override
    protected String title() {
        return "全部话题";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter holds dataList itself, so the base class's notifyDataSetChanged shows each
        // new page.
        return new CircleHotAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseRespone<List<HotTopicBean>>> load(Map<String, String> map) {
        // Added to the map that already holds the session and paging keys.
        map.put("petType", NormalParamsUtils.getInstance().getPetType());
        return RetrofitUtils.init().getHotTopic(map);
    }
}
