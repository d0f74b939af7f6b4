/*
 * Fills BaseListActivity with a title, a two-column staggered grid, a TopicAdapter over the
 * inherited dataList, and a load() that adds "type" and "uid" to the request map before calling
 * findUserDynamicList. Subclasses override only title(), type() or uid(), so every one of these
 * lists uses the same request, layout and adapter.
 */
package com.dravomex.community.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravomex.circle.adapter.TopicAdapter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The dynamics the user published, in two columns; a tap opens the dynamic. MyCollection,
 * MyThumbs, NearBrowse and PersonalCenter list other kinds of dynamics the same way.
 */
public class MyDynamicsActivity extends BaseListActivity<CircleListBean> {

    @Override
    protected String title() {
        return "我的动态";
    }

    /** The kind of dynamics: "0" published by uid(), "1" collected, "2" liked, "3" browsed. */
    protected String type() {
        return "0";
    }

    /**
     * By default this is the logged-in user's id kept in ParamUtils; PersonalCenterActivity
     * replaces it with the id from its intent.
     */
    protected String uid() {
        return ParamUtils.UserId;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        TopicAdapter topicAdapter = new TopicAdapter(getContext(), dataList);
        // The header view is turned off, so every position in the grid is a dynamic.
        topicAdapter.setHasHeadView(false);
        return topicAdapter;
    }

    @Override
    protected Observable<BaseRespone<List<CircleListBean>>> load(Map<String, String> map) {
        // Both values are added to the map the base class passes in, so any parameters it already
        // holds are kept.
        map.put("type", type());
        map.put("uid", uid());
        return RetrofitUtils.init().findUserDynamicList(map);
    }
}
