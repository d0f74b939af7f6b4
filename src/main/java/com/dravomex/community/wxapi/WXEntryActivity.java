/*
 * Receives WeChat open SDK callbacks for login and for sharing, then closes itself. onCreate and
 * onNewIntent pass the intent to IWXAPI, which calls back onReq or onResp. A successful login
 * response runs a chain of steps: the auth code is exchanged for an access token, the user-info
 * endpoint fills the profile fields, and ThirdPartyLoginAsynctask sends those fields to the app
 * server. The server's reply either opens BindPhoneActivity or saves the session in "use_info" and
 * registers a JPush alias through mHandler. If a wechat-binding flow is active, the openid is
 * posted over EventBus instead of logging in. A successful share shows a toast, reports the
 * forward, and removes ShareActivity.
 */
package com.dravomex.community.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.helper.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravomex.community.activity.BindPhoneActivity;
import com.dravomex.community.bean.WeixinBean;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.NetUtil;
import com.dravomex.community.util.NetUtils;
import com.dravomex.community.util.ToastUtil;
import com.dravomex.mine.utils.MineParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：微信分享与登录响应
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the app id, and used again in onNewIntent to dispatch later
     * intents.
     */
    private IWXAPI api;
    private BaseResp resp = null;

    //获取第一步的code后，请求以下链接获取access_token
    private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";

    //获取用户个人信息
    private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    //open_id
    private String openId = "";
    //昵称
    private String nickName = "";
    //头像
    private String avatarUrl = "";
    //性别
    private int sex = 1;
    //省份
    private String province = "";
    //城市
    private String city = "";
    /**
     * A new task is created for every user-info response that parses fully.
     */
    private ThirdPartyLoginAsynctask thirdPartyLoginAsynctask;

    /**
     * Assigned only when a successful login is being saved.
     */
    private SharedPreferences share_userinfo;
    private String RId ;

    private Handler mNetHandler;
    protected Handler getBaseHander() {
        return mNetHandler;
    }
    /**
     * 别名
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * These are compared with resp.getType() in onResp to tell a login response from a share
     * response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;//登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;//分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, NetUtil.WX_APP_ID, false);
        // handleIntent reads the SDK payload from the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq arg0) {

        // Requests that WeChat sends to the app are not handled here; the activity just closes.
        finish();

    }

    //onResp 是微信向第三方应用发送响应消息，这个操作完全由微信终端触发，这个API接受微信的处理，返回处理结果。如：分享结果返回，登录结果返回
    @Override
    public void onResp(BaseResp resp) {

        // Only ERR_OK goes on to branch by response type. Every other code shows a toast and
        // finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = "";
                Log.e("+++++",resp.getType()+"");
                switch (resp.getType()){
                    case RETURN_MSG_TYPE_LOGIN:
                        //用户换取access_token的code，仅在ErrCode为0时有效
                        code = ((SendAuth.Resp) resp).code;
                        Log.e("TGA","------------");

                        //拿到code后，请求获取access_token
                        String urlCode = getCodeRequest(code);
                        /**
                         * ----如果已经获取到许可，便可以请求access_token----
                         * 正式为了获取OpenId
                         * 获取统一接口的返回值
                         */
                        final ConcurrentSkipListMap<String, String> secondConcurrenSkiplist = new ConcurrentSkipListMap<String, String>();
                        // The parameter map is empty, so all values travel in the URL's query
                        // string. The body is read once as a string and handed to
                        // parseJSONWithGSON.
                        NetUtils.getInstance().postDataAsynToNet(urlCode, secondConcurrenSkiplist, new NetUtils.MyNetCall() {
                            @Override
                            public void success(Call call, Response response) throws IOException {
                                final String weixin = response.body().string();
                                parseJSONWithGSON(weixin);

                            }

                            @Override
                            public void failed(Call call, IOException e) {

                            }
                        });
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        // The forward is reported and ShareActivity is removed by name through
                        // ActivityTaskManager. No finish is called in this branch.
                        ToastUtil.makeText(this, "分享成功");
                        forword();
                        ActivityTaskManager.getInstance().removeActivity("ShareActivity");
                        break;
                }


                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.makeText(this, "微信登陆失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.makeText(this, new StringBuilder().append("").append("发送取消").toString());
                finish();
                break;
            default:
                // The raw code is appended to four dashes, so an errCode of -5 shows as "-----5".
                ToastUtil.makeText(this, "----" + resp.errCode);
                finish();
                break;
        }
    }

    //微信发送请求到第三方应用时，会回调到该方法
    public void onShowMessageFromWxReq(WXMediaMessage paramWXMediaMessage) {
        // This reacts only to app-extend media. It shows extInfo, then starts this app's launcher
        // activity.
        if ((paramWXMediaMessage != null) && (paramWXMediaMessage.mediaObject != null) && (paramWXMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject wxappextendobject = (WXAppExtendObject) paramWXMediaMessage.mediaObject;
            ToastUtil.makeText(this, wxappextendobject.extInfo);
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }
    private void getUserInfo(String uri) {

        final ConcurrentSkipListMap<String, String> secondConcurrenSkiplist = new ConcurrentSkipListMap<String, String>();
        // This is the second request of the login chain. Its body goes to parseJSONUser, which
        // starts the server login.
        NetUtils.getInstance().postDataAsynToNet(uri, secondConcurrenSkiplist, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                final String weixin = response.body().string();
                parseJSONUser(weixin);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before the SDK dispatches it again.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * 登录时----组装获取微信令牌的链接
     *
     * @param code
     * @return
     */
    private String getCodeRequest(String code) {
        String result = null;
        // String.replace is literal and case-sensitive, so the lowercase "authorization_code" in
        // the template is not touched by the CODE substitution. Values are URL-encoded, so a code
        // "a b" is inserted as "a+b".
        GetCodeRequest = GetCodeRequest.replace("APPID", urlEnodeUTF8(NetUtil.WX_APP_ID));
        GetCodeRequest = GetCodeRequest.replace("SECRET", urlEnodeUTF8(NetUtil.WX_APP_SECRET));
        GetCodeRequest = GetCodeRequest.replace("CODE", urlEnodeUTF8(code));
        result = GetCodeRequest;
        return result;
    }
    /**
     * 登录时----组装获取微信用户信息的链接
     */
    private String getUserInfo(String access_token,String openid) {
        String result = null;
        // The access token and the openid are URL-encoded before they replace their placeholders
        // in the template.
        GetUserInfo = GetUserInfo.replace("ACCESS_TOKEN", urlEnodeUTF8(access_token));
        GetUserInfo = GetUserInfo.replace("OPENID", urlEnodeUTF8(openid));
        result = GetUserInfo;
        return result;
    }

    private String urlEnodeUTF8(String str) {
        String result = str;
        try {
            // If encoding throws, the input string is returned unencoded.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 登录时----使用gson解析access_token
     */
    private void parseJSONWithGSON(String jsonData) {
        Gson gson = new Gson();
        // A TypeToken of a class with no type parameters gives the same type as WeixinBean.class.
        WeixinBean weixinBean = gson.fromJson(jsonData, new TypeToken<WeixinBean>() {
        }.getType());
        // When MineParams reports a binding flow, only the openid is posted as "mineBindWechat"
        // and the activity finishes. No user info is fetched and no server login runs.
        if(MineParams.getInstance().isBindWechat()) {
            EventBus.getDefault().post(new MessageEvent("mineBindWechat",weixinBean.getOpenid()));
            finish();
        }else {
            // A reply that lacks the token or the openid, such as an error JSON from WeChat, ends
            // the flow here.
            if (weixinBean == null || weixinBean.getAccess_token() == null || weixinBean.getOpenid() == null) {
                finish();
                return;
            }
            String userInfo = getUserInfo(weixinBean.getAccess_token(), weixinBean.getOpenid());
            getUserInfo(userInfo);
        }
    }

    /**
     * 登录时----解析json串
     *
     * @param jsonData
     */
    private void parseJSONUser(String jsonData) {

        try {
            // getString and getInt throw JSONException when a key is missing. So any absent field,
            // including unionid, skips the login task, and the exception is only printed.
            JSONObject jsonObject = new JSONObject(jsonData);
            //设置表示
            openId = jsonObject.getString("openid");
            //设置昵称
            nickName = jsonObject.getString("nickname");
            //设置性别
            sex = jsonObject.getInt("sex");
            //设置头像
            avatarUrl = jsonObject.getString("headimgurl");
            //唯一标识，仅校验其存在
            jsonObject.getString("unionid");

            province = jsonObject.getString("province");
            city = jsonObject.getString("city");


            // doInBackground reads the profile fields set just above.
            thirdPartyLoginAsynctask = new ThirdPartyLoginAsynctask();
            thirdPartyLoginAsynctask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
        // The activity finishes every time it resumes, so it never stays on screen. The replies
        // still arrive through the callbacks and the task created in this instance.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * 登录
     */
    private class ThirdPartyLoginAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            // The current time in milliseconds, as text, is used as client_id.
            String client_id = System.currentTimeMillis()+"";
            // Sends the profile fields that parseJSONUser collected. The returned Object is
            // treated as a JSON string in onPostExecute.
            return DataProvider.thirdPartyLogin(getBaseHander(), "11", openId, nickName, avatarUrl, sex, province, city, "", "", "", "", "", client_id, getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                JSONObject jsonObject = new JSONObject((String) result);
                int code = jsonObject.getInt("code");
                String userId = "", userName = "", avatar = "", phone = "";
                // Only code 200 goes on to navigation and finish. 1031 shows a toast, and any
                // other code is ignored.
                if (code == 200) {//登录
                    JSONObject data = jsonObject.getJSONObject("data");
                    String accessToken1;
                    String unboundPhone1;
                    String unregistered1;
                    String openId1;
                    String LoginMode1;
                    // Each optional field has its own try, so a missing key falls back to ""
                    // without losing the others. The userInfo block resets all four of its values
                    // together.
                    try {
                        JSONObject userInfo = data.getJSONObject("userInfo");
                        userId = userInfo.getString("userId");
                        userName = userInfo.getString("userName");
                        avatar = userInfo.getString("avatar");
                        phone = userInfo.getString("phone");
                    } catch (Exception e) {
                        userId = "";
                        userName = "";
                        avatar = "";
                        phone = "";
                    }
                    try {
                        accessToken1 = data.getString("accessToken");
                    } catch (Exception e) {
                        accessToken1 = "";
                    }
                    try {
                        unboundPhone1 = data.getString("unboundPhone");
                    } catch (Exception e) {
                        unboundPhone1 = "";
                    }
                    try {
                        unregistered1 = data.getString("unregistered");
                    } catch (Exception e) {
                        unregistered1 = "";
                    }

                    // openId and LoginMode have no fallback. If either is missing, a JSONException
                    // goes to the outer catch and the method skips navigation, push registration
                    // and finish.
                    openId1 = data.getString("openId");
                    LoginMode1 = data.getString("LoginMode");

                    // An empty userId, including one from a missing userInfo block, means no
                    // linked account. The user is sent to BindPhoneActivity with the server's
                    // openId and flags.
                    if ("".equals(userId)) {
                        //跳转到绑定手机界面
                        Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                        intent.putExtra("userId", "" + userId);
                        intent.putExtra("openId", "" + openId1);
                        intent.putExtra("unboundPhone", "" + unboundPhone1);
                        intent.putExtra("unregistered", "" + unregistered1);
                        intent.putExtra("LoginMode", "" + LoginMode1);
                        startActivity(intent);
                        ToastUtil.makeText(WXEntryActivity.this,"授权成功");
                    } else {
                        // These keys are the ones MainServiceIml.initUserInfo reads back. commit
                        // writes synchronously, so the session is stored before the activity
                        // finishes.
                        share_userinfo = getSharedPreferences("use_info", MODE_PRIVATE);
                        SharedPreferences.Editor edit = share_userinfo.edit();
                        edit.putString("userId", userId);
                        edit.putString("phone", phone);
                        edit.putString("userName", "" + userName);
                        edit.putString("avatar", "" + avatar);
                        edit.putString("accessToken", accessToken1);
                        edit.commit();

                        //清空登录界面
                        ActivityTaskManager.getInstance().removeActivity("PassWordLoginActivity");
                        ActivityTaskManager.getInstance().removeActivity("VCodeLoginActivity");
                        ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                        ToastUtil.makeText(WXEntryActivity.this,"登录成功");
                    }
                    //推送
                    if (!"".equals(userId)) {

                        RId = JPushInterface.getRegistrationID(WXEntryActivity.this);
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
                    }
                    finish();
                } else if (code == 1031) {
                    ToastUtil.makeText(WXEntryActivity.this, "你的账号因违规或存在风险问题，请与客户联系。");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The superclass is called last, even after a JSON error.
            super.onPostExecute(result);
        }
    }
    /**
     * 转发量统计
     */
    private void forword() {
        // Reports the forward with the common parameter map. The response body is not used.
        Map<String, String> stringObjectMap = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init()
                .forword(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {

                    }
                });
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 only logs success. 6002 posts MSG_SET_ALIAS again after 1000 * 6 = 6000 ms,
            // and keeps doing so while the timeout repeats. Any other code is only logged.
            switch (code) {
                case 0:
                    Logger.i("TAG", "Set tag and alias success");
                    break;

                case 6002:
                    Logger.i("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 6);
                    break;

                default:
                    Logger.e("TAG", "Failed with errorCode = " + code);
            }

        }
    };
    /**
     * The Handler is built during construction, so it is bound to the looper of the thread that
     * creates the activity. MSG_SET_ALIAS messages carry the alias string in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("TAG", "Set alias in handler.");
                    // The outcome goes to mAliasCallback, which can post MSG_SET_ALIAS back to
                    // this handler. That is how the timeout retry loop works.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Logger.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };
}
