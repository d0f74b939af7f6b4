/*
 * Lists the user's own questions page by page, with an empty-state view. lazyLoad and
 * pull-to-refresh reset pageNum to 1 and call findMyQuestion, and load-more increments pageNum
 * first. The rollback lambda passed to PageObserver can step pageNum back, but not below 1.
 * Responses for page 1 replace the shared dataList and attach the empty view, later pages append,
 * and the adapter is notified after each response.
 */
package com.dravomex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.MyQuestionsAdapter;
import com.dravomex.mine.databinding.FragmentMyQuestionsBinding;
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

public class MyQuestionsFragment extends LazyFragment {
    private FragmentMyQuestionsBinding mBinding;
    /**
     * The adapter holds this list, so it is cleared and refilled in place and never reassigned.
     */
    private List<QuestionsBean>dataList=new ArrayList<>();
    private MyQuestionsAdapter questionsAdapter;
    private EmptyView emptyView;
    private int pageNum=1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_questions;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        questionsAdapter=new MyQuestionsAdapter(getContext(),dataList);
        mBinding.rlv.setAdapter(questionsAdapter);
        // Created against the RecyclerView once the adapter is set; it is attached later, when
        // page 1 loads.
        emptyView=new EmptyView(getContext(),mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> lazyLoad())
                .setOnLoadMoreListener(refreshLayout -> {
                    // The page advances before the request and can be rolled back by the
                    // PageObserver lambda.
                    pageNum++;
                    findMyQuestion();
                }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        pageNum=1;
        findMyQuestion();
    }

    /**
     * 我的->我的问答
     * page--页数   pageSize--条数
     */
    private void findMyQuestion(){
        Map<String,String>map=ParamUtils.getNormalParamsMap();
        // Unlike the answers list, no userId is added, only the common params plus paging.
        map.put("page",pageNum+"");
        // This must stay equal to the 20 compared in onSuccess.
        map.put("pageSize","20");
        RetrofitUtils.init().findMyQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<QuestionsBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean>> t) {
                        List<QuestionsBean>respData=t.getData();
                        // A full page of 20 keeps load-more on. For example, 20 items keep it
                        // enabled and 12 items turn it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respData.size()==20);
                        if(pageNum==1){
                            dataList.clear();
                            // The empty view is attached only when page 1 arrives, not at init.
                            questionsAdapter.setEmptyView(emptyView.getView());
                        }
                        dataList.addAll(respData);
                        questionsAdapter.notifyDataSetChanged();
                    }
                });
    }
}
