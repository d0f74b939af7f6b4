/*
 * Lists encyclopedia articles that match the search text for the current pet type, twenty per
 * page, in a vertical list. init reads the "searchContent" argument, and initEvent wires
 * pull-to-refresh and load-more. Every load, from lazyLoad, the listeners or an EventBus search,
 * goes through getRecommendArticleList using the shared pageNum field. Page 1 replaces the rows;
 * later pages are appended.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.EncyclopediasAdapter;
import com.dravomex.circle.databinding.FragmentSearchEncyclopediasBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SearchEncyclopediasFragment extends LazyFragment {

    private FragmentSearchEncyclopediasBinding mBinding;
    private EncyclopediasAdapter adapter;
    /**
     * Page for the next request. The listeners set it before loading, and the callback given to
     * PageObserver steps it back by one while it is above 1.
     */
    private int pageNum = 1;
    private List<ArticleBean> dataList = new ArrayList<>();
    private String searchContent;
    private EmptyView emptyView;

    public static SearchEncyclopediasFragment newInstance(String searchContent) {
        SearchEncyclopediasFragment fragment = new SearchEncyclopediasFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_search_encyclopedias;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, @LayoutRes int resource, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, resource, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Unlike the user and circle search tabs, this fragment reads the argument right away in
        // init, defaulting to "" when it is absent.
        searchContent = getArguments().getString("searchContent", "");
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EncyclopediasAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(adapter);
        emptyView = new EmptyView(getContext(), mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1, so onSuccess clears the rows instead of appending.
            pageNum = 1;
            getRecommendArticleList(searchContent);
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the following page with the same search text.
            pageNum++;
            getRecommendArticleList(searchContent);
        }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        // Loads whatever page pageNum holds, which is 1 on first display.
        getRecommendArticleList(searchContent);
    }

    /**
     * 根据关键字获取百科文章列表
     *
     * @param keyworld 关键字
     */
    private void getRecommendArticleList(String keyworld) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("keyworld", keyworld);
        map.put("page", pageNum + "");
        map.put("pageSize", "20");
        // The pet type is read at each request, so a change shows up on the next load.
        map.put("petType", NormalParamsUtils.getInstance().getPetType());

        RetrofitUtils.init().getRecommendArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ArticleBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ArticleBean>> respone) {
                        List<ArticleBean> data = respone.getData();
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(data.size() == 20);
                        // Page 1 clears the old rows and attaches the empty view, so zero results
                        // show it instead of a blank list.
                        if (pageNum == 1) {
                            dataList.clear();
                            adapter.setEmptyView(emptyView.getView());
                        }
                        dataList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("circleSendSearchContent")) {
            // New search text from a "circleSendSearchContent" message resets the list to page 1
            // and reloads it.
            searchContent = messageEvent.getDate();
            pageNum = 1;
            getRecommendArticleList(searchContent);
        }
    }
}
