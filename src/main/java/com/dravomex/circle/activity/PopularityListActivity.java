/*
 * Drives the popularity ranking screen over an MVP presenter: init sets up a linear list for
 * ranked users and a two-column grid for hot dynamics, then loadData asks the presenter for the
 * cover, the users and the dynamics. Results return through updateCover, updateHotUser and
 * updateHotDynmict, which write into the binding and into the lists the adapters were built on.
 * initDataBinding must have set mBinding before init and initEvent run, since both read it. Follow
 * taps on the podium go back through the presenter's editFans.
 */
package com.dravomex.circle.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.HotUserAdapter;
import com.dravomex.circle.adapter.TopicAdapter;
import com.dravomex.circle.contract.PopularityListContract;
import com.dravomex.circle.databinding.ActivityPopularityListBinding;
import com.dravomex.circle.presenter.PopularityListPresenter;
import com.tong.lib.mvp.BaseMvpActivity;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotUserBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气排行: the first three users stand on the podium, the others in the list from rank 4, and the
 * hot dynamics below. Pull to refresh reloads all three.
 */
@Route(path = "/circle/popularityList")
public class PopularityListActivity extends BaseMvpActivity<PopularityListPresenter> implements PopularityListContract.View {

    private ActivityPopularityListBinding mBinding;
    /**
     * Shared with HotUserAdapter since init; holds only ranks 4 and beyond, and is refilled in
     * place on each user result.
     */
    private List<HotUserBean> userList = new ArrayList<>();
    private HotUserAdapter userAdapter;
    /**
     * Shared with TopicAdapter since init; emptied before each new batch of hot dynamics is handed
     * over.
     */
    private List<CircleListBean> dynamicList = new ArrayList<>();
    private TopicAdapter topicAdapter;

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_popularity_list;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new HotUserAdapter(getContext(), userList);
        mBinding.rlvUser.setAdapter(userAdapter);
        // Two columns, stacked vertically, for the dynamics grid.
        mBinding.rlvDynamic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicAdapter = new TopicAdapter(getContext(), dynamicList);
        topicAdapter.setHasHeadView(false);
        mBinding.rlvDynamic.setAdapter(topicAdapter);
        // The first load runs only after both adapters exist, so no result can reach a null
        // adapter.
        loadData();
    }

    private void loadData() {
        getP().getRankCover();
        // The three requests start together and may finish in any order; only the user result ends
        // the pull-to-refresh.
        getP().hotUserList("0");
        getP().hotDynamicList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.imgBackTop.setOnClickListener(v -> finish());
        // Load-more is switched off because loadData takes no page and each pull refetches
        // everything.
        mBinding.srl.setEnableLoadMore(false).setOnRefreshListener(refreshLayout -> loadData());
    }

    @Override
    public void updateHotUser(List<HotUserBean> list) {
        // The refresh stops on the user result alone, even if the cover or dynamics are still
        // pending.
        mBinding.srl.finishRefresh();
        // Index i in each array is podium place i + 1, so index 0 is rank 1.
        ImageView[] avatars = {mBinding.imgAuthorNo1, mBinding.imgAuthorNo2, mBinding.imgAuthorNo3};
        TextView[] names = {mBinding.tvAuthorNameNo1, mBinding.tvAuthorNameNo2, mBinding.tvAuthorNameNo3};
        TextView[] popularities = {mBinding.tvPopularityNo1, mBinding.tvPopularityNo2, mBinding.tvPopularityNo3};
        TextView[] follows = {mBinding.tvFolowNo1, mBinding.tvFolowNo2, mBinding.tvFolowNo3};
        // The loop stops at three or at the list size: with two users only the first two places
        // are filled and the third keeps what it showed before.
        for (int i = 0; i < 3 && i < list.size(); i++) {
            HotUserBean bean = list.get(i);
            // A fresh local on each pass lets each click lambda hold its own slot's view and bean.
            TextView follow = follows[i];
            GlideUtils.loadCircleImage(avatars[i], bean.getUser().getAvatar());
            // Resolves the main module's service by its route and opens the tapped user's personal
            // center by userId.
            avatars[i].setOnClickListener(v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getUserId()));
            names[i].setText(bean.getUser().getUserName());
            popularities[i].setText("人气值" + bean.getPopularity());
            showFollow(follow, bean);
            // A tap does nothing unless logged in; otherwise editFans is sent, and the local flag
            // is flipped and the label redrawn at once, before any reply from the presenter.
            follow.setOnClickListener(v -> {
                if (ParamUtils.checkLogin()) {
                    getP().editFans(bean.getUserId());
                    bean.setIsFollow(!bean.isIsFollow());
                    showFollow(follow, bean);
                }
            });
        }
        // Example: 10 users give subList(3, 10), ranks 4 to 10, seven rows; three or fewer users
        // leave the list empty.
        userList.clear();
        if (list.size() > 3) {
            userList.addAll(list.subList(3, list.size()));
        }
        // A full refresh, because the whole list was replaced.
        userAdapter.notifyDataSetChanged();
    }

    private void showFollow(TextView follow, HotUserBean bean) {
        // The label and the selected state are both taken from isIsFollow, so one call keeps them
        // matched.
        follow.setText(bean.isIsFollow() ? "已关注" : "+关注");
        follow.setSelected(bean.isIsFollow());
    }

    @Override
    public void updateCover(HotUserBean bean) {
        // The cover background shows the given user's avatar.
        GlideUtils.loadImage(mBinding.imgBg, bean.getUser().getAvatar());
    }

    @Override
    public void updateHotDynmict(List<CircleListBean> list) {
        // dynamicList is the list TopicAdapter was built with, so clearing it drops the earlier
        // batch before addData is called with the new one.
        dynamicList.clear();
        topicAdapter.addData(list);
        topicAdapter.notifyDataSetChanged();
    }
}
