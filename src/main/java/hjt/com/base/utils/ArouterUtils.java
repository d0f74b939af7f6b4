/*
 * Wraps ARouter route building so that screens in other modules open by path, with their extras
 * attached, in one call. Most methods fire and forget; main looks up the MainService provider, and
 * publishComents2 starts its page for a result. Extras go out under the exact string keys written
 * here, so renaming a key changes what the target receives under that name.
 */
package hjt.com.base.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import hjt.com.base.service.MainService;

//跳转工具类
public class ArouterUtils {


    //---------------------------Main-----------------------------------
    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }


    public static void main(int type) {//打开主页
        // navigation on a provider path returns the provider instance; the null check skips the
        // call when no implementation is registered for the path.
        MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
        if (mainService != null) {
            mainService.startMain(type);
        }
    }


    //--------------------------share---------------------------------

    public static void share(String type, String idOrTyitle, String content, String imgOrh5, String userId) {
        // Nothing opens unless the user is logged in, and only types "4" and "5" are handled; any
        // other type is ignored, and a null type throws at equals.
        if (ParamUtils.checkLogin()) {
            // For type "4" the second and fourth arguments are sent as title and h5Url; for type
            // "5" they go as id and imgUrl, together with userId.
            if (type.equals("4")) {
                ARouter.getInstance().build("/main/share")
                        .withString("type", type)
                        .withString("title", idOrTyitle)
                        .withString("content", content)
                        .withString("h5Url", imgOrh5)
                        .navigation();
            } else if (type.equals("5")) {
                ARouter.getInstance().build("/main/share")
                        .withString("type", type)
                        .withString("id", idOrTyitle)
                        .withString("content", content)
                        .withString("imgUrl", imgOrh5)
                        .withString("userId", userId)
                        .navigation();
            }
        }
    }

    //以requestCode 1启动，等待返回结果
    public static void publishComents2(Activity activity, int fromType, String type, String answerId, String pId, int position) {
        // The given activity receives the result with request code 1, so a caller that handles
        // several results must tell this one apart by that code.
        ARouter.getInstance().build("/main/publishComment2")
                .withInt("fromType", fromType)
                .withString("type", type)
                .withString("answerId", answerId)
                .withString("PId", pId)
                .withInt("position", position)
                .navigation(activity, 1);
    }


    public static void modifyUserInfo(int type) {
        ARouter.getInstance().build("/main/modifyUserInfo")
                .withInt("type", type)
                .navigation();
    }


    public static void newDynamicDitails(String id) {
        // Also used by BannerClickUtils for dynamic-detail banners, which pick the id out of a
        // comma-separated pair.
        ARouter.getInstance().build("/circle/newDynamicDetail").withString("id", id).navigation();
    }


    //---------------------------circle---------------------------------


    public static void report(String id, String reportType) {
        ARouter.getInstance().build("/circle/report")
                .withString("id", id)
                .withString("reportType", reportType)
                .navigation();
    }


    public static void search(int type) {
        ARouter.getInstance().build("/circle/search")
                .withInt("type", type)
                .navigation();
    }


    //--------------------------shop----------------------------------
    public static void address(String isType) {
        // The argument is sent under the key "id", not under a key named after the parameter.
        ARouter.getInstance().build("/shop/address").withString("id", isType).navigation();
    }


    public static void payResult(boolean isIntegral, String integralNum) {
        // Keys are sent exactly as written; changing one here alone changes the extra name the
        // target receives.
        ARouter.getInstance().build("/shop/payresult")
                .withBoolean("isIntegralExchagne", isIntegral)
                .withString("integralNum", integralNum)
                .navigation();
    }

    //-------------------------mine----------------------------------
    public static void webview(String url) {
        ARouter.getInstance().build("/mine/webview").withString("url", url).navigation();
    }


    public static void addPets(String type, String userId, boolean isWeight) {
        // Parameter and key names differ: type goes out as "isEdit" and userId as "id".
        ARouter.getInstance().build("/main/addPets")
                .withString("isEdit", type)
                .withString("id", userId)
                .withBoolean("isWeight", isWeight)
                .navigation();
    }


}
