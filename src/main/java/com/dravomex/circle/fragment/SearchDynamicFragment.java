/*
 * Shows circle posts matching a keyword in a two-column staggered grid, loaded twenty per page.
 * The list has no pull-to-refresh: it grows only through load-more, and it starts over at page 1
 * when an EventBus message brings new search text. getCircleList is the single request path. It
 * reads the shared pageNum field and the current pet type, and its onSuccess either resets the
 * grid on page 1 or adds the next page.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.TopicAdapter;
import com.dravomex.circle.databinding.FragmentSearchDynamicBinding;
import com.tong.lib.adapter.recyclerview.itemdecoration.SpaceItemDecoration;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.CircleListBean;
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

public class SearchDynamicFragment extends LazyFragment {

    private FragmentSearchDynamicBinding mBinding;
    private TopicAdapter topicAdapter;
    private List<CircleListBean> dataList = new ArrayList<>();
    /**
     * Page for the next request. Load-more increments it first, and the callback given to
     * PageObserver steps it back by one while it is above 1.
     */
    private int pageNum = 1;
    /**
     * Null until lazyLoad or myEvent sets it; lazyLoad uses that null check to tell whether search
     * text has already arrived.
     */
    private String searchContent;
    private EmptyView emptyView;

    public static SearchDynamicFragment newInstance(String searchContent) {
        SearchDynamicFragment fragment = new SearchDynamicFragment();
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
        return R.layout.fragment_search_dynamic;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, @LayoutRes int resource, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, resource, container, false);
        return mBinding.getRoot();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Two columns, scrolling vertically.
        mBinding.rlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicAdapter = new TopicAdapter(getContext(), dataList);
        topicAdapter.setHasHeadView(false);
        mBinding.rlv.setAdapter(topicAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, 5);
        mBinding.rlv.addItemDecoration(spaceItemDecoration);
        emptyView = new EmptyView(getContext(),mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        // Refresh is disabled, so the only way back to page 1 is a new search message.
        mBinding.srl.setEnableRefresh(false)
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    getCircleList(searchContent);
                })
                .setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        // The "searchContent" argument is read only when no text is set yet, so text delivered
        // earlier through myEvent is not overwritten by the original argument; a missing argument
        // becomes "".
        if (searchContent == null) searchContent = getArguments().getString("searchContent", "");
        getCircleList(searchContent);
    }

    /**
     * 根据关键字获得圈子列表
     *
     * @param keyword 关键字
     */
    public void getCircleList(String keyword) {

        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("keyword", keyword);
        // The pet type is read at each request rather than cached, so a change is picked up on the
        // next page or search.
        map.put("petType", NormalParamsUtils.getInstance().getPetType());
        map.put("page", pageNum + "");
        map.put("pageSize", "20");

        RetrofitUtils.init().getCircleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CircleListBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        List<CircleListBean> data = respone.getData();
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(data.size() == 20);
                        // On page 1 the old rows are dropped, the empty view is attached, and the
                        // grid jumps back to the top so the new results start in view.
                        if (pageNum == 1) {
                            dataList.clear();
                            topicAdapter.setEmptyView(emptyView.getView());
                            mBinding.rlv.scrollToPosition(0);
                        }
                        topicAdapter.addData(data);
                        // After the list is cleared, the whole adapter is refreshed, and after a
                        // later page too, whose rows are many.
                        if (pageNum == 1) {
                            topicAdapter.notifyDataSetChanged();
                        } else {
                            topicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // A "circleSendSearchContent" message replaces the query with its getDate text and
        // restarts at page 1.
        if (messageEvent.getMsg().equals("circleSendSearchContent")) {
            searchContent = messageEvent.getDate();
            pageNum = 1;
            getCircleList(searchContent);
        }
    }
}
