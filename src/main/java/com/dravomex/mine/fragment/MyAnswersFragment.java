/*
 * Lists the signed-in user's answer history page by page and shows an empty-state view. Both
 * lazyLoad and pull-to-refresh reset pageNum to 1, while load-more increments pageNum before
 * calling findAnswerHistory. The rollback lambda passed to PageObserver can decrement pageNum
 * again, but not below 1. Each response for page 1 clears the shared dataList and attaches the
 * empty view; later pages append to the list, and the adapter is notified.
 */
package com.dravomex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.MyAnswersAdapter;
import com.dravomex.mine.databinding.FragmentMyAnswersBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;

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

public class MyAnswersFragment extends LazyFragment {
    private FragmentMyAnswersBinding mBinding;
    /**
     * Shared with the adapter by reference, so it is only mutated in place.
     */
    private List<QuestionsBean>dataList=new ArrayList<>();
    private MyAnswersAdapter answersAdapter;
    private EmptyView emptyView;
    private int pageNum=1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_answers;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        answersAdapter=new MyAnswersAdapter(getContext(),dataList);
        mBinding.rlv.setAdapter(answersAdapter);
        // Built around the RecyclerView after the adapter is set, but attached to the adapter only
        // when page 1 loads.
        emptyView=new EmptyView(getContext(),mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> lazyLoad())
                .setOnLoadMoreListener(refreshLayout -> {
                    // The increment happens before the request; a full page of 20 is what keeps
                    // this listener reachable.
                    pageNum++;
                    findAnswerHistory();
                })
                .setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        pageNum=1;
        findAnswerHistory();
    }

    /**我的->我的回答
     * userId--会员ID,  page--页数  pageSize--条数
     */
    private void findAnswerHistory(){
        Map<String,String>map=ParamUtils.getNormalParamsMap();
        // The user id comes from the static field in ParamUtils, not from fragment arguments.
        map.put("userId",ParamUtils.UserId);
        map.put("page",pageNum+"");
        // The pageSize of 20 must match the size check in onSuccess, or load-more will be enabled
        // or disabled wrongly.
        map.put("pageSize","20");
        RetrofitUtils.init().findAnswerHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<QuestionsBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean>> t) {
                        List<QuestionsBean>respData=t.getData();
                        // Exactly 20 items keeps load-more on. For example, 20 items keep it
                        // enabled and 7 items disable it, because the last page was reached.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respData.size()==20);
                        if(pageNum==1){
                            dataList.clear();
                            // The empty view is set when page 1 arrives, so it can only show after
                            // the first response.
                            answersAdapter.setEmptyView(emptyView.getView());
                        }
                        dataList.addAll(respData);
                        answersAdapter.notifyDataSetChanged();
                    }
                });
    }
}
