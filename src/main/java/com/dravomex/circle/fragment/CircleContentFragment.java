/*
 * Shows the circle feed in one of two modes chosen by the "num" argument: 1 is the home feed with
 * a header (banner, shortcut tabs, recommended/latest toggle, hot-topic grid, list/waterfall
 * switch), any other value is the followed feed with an optional recommended-users header.
 * Refresh, load-more, resume and events all funnel into initCircleList, which asks the presenter
 * for data; the presenter answers through the update* callbacks, which fill the shared lists and
 * notify the header wrapper. circleList is what the RecyclerView shows, while temporaryList parks
 * the feed while hot topics are shown. pageNum is shared by all loads and reset to 1 on every
 * fresh load.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.CircleHotAdapter;
import com.dravomex.circle.adapter.CircleListAdapter;
import com.dravomex.circle.adapter.CircleRecommandAdapter;
import com.dravomex.circle.adapter.TopicAdapter;
import com.dravomex.circle.contract.CircleContentContract;
import com.dravomex.circle.databinding.FragmentCircleContentBinding;
import com.dravomex.circle.presenter.CircleContentPresenter;
import com.tong.lib.adapter.recyclerview.itemdecoration.SpaceItemDecoration;
import com.tong.lib.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.tong.lib.mvp.BaseMvpFragment;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.SPUtils;
import com.youth.banner.Banner;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotTopicBean;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.BannerClickUtils;
import hjt.com.base.utils.BannerLoader;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CircleContentFragment extends BaseMvpFragment<CircleContentPresenter> implements CircleContentContract.View {

    private FragmentCircleContentBinding mBinding;
    private List<CircleListBean> circleList = new ArrayList<>();
    private CircleListAdapter circleListAdapter;
    private TopicAdapter topicAdapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Replaced in init with the globally selected pet type; onResume compares against it to detect
     * a change.
     */
    private String petType = "0";
    private int pageNum = 1;
    /**
     * 1 selects the home feed; initCircleList treats 0 as the followed feed.
     */
    private int num;
    private View headView;
    private Banner banner;
    private List<String> imgList = new ArrayList<>();
    private CircleHotAdapter circleHotAdapter;
    private RecyclerView rlvHot;
    private List<HotTopicBean> hotList = new ArrayList<>();
    /**
     * While true, incoming feed pages go to temporaryList and refresh/load-more are disabled.
     */
    private boolean isHotSelect;
    private boolean isRecommandDyncmic = true;
    /**
     * Holds the feed items while the hot-topic grid replaces them, so switching back restores them
     * without a reload.
     */
    private List<CircleListBean> temporaryList = new ArrayList<>();
    private boolean isStaggered;
    private View recommandView;
    private CircleRecommandAdapter recommandAdapter;
    private List<CircleListBean.UserBean> recommandList = new ArrayList<>();
    /**
     * Persisted under "circleRecommandIsShow"; once false, recommended users are neither shown nor
     * requested.
     */
    private boolean recommandIsShow;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    public static CircleContentFragment newInstance(int num) {

        Bundle args = new Bundle();
        args.putInt("num", num);
        CircleContentFragment fragment = new CircleContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_circle_content;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container, Bundle savedInstanceState) {
        mBinding  = DataBindingUtil.inflate(inflater, layoutResID, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Requires creation through newInstance so the arguments bundle exists.
        num = getArguments().getInt("num");
        petType = NormalParamsUtils.getInstance().getPetType();
        // Layout preference persisted across sessions, defaulting to the waterfall layout.
        isStaggered= (boolean) SPUtils.get("circleStaggered",true);
        if (num == 1) {//首页
            initHeadView();
            initRlv();
        } else {//关注
            mBinding.rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            circleListAdapter = new CircleListAdapter(getContext(), circleList);
            wrapper=new HeaderAndFooterWrapper<>(circleListAdapter);
            // Followed mode only: decides whether the recommended-users header is added and
            // whether getFollowUser is called.
            recommandIsShow= (boolean) SPUtils.get("circleRecommandIsShow",true);
            if (recommandIsShow){
                initRecommandHeadView();
                wrapper.addHeaderView(recommandView);
            }else {
                circleListAdapter.setHasHeadView(false);
            }

            mBinding.rlvContent.setAdapter(wrapper);
            // The adapter is handed the wrapper it is displayed through; this is repeated whenever
            // the wrapper is replaced.
            circleListAdapter.setWrapper(wrapper);
        }
    }

    private void initRecommandHeadView(){
        // "Not show again" cannot just remove the header, so it builds a fresh header-less wrapper
        // around the same adapter and data and swaps it in. It also persists the choice, so later
        // loads skip getFollowUser.
        recommandView=LayoutInflater.from(getContext()).inflate(R.layout.head_circle_recommand,null);
        recommandView.findViewById(R.id.tv_notShowAgain).setOnClickListener(v -> {
            recommandIsShow=false;
            wrapper=new HeaderAndFooterWrapper<>(circleListAdapter);
            circleListAdapter.setHasHeadView(false);
            mBinding.rlvContent.setAdapter(wrapper);
            circleListAdapter.setWrapper(wrapper);
            wrapper.notifyDataSetChanged();
            SPUtils.put("circleRecommandIsShow",false);
        });
        RecyclerView rlv=recommandView.findViewById(R.id.rlv);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(layoutManager);
        recommandAdapter=new CircleRecommandAdapter(getContext(),recommandList);
        rlv.setAdapter(recommandAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh goes through lazyLoad, so on the home feed the banner and hot
            // topics reload along with page 1.
            pageNum = 1;
            lazyLoad();
        }).setOnLoadMoreListener(refreshLayout -> {
            // pageNum is advanced before the request, and updateCicleList appends when it is above
            // 1.
            pageNum++;
            initCircleList();
        }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        if (num == 1) {
            getP().getBanner();
            getP().getHotTopic();
        }

        initCircleList();
    }

    private void initCircleList() {
        // The followed feed loads nothing when logged out.
        if (num == 0) {

            if (ParamUtils.isLogin()) {
                getP().getCircleFollowList(pageNum + "");
                if (recommandIsShow)
                    getP().getFollowUser();

            }

        } else {
            if (isRecommandDyncmic) {
                // The recommended feed is fetched by an id string and ignores pageNum. An empty
                // string means the ids are not ready yet, so they are fetched first and the query
                // runs in the callback.
                String ids = NormalParamsUtils.getInstance().getIds();
                if (ids.equals("")) {
                    NormalParamsUtils.getInstance().getIdsForCallback(callback -> {
                        getP().findDynamicByIdsToMap((String) callback);
                    });
                } else {
                    getP().findDynamicByIdsToMap(ids);
                }

            } else {
                // The latest feed is paged by pageNum for the current pet type.
                getP().getCircleList("1", petType, "", pageNum + "");
            }

        }


    }



    private void initRlv() {
        // Each call builds a new adapter and wrapper around the same circleList, so loaded items
        // survive a layout switch; the shared headView is re-added to the new wrapper.
        if (isStaggered) {//瀑布流
            mBinding.rlvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicAdapter = new TopicAdapter(getContext(), circleList);
        topicAdapter.isShieldOnViewAttachedToWindowMethod(true);
        wrapper=new HeaderAndFooterWrapper<>(topicAdapter);
        wrapper.addHeaderView(headView);
        mBinding.rlvContent.setAdapter(wrapper);
            // Spacing for the two columns. The linear branch removes the decoration at index 0, so
            // each switch back and forth adds and then removes one.
            SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(2,5);
            spaceItemDecoration.setNumNot(0);
            spaceItemDecoration.addPositionTopSame(2);
            mBinding.rlvContent.addItemDecoration(spaceItemDecoration);
        }else {
            if (mBinding.rlvContent.getItemDecorationCount()>0){
                mBinding.rlvContent.removeItemDecorationAt(0);
            }
            mBinding.rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            circleListAdapter = new CircleListAdapter(getContext(), circleList);
            wrapper=new HeaderAndFooterWrapper<>(circleListAdapter);
            wrapper.addHeaderView(headView);
            mBinding.rlvContent.setAdapter(wrapper);
            circleListAdapter.setWrapper(wrapper);
        }
        wrapper.notifyDataSetChanged();
    }

    private void initHeadView() {//初始化头部局
        headView=LayoutInflater.from(getContext()).inflate(R.layout.rlv_circle_list_head, null  );
        banner = headView.findViewById(R.id.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new BannerLoader(7));
        ViewGroup llTab=headView.findViewById(R.id.ll_tab);
        // Each child of the tab row is bound to its position, which initTabClick maps to an
        // action.
        for (int i=0;i<llTab.getChildCount();i++){
            View view=llTab.getChildAt(i);
            int finalI=i;
            view.setOnClickListener(v -> {
                initTabClick(finalI);
            });
        }
        View llRecommandDynamic=headView.findViewById(R.id.ll_recommandDynamic);
        TextView tvRecommandDynamic=headView.findViewById(R.id.tv_recommandDynamic);
        ImageView imgRecommandDyncmic=headView.findViewById(R.id.img_recommandDyncmic);
        TextView tvHotTalks=headView.findViewById(R.id.tv_hotTalks);
        ImageView imgStyleChange=headView.findViewById(R.id.img_styleChange);

        // The dynamic tab starts selected, so the first tap on it toggles recommended/latest
        // instead of leaving hot topics.
        llRecommandDynamic.setSelected(true);

        tvRecommandDynamic.setText(isRecommandDyncmic ? "推荐动态" : "最新动态");
            imgStyleChange.setImageResource(isStaggered ? R.mipmap.ic_circle_staggered : R.mipmap.ic_circle_linear);
        llRecommandDynamic.setOnClickListener(v -> {
            // A tap on the already selected tab flips the data source and reloads from page 1.
            // Otherwise it leaves hot topics by restoring the parked feed.
            if (llRecommandDynamic.isSelected()){//切换数据源
                isRecommandDyncmic = !isRecommandDyncmic;
                tvRecommandDynamic.setText(isRecommandDyncmic?"推荐动态":"最新动态");
                pageNum=1;
                initCircleList();
            } else {

                isHotSelect=false;
                llRecommandDynamic.setSelected(true);
                imgRecommandDyncmic.setImageResource(llRecommandDynamic.isSelected()?R.mipmap.ic_circle_up_down_black:R.mipmap.ic_circle_up_down_grey);
                tvHotTalks.setSelected(false);

                //动态
                circleList.clear();
                circleList.addAll(temporaryList);
                temporaryList.clear();
                wrapper.notifyDataSetChanged();
                rlvHot.setVisibility(View.GONE);

                mBinding.srl.setEnableRefresh(true).setEnableLoadMore(true);
            }
        });
        tvHotTalks.setOnClickListener(v -> {
            // Only reacts when hot topics are not already shown.
            if (!tvHotTalks.isSelected()){
                isHotSelect=true;
                llRecommandDynamic.setSelected(false);
                imgRecommandDyncmic.setImageResource(llRecommandDynamic.isSelected()?R.mipmap.ic_circle_up_down_black:R.mipmap.ic_circle_up_down_grey);
                tvHotTalks.setSelected(true);

                // Parks the current feed and empties the visible list, so only the header, with
                // the hot grid now visible, is displayed.
                temporaryList.clear();
                temporaryList.addAll(circleList);
                circleList.clear();
                wrapper.notifyDataSetChanged();
                rlvHot.setVisibility(View.VISIBLE);

                // Refresh and load-more are off while hot topics show, because incoming feed pages
                // would only reach temporaryList.
                mBinding.srl.setEnableRefresh(false).setEnableLoadMore(false);
            }
        });
        imgStyleChange.setOnClickListener(v -> {
            // Saved at once so the next launch opens in the same layout.
            isStaggered = !isStaggered;
            SPUtils.put("circleStaggered",isStaggered);
            imgStyleChange.setImageResource(isStaggered?R.mipmap.ic_circle_staggered:R.mipmap.ic_circle_linear);

            initRlv();
        });


        rlvHot=headView.findViewById(R.id.rlv_hot);
        rlvHot.setLayoutManager(new GridLayoutManager(getContext(),2));
        circleHotAdapter=new CircleHotAdapter(getContext(),hotList);
        rlvHot.setAdapter(circleHotAdapter);
    }

    /**
     * 初始tab点击操作
     */
    private void initTabClick(int i){
        // Positions follow the order of children in the tab row. Index 2 asks the presenter for
        // the pet list rather than navigating, and the mall (3) needs no login.
        switch (i){
            case 0://签到
                if (ParamUtils.checkLogin()) {
                    ArouterUtils.navigation("/mine/signIn");
                }
                break;
            case 1:
                if (ParamUtils.checkLogin()) {
                    ArouterUtils.navigation("/main/remindItem");
                }
                break;
            case 2:
                if (ParamUtils.checkLogin()) {
                    getP().getPetList();

                }
                break;
            case 3://商城
                ArouterUtils.navigation("/shop/selfOperatedMall");
                break;
        }
    }

    @Override
    public void updateBanner(List<BannerBean> bannerList) {
        // showTime is in seconds and is used only when above 1: showTime 5 gives 5000 ms, while 1,
        // 0 or an empty list fall back to 3000 ms.
        if (bannerList.size() > 0&&bannerList.get(0).getShowTime()>1) {
            banner.setDelayTime(bannerList.get(0).getShowTime() * 1000);
        } else {
            banner.setDelayTime(3000);
        }

        imgList.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            imgList.add(bannerList.get(i).getShowImg());

        }
        banner.setImages(imgList);
        // pos indexes bannerList, which matches imgList because the images were added in the same
        // order.
        banner.setOnBannerListener(pos -> {
            BannerClickUtils.toDo(bannerList.get(pos));

        });
        banner.start();
    }

    @Override
    public void updateHot(List<HotTopicBean> list) {
        hotList.clear();
        hotList.addAll(list);
        circleHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCicleList(List<CircleListBean> list) {

        if (!isHotSelect){
            // Load-more stays enabled only when exactly 20 items arrive; a short page such as 12
            // ends paging. This is skipped during hot topics, where both are already disabled.
            mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 20);

        }
        // An empty response changes no lists, so items already shown stay in place.
        if (list.size() > 0) {
            if (pageNum == 1) {
                circleList.clear();
                temporaryList.clear();
                // On the first page of the home feed, a popularity-rank placeholder takes index 0
                // of both lists, and the top dynamic is requested to go after it.
                if (num==1&&!isHotSelect){
                    CircleListBean circleListBean=new CircleListBean();
                    circleListBean.setPopularityRank(true);
                    circleList.add(circleListBean);
                    temporaryList.add(circleListBean);
                    getP().findTopDynamic();
                }
            }

            if (num == 1) {//清除无图片的数据
                // The passed list itself is filtered, and this runs after the placeholder is
                // inserted, so the placeholder is not checked.
                list = clearDataNoImage(list);

            }
            // While hot topics show, new items go to the parked list so they appear when the user
            // switches back.
            if (isHotSelect){
                temporaryList.addAll(list);
            }else {
                circleList.addAll(list);

            }

            if (pageNum == 1) {
                wrapper.notifyDataSetChanged();
            } else {
                wrapper.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void updateRecommand(List<CircleListBean.UserBean> list) {
        recommandList.clear();
        recommandList.addAll(list);
        recommandAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTopDynamic(CircleListBean data) {
        // Depends on the ranking placeholder already sitting at index 0 of the list in view, or
        // of the parked one while hot topics show.
        (isHotSelect ? temporaryList : circleList).add(1,data);
        wrapper.notifyDataSetChanged();
    }

    private List<CircleListBean> clearDataNoImage(List<CircleListBean> list){
        // Walks backwards so removing an item does not shift the indexes still to be visited.
        for (int i = list.size()-1; i>=0; i--) {
            CircleListBean circleListBean=list.get(i);
            if (circleListBean.getResources()==null||(circleListBean.getResources()!=null
                    &&circleListBean.getResources().size()==0)){
                list.remove(i);
            }
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner exists only in home mode, where the header is built.
        if (banner!=null){
            banner.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The followed feed loads on resume while empty, for example after the user logs in
        // elsewhere.
        if (num==0&&circleList.size()==0){//初始化
            initCircleList();
        }
        // A pet type changed elsewhere restarts paging and reloads the feed, and hot topics too on
        // the home feed.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())){
            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            if (num == 1) {  //非关注页
                getP().getHotTopic();
            }
            initCircleList();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner!=null){
            banner.stopAutoPlay();
        }
    }

    @Subscribe
    public void myEvent(MessageEvent event) {
        // Reuses the onResume check, so the reload happens only if the pet type actually changed.
        if (event.getMsg().equals("updatePetType")){
            onResume();
        }
        if (event.getMsg().equals("mainCircleUpdate")) {
            // Reloads page 1 half a second after the event.
            new Handler().postDelayed(() -> {

                pageNum = 1;

                initCircleList();
            }, 500);
        }


    }


}
