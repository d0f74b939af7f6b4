/*
 * Builds the community screen: a tab strip over a ViewPager whose pages are a follow tab, a circle
 * tab, one tab per channel fetched from the server, and a trailing encyclopedia tab. init
 * refreshes user info through the routed main service, wires the pet type picker and requests the
 * channel list. Only when that request succeeds does initVP build the titles and the adapter, so
 * channelList and titleList must stay index-aligned, with channel i at page i + 2. currentNum
 * remembers the last accepted page so that a blocked swipe can snap back. onResume, also
 * re-entered by an "updatePetType" event, refreshes user info and the pet type icon.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.circle.databinding.FragmentCircleBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.bean.circle.ChannelBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.NewPeopleInvitationDialog;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;
import hjt.com.base.utils.PetTypeChoosePop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区
 */
public class CircleFragment extends LazyFragment {

    private FragmentCircleBinding mBinding;
    /**
     * Page titles in page order, rebuilt by initVP; the adapter reads both its page count and its
     * titles from this list.
     */
    private List<String> titleList = new ArrayList<>();
    private List<ChannelBean> channelList;

    /**
     * Index of the page last accepted in onPageSelected; it starts at 1, so the pager opens on the
     * second tab rather than the follow tab, which can require login.
     */
    private int currentNum = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_circle;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResID(), container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initEvent() {
        // The search bar opens CircleSearchActivity with 0 as its second argument.
        mBinding.rlSearch.setOnClickListener(v -> CircleSearchActivity.start(getContext(), 0));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The routed service lookup can yield null, so initUserInfo runs only when a service is
        // found; the lookup is done twice, once to test it and once to call it.
        if (ARouter.getInstance().build("/main/service").navigation() != null)
            ((MainService) ARouter.getInstance().build("/main/service").navigation()).initUserInfo();

        mBinding.llPetType.setOnClickListener(view -> new PetTypeChoosePop(getContext(), mBinding.llPetType));
        // Pager setup waits on this request; until it succeeds, the pager has no adapter and no
        // tabs.
        findDynamicChannelList();
    }

    /**
     * With two channels A and B, the titles become 关注, 圈子, A, B, 百科, giving five pages: 0 and 1 go
     * to CircleContentFragment, 2 and 3 to DynamicFragment for A and B, and 4 to
     * EncyclopediasFragment.
     */
    private void initVP() {
        //adapter
        titleList.clear();
        titleList.add("关注");
        titleList.add("圈子");
        for (int i = 0; i < channelList.size(); i++) {
            titleList.add(channelList.get(i).getTitle());
        }
        titleList.add("百科");
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LazyFragment fragment;
                if (position == 0 || position == 1) {
                    fragment = CircleContentFragment.newInstance(position);
                } else if (position == (titleList.size() - 1)) {
                    fragment = new EncyclopediasFragment();
                } else {
                    // position - 2 skips the two fixed leading tabs, so page 2 maps to channelList
                    // index 0.
                    fragment = DynamicFragment.newInstance(channelList.get(position - 2).getId(), channelList.get(position - 2).getTitle());
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // The tab strip is bound after the adapter is set, so it can read the titles and the page
        // count.
        mBinding.psts.setViewPager(mBinding.vp);
        mBinding.vp.setCurrentItem(currentNum);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the follow tab while logged out starts login and moves the pager back
                // to the previous page, leaving currentNum unchanged.
                if (position == 0 && !ParamUtils.isLogin()) {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startLogin();
                    mBinding.vp.setCurrentItem(currentNum);
                    return;
                }
                currentNum = position;
                // Only channel pages, between the two leading tabs and the trailing encyclopedia
                // tab, send analytics events, and only for the two titles below; any other title
                // sends nothing.
                if (position > 1 && position != (titleList.size() - 1)) {
                    switch (channelList.get(position - 2).getTitle()) {
                        case "新手养宠":
                            MobclickAgent.onEvent(getContext(), "channel_fresh");
                            break;
                        case "日常护理":
                            MobclickAgent.onEvent(getContext(), "channel_normal");
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        //监听 vp 页面切换
        mBinding.vp.addOnPageChangeListener(listener);
    }


    /**
     * Left empty; loading starts from init through findDynamicChannelList instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected boolean isUseEventBus() {
        // Opts into the base class's event bus handling; myEvent below is the handler it delivers
        // to.
        return true;
    }

    @Subscribe
    public void myEvent(MessageEvent event) {
        // An "updatePetType" message re-runs onResume so that the icon and user info reflect the
        // newly chosen pet type.
        if (event.getMsg().equals("updatePetType")) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ARouter.getInstance().build("/main/service").navigation() != null)
            ((MainService) ARouter.getInstance().build("/main/service").navigation()).initUserInfo();

        // A NewPeopleInvitationDialog is constructed on every resume, and no reference to it is
        // kept.
        new NewPeopleInvitationDialog(getContext());
        // Pet type "0" shows ic_type_dog; any other value shows ic_type_cat.
        if (NormalParamsUtils.getInstance().getPetType().equals("0")) {
            mBinding.imgPetType.setImageResource(R.mipmap.ic_type_dog);
        } else {
            mBinding.imgPetType.setImageResource(R.mipmap.ic_type_cat);
        }
    }

    /**
     * 获取宠物分类列表
     */
    private void findDynamicChannelList() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().findDynamicChannelList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChannelBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ChannelBean>> respone) {
                        // The response data replaces channelList before the pages are rebuilt;
                        // initVP clears titleList first, so a repeated call does not duplicate
                        // titles.
                        channelList = respone.getData();
                        initVP();
                    }
                });
    }
}
