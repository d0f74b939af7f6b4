/*
 * Shows one product's detail page as a single two-column grid list. Three header views (gallery
 * with price and spec rows, detail images, recommendation title) sit above the recommended goods.
 * init reads the good id and spec id from the intent, builds the headers and asks the presenter
 * for the details and the recommendations. The presenter answers through updateGoodDetail and
 * updateRecommandList, which refill the shared lists in place and notify the adapters. The
 * selected spec index productSelectNum is shared by the price block and the choose dialogs. A
 * flash-sale spec starts a countdown timer, which is cancelled when the spec is redrawn and when
 * the activity is destroyed.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopRecommandAdapter;
import com.dravomex.shop.contract.ProductDetailContract;
import com.dravomex.shop.databinding.ActivityProductDetailBinding;
import com.dravomex.shop.presenter.ProductDeatilPresenter;
import com.dravomex.shop.utils.GoodsChooseDialog;
import com.dravomex.shop.utils.ShopParams;
import com.dravomex.shop.utils.ShopParamsDialog;
import com.dravomex.shop.utils.ShopServiceExplainDialog;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.DateUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.adapter.DetailBannerAdapter;
import hjt.com.base.adapter.DetailImageAdapter;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/productDetail")
public class ProductDetailActivity extends BaseMvpActivity<ProductDeatilPresenter> implements ProductDetailContract.View {

    /**
     * Backs recommandAdapter; updateRecommandList clears and refills this same instance, so the
     * adapter keeps its reference.
     */
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopRecommandAdapter recommandAdapter;
    private DetailBannerAdapter bannerAdapter;
    private DetailImageAdapter imageAdapter;
    /**
     * Filled by updateGoodDetail from the bean's resources: type "1" goes to bannerList and every
     * other type goes to imgList. Both are handed to their adapters once, so they are only ever
     * cleared and refilled, never replaced.
     */
    private List<ShopBean.ResourcesBean> bannerList = new ArrayList<>();
    private List<ShopBean.ResourcesBean> imgList = new ArrayList<>();
    /**
     * Children of llTopTab in layout order; tab index i is also the adapter position setTab
     * scrolls to, and headers were added in init in the order product, detail, recommend.
     */
    private List<ViewGroup> tabList = new ArrayList<>();
    private ActivityProductDetailBinding mBinding;
    /**
     * Index into shopBean.getShopGoodsSpecs(); 0 until the spec id from the intent matches or a
     * choose dialog returns a new value.
     */
    private int productSelectNum;
    private TextView tvNum, tvFinalPrice, tvOriginPrice, tvSalesNum, tvProductName, tvSelect,
            tvShopName, tvSellingNum, tvFlashStartFinalPrice, tvFlashStartOriginPrice, tvFlashStartTime, tvFlashEndFinalPrice,
            tvFlashEndOriginPrice, tvFlashEndTime;
    private ImageView imgShop;
    private View clNormal, clFlashStartSale, clFlashEndSale;
    private ShopBean shopBean;
    /**
     * At most one timer is held here; initSpecsPos cancels it before starting another, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent and used only in updateGoodDetail to choose the starting spec.
     */
    private String specesId;

    /**
     * If specesId is null or matches no spec, equals never succeeds in updateGoodDetail and spec 0
     * stays selected.
     */
    public static void start(Context context, String goodId, String specesId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("specesId", specesId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String goodId = getIntent().getStringExtra("goodId");
        specesId = getIntent().getStringExtra("specesId");
        for (int i = 0; i < mBinding.llTopTab.getChildCount(); i++) {
            tabList.add((ViewGroup) mBinding.llTopTab.getChildAt(i));
            // Copy of the loop index, because the click lambda can only capture an effectively
            // final value.
            int finalI = i;
            mBinding.llTopTab.getChildAt(i).setOnClickListener(v -> {
                setTab(finalI);
            });
        }
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommandAdapter = new ShopRecommandAdapter(getContext(), dataList);
        recommandAdapter.setOther(true);
        recommandAdapter.addHeaderView(initProduct());
        recommandAdapter.addHeaderView(initProductDetail());
        recommandAdapter.addHeaderView(initRecommand());
        mBinding.rlv.setAdapter(recommandAdapter);
        // llTop has not been measured yet, but tab 0 scrolls with offset 0 and does not need its
        // height.
        setTab(0);
        getP().getGoodDetails(goodId);
        getP().getRecommandList();
    }


    @Override
    protected void initEvent() {
        // Refresh and load-more are disabled; the layout only gives the over-scroll drag effect.
        mBinding.srl.setEnableOverScrollDrag(true).setEnableRefresh(false).setEnableLoadMore(false);
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.imgTopBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the product header at position 0. While its top lies within one bar
                // height, the bar's alpha is the fraction scrolled: a top of -150 with a bar 300
                // high gives 0.5. Once the header is recycled, holder is null and the bar keeps
                // its last state.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                if (null != holder && null != holder.itemView) {
                    if (Math.abs(holder.itemView.getTop()) < mBinding.llTop.getMeasuredHeight()) {
                        float alpha = Math.abs((float) holder.itemView.getTop() / (float) mBinding.llTop.getMeasuredHeight());
                        if (alpha == 0) {
                            mBinding.llTop.setVisibility(View.GONE);
                        } else {
                            mBinding.llTop.setVisibility(View.VISIBLE);
                            mBinding.llTop.setAlpha(alpha);
                        }
                    } else {
                        // A bar not measured yet (still gone) lands here too: it shows once the header moved.
                        mBinding.llTop.setVisibility(holder.itemView.getTop() == 0 ? View.GONE : View.VISIBLE);
                        mBinding.llTop.setAlpha(1);
                    }
                }
            }
        });

        mBinding.tvShop.setOnClickListener(v -> {
            // Does nothing until details have loaded, because shopBean is null before
            // updateGoodDetail and the brand may be missing.
            if (null == shopBean || null == shopBean.getShopBrand())
                return;
            ShopDetailActivity.start(getContext(), shopBean.getShopBrand());
        });

        mBinding.tvCart.setOnClickListener(v -> {
            // The cart opens only when checkLogin returns true.
            if (ParamUtils.checkLogin())
                ShoppingCartActivity.start(getContext());
        });

        mBinding.tvAddShoppingCart.setOnClickListener(v -> {
            // Mode 1 with the current spec index. The callback stores the chosen index and calls
            // onResume so the cart badge count is queried again.
            GoodsChooseDialog goodsChooseDialog = new GoodsChooseDialog(getContext(), 1, shopBean, productSelectNum, selectNum -> {
                productSelectNum = (int) selectNum;
                onResume();
            });
        });
        mBinding.tvToBuy.setOnClickListener(v -> {
            // Same as the add-to-cart button but with mode 2.
            GoodsChooseDialog goodsChooseDialog = new GoodsChooseDialog(getContext(), 2, shopBean, productSelectNum, selectNum -> {
                productSelectNum = (int) selectNum;
                onResume();
            });
        });
    }

    private void setTab(int pos) {
        // Every tab is reset to unselected and normal weight, then only the chosen one is selected
        // and bolded. The first child of each tab must be a TextView, or the cast throws.
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setSelected(false);
            ((TextView) tabList.get(i).getChildAt(0)).setTypeface(null, Typeface.NORMAL);
        }
        tabList.get(pos).setSelected(true);
        ((TextView) tabList.get(pos).getChildAt(0)).setTypeface(null, Typeface.BOLD);

        ((GridLayoutManager) mBinding.rlv.getLayoutManager()).scrollToPositionWithOffset(pos, pos == 0 ? 0 : mBinding.llTop.getMeasuredHeight());
    }

    private View initProduct() {
        // Inflated without a parent. The views looked up here are cached in fields that
        // updateGoodDetail and initSpecsPos write, so this must run before any presenter callback.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_product_rlv_product_detail, null);
        tvNum = headView.findViewById(R.id.tv_num);
        ViewPager vp = headView.findViewById(R.id.vp);
        bannerAdapter = new DetailBannerAdapter(getSupportFragmentManager(), bannerList);
        vp.setAdapter(bannerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five pages shows "3/5".
                tvNum.setText((position + 1) + "/" + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        clFlashStartSale = headView.findViewById(R.id.cl_flashStartSale);
        tvFlashStartFinalPrice = headView.findViewById(R.id.tv_flashStartFinalPrice);
        tvFlashStartOriginPrice = headView.findViewById(R.id.tv_flashStartOriginPrice);
        tvFlashStartTime = headView.findViewById(R.id.tv_flashStartTime);
        clFlashEndSale = headView.findViewById(R.id.cl_flashEndSale);
        tvFlashEndOriginPrice = headView.findViewById(R.id.tv_flashEndOriginPrice);
        tvFlashEndFinalPrice = headView.findViewById(R.id.tv_flashEndFinalPrice);
        tvFlashEndTime = headView.findViewById(R.id.tv_flashEndTime);
        clNormal = headView.findViewById(R.id.cl_normal);
        tvFinalPrice = headView.findViewById(R.id.tv_finalPrice);
        tvOriginPrice = headView.findViewById(R.id.tv_originPrice);
        tvSalesNum = headView.findViewById(R.id.tv_salesNum);
        tvProductName = headView.findViewById(R.id.tv_productName);
        tvSelect = headView.findViewById(R.id.tv_select);
        imgShop = headView.findViewById(R.id.img_shop);
        tvShopName = headView.findViewById(R.id.tv_shopName);
        tvSellingNum = headView.findViewById(R.id.tv_sellingNum);
        headView.findViewById(R.id.ll_select).setOnClickListener(v -> {
            // Mode 0 picks a spec: the callback redraws the price block for the new index, then
            // refreshes the cart badge.
            GoodsChooseDialog goodsChooseDialog = new GoodsChooseDialog(getContext(), 0, shopBean, productSelectNum, selectNum -> {
                productSelectNum = (int) selectNum;
                initSpecsPos(productSelectNum);
                onResume();
            });
        });
        headView.findViewById(R.id.ll_params).setOnClickListener(v -> {
            // Receives shopBean as it is now, which is still null if details have not arrived.
            ShopParamsDialog paramsDialog = new ShopParamsDialog(getContext(), shopBean);
        });
        headView.findViewById(R.id.ll_service).setOnClickListener(v -> {
            ShopServiceExplainDialog explainDialog = new ShopServiceExplainDialog(getContext());
        });
        headView.findViewById(R.id.ll_shop).setOnClickListener(v -> {
            if (null == shopBean || null == shopBean.getShopBrand())
                return;
            ShopDetailActivity.start(getContext(), shopBean.getShopBrand());
        });
        return headView;
    }

    private View initProductDetail() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_product_detail_rlv_product_detail, null);
        // Detail images form a vertical list nested inside this header.
        RecyclerView rlvDetail = headView.findViewById(R.id.rlv_detail);
        rlvDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        imageAdapter = new DetailImageAdapter(getContext(), imgList);
        rlvDetail.setAdapter(imageAdapter);
        return headView;
    }

    private View initRecommand() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_recommand_rlv_product_detail, null);
        return headView;
    }

    @Override
    public void updateGoodDetail(ShopBean shopBean) {
        this.shopBean = shopBean;
        List<ShopBean.ResourcesBean> resources = shopBean.getResources();
        bannerList.clear();
        imgList.clear();
        for (int i = 0; i < resources.size(); i++) {
            // getType() is called before equals, so a resource with a null type throws here.
            if (resources.get(i).getType().equals("1")) {
                bannerList.add(resources.get(i));
            } else {
                imgList.add(resources.get(i));
            }
        }
        bannerAdapter.notifyDataSetChanged();
        // The counter restarts at page one; with no banner resources it reads "1/0".
        tvNum.setText("1/" + bannerList.size());

        List<ShopBean.ShopGoodsSpecsBean> shopGoodsSpecs = shopBean.getShopGoodsSpecs();
        // The loop does not break, so the last spec with a matching id wins. With no match the
        // previous index is kept, which is 0 on first load.
        for (int i = 0; i < shopGoodsSpecs.size(); i++) {
            if (shopGoodsSpecs.get(i).getId().equals(specesId)) {
                productSelectNum = i;
            }
        }
        //设置规格展示
        initSpecsPos(productSelectNum);
        tvProductName.setText(shopBean.getTitle());
        GlideUtils.loadCircleImage(imgShop, shopBean.getShopBrand().getIcon());
        tvShopName.setText(shopBean.getShopBrand().getName());
        tvSellingNum.setText("在售商品" + shopBean.getShopBrand().getGoodsOnSaleCount() + "件");
        imageAdapter.notifyDataSetChanged();
    }

    private void initSpecsPos(int pos) {
        // pos must be a valid index into the spec list. All three price blocks are hidden and any
        // running timer is cancelled first, so exactly one block shows afterwards.
        ShopBean.ShopGoodsSpecsBean selectSpecsBean = shopBean.getShopGoodsSpecs().get(pos);
        tvSelect.setText(selectSpecsBean.getTitle());
        clNormal.setVisibility(View.GONE);
        clFlashStartSale.setVisibility(View.GONE);
        clFlashEndSale.setVisibility(View.GONE);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (selectSpecsBean.isSeckill()) {
            ShopBean.ShopGoodsSpecsBean.ShopFlashSaleBean shopFlashSale = selectSpecsBean.getShopFlashSale();
            // Both times are turned into timestamp strings and compared with the current time in
            // seconds. Long.parseLong throws if a returned string is not a number.
            String start = DateUtils.date2TimeStamp(shopFlashSale.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.date2TimeStamp(shopFlashSale.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis() / 1000L;
            // A start still in the future shows the cl_flashEndSale block counting down to the
            // start; otherwise cl_flashStartSale counts down to the end.
            if (Long.parseLong(start) > currentTime) {
                //未开始--距离开始时间
                clFlashEndSale.setVisibility(View.VISIBLE);
                tvFlashEndFinalPrice.setText("￥" + StringUtil.formatTwoDecimalPlaces(shopFlashSale.getSpecialOffer()));
                tvFlashEndOriginPrice.setText("￥" + StringUtil.formatTwoDecimalPlaces(selectSpecsBean.getGuidancePrice()));
                // Seconds until the start. For a start 3600 s away, the timer runs 3,600,000 ms
                // and ticks each second; onTick receives the remaining milliseconds, so it divides
                // by 1000 before formatting.
                long time = Long.parseLong(start) - currentTime;
                tvFlashEndTime.setText(DateUtils.formatLongToTimeStr(time));
                countDownTimer = new CountDownTimer(1000 * time, 1000) {
                    @Override
                    public void onTick(long differTime) {
                        tvFlashEndTime.setText(DateUtils.formatLongToTimeStr(differTime / 1000L));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            } else {
                //已开始--距离下架时间
                clFlashStartSale.setVisibility(View.VISIBLE);
                tvFlashStartFinalPrice.setText("￥" + StringUtil.formatTwoDecimalPlaces(shopFlashSale.getSpecialOffer()));
                tvFlashStartOriginPrice.setText("￥" + StringUtil.formatTwoDecimalPlaces(selectSpecsBean.getGuidancePrice()));
                // Seconds left until the sale ends, counted the same way as the wait before the
                // start.
                long time = Long.parseLong(end) - currentTime;
                tvFlashStartTime.setText(DateUtils.formatLongToTimeStr(time));
                countDownTimer = new CountDownTimer(1000 * time, 1000) {
                    @Override
                    public void onTick(long differTime) {
                        tvFlashStartTime.setText(DateUtils.formatLongToTimeStr(differTime / 1000L));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }

        } else {
            clNormal.setVisibility(View.VISIBLE);
            // Uses productSelectNum rather than pos; both callers pass productSelectNum, so the
            // two agree. These prices are shown as received, without the two-decimal formatting
            // used in the flash-sale branches.
            tvFinalPrice.setText("￥" + shopBean.getShopGoodsSpecs().get(productSelectNum).getUnitPrice());
            tvOriginPrice.setText("￥" + shopBean.getShopGoodsSpecs().get(productSelectNum).getGuidancePrice());
            tvSalesNum.setText("月销" + shopBean.getSalesVolume());
        }
    }

    @Override
    public void updateRecommandList(List<ShopBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        recommandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count arrives through a callback, and the badge is hidden when it is 0. The
        // choose-dialog callbacks call this method directly to refresh the badge.
        ShopParams.getInstance().getShopCartNum(cartNum -> {
            mBinding.tvShoppingCartNum.setVisibility((int) cartNum == 0 ? View.GONE : View.VISIBLE);
            mBinding.tvShoppingCartNum.setText(cartNum + "");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to the views of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
