/*
 * Searches users by keyword and shows them in a vertical list, fifty per page. Like the circle
 * search tab it has no pull-to-refresh: lazyLoad fetches the first page, load-more appends the
 * next one, and a "circleSendSearchContent" EventBus message restarts the search at page 1.
 * findUserBykeyword is the single request path. It shares the pageNum field with the listeners and
 * with the rollback callback given to PageObserver.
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
import com.dravomex.circle.adapter.SearchUserAdapter;
import com.dravomex.circle.databinding.FragmentSearchUserBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SearchUserFragment extends LazyFragment {

    private FragmentSearchUserBinding mBinding;
    private List<QuestionsBean.UserBean> dataList = new ArrayList<>();
    /**
     * Page for the next request. Load-more increments it first, and the callback given to
     * PageObserver steps it back by one while it is above 1.
     */
    private int pageNum = 1;
    /**
     * Null until the first lazyLoad or a search message sets it; lazyLoad checks for null to avoid
     * replacing text that has already arrived.
     */
    private String searchContent;
    private SearchUserAdapter userAdapter;
    private EmptyView emptyView;

    public static SearchUserFragment newInstance(String searchContent) {
        SearchUserFragment fragment = new SearchUserFragment();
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
        return R.layout.fragment_search_user;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, @LayoutRes int resource, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, resource, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new SearchUserAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(userAdapter);
        emptyView = new EmptyView(getContext(), mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        // Refresh is off, so the list returns to page 1 only through a new search message.
        mBinding.srl.setEnableRefresh(false)
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    findUserBykeyword(searchContent);
                })
                .setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        // The argument is read only when no text is set yet, so a query from an earlier myEvent is
        // kept; a missing argument becomes "".
        if (searchContent == null) searchContent = getArguments().getString("searchContent", "");
        findUserBykeyword(searchContent);
    }

    /**
     * 搜索用户
     *
     * @param keyword 关键字
     */
    private void findUserBykeyword(String keyword) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("keyword", keyword);
        map.put("page", pageNum + "");
        // Pages here hold 50 rows, and unlike the other search tabs no pet type is sent.
        map.put("pageSize", "50");

        RetrofitUtils.init().findUserBykeyword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<QuestionsBean.UserBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean.UserBean>> respone) {
                        List<QuestionsBean.UserBean> data = respone.getData();
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(data.size() == 50);
                        // On page 1 the old rows are dropped, the empty view is attached, and the
                        // list scrolls back to the top.
                        if (pageNum == 1) {
                            dataList.clear();
                            userAdapter.setEmptyView(emptyView.getView());
                            mBinding.rlv.scrollToPosition(0);
                        }
                        dataList.addAll(data);
                        userAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("circleSendSearchContent")) {
            // The getDate text becomes the keyword, and the page resets to 1 so the reply replaces
            // the old results.
            searchContent = messageEvent.getDate();
            pageNum = 1;
            findUserBykeyword(searchContent);
        }
    }
}
