/*
 * The presenter asks for banners, for recommendations by brand id, goods id and keyword, and for
 * favorites by user id. The View receives brand tabs with a brand id, banners, and ShopTaoBean
 * recommendations with a goods id; no View method takes a favorites result.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.bean.shop.ShopTaoBean;

import java.util.List;

public interface ShopNewRecommandContract {
    interface View extends IBaseView {
        void updateTab(List<ShopTabBean> brands, String brandId);

        void updateBanner(List<BannerBean> list);


        void updateRecommand(List<ShopTaoBean> shopTaoBeanList, String goodsId);
    }

    interface Presenter {
        void getBanner();

        void getRecommand(String brandId,String goodsId, String kw);

        void findFavorites(String userId);

    }
}
