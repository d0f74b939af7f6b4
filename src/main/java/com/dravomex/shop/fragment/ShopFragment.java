/*
 * Shop screen that shows the current pet type and loads favorites tab lists for that type and for
 * the other one. It builds the ViewPager from the first list and reacts to EventBus messages.
 * lazyLoad starts the first findFavorites. Picking a pet type in the popup stores it and posts
 * updatePetType, which myEvent here also receives, relabels and reloads. shopTabMove slides
 * llBottom with a throttled animation, and shopTabChange jumps the pager to a matching tab.
 * titleList, filled only by the first request's callback, gives the adapter its page count and
 * titles.
 */
package com.dravomex.shop.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.shop.R;
import com.dravomex.shop.databinding.FragmentShopBinding;
import com.dravomex.shop.utils.ShopParams;
import com.dravomex.shop.utils.ShopPetTypeChoosePop;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.SizeUtils;

import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/shop/shop")
public class ShopFragment extends LazyFragment {

    private FragmentShopBinding mBinding;
    /**
     * Index 0 is the recommend title, followed by one title per favorites item, in response order.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * True while the llBottom slide runs; it blocks a second slide until the last frame clears it.
     */
    private boolean isAnimator;
    /**
     * Time in ms of the last accepted shopTabMove; moves within 500 ms of it are dropped.
     */
    private long time;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the caller, which adds it to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pet type "0" shows the dog label, and any other value shows the other label.
        if (NormalParamsUtils.getInstance().getPetType().equals("0")) {
            mBinding.tvPetType.setText("汪星人");
        } else {
            mBinding.tvPetType.setText("喵星人");
        }
    }

    @Override
    protected void initEvent() {
        mBinding.tvPetType.setOnClickListener(view -> {
            new ShopPetTypeChoosePop(getContext(), mBinding.tvPetType, selectPetType -> {
                // The popup reports its choice as an Object, which is cast to String here.
                String petType = (String) selectPetType;
                // Only "0" and "1" change the label; any other value is still stored and broadcast
                // below.
                switch (petType) {
                    case "0":
                        mBinding.tvPetType.setText("汪星人");
                        break;
                    case "1":
                        mBinding.tvPetType.setText("喵星人");
                        break;
                }
                NormalParamsUtils.getInstance().setPetType(petType);
                // This post also reaches this fragment's own myEvent, which reloads the tabs for
                // the new type.
                EventBus.getDefault().post(new MessageEvent("updatePetType"));
            });
        });

        mBinding.llSearch.setOnClickListener(v -> ARouter.getInstance().build("/main/searchShop").navigation());

        mBinding.tvSaveMoney.setOnClickListener(v -> ArouterUtils.webview("https://h5.petshop.example/tutorial.html"));

    }

    @Override
    protected void lazyLoad() {
        // "1" is the only type value passed to findFavorites in this code.
        findFavorites("1");
    }

    private void findFavorites(String type) {
        // Read once, so both requests and both callbacks use the type that was current when the
        // load started.
        String petType = NormalParamsUtils.getInstance().getPetType();

        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("type", type);
        // "0" asks for dog and any other value asks for cat; the second request below asks for the
        // opposite one.
        params.put("category", petType.equals("0") ? "dog" : "cat");
        params.put("pageNo", "1");
        params.put("platform", "2");
        RetrofitUtils.init().findV2Favorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopTabBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTabBean>> respone) {
                        List<ShopTabBean> data = respone.getData();

                        // The cache slot is picked from the first item's category, or from the
                        // category that was requested when the list is empty.
                        if (data.isEmpty() ? petType.equals("0") : data.get(0).getCategory().equals("dog")) {
                            ShopParams.getInstance().setDogList(data);
                        } else {
                            ShopParams.getInstance().setCatList(data);
                        }

                        // Example: with items titled A and B, the list becomes the recommend
                        // title, A and B, which gives three pages.
                        titleList.clear();
                        titleList.add("推荐");
                        for (int i = 0; i < data.size(); i++) {
                            titleList.add(data.get(i).getFavoritesTitle());
                        }


                        // A new adapter is set on each successful load, so the pages are rebuilt
                        // from the current titles.
                        initVp();
                    }
                });

        // Also load the other pet category so both lists are cached
        Map<String, String> params1 = ParamUtils.getNormalParamsMap();
        params1.put("type", type);
        params1.put("category", petType.equals("0") ? "cat" : "dog");
        params1.put("pageNo", "1");
        params1.put("platform", "2");
        RetrofitUtils.init().findV2Favorites(params1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopTabBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTabBean>> respone) {
                        List<ShopTabBean> data = respone.getData();

                        // With an empty list the slot follows the requested category: petType "0"
                        // asked for cat here, so the condition is false and the cat slot is set. A
                        // non-empty list is decided by its first item.
                        if (data.isEmpty() ? !petType.equals("0") : data.get(0).getCategory().equals("dog")) {
                            ShopParams.getInstance().setDogList(data);
                        } else {
                            ShopParams.getInstance().setCatList(data);
                        }
                    }
                });
    }

    private void initVp() {
        mBinding.vp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Position n of 1 or more is passed to ShopTaoFragment as is, which matches
                // titleList index n and favorites item n-1.
                return position == 0 ? new ShopNewRecommandFragment() : ShopTaoFragment.newInstance(position);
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

        // Bound after the adapter is set, so the strip reads the page titles from the new adapter.
        mBinding.psts.setViewPager(mBinding.vp);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // Messages are matched by their msg text, and each branch checks it separately.
        if (messageEvent.getMsg().equals("updatePetType")) {
            if (NormalParamsUtils.getInstance().getPetType().equals("0")) {
                mBinding.tvPetType.setText("汪星人");
            } else {
                mBinding.tvPetType.setText("喵星人");
            }
            // The tabs and their pages belong to the pet type: rebuild them for the new one.
            findFavorites("1");
        }

        if (messageEvent.getMsg().equals("shopTabMove")) {
            if (messageEvent.getDate().equals("up")) {
                // Example: with time at 1000 ms, an up at 1300 is dropped, while one at 1600
                // passes and sets time to 1600.
                if (!isAnimator && System.currentTimeMillis() - time > 500) {
                    time = System.currentTimeMillis();
                    toAnimator(true);
                }
            }
            if (messageEvent.getDate().equals("down")) {
                if (!isAnimator && System.currentTimeMillis() - time > 500) {
                    time = System.currentTimeMillis();
                    toAnimator(false);
                }
            }
        }

        if (messageEvent.getMsg().equals("shopTabChange")) {
            String tabName = messageEvent.getDate();

            List<ShopTabBean> tabInfoList = ShopParams.getInstance().getTabInfoList();
            // Page 0 is the recommend tab, so tab pages are shifted by one
            for (int i = 0; i < tabInfoList.size(); i++) {
                // Every match calls setCurrentItem, so if several titles contain tabName the last
                // one wins.
                if (tabInfoList.get(i).getFavoritesTitle().contains(tabName)) {
                    mBinding.vp.setCurrentItem(i + 1);
                }
            }
        }
    }

    private void toAnimator(boolean isTop) {
        // Set before the animator starts, so moves that arrive during the slide are ignored.
        isAnimator = true;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.llBottom.getLayoutParams();
        int startPadding;
        int endPadding;
        if (isTop) {
            startPadding = 0;
            // Up slides the top margin of llBottom from 0 to minus 68 dp, and down slides it back
            // to 0.
            endPadding = -SizeUtils.dp2px(68);
        } else {
            startPadding = -SizeUtils.dp2px(68);
            endPadding = 0;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startPadding, endPadding);
        valueAnimator.setDuration(300).start();
        valueAnimator.addUpdateListener(animation -> {
            marginLayoutParams.topMargin = (int) animation.getAnimatedValue();
            mBinding.llBottom.setLayoutParams(marginLayoutParams);
            // The last animated value equals endPadding, so the flag clears and ShopParams records
            // the final position only when the slide finishes.
            if (endPadding == marginLayoutParams.topMargin) {
                isAnimator = false;
                ShopParams.getInstance().setTabTop(isTop);
            }
        });
    }
}
