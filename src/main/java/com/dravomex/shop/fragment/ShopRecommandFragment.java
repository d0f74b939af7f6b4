/*
 * Builds a two-column recommended feed below two header views. The first header holds a banner, a
 * category grid, a flash-sale countdown and list, new-customer and coupon entries; the second
 * holds a horizontal brand list. lazyLoad sends six presenter requests, and each answer arrives
 * through its own update method, which refills the list behind one adapter and notifies it.
 * updateLimitList drives a CountDownTimer from the first item's sale window, cancelled on each new
 * list and when the view is destroyed. An EventBus "shopMallBrands" message scrolls the feed to
 * the brands header.
 */
package com.dravomex.shop.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.CatOwnerActivity;
import com.dravomex.shop.activity.FlashSaleActivity;
import com.dravomex.shop.activity.NewCustomersActivity;
import com.dravomex.shop.activity.ShoppingCartActivity;
import com.dravomex.shop.adapter.GoodsTypeAdapter;
import com.dravomex.shop.adapter.RecommandCouponAdapter;
import com.dravomex.shop.adapter.ShopLimitTimeAdapter;
import com.dravomex.shop.adapter.ShopRecommandAdapter;
import com.dravomex.shop.adapter.ShopSpecailLinearAdapter;
import com.dravomex.shop.contract.ShopRecommandContract;
import com.dravomex.shop.databinding.FragmentShopRecommandBinding;
import com.dravomex.shop.presenter.ShopRecommandPresenter;
import com.dravomex.shop.utils.NewCustomerDialog;
import com.dravomex.shop.utils.ShopParams;
import com.tong.lib.mvp.BaseMvpFragment;
import com.tong.lib.utils.DateUtils;
import com.tong.lib.utils.MessageEvent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.BannerClickUtils;
import hjt.com.base.utils.BannerLoader;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopRecommandFragment extends BaseMvpFragment<ShopRecommandPresenter> implements ShopRecommandContract.View{

    private FragmentShopRecommandBinding mBinding;
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopRecommandAdapter recommandAdapter;
    private Banner banner;
    private List<String> imgList = new ArrayList<>();
    private GoodsTypeAdapter goodsTypeAdapter;
    /**
     * Hidden whenever the flash-sale list comes back empty.
     */
    private View clLimitTime;
    private TextView tvHour,tvMinute,tvSecond;
    /**
     * At most one countdown runs at a time; each non-empty flash-sale list replaces it.
     */
    private CountDownTimer countDownTimer;
    private ShopLimitTimeAdapter limitTimeAdapter;
    private List<ShopBean> limitList = new ArrayList<>();
    private RecommandCouponAdapter couponAdapter;
    private List<ShopBean> couponList = new ArrayList<>();
    private ShopSpecailLinearAdapter specailLinearAdapter;
    private List<ShopBean.ShopBrandBean> specailList = new ArrayList<>();
    /**
     * Set to 1 by pull-to-refresh and incremented by load more. lazyLoad sends whatever value it
     * holds.
     */
    private int pageNum = 1;
    private List<IntegralGoodsBean> typeList = new ArrayList<>();

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_shop_recommand;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,layoutResId,container,false);

        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(),2));
        recommandAdapter = new ShopRecommandAdapter(getContext(),dataList);
        // Header order matters: the limit header is added first and the brands header second, and
        // myEvent scrolls to position 1 to reach the brands header.
        recommandAdapter.addHeaderView(initLimitHead());
        recommandAdapter.addHeaderView(initBrandsHead());
        mBinding.rlv.setAdapter(recommandAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setEnableOverScrollDrag(true)
                .setOnRefreshListener(refreshLayout ->
                {
                    // Reset before reloading, so the page-1 answer clears dataList.
                    pageNum = 1;
                    lazyLoad();
                })
                .setOnLoadMoreListener(refreshLayout ->
                {
                        pageNum++;
                        // Only the main list is paged; the header sections reload only through
                        // lazyLoad.
                        getP().getRecommandList(pageNum);
                });
        //购物车
        mBinding.imgShoppingCart.setOnClickListener(v ->
        {
            // The cart opens only when checkLogin returns true.
            if(ParamUtils.checkLogin())
            {
                ShoppingCartActivity.start(getContext());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The answers are not ordered against each other; each one fills its own list.
        getP().getBanner();
        getP().getShopGoodsType();
        getP().getLimitTimeList();
        getP().getRecommandCouponList();
        getP().getShopBrands();
        getP().getRecommandList(pageNum);
    }

    private View initLimitHead()
    {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_shop_recommand,null);

        banner = headView.findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new BannerLoader(13));

        RecyclerView rlvType = headView.findViewById(R.id.rlv_type);
        rlvType.setLayoutManager(new GridLayoutManager(getContext(),4));
        goodsTypeAdapter = new GoodsTypeAdapter(getContext(),typeList);
        rlvType.setAdapter(goodsTypeAdapter);

        clLimitTime = headView.findViewById(R.id.cl_limitTime);
        tvHour = headView.findViewById(R.id.tv_timeHour);
        tvMinute = headView.findViewById(R.id.tv_timeMinute);
        tvSecond = headView.findViewById(R.id.tv_timeSecond);

        headView.findViewById(R.id.tv_checkMore).setOnClickListener(v ->
                FlashSaleActivity.start(getContext()));

        RecyclerView rlvLimitTime = headView.findViewById(R.id.rlv_timeLimit);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvLimitTime.setLayoutManager(manager);
        limitTimeAdapter = new ShopLimitTimeAdapter(getContext(),limitList);
        rlvLimitTime.setAdapter(limitTimeAdapter);

        View clNewCustomers = headView.findViewById(R.id.img_newCustomers);
        clNewCustomers.setOnClickListener(v ->
                {
                    if(ParamUtils.checkLogin())
                    {
                        NewCustomersActivity.start(getContext());
                    }
                });

        // The callback given to NewCustomerDialog hides the new-customers entry when it is called.
        new NewCustomerDialog(getContext(), o -> clNewCustomers.setVisibility(View.GONE));

        headView.findViewById(R.id.img_cat_owner).setOnClickListener(v ->
                CatOwnerActivity.start(getContext()));

        RecyclerView rlvCoupon = headView.findViewById(R.id.rlv_coupon);
        // A three-column grid that updateCouponList caps at six items, so at most two rows.
        rlvCoupon.setLayoutManager(new GridLayoutManager(getContext(),3));
        couponAdapter = new RecommandCouponAdapter(getContext(),couponList);
        rlvCoupon.setAdapter(couponAdapter);

        return headView;
    }

    private View initBrandsHead()
    {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_shop_recommand_brands,null);

        RecyclerView rlvSpecail = headView.findViewById(R.id.rlv_special);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvSpecail.setLayoutManager(manager);
        specailLinearAdapter = new ShopSpecailLinearAdapter(getContext(),specailList);
        rlvSpecail.setAdapter(specailLinearAdapter);

        return headView;
    }

    @Override
    public void updateBanner(List<BannerBean> bannerList) {
        // showTime is in seconds. For example, 4 gives 4000 ms, while 0, 1 or an empty list use
        // 3000 ms.
        if(bannerList.size() > 0 && bannerList.get(0).getShowTime() > 1)
        {
            banner.setDelayTime(bannerList.get(0).getShowTime() * 1000);
        }
        else
        {
            banner.setDelayTime(3000);
        }

        imgList.clear();
        for(int i = 0; i < bannerList.size();i++)
        {
            imgList.add(bannerList.get(i).getShowImg());
        }
        banner.setImages(imgList);

        banner.setOnBannerListener(position ->
                BannerClickUtils.toDo(bannerList.get(position)));
        banner.start();
    }

    @Override
    public void updateGoodsType(List<IntegralGoodsBean> shopGoodsTypeList) {
        typeList.clear();
        typeList.addAll(shopGoodsTypeList);
        goodsTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateLimitList(List<ShopBean> shopBeanList) {
        limitList.clear();
        limitList.addAll(shopBeanList);
        limitTimeAdapter.notifyDataSetChanged();

        // The whole flash-sale section is hidden when the list is empty.
        clLimitTime.setVisibility(shopBeanList.size() == 0 ? View.GONE:View.VISIBLE);
        if(shopBeanList.size() > 0) {
            // Only the first item's first spec sets the countdown. That item must have at least
            // one spec, or get(0) throws.
            ShopBean.ShopGoodsSpecsBean.ShopFlashSaleBean shopFlashSaleBean = shopBeanList.get(0).getShopGoodsSpecs().get(0).getShopFlashSale();

            // Both times are turned into second-based timestamp strings using the given pattern,
            // then read with Long.parseLong.
            String startTimeStamp = DateUtils.date2TimeStamp(shopFlashSaleBean.getStartTime(),"yyyy-MM-dd HH:mm:ss");
            String endTimeStamp = DateUtils.date2TimeStamp(shopFlashSaleBean.getEndTime(),"yyyy-MM-dd HH:mm:ss");
            long currentTimeStamp = System.currentTimeMillis() / 1000;

            // Before the sale starts, it counts down to the start; after that, it counts down to
            // the end. For example, with start 1000, end 4600 and now 400, it counts 600 s; with
            // now at 2000, it counts 2600 s.
            long endTime = Long.parseLong(startTimeStamp) > currentTimeStamp?(Long.parseLong(startTimeStamp) - currentTimeStamp):(Long.parseLong(endTimeStamp) - currentTimeStamp);

            // a refresh reloads the list, so stop the previous countdown first
            if(countDownTimer != null)
            {
                countDownTimer.cancel();
            }
            // Total length in milliseconds, ticking once per second.
            countDownTimer = new CountDownTimer(endTime * 1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining whole seconds are formatted and split on ':'. Only a
                    // three-part result updates the hour, minute and second labels.
                    String[] timeStr = DateUtils.formatLongToTimeStr(millisUntilFinished / 1000).split(":");
                    if(timeStr.length == 3) {
                        tvHour.setText(timeStr[0]);
                        tvMinute.setText(timeStr[1]);
                        tvSecond.setText(timeStr[2]);
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    @Override
    public void updateCouponList(List<ShopBean> couponList) {
        this.couponList.clear();
        // Only the first six coupons are kept.
        for(int i = 0; i < couponList.size();i++)
        {
            if(i < 6) {
                this.couponList.add(couponList.get(i));
            }
        }
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSpecailList(List<ShopBean.ShopBrandBean> specailListData) {
        specailList.clear();
        specailList.addAll(specailListData);
        specailLinearAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRecommandList(List<ShopBean> recommandList) {
        // Load more stays on only when exactly 10 items arrive; any shorter page turns it off.
        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(recommandList.size() == 10);

        // Page 1 replaces the feed and later pages append to it.
        if(pageNum == 1)
        {
            dataList.clear();
        }
        dataList.addAll(recommandList);
        recommandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on every resume. It is hidden when the count, cast to int,
        // is 0.
        ShopParams.getInstance().getShopCartNum(o ->
        {
            mBinding.tvProductNum.setVisibility((int)o == 0 ? View.GONE:View.VISIBLE);
            mBinding.tvProductNum.setText(o + "");
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from writing to the text views of a destroyed view. Clearing the
        // field lets a later updateLimitList start cleanly.
        if(countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Subscribe
    public void myEvent(MessageEvent event)
    {
        // Position 1 is the brands header, placed at the top with no offset.
        if(event.getMsg().equals("shopMallBrands"))
        {
            ((LinearLayoutManager)mBinding.rlv.getLayoutManager()).scrollToPositionWithOffset(1,0);
        }
    }
}
