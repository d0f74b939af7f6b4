/*
 * Shows one channel's posts in a two-column staggered grid with pull-to-refresh and paging.
 * newInstance stores the channel id and title as arguments, and init reads them, takes the current
 * pet type and chooses the header and spacing setup by title. Every request goes through
 * getCircleList, which sends pageNum with a page size of 20. Page 1 replaces circleList while
 * later pages append, and load-more stays enabled only while a full page comes back. onResume,
 * also triggered by an "updatePetType" event, reloads from page 1 when the stored pet type differs
 * from the current one.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.TopicAdapter;
import com.dravomex.circle.databinding.FragmentDynamicBinding;
import com.tong.lib.adapter.recyclerview.itemdecoration.SpaceItemDecoration;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子动态
 */
public class DynamicFragment extends LazyFragment {

    private FragmentDynamicBinding mBinding;

    /**
     * The pet type that lists are fetched with; it is also sent on load-more and compared in
     * onResume to detect a change.
     */
    private String petType = "0";
    private TopicAdapter topicAdapter;
    private List<CircleListBean> circleList = new ArrayList<>();
    private String channelId = "";
    /**
     * The 1-based page to request. Refresh and a pet type change reset it to 1, load-more
     * increments it, and the callback handed to PageObserver steps it back by one when it is above
     * 1.
     */
    private int pageNum = 1;

    /**
     * The id and title travel as fragment arguments, which Android keeps across fragment
     * recreation, and init reads them back.
     */
    public static DynamicFragment newInstance(String id, String title) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResID, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        channelId = getArguments().getString("id", "");
        String title = getArguments().getString("title", "");
        petType = NormalParamsUtils.getInstance().getPetType();
        mBinding.rlvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicAdapter = new TopicAdapter(getContext(), circleList);

        // Only the channel titled 新手养宠 gets the header view, and its decoration is configured with
        // setNumNot(0) and addPositionTopSame(2); every other channel turns the header off and
        // keeps the plain two-column spacing.
        if (title.equals("新手养宠")) {
            topicAdapter.addHeaderView(initHead());
            mBinding.rlvContent.setAdapter(topicAdapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, 5);
            spaceItemDecoration.setNumNot(0);
            spaceItemDecoration.addPositionTopSame(2);
            mBinding.rlvContent.addItemDecoration(spaceItemDecoration);
        } else {
            topicAdapter.setHasHeadView(false);
            mBinding.rlvContent.setAdapter(topicAdapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, 5);
            mBinding.rlvContent.addItemDecoration(spaceItemDecoration);
        }
    }


    @Override
    protected void initEvent() {
        // Refresh resets to page 1 and reloads through lazyLoad; load-more increments pageNum
        // first, so getCircleList sends the next page.
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            lazyLoad();
        }).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getCircleList("1", petType, "");
        }).setEnableOverScrollDrag(true);
    }

    private View initHead() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_dynamic, null);
        view.findViewById(R.id.img).setOnClickListener(v -> {
            // Tapping the header image opens a web page with the current pet type, read at click
            // time, appended as the petType query parameter.
            String url = "http://h5.shop.example/eat/#/?petType=" + NormalParamsUtils.getInstance().getPetType();
            ArouterUtils.webview(url);
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Always sends orderBy "1" and an empty typeId; the page number comes from pageNum.
        getCircleList("1", petType, "");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparing against the stored value limits reloads to resumes where the pet type actually
        // changed.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {
            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            lazyLoad();
        }
    }

    /**
     * 获取圈子动态列表
     *
     * @param orderBy  排序字段
     * @param petType  宠物分类
     * @param typeName 类型
     */
    private void getCircleList(String orderBy, String petType, String typeName) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("channelId", channelId);
        params.put("orderBy", orderBy);
        params.put("petType", petType);
        params.put("typeId", typeName);
        // For example, after two load-mores pageNum is 3, so page=3 and pageSize=20 are sent.
        params.put("page", "" + pageNum);
        params.put("pageSize", 20 + "");
        RetrofitUtils.init().getCircleList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CircleListBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        List<CircleListBean> list = respone.getData();
                        // A page of exactly 20 items keeps load-more on; a page of 13 marks the
                        // last page and switches load-more off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 20);
                        // Page 1 replaces the list and later pages append; the adapter holds this
                        // same list object, so notifying it shows the whole sequence.
                        if (pageNum == 1)
                            circleList.clear();
                        circleList.addAll(list);
                        topicAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent event) {
        // An "updatePetType" message runs the onResume check, which reloads only if the pet type
        // differs.
        if (event.getMsg().equals("updatePetType")) {
            onResume();
        }
    }
}
