/*
 * Shows the detail of one points-exchange item, chosen by the "id" extra, and decides whether the
 * exchange button may proceed. getDetail fetches the item, splits its resources into banner pages
 * (type "1") and a vertical image list (all other types), fills the text fields, and compares the
 * item's needed points with the integralNum extra from the caller. The button opens
 * ConfirmExchangeActivity only after the detail has loaded and while its label is still the
 * ready-to-exchange text; a shortfall changes that label.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityIntegralProductBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.adapter.DetailBannerAdapter;
import hjt.com.base.adapter.DetailImageAdapter;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 积分商品详情页
 */
public class IntegralProductActivity extends BaseActivity {
    private ActivityIntegralProductBinding mBinding;

    private String id = "";
    /**
     * Caller-supplied point balance; it defaults to 0 when the extra is absent, so any item
     * needing more than 0 then counts as unaffordable.
     */
    private int integralNum;

    /**
     * Resources whose type is "1", shown as swipeable banner pages.
     */
    private List<ShopBean.ResourcesBean> bannerList = new ArrayList<>();
    private DetailBannerAdapter bannerAdapter;

    /**
     * Every resource whose type is not "1", shown in the vertical list.
     */
    private List<ShopBean.ResourcesBean> imgList = new ArrayList<>();
    private DetailImageAdapter imageAdapter;

    /**
     * Null until getDetail succeeds; the exchange click handler returns early while it is null.
     */
    private IntegralGoodsBean integralGoodsBean;

    public static void start(Context context, String id, int integralNum) {
        Intent starter = new Intent(context, IntegralProductActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("integralNum", integralNum);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral_product;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        integralNum = getIntent().getIntExtra("integralNum", 0);
        // The banner adapter starts with the empty list, which getDetail later fills in place
        // before notifying it.
        bannerAdapter = new DetailBannerAdapter(getSupportFragmentManager(), bannerList);
        mBinding.vp.setAdapter(bannerAdapter);

        // The request starts before imageAdapter exists, but its result is delivered through
        // AndroidSchedulers.mainThread(), which posts to the main looper, so onSuccess runs after
        // init has returned and imageAdapter is set.
        getDetail();

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        imageAdapter = new DetailImageAdapter(getContext(), imgList);
        mBinding.rlv.setAdapter(imageAdapter);
        mBinding.rlv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        // Both refresh and load-more are off; the layout only allows overscroll drag.
        mBinding.srl
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page to a 1-based counter, e.g. position 0 of 4 banners
                // shows "1/4".
                mBinding.tvNum.setText((position + 1) + "/" + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tvExchange.setOnClickListener(view -> {
            if (integralGoodsBean == null) {
                return;
            }

            // Proceeds only while the label is the initial ready text; getDetail replaces it with
            // the short-of-points text when integralNum is below the needed amount, which makes
            // the tap do nothing.
            if (mBinding.tvExchange.getText().toString().equals("立即兑换")) {
                ConfirmExchangeActivity.start(getContext(), integralGoodsBean);
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        Map<String, String> paramMap = ParamUtils.getNormalParamsMap();
        paramMap.put("id", id);

        RetrofitUtils.init()
                .materielDetails(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralGoodsBean>() {
                    @Override
                    public void onSuccess(BaseRespone<IntegralGoodsBean> respone) {
                        integralGoodsBean = respone.getData();

                        // Both lists are cleared first so that a repeated call does not duplicate
                        // resources.
                        bannerList.clear();
                        imgList.clear();
                        List<ShopBean.ResourcesBean> resourcesList = integralGoodsBean.getResources();
                        for (int i = 0; i < resourcesList.size(); i++) {
                            if (resourcesList.get(i).getType().equals("1")) {
                                bannerList.add(resourcesList.get(i));
                            } else {
                                imgList.add(resourcesList.get(i));
                            }
                        }
                        bannerAdapter.notifyDataSetChanged();
                        // Resets the counter to the first banner; with no type "1" resources it
                        // reads "1/0".
                        mBinding.tvNum.setText("1/" + bannerList.size());

                        mBinding.tvIntegralNum.setText(integralGoodsBean.getNeeded());
                        mBinding.tvMarketPrice.setText("市场价" + integralGoodsBean.getMarketPrice() + "元");
                        mBinding.tvExchangeNum.setText("已兑换" + integralGoodsBean.getAlreadyExchangeNum() + "件");
                        mBinding.tvProductName.setText("         " + integralGoodsBean.getTitle());

                        imageAdapter.notifyDataSetChanged();

                        // Needed points arrive as a string and are parsed for the comparison; e.g.
                        // integralNum 500 and needed "800" gives 500 < 800, so the label, text
                        // colour and background change.
                        if (integralNum < Integer.parseInt(integralGoodsBean.getNeeded())) {
                            mBinding.tvExchange.setText("积分不足");
                            mBinding.tvExchange.setTextColor(Color.parseColor("#ffffff"));
                            mBinding.tvExchange.setBackgroundResource(R.drawable.shape_solid_cc_corner_5);
                        }
                    }
                });
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

}
