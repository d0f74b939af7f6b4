/*
 * Subclasses give the title, adapter and request. init wires the list and loads page 1, and
 * initEvent hooks up back, pull and load-more; init must run first, since srl is found there.
 * getData adds page and pageSize to the session params, subscribes on io and delivers on the main
 * thread. pageNum is the shared cursor: it is raised before a load-more request, and the callback
 * handed to PageObserver steps it back, never below 1. A page of exactly twenty keeps load-more
 * on, and page 1 replaces the list instead of appending.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The list screens: a title, a head some of them fill, and a list the server fills twenty at a
 * time (pull to refresh from page 1, load more at the end while pages come full).
 */
public abstract class BaseListActivity<T> extends com.tong.lib.base.BaseActivity {

    private static final int PAGE_SIZE = 20;

    /**
     * Final and shared with the subclass adapters; subclasses may also change it and then notify
     * their adapter.
     */
    protected final List<T> dataList = new ArrayList<>();
    protected SmartRefreshLayout srl;
    protected RecyclerView rlv;
    private RecyclerView.Adapter<?> adapter;
    /**
     * 1-based page cursor sent as "page".
     */
    private int pageNum = 1;
    /**
     * The head's follow state, flipped after each successful edit.
     */
    private boolean follow;

    protected abstract String title();

    protected abstract RecyclerView.Adapter<?> createAdapter();

    /** The request for one page; the map holds the session, "page" and "pageSize". */
    protected abstract Observable<BaseRespone<List<T>>> load(Map<String, String> map);

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        srl = findViewById(R.id.srl);
        rlv = findViewById(R.id.rlv);
        rlv.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        rlv.setAdapter(adapter);
        // load() is called here, inside init, so subclasses must not depend on state they set
        // after super.init.
        refresh();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        srl.setOnRefreshListener(refreshLayout -> refresh()).setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request that getData sends.
            pageNum++;
            getData();
        });
    }

    protected void refresh() {
        // The old rows stay on screen until page 1's answer arrives and clears them.
        pageNum = 1;
        getData();
    }

    /**
     * Shows the head (layout_user_head): a user, what the screen says of them, and a button that
     * follows or unfollows them, hidden on the signed-in user.
     */
    protected void showHead(String userId, String avatar, String name, String content, boolean isFollow) {
        ViewGroup head = findViewById(R.id.ll_head);
        // Inflated only the first time; later calls refill the same views.
        if (head.getChildCount() == 0) {
            getLayoutInflater().inflate(R.layout.layout_user_head, head);
        }
        GlideUtils.loadCircleImage(findViewById(R.id.img_author), avatar);
        ((TextView) findViewById(R.id.tv_authorName)).setText(name);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvFollow = findViewById(R.id.tv_follow);
        follow = isFollow;
        tvFollow.setText(follow ? "已关注" : "+ 关注");
        tvFollow.setVisibility(userId.equals(ParamUtils.UserId) ? View.GONE : View.VISIBLE);
        tvFollow.setOnClickListener(v -> {
            if (!ParamUtils.checkLogin()) {
                return;
            }
            // editFans serves both follow and unfollow; the label is flipped locally on success
            // rather than read back from the server.
            RetrofitUtils.init().editFans(userId, ParamUtils.getNormalParamsMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(BaseRespone<Object> respone) {
                            follow = !follow;
                            tvFollow.setText(follow ? "已关注" : "+ 关注");
                        }
                    });
        });
    }

    private void getData() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", pageNum + "");
        map.put("pageSize", PAGE_SIZE + "");
        load(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<T>>(srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<T>> respone) {
                        // With 20 items load-more stays on; with 7 it turns off, as the next page
                        // would be short or empty.
                        srl.finishRefresh().finishLoadMore().setEnableLoadMore(respone.getData().size() == PAGE_SIZE);
                        // Page 1, from a refresh or the first load, replaces the list; later pages
                        // append.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(respone.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
