/*
 * Implements MainService under the ARouter path "/main/service" so other modules can open this
 * module's screens by calling the service instead of naming the activity classes. init must run
 * first, because it stores the Context that every other method uses. Each start method builds an
 * explicit Intent against that context, fills in extras and launches it. The message center and
 * personal center first check ParamUtils.isLogin and send the user to the login route instead.
 * initUserInfo copies the saved session from the "use_info" preferences into ParamUtils and
 * NormalParamsUtils.
 */
package com.dravomex.community.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.activity.AllTopicsActivity;
import com.dravomex.community.activity.AnswerDetailsActivity;
import com.dravomex.community.activity.CouponDetailsActivity;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.MessageCenterActivity;
import com.dravomex.community.activity.PersonalCenterActivity;
import com.dravomex.community.activity.PictureDisplayActivity;
import com.dravomex.community.activity.PublishComments2Activity;
import com.dravomex.community.activity.PublishDynamicsActivity;
import com.dravomex.community.activity.PublishProblemActivity;
import com.dravomex.community.activity.ShareActivity;
import com.dravomex.community.activity.VideoFullPlayActivity;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/service")
public class MainServiceIml implements MainService{

    /**
     * Set only by init and read by every launcher and by initUserInfo, so calling any of them
     * before init dereferences null.
     */
    private Context mContext;
    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void startMain(int pos) {
        // A value of -1 leaves the tab as it is. Any other position is posted as text, so 2
        // becomes "2". The event is sticky, so a subscriber that registers after this post still
        // receives it.
        if (pos != -1) {
            EventBus.getDefault().postSticky(new MessageEvent("updateMainTab", pos + ""));
        }

        Intent i = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that may not be
        // an Activity. Every launcher in this class uses it for the same reason.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startLogin() {
        // Login is reached through the ARouter path rather than an explicit activity class.
        ArouterUtils.navigation("/main/oneKeyLogin");
    }

    @Override
    public void startAllTopics() {
        Intent i = new Intent(mContext, AllTopicsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startMessageCenter() {
        // When no one is logged in, only the login route opens and the method returns without
        // starting the message center.
        if (!ParamUtils.isLogin()){
            startLogin();
            return;
        }
        Intent i = new Intent(mContext, MessageCenterActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startPublishDynamics(String title, String circleName) {
        Intent i = new Intent(mContext, PublishDynamicsActivity.class);
        i.putExtra("title", title);
        // The circleName argument travels under the extra key "typeId".
        i.putExtra("typeId", circleName);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startPersonalCenter(String userId) {
        if (!ParamUtils.isLogin()){
            startLogin();
            return;
        }
        Intent i = new Intent(mContext, PersonalCenterActivity.class);
        i.putExtra("uid", userId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startVideoFullPlay(String url) {
        Intent i = new Intent(mContext, VideoFullPlayActivity.class);
        i.putExtra("url", url);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startPictureDisplay(List<CircleListBean.ResourcesBean> mImages, int pos, String username) {
        // Only each resource's getOurl value is passed on, in the same order as mImages, so pos
        // still points at the same picture. The cast works because ArrayList is Serializable.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            images.add(mImages.get(i).getOurl());
        }
        Intent i = new Intent(mContext, PictureDisplayActivity.class);
        i.putExtra("images", (Serializable) images);
        i.putExtra("pos", pos);
        i.putExtra("name", username);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startDynamicDetails(String id, String type) {
        // The type argument is ignored. id + "" turns a null id into the text "null".
        ArouterUtils.newDynamicDitails(id + "");

    }

    @Override
    public void startShareActivity(String id, String circle, String type) {
        Intent i = new Intent(mContext, ShareActivity.class);
        // The type extra is always "0". The circle argument goes under "content" and the type
        // argument goes under "imgUrl", keyed as written.
        i.putExtra("type", "0");
        i.putExtra("id", id);
        i.putExtra("content", circle);
        i.putExtra("imgUrl", type);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startPublishProblem(String uid, String uname) {
        Intent intentcomment = new Intent(mContext, PublishProblemActivity.class);
        intentcomment.putExtra("uId", uid);
        intentcomment.putExtra("uName", uname);
        intentcomment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intentcomment);
    }

    @Override
    public void startPublishComments2(String id, String type) {
        Intent intentcomment = new Intent(mContext, PublishComments2Activity.class);
        intentcomment.putExtra("questionId", id);
        intentcomment.putExtra("type", type);
        // addFlags adds to the flags already set. On a fresh Intent this has the same effect as
        // setFlags.
        intentcomment.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intentcomment);
    }

    @Override
    public void startAnswerDetails(String id) {
        Intent i = new Intent(mContext, AnswerDetailsActivity.class);
        i.putExtra("id", id);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void startCouponDetails(ShopTaoBean shopTaoBean) {
        Intent in = new Intent(mContext, CouponDetailsActivity.class);
        String[] strings = shopTaoBean.getSmallImages().split(",");
        List<String> images = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String url = "";
            if (strings[i].startsWith("http")) {
                url = strings[i];
            } else {
                url = "https:" + strings[i];
            }
            images.add(url);
        }
        // The cast holds because images was created as an ArrayList.
        in.putStringArrayListExtra("list_img", (ArrayList<String>) images);
        in.putExtra("title", shopTaoBean.getTitle());
        // getDiscountPrice is sent as text under "zk_final_price", while getZkFinalPrice goes
        // under "reserve_price". The keys are used as written.
        in.putExtra("zk_final_price", shopTaoBean.getDiscountPrice() + "");
        in.putExtra("reserve_price", shopTaoBean.getZkFinalPrice());
        in.putExtra("nick", shopTaoBean.getNick());
        in.putExtra("volume", shopTaoBean.getVolume());//销量
        in.putExtra("start_time", shopTaoBean.getCouponStartTime());
        in.putExtra("end_time", shopTaoBean.getCouponEndTime());
        in.putExtra("sellerId", shopTaoBean.getSellerId());
        in.putExtra("numIid", shopTaoBean.getItemId());//商品id
        //优惠卷
        in.putExtra("coupon_info", shopTaoBean.getCouponInfo());
        // couponExist is converted to text before it is put in the Intent.
        in.putExtra("couponExist", shopTaoBean.getCouponExist() + "");
        in.putExtra("couponClickUrl", shopTaoBean.getCouponClickUrl());
        in.putExtra("clickUrl", shopTaoBean.getClickUrl());
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }

    @Override
    public void initUserInfo() {
        // This reads the same "use_info" file and keys that WXEntryActivity writes after a login.
        // Missing keys give "" for the token and the user id, and "0" for qType.
        SharedPreferences share_userinfo = mContext.getSharedPreferences("use_info", mContext.MODE_PRIVATE);
        ParamUtils.AccessToken = share_userinfo.getString("accessToken", "");
        ParamUtils.UserId = share_userinfo.getString("userId", "");
        NormalParamsUtils.getInstance().setPetType(share_userinfo.getString("qType", "0"));
    }

}
