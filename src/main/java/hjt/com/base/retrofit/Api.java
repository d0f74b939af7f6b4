/*
 * Declares the app's server endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an RxJava Observable that, once subscribed, sends one
 * request and emits one BaseRespone carrying typed data. Every method takes its parameters as a
 * String map that Retrofit writes into the URL query string, for GET and POST alike; editFans and
 * thumbup also fill one path segment. BaseObserver consumes exactly this stream shape and splits
 * responses by code into onSuccess or onOtherCodeResult. Result types tie endpoints to shared
 * models, so a list endpoint and its detail endpoint often emit the same bean class.
 */
package hjt.com.base.retrofit;

import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.AuditStatusBean;
import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.bean.circle.ChannelBean;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.bean.circle.EncyclopediasBean;
import hjt.com.base.bean.circle.HotTopicBean;
import hjt.com.base.bean.circle.HotUserBean;
import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.bean.circle.TopicTopBean;
import hjt.com.base.bean.main.AccountInfoBean;
import hjt.com.base.bean.main.TalentBean;
import hjt.com.base.bean.mine.CheckSureBean;
import hjt.com.base.bean.mine.CustomerServiceBean;
import hjt.com.base.bean.mine.ExchangeHistoryBean;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.mine.IntegralHistoryBean;
import hjt.com.base.bean.mine.IntegralNumBean;
import hjt.com.base.bean.mine.OrderBean;
import hjt.com.base.bean.mine.OrderDetailBean;
import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.bean.mine.RoomBean;
import hjt.com.base.bean.mine.ShieldBlockBean;
import hjt.com.base.bean.mine.SignTaskBean;
import hjt.com.base.bean.mine.SystemMsgBean;
import hjt.com.base.bean.mine.UserContinuedBean;
import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.bean.shop.WXPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves each relative path against the base URL given when the service is built. A
 * null key or value in any query map makes Retrofit throw IllegalArgumentException when the
 * request is built.
 */
public interface Api {

    /**
     * Like every POST here, this sends no body: the whole map is encoded into the URL, so {a=1}
     * becomes mp/addSigninLog?a=1.
     */
    @POST("mp/addSigninLog")
    Observable<BaseRespone<Object>> addSigninLog(@QueryMap Map<String, String> map);

    /**
     * The result data is typed Object, so no model is bound to it; the same holds for every method
     * declared with BaseRespone<Object>.
     */
    @POST("mp/helpRanking")
    Observable<BaseRespone<Object>> helpRanking(@QueryMap Map<String, String> map);

    //查询当前签到获得积分
    @GET("mp/findSigninCount")
    Observable<BaseRespone<IntegralNumBean>> findSigninCount(@QueryMap Map<String, String> map);

    @POST("mp/app/receiveRandomIntegral")
    Observable<BaseRespone<Object>> receiveRandomIntegral(@QueryMap Map<String, String> map);

    @GET("mp/integralFlow")
    Observable<BaseRespone<List<IntegralHistoryBean>>> integralFlow(@QueryMap Map<String, String> map);

    /**
     * Emits the same element type as findMaterielList, while materielDetails emits a single such
     * bean rather than a list.
     */
    @GET("mp/s/goods/getShopGoodsType")
    Observable<BaseRespone<List<IntegralGoodsBean>>> getShopGoodsType(@QueryMap Map<String, String> map);

    /**
     * 积分商城
     */
    @GET("mp/integral/findMaterielList")
    Observable<BaseRespone<List<IntegralGoodsBean>>> findMaterielList(@QueryMap Map<String, String> map);

    /**
     * 积分商城
     * 物品详情
     */
    @GET("mp/integral/materielDetails")
    Observable<BaseRespone<IntegralGoodsBean>> materielDetails(@QueryMap Map<String, String> map);

    /**
     * 查询收货地址
     */
    @GET("mp/s/findShopUserAddress")
    Observable<BaseRespone<List<AddressBean>>> findShopUserAddress(@QueryMap Map<String, String> map);

    /**
     * 修改地址
     */
    @POST("mp/s/editShopUserAddress")
    Observable<BaseRespone<Object>> editShopUserAddress(@QueryMap Map<String, String> map);

    /**
     * 删除地址
     */
    @POST("mp/s/delShopUserAddress")
    Observable<BaseRespone<Object>> delShopUserAddress(@QueryMap Map<String, String> map);

    /**
     * 兑换礼物
     */
    @POST("mp/integral/redeem")
    Observable<BaseRespone<Object>> integralExchange(@QueryMap Map<String, String> map);

    /**
     * 历史兑换记录
     */
    @GET("mp/integral/redeemRecord")
    Observable<BaseRespone<List<ExchangeHistoryBean>>> redeemRecord(@QueryMap Map<String, String> map);

    /**
     * The path is spelled cheackSure, and the request goes to that path as written, whatever the
     * method is called.
     */
    @GET("mp/LetterReq/cheackSure")
    Observable<BaseRespone<CheckSureBean>> checkSure(@QueryMap Map<String, String> map);

    /**
     * 同意或拒绝
     */
    @POST("mp/LetterReq/agreeReq")
    Observable<BaseRespone<Object>> agreeReq(@QueryMap Map<String, String> map);

    /**
     * refuseReq, agreeReq, sendLetterReq and checkSure share the mp/LetterReq/ prefix; the three
     * POSTs return untyped data and checkSure returns a CheckSureBean.
     */
    @POST("mp/LetterReq/refuseReq")
    Observable<BaseRespone<Object>> refuseReq(@QueryMap Map<String, String> map);

    @POST("mp/LetterReq/sendLetterReq")
    Observable<BaseRespone<Object>> sendLetterReq(@QueryMap Map<String, String> map);

    /**
     * Emits a single SystemMsgBean, whereas getLetterListHistory emits a list of the same type.
     */
    @GET("mp/v2/findNoReadletterCount")
    Observable<BaseRespone<SystemMsgBean>> findNoReadletterCount(@QueryMap Map<String, String> map);

    //更改消息状态
    @POST("mp/editSetRead")
    Observable<BaseRespone<Object>> editSetRead(@QueryMap Map<String, String> map);

    //查询历史消息
    @GET("mp/v2/getLetterListHistory")
    Observable<BaseRespone<List<SystemMsgBean>>> getLetterListHistory(@QueryMap Map<String, String> map);

    /**
     * This is the only path here outside mp/, so it resolves directly under the base URL.
     */
    @GET("version/auditStatus")
    Observable<BaseRespone<AuditStatusBean>> auditStatus(@QueryMap Map<String, String> map);

    /**
     * userId replaces {userId} in the path and is URL-encoded by Retrofit; a null userId throws
     * IllegalArgumentException. thumbup fills {id} the same way, and both still send the map as
     * query parameters.
     */
    @POST("mp/editFans/{userId}")
    Observable<BaseRespone<Object>> editFans(@Path("userId") String userId, @QueryMap Map<String, String> map);

    @GET("mp/getCurrentUserAccount")
    Observable<BaseRespone<CurrentUserAccountBean>> getCurrentUserAccount(@QueryMap Map<String, String> map);

    /**
     * The data is a bare String rather than a bean.
     */
    @POST("mp/app/refreshToken")
    Observable<BaseRespone<String>> refreshToken(@QueryMap Map<String, String> map);

    /**
     * The only endpoint whose data is an AccountInfoBean.
     */
    @POST("mp/app/loginByVerify")
    Observable<BaseRespone<AccountInfoBean>> loginByVerify(@QueryMap Map<String, String> map);

    @GET("mp/v2/findDynamicChannelList")
    Observable<BaseRespone<List<ChannelBean>>> findDynamicChannelList(@QueryMap Map<String, String> map);

    /**
     * The method name and the path differ: the request hits getDynamicTypeByIdz and yields one
     * TopicTopBean.
     */
    @GET("mp/v2/getDynamicTypeByIdz")
    Observable<BaseRespone<TopicTopBean>> getTopicDetail(@QueryMap Map<String, String> map);

    /**
     * Yields a single CircleListBean, the model that getCircleList and the other dynamic lists
     * emit per entry, so a list entry and its detail share one type.
     */
    @GET("mp/v2/findDynamic/deatils")
    Observable<BaseRespone<CircleListBean>> dynamicDetail(@QueryMap Map<String, String> map);

    //圈子列表
    @GET("mp/v2/getDynamicList")
    Observable<BaseRespone<List<CircleListBean>>> getCircleList(@QueryMap Map<String, String> map);

    //点赞
    @POST("mp/thumbup/{id}")
    Observable<BaseRespone<Object>> thumbup(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * Unlike thumbup, this takes no path variable, and every parameter goes in the query.
     */
    @POST("mp/forword")
    Observable<BaseRespone<Object>> forword(@QueryMap Map<String, String> map);

    //举报
    @POST("mp/v/putReport")
    Observable<BaseRespone<Object>> report(@QueryMap Map<String, String> map);

    /**
     * 问题
     */
    @GET("mp/v3/findRandomTop8Question")
    Observable<BaseRespone<List<QuestionsBean>>> findRandomTop8Question(@QueryMap Map<String, String> map);

    @GET("mp/v2/getQuestionList")
    Observable<BaseRespone<List<QuestionsBean>>> getQuestionsList(@QueryMap Map<String, String> map);

    /**
     * Answers arrive as CommentBean, the same type addAnswer emits.
     */
    @GET("mp/getAnswerList")
    Observable<BaseRespone<List<CommentBean>>> getAnswerList(@QueryMap Map<String, String> map);

    @POST("mp/delQuestion")
    Observable<BaseRespone<Object>> delQuestion(@QueryMap Map<String, String> map);

    @POST("mp/delAnswer")
    Observable<BaseRespone<Object>> delAnswer(@QueryMap Map<String, String> map);

    /**
     * Matches are QuestionsBean.UserBean, as in findFollowList, while getFollowUser emits
     * CircleListBean.UserBean; the two user models are separate classes and can't be swapped.
     */
    @GET("mp/findUserBykeyword")
    Observable<BaseRespone<List<QuestionsBean.UserBean>>> findUserBykeyword(@QueryMap Map<String, String> map);

    @GET("mp/findAuthLableList")
    Observable<BaseRespone<List<TalentBean>>> findAuthLableList(@QueryMap Map<String, String> map);

    /**
     * findShieldList and findBlackListByUser both emit ShieldBlockBean lists, from different
     * paths.
     */
    @GET("mp/findShieldList")
    Observable<BaseRespone<List<ShieldBlockBean>>> findShieldList(@QueryMap Map<String, String> map);

    @GET("mp/findMyQuestion")
    Observable<BaseRespone<List<QuestionsBean>>> findMyQuestion(@QueryMap Map<String, String> map);

    /**
     * Replies arrive as CommentBean.ReplaysBean; addReplay emits a single one of these, and
     * delReplay returns untyped data.
     */
    @GET("mp/getReplayByLinkCode")
    Observable<BaseRespone<List<CommentBean.ReplaysBean>>> getReplayByLinkCode(@QueryMap Map<String, String> map);

    @POST("mp/addReplay")
    Observable<BaseRespone<CommentBean.ReplaysBean>> addReplay(@QueryMap Map<String, String> map);

    @POST("mp/delReplay")
    Observable<BaseRespone<Object>> delReplay(@QueryMap Map<String, String> map);

    /**
     * This path has no v2 and emits CircleListBean, while getQuestionsList at
     * mp/v2/getQuestionList emits QuestionsBean, so the two results can't be interchanged.
     */
    @GET("mp/getQuestionList")
    Observable<BaseRespone<List<CircleListBean>>> questionGetQuestionList(@QueryMap Map<String, String> map);

    /**
     * Emits CircleListBean, unlike findAnswerHistory, which emits QuestionsBean.
     */
    @GET("mp/v2/findMyfllowQuestion")
    Observable<BaseRespone<List<CircleListBean>>> getMyFollowQuestion(@QueryMap Map<String, String> map);

    @GET("mp/v2/findAnswerHistory")
    Observable<BaseRespone<List<QuestionsBean>>> findAnswerHistory(@QueryMap Map<String, String> map);

    @GET("mp/recommend/follow/user")
    Observable<BaseRespone<List<CircleListBean.UserBean>>> getFollowUser(@QueryMap Map<String, String> map);

    /**
     * Yields a single RoomBean, not a list.
     */
    @GET("mp/getRoomIdByUserId")
    Observable<BaseRespone<RoomBean>> getRoomIdByUserId(@QueryMap Map<String, String> map);

    /**
     * findFavorites and findV2Favorites both emit ShopTabBean lists; the two matching Item methods
     * emit ShopTaoBean lists.
     */
    @GET("mp/findFavorites")
    Observable<BaseRespone<List<ShopTabBean>>> findFavorites(@QueryMap Map<String, String> map);

    @POST("mp/s/addRoster")
    Observable<BaseRespone<Object>> addRoster(@QueryMap Map<String, String> map);

    @GET("mp/findV2Favorites")
    Observable<BaseRespone<List<ShopTabBean>>> findV2Favorites(@QueryMap Map<String, String> map);

    @POST("mp/delshieldRoster")
    Observable<BaseRespone<Object>> delshieldRoster(@QueryMap Map<String, String> map);

    @GET("mp/findFavoritesItem")
    Observable<BaseRespone<List<ShopTaoBean>>> findFavoritesItem(@QueryMap Map<String, String> map);

    @POST("mp/addLaunchLog")
    Observable<BaseRespone<Object>> addLaunchLog(@QueryMap Map<String, String> map);

    /**
     * ordinaryWithdraw and activityWithdraw differ only in path; both send the map as query
     * parameters and return untyped data.
     */
    @POST("mp/ordinaryWithdraw")
    Observable<BaseRespone<Object>> ordinaryWithdraw(@QueryMap Map<String, String> map);

    @POST("mp/activityWithdraw")
    Observable<BaseRespone<Object>> activityWithdraw(@QueryMap Map<String, String> map);

    /**
     * Elements are UserContinuedBean.WithdrawChancesBean, a nested class of the UserContinuedBean
     * that findUserLaunchContinued emits whole.
     */
    @GET("mp/findWithdrawRecord")
    Observable<BaseRespone<List<UserContinuedBean.WithdrawChancesBean>>> findWithdrawRecord(@QueryMap Map<String, String> map);

    @GET("mp/getTaskNum")
    Observable<BaseRespone<List<SignTaskBean>>> getTaskNum(@QueryMap Map<String, String> map);

    /**
     * The data is a boxed Boolean, as for checkBindWechat; unboxing a null one into a boolean
     * throws NullPointerException.
     */
    @GET("mp/checkIsClickBSB")
    Observable<BaseRespone<Boolean>> checkIsClickBSB(@QueryMap Map<String, String> map);

    @GET("mp/findV2FavoritesItem")
    Observable<BaseRespone<List<ShopTaoBean>>> findV2FavoritesItem(@QueryMap Map<String, String> map);

    @GET("mp/v2/findfollwDynamicList")
    Observable<BaseRespone<List<CircleListBean>>> getCircleFollowList(@QueryMap Map<String, String> map);

    /**
     * The data is typed Object, so callers get no model and must convert it themselves;
     * searchMaterial, getShopCartNum and getLogistics are declared the same way.
     */
    @GET("mp/getAdvertList")
    Observable<BaseRespone<Object>> getBanner(@QueryMap Map<String, String> map);

    @GET("mp/article/getArticleTypeByPetType")
    Observable<BaseRespone<List<EncyclopediasBean>>> getArticleTypeByPetType(@QueryMap Map<String, String> map);

    @GET("mp/searchMaterial")
    Observable<BaseRespone<Object>> searchMaterial(@QueryMap Map<String, String> map);

    @POST("mp/editUserInfo")
    Observable<BaseRespone<Object>> editUserInfo(@QueryMap Map<String, String> map);

    /**
     * Level entries use CircleListBean.LevelBean, a class nested in the dynamic model.
     */
    @GET("mp/findLevList")
    Observable<BaseRespone<List<CircleListBean.LevelBean>>> getLevelList(@QueryMap Map<String, String> map);

    @GET("mp/article/getRecommendArticleList")
    Observable<BaseRespone<List<ArticleBean>>> getRecommendArticleList(@QueryMap Map<String, String> map);

    @GET("mp/v2/getDynamicTypeList")
    Observable<BaseRespone<List<HotTopicBean>>> getHotTopic(@QueryMap Map<String, String> map);

    /**
     * getRankCover and hotUserList both emit HotUserBean lists, from different mp/popularity
     * paths.
     */
    @GET("mp/popularity/findByPeriodsNum")
    Observable<BaseRespone<List<HotUserBean>>> getRankCover(@QueryMap Map<String, String> map);

    @GET("mp/popularity/hotDynamicList")
    Observable<BaseRespone<List<CircleListBean>>> hotDynamicList(@QueryMap Map<String, String> map);

    @GET("mp/popularity/hotUserList")
    Observable<BaseRespone<List<HotUserBean>>> hotUserList(@QueryMap Map<String, String> map);

    @POST("mp/official/apply")
    Observable<BaseRespone<Object>> officialApply(@QueryMap Map<String, String> map);

    /**
     * addBlackList and delBlackList return untyped data; findBlackListByUser reads the list of
     * ShieldBlockBean.
     */
    @POST("mp/v3/addBlackList")
    Observable<BaseRespone<Object>> addBlackList(@QueryMap Map<String, String> map);

    @POST("mp/v3/delBlackList")
    Observable<BaseRespone<Object>> delBlackList(@QueryMap Map<String, String> map);

    @GET("mp/v3/findBlackListByUser")
    Observable<BaseRespone<List<ShieldBlockBean>>> findBlackListByUser(@QueryMap Map<String, String> map);

    @GET("mp/v2/findTopDynamic")
    Observable<BaseRespone<List<CircleListBean>>> findTopDynamic(@QueryMap Map<String, String> map);

    /**
     * The data is a raw Map<String, Object>, so its values have no fixed type and the caller must
     * cast them.
     */
    @GET("mp/v2/findDynamicByIdsToMap")
    Observable<BaseRespone<Map<String, Object>>> findDynamicByIdsToMap(@QueryMap Map<String, String> map);

    /**
     * The data is a list of plain strings.
     */
    @GET("mp/v2/findGreatDynamicPk")
    Observable<BaseRespone<List<String>>> findGreatDynamicPk(@QueryMap Map<String, String> map);

    @GET("mp/findUserLaunchContinued")
    Observable<BaseRespone<UserContinuedBean>> findUserLaunchContinued(@QueryMap Map<String, String> map);

    /**
     * 商城
     */
    @GET("mp/s/findUserShopCartNum")
    Observable<BaseRespone<Object>> getShopCartNum(@QueryMap Map<String, String> map);

    //查询商品列表
    @GET("mp/s/goods/list")
    Observable<BaseRespone<List<ShopBean>>> getRecommandList(@QueryMap Map<String, String> map);

    /**
     * Same ShopBean list type as getRecommandList, from a different path.
     */
    @GET("mp/s/goods/randomList")
    Observable<BaseRespone<List<ShopBean>>> getRandomRecommandList(@QueryMap Map<String, String> map);

    /**
     * Same path and result type as flashSaleList, so for an equal map both methods send the same
     * request.
     */
    @GET("mp/s/flashSale/list")
    Observable<BaseRespone<List<ShopBean>>> limitTimeList(@QueryMap Map<String, String> map);

    /**
     * findAvailableList, findShopCoupon and findUserCoupon all emit CouponBean lists from three
     * paths; exchangeCoupon and receiveCoupon return untyped data.
     */
    @GET("mp/s/findAvailableList")
    Observable<BaseRespone<List<CouponBean>>> findAvailableList(@QueryMap Map<String, String> map);

    @GET("mp/s/findShopCoupon")
    Observable<BaseRespone<List<CouponBean>>> findShopCoupon(@QueryMap Map<String, String> map);

    @GET("mp/s/findUserCoupon")
    Observable<BaseRespone<List<CouponBean>>> findUserCoupon(@QueryMap Map<String, String> map);

    @POST("mp/s/exchangeCoupon")
    Observable<BaseRespone<Object>> exchangeCoupon(@QueryMap Map<String, String> map);

    @POST("mp/s/receiveCoupon")
    Observable<BaseRespone<Object>> receiveCoupon(@QueryMap Map<String, String> map);

    /**
     * Emits a single ShopBean; its ResourcesBean list is the type DetailBannerFragment.newInstance
     * takes, and that fragment shows one entry of it by index.
     */
    @GET("mp/s/goods/details")
    Observable<BaseRespone<ShopBean>> getGoodDetails(@QueryMap Map<String, String> map);

    @GET("mp/s/flashSale/list")
    Observable<BaseRespone<List<ShopBean>>> flashSaleList(@QueryMap Map<String, String> map);

    @GET("mp/s/getShopBrands")
    Observable<BaseRespone<List<ShopBean.ShopBrandBean>>> getShopBrands(@QueryMap Map<String, String> map);

    /**
     * Emits a list of CustomerServiceBean, not a single id.
     */
    @GET("mp/s/getKfList")
    Observable<BaseRespone<List<CustomerServiceBean>>> getCustomerServiceId(@QueryMap Map<String, String> map);

    /**
     * closeOder, delOrder and finishOrder are POSTs under mp/s/order/ with untyped data;
     * getLogistics is a GET under that prefix and also returns untyped data.
     */
    @POST("mp/s/order/closeOrder")
    Observable<BaseRespone<Object>> closeOder(@QueryMap Map<String, String> map);

    @GET("mp/s/order/findLogistics")
    Observable<BaseRespone<Object>> getLogistics(@QueryMap Map<String, String> map);

    @POST("mp/s/order/delOrder")
    Observable<BaseRespone<Object>> delOrder(@QueryMap Map<String, String> map);

    @POST("mp/s/order/finishOrder")
    Observable<BaseRespone<Object>> finishOrder(@QueryMap Map<String, String> map);

    /**
     * getShopCartList and confirmGoods both emit ShopCartBean lists, from mp/s/ and mp/s/goods/.
     */
    @GET("mp/s/shopCartList")
    Observable<BaseRespone<List<ShopCartBean>>> getShopCartList(@QueryMap Map<String, String> map);

    @POST("mp/s/editShopCart")
    Observable<BaseRespone<Object>> editShopCart(@QueryMap Map<String, String> map);

    @GET("mp/s/goods/confirmGoods")
    Observable<BaseRespone<List<ShopCartBean>>> confirmGoods(@QueryMap Map<String, String> map);

    @POST("mp/s/delShopCart")
    Observable<BaseRespone<Object>> delShopCart(@QueryMap Map<String, String> map);

    @POST("mp/s/addShopCart")
    Observable<BaseRespone<Object>> addShopCart(@QueryMap Map<String, String> map);

    /**
     * getAliPayInfo and aliPayByOrderId both yield AliPayBean, and getWXPayInfo and wxPayByOrderId
     * both yield WXPayBean; each pair shares a model but not a path.
     */
    @POST("mp/s/order/ali/pay")
    Observable<BaseRespone<AliPayBean>> getAliPayInfo(@QueryMap Map<String, String> map);

    @POST("mp/s/order/alipay/payByOrderId")
    Observable<BaseRespone<AliPayBean>> aliPayByOrderId(@QueryMap Map<String, String> map);

    @POST("mp/s/order/wx/payByOrderId")
    Observable<BaseRespone<WXPayBean>> wxPayByOrderId(@QueryMap Map<String, String> map);

    @GET("mp/checkBindWechat")
    Observable<BaseRespone<Boolean>> checkBindWechat(@QueryMap Map<String, String> map);

    @POST("mp/bindWechatV2")
    Observable<BaseRespone<Object>> bindWechatV2(@QueryMap Map<String, String> map);

    /**
     * The list uses OrderBean, while getOrderDetail uses the separate OrderDetailBean.
     */
    @GET("mp/s/order/findOrderList")
    Observable<BaseRespone<List<OrderBean>>> findOrderList(@QueryMap Map<String, String> map);

    @GET("mp/s/order/findOrderById")
    Observable<BaseRespone<OrderDetailBean>> getOrderDetail(@QueryMap Map<String, String> map);

    @GET("mp/growth/record/pet/findByUser")
    Observable<BaseRespone<List<PetBean>>> getPetList(@QueryMap Map<String, String> map);

    @POST("mp/s/order/wx/pay")
    Observable<BaseRespone<WXPayBean>> getWXPayInfo(@QueryMap Map<String, String> map);

    @POST("mp/authByCode")
    Observable<BaseRespone<Object>> authByCode(@QueryMap Map<String, String> map);

    // ---- profiles, follows and fans, a user's dynamics, questions and publishing ----

    /** A user's profile, "uid", as the viewer sees it (fans: the viewer follows them). */
    @GET("mp/v2/findUserInfo")
    Observable<BaseRespone<CircleListBean.UserBean>> findUserInfo(@QueryMap Map<String, String> map);

    /** Dynamics by "type": "0" published by "uid", "1" collected, "2" liked, "3" browsed by the user. */
    @GET("mp/v2/findUserDynamicList")
    Observable<BaseRespone<List<CircleListBean>>> findUserDynamicList(@QueryMap Map<String, String> map);

    /** The users that "uid" follows ("type" "gz") or that follow "uid" ("fs"). */
    @GET("mp/v2/findFollowList")
    Observable<BaseRespone<List<QuestionsBean.UserBean>>> findFollowList(@QueryMap Map<String, String> map);

    /** The likes the user's content got: id is the post, content its text, user who liked it. */
    @GET("mp/v2/findThumbupList")
    Observable<BaseRespone<List<CommentBean>>> findThumbupList(@QueryMap Map<String, String> map);

    /**
     * Yields a single QuestionsBean, as dynamicDetail does for CircleListBean.
     */
    @GET("mp/v2/findQuestion/deatils")
    Observable<BaseRespone<QuestionsBean>> questionDetail(@QueryMap Map<String, String> map);

    /** An answer to a question or a comment on a dynamic ("questionId"). */
    @POST("mp/addAnswer")
    Observable<BaseRespone<CommentBean>> addAnswer(@QueryMap Map<String, String> map);

    /**
     * addQuestion and addDynamic return untyped data, whereas addAnswer and addReplay emit a
     * CommentBean and a ReplaysBean.
     */
    @POST("mp/addQuestion")
    Observable<BaseRespone<Object>> addQuestion(@QueryMap Map<String, String> map);

    @POST("mp/addDynamic")
    Observable<BaseRespone<Object>> addDynamic(@QueryMap Map<String, String> map);
}
