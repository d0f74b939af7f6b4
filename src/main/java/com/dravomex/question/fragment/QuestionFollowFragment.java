/*
 * Shows a paged list of the questions the signed-in user follows, filtered by the globally
 * selected pet type. init connects the recycler to an adapter over dataList. The refresh and
 * load-more listeners adjust pageNum and call lazyLoad, which requests a page only when the user
 * is logged in. A successful response replaces the rows on page 1 or appends them on later pages.
 * onResume, also reached through the updatePetType event, restarts from page 1 when the stored pet
 * type has changed.
 */
package com.dravomex.question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.question.R;
import com.dravomex.question.adapter.QuestionFollowAdapter;
import com.dravomex.question.databinding.FragmentQuestionFollowBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关注
 */
public class QuestionFollowFragment extends LazyFragment {

    private FragmentQuestionFollowBinding mBinding;
    private QuestionFollowAdapter followAdapter;
    /**
     * Pet type used for the last request; onResume compares it with the global value to detect a
     * change.
     */
    private String petType = "0";
    private int pageNum = 1;
    /**
     * Handed to the adapter in init and changed in place, then announced with
     * notifyDataSetChanged, so it is never replaced by a new list.
     */
    private List<CircleListBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_question_follow;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        petType = NormalParamsUtils.getInstance().getPetType();
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        followAdapter = new QuestionFollowAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(followAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            lazyLoad();
            // lazyLoad does nothing when logged out, so no response would end the refresh; it is
            // finished here instead.
            if (!ParamUtils.isLogin()) {
                refreshLayout.finishRefresh();
            }
        }).setOnLoadMoreListener(refreshLayout -> {
            pageNum += 1;
            lazyLoad();
            // When logged out no page was requested, so the increment is undone and the load-more
            // spinner is stopped.
            if (!ParamUtils.isLogin()) {
                pageNum -= 1;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (ParamUtils.isLogin()) {
            getMyFollowQuestion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {
            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            lazyLoad();
        }
    }

    private void getMyFollowQuestion() {
        Map<String,String> params = ParamUtils.getNormalParamsMap();
        params.put("qType",petType);
        params.put("page",pageNum+"");
        params.put("pageSize","10");
        // The action given to PageObserver lowers pageNum by one when it is above 1, undoing a
        // load-more increment; page 1 is never lowered.
        RetrofitUtils.init().getMyFollowQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CircleListBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        List<CircleListBean> list = respone.getData();
                        // The page size is 10, so a full page keeps load-more enabled and a
                        // shorter one turns it off; for example, 7 items means no further page is
                        // offered.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size()==10);
                        // Page 1 comes from a refresh or a pet-type reset, so earlier rows are
                        // dropped before the new ones are added.
                        if (pageNum==1){
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        followAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // Reuses onResume, which reloads only if the stored pet type differs from petType.
        if (messageEvent.getMsg().equals("updatePetType")) {
            onResume();
        }
    }
}
