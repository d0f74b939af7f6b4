/*
 * Maps a banner's link string to an in-app action: switching a main tab through the MainService
 * provider, opening a route, posting an EventBus message, or opening a web page. The remarks field
 * carries the per-banner argument for product, dynamic and H5 links, and those cases do nothing
 * when it is empty. Unknown link strings match no case and do nothing; a null link throws, because
 * a switch on a String calls hashCode.
 */
package hjt.com.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.constant.UrlConstants;
import hjt.com.base.service.MainService;

import org.greenrobot.eventbus.EventBus;

//banner跳转
public class BannerClickUtils {
    public static void toDo(BannerBean bannerBean) {
        switch (bannerBean.getLinkUrl()) {
            case "product/0"://百科 product/0
                ((MainService) ARouter.getInstance().build("/main/service").navigation()).startMain(2);
                break;
            case "/pages/wenda/wenda"://问答 ：/pages/wenda/wenda
                ((MainService) ARouter.getInstance().build("/main/service").navigation()).startMain(1);
                break;
            case "mall/limit"://限时秒杀 mall/limit
                ArouterUtils.navigation("/shop/flashSale");
                break;
            case "mall/home"://自营商城 mall/home
                ArouterUtils.navigation("/shop/selfOperatedMall");
                break;
            case "mall/brands"://品牌 mall/brands
                // No route is opened here; the brands view is reached only through subscribers of
                // the "shopMallBrands" event.
                EventBus.getDefault().post(new MessageEvent("shopMallBrands"));
                break;
            case "mall/product"://商品详情 mall/product
                if (!StringUtil.isEmpty(bannerBean.getRemarks())) {
                    // The remarks value is the product id; the spec id goes as an empty string.
                    ARouter.getInstance().build("/shop/productDetail")
                            .withString("goodId", bannerBean.getRemarks())
                            .withString("specesId", "")
                            .navigation();
                }
                break;
            case "circle/dynamicDetail"://动态详情
                if (!StringUtil.isEmpty(bannerBean.getRemarks())) {
                    // Remarks holds two ids separated by a comma, chosen by pet type: with "a,b",
                    // pet type "0" opens b and any other type opens a. With pet type "0", a value
                    // that has no comma throws ArrayIndexOutOfBoundsException.
                    String[] s2 = bannerBean.getRemarks().split(",");
                    ArouterUtils.newDynamicDitails(NormalParamsUtils.getInstance().getPetType().equals("0") ? s2[1] : s2[0]);
                }
                break;
            case "circle/favorCountList"://人气排行榜
                ArouterUtils.navigation("/circle/popularityList");
                break;
            case "Invite"://邀请好友
                ArouterUtils.webview(UrlConstants.URL_INVITATION);
                break;
            case "H5Page":
                if (!StringUtil.isEmpty(bannerBean.getRemarks())) {
                    // The access token is appended as a query parameter: remarks "p" becomes
                    // "p?token=" followed by the token.
                    ArouterUtils.webview(bannerBean.getRemarks() + "?token=" + ParamUtils.AccessToken);
                }
                break;


        }
    }
}
