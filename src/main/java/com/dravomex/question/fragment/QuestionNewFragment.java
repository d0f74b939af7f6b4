/*
 * Shows a paged list of questions under a one-image banner header, and reloads both when the
 * stored pet type changes. init builds the list with the header from initHead, and initEvent wires
 * pull-to-refresh and load-more. lazyLoad then fires the banner and list requests. The list
 * callback reads the shared pageNum to decide whether to replace or extend dataList. onResume,
 * also reached through the "updatePetType" event, restarts from page 1 when NormalParamsUtils
 * reports a new pet type.
 */
package com.dravomex.question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dravomex.question.R;
import com.dravomex.question.adapter.QuestionNewAdapter;
import com.dravomex.question.databinding.FragmentQuestionNewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.DateUtils;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.MessageEvent;
import com.youth.banner.Banner;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.BannerLoader;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class QuestionNewFragment extends LazyFragment {

    private FragmentQuestionNewBinding mBinding;
    private QuestionNewAdapter newAdapter;
    /**
     * Handed to the adapter in init; the list callback clears or appends to it in place and then
     * notifies the adapter.
     */
    private List<CircleListBean> dataList = new ArrayList<>();
    //banner控件
    private Banner banner;
    /**
     * Page to request next; page 1 replaces dataList instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Sent as qType; refreshed from NormalParamsUtils in init and onResume, where it is also
     * compared to detect a change.
     */
    private String petType = "0";


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_question_new;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, layoutResID, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        petType = NormalParamsUtils.getInstance().getPetType();

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        newAdapter = new QuestionNewAdapter(getContext(), dataList);
        // initHead also assigns the banner field, which onStart, onStop and initBanner use, so it
        // has to run before any of them.
        newAdapter.addHeaderView(initHead());
        mBinding.rlv.setAdapter(newAdapter);
    }

    @Override
    protected void initEvent() {

        // Load-more bumps pageNum before the request, so the decrement callback in getQuestionList
        // can undo it.
        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            pageNum = 1;
            lazyLoad();
        }).setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            pageNum++;
            getQuestionList("", "2", petType);
        });

    }

    @Override
    protected void lazyLoad() {

        getBanner();
        getQuestionList("", "2", petType);
    }

    /**
     * The header is inflated without a parent and becomes the adapter header in init.
     */
    private View initHead() {
        View head = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_question_hot, null);
        //banner
        banner = head.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new BannerLoader(7));

        return head;
    }

    private void getBanner() {
        Map<String, String> requstParams = ParamUtils.getNormalParamsMap();
        requstParams.put("imgType", "2");
        requstParams.put("page", "1");
        requstParams.put("pageSize", "5");
        RetrofitUtils.init().getBanner(requstParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // getData is untyped, so it is turned back into JSON and parsed as a list
                        // of BannerBean.
                        List<BannerBean> list = (List<BannerBean>) JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(respone.getData()), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        initBanner(list);
                    }
                });
    }

    /**
     * Shows a single image: an empty list hides the banner, and fewer than four items always use
     * the first. Four or more pick index 0 to 3 from the weekday string, e.g. with five items the
     * first pair of cases gives 0 and the last case gives 3. A day string that matches no case
     * leaves bean null and nothing is shown.
     */
    private void initBanner(List<BannerBean> list) {
        // imgList is reused across calls, so it is emptied first and holds at most one URL
        // afterwards.
        imgList.clear();
        BannerBean bean = null;
        if (list.size() == 0) {

            banner.setVisibility(View.GONE);

        } else if (list.size() < 4) {

            bean = list.get(0);

        } else {
            String week = DateUtils.getWeek(System.currentTimeMillis());
            switch (week) {
                case "\u5468\u4e00":
                case "\u5468\u4e94":
                    bean = list.get(0);
                    break;
                case "\u5468\u4e8c":
                case "\u5468\u516d":
                    bean = list.get(1);
                    break;
                case "\u5468\u4e09":
                case "\u5468\u65e5":
                    bean = list.get(2);
                    break;
                case "\u5468\u56db":
                    bean = list.get(3);
                    break;

            }
        }
        if (bean != null) {
            imgList.add(bean.getShowImg());
            //设置图片集合
            banner.setImages(imgList);

            BannerBean finalBean = bean;
            banner.setOnBannerListener(position -> {
                // The link must contain "#"; the first two pieces go to startPublishProblem, e.g.
                // "x#y#z" passes "x" and "y", while "x" alone is ignored.
                String[] strArr = finalBean.getLinkUrl().split("#");
                if (strArr.length < 2) {
                    return;
                }
                MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                service.startPublishProblem(strArr[0], strArr[1]);
            });
            //轮播图开始轮播
            banner.start();

        }
    }

    private List<String> imgList = new ArrayList<>();

    private void getQuestionList(String keyworld, String orderrBy, String qType) {

        Map<String, String> requestParam = ParamUtils.getNormalParamsMap();
        requestParam.put("keyworld", keyworld);
        requestParam.put("orderBy", orderrBy);
        requestParam.put("qType", qType);
        requestParam.put("page", pageNum + "");
        requestParam.put("pageSize", "10");
        RetrofitUtils.init().questionGetQuestionList(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CircleListBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        List<CircleListBean> data = respone.getData();
                        // Load-more stays on only after a full page of 10; e.g. 7 items turn it
                        // off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(data.size() == 10);
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        newAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on an actual pet-type change, so ordinary returns to the fragment do not
        // refetch.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {

            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            lazyLoad();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Subscribe
    public void myEvent(MessageEvent event) {
        // Reuses onResume's pet-type comparison; other messages are ignored.
        if (event.getMsg().equals("updatePetType")) {

            onResume();
        }
    }
}
