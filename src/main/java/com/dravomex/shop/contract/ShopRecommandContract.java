/*
 * Shop home contract with six presenter requests: recommendations by type, goods types, banners,
 * time-limited goods, brands and coupon goods. It has six View updates, taking ShopBean lists,
 * IntegralGoodsBean types, banners and ShopBrandBean lists.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

public interface ShopRecommandContract {
    interface View extends IBaseView {
        void updateRecommandList(List<ShopBean> list);

        void updateGoodsType(List<IntegralGoodsBean> list);

        void updateBanner(List<BannerBean> list);

        void updateLimitList(List<ShopBean> list);

        void updateSpecailList(List<ShopBean.ShopBrandBean> list);

        void updateCouponList(List<ShopBean> list);
    }

    interface Presenter {
        void getRecommandList(int type);

        void getShopGoodsType();

        void getBanner();

        void getLimitTimeList();

        void getShopBrands();

        void getRecommandCouponList();
    }
}
