/*
 * Runs a share sheet opened through the router path, taking the item to share from intent extras.
 * onCreate finds the views, then getData turns the "type" extra into a title, text, image URL,
 * mini-program page path and web link. It stores these in fields that every share method reads.
 * Row taps and list item taps pass those fields to a ShareSDK platform, or send a network request
 * through RetrofitUtils. Many success paths finish the activity, while many failure or cancel
 * paths only toast. initUI must run before getData, because getData shows and hides views that
 * initUI looks up.
 */
package com.dravomex.community.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.adapter.ShareTypeAdapter;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.ToastUtil;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.BlockDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/share")
public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * Holds the activity itself, so toasts inside SDK and Rx callbacks can use it where "this"
     * would be the anonymous listener.
     */
    private Context context;

    /**
     * Two alternative panels: type "5" hides llOld and shows llNew, and every other type leaves
     * them as the layout sets them.
     */
    private View llNew;
    private View llOld;
    /**
     * Made visible only for type "4".
     */
    private View llCopyUrl;

    /**
     * Filled once by getData according to type; share_url is a mini-program page path with its
     * query, not a web address.
     */
    private String share_title;
    private String share_content;
    private String share_imgurl;
    private String share_url;


    private LinearLayout lin_share_cancle;
    private LinearLayout ll_weixinhaoyou, ll_pengyouquan, ll_weibo, ll_qq, ll_qqzone, ll_facebook;

    private String img_url1 = "https://mmbiz.qlogo.cn/mmbiz_png/weawoEb4LUluOXnBpicvmLW3avZAoKYuZO1ZkuSqsBby2qvHTrqofrKP2aBmwfVJn7utod7Q8tNRnlwbBVQKkpQ/0?wx_fmt=png";
    /**
     * Replaced for types "4" and "5"; types "0" to "3" keep this value, and it is the web link in
     * WeChat, Moments, QQ and QZone shares and in copyUrl.
     */
    private String h5Url = "www.baidu.com";
    /**
     * Compared as the strings "0" to "5"; any other value leaves every share field unset.
     */
    private String type;
    private String id;
    private String imgUrl;
    private String content;

    /**
     * Share text per type: dt for "0" and "5", wd for "1", xc for "2", tj for "3".
     */
    private String dt_content = "我在爱宠大陆分享了一篇动态，快来一起看看吧~";
    private String wd_content = "我在爱宠大陆分享了一篇问答，快来一起看看吧~";
    private String xc_content = "我在爱宠大陆分享了一篇寻宠，快来一起看看吧~";
    private String tj_content = "爱宠大陆";


    /**
     * Page paths that getData extends with "?id=<id>&shareFlag=true", or only "?shareFlag=true"
     * for tj.
     */
    private String dt_wApplet = "pages/friendShipDetail/friendShipDetail";
    private String wd_wApplet = "pages/questionDetail/questionDetail";
    private String xc_wApplet = "pages/xunchong/xunchongDetail/xunchongDetail";
    private String tj_wApplet = "pages/index/index";

    private RecyclerView rlvShareType;
    private RecyclerView rlvOther;
    /**
     * Filled from shareTitle only for type "5"; the item click switch matches these exact strings,
     * so a renamed title needs the same change there.
     */
    private List<String> shareTypeList = new ArrayList<>();
    private String[] shareTitle = new String[]{"微信好友", "朋友圈", "微博"};
    /**
     * Filled from otherTitle only for type "5" and matched by text in the second item click
     * switch.
     */
    private List<String> otherList = new ArrayList<>();
    private String[] otherTitle = new String[]{"我要举报", "不看TA", "拉黑", "帮上榜", "复制链接"};

    private ShareTypeAdapter shareTypeAdapter;
    private ShareTypeAdapter otherAdapter;
    /**
     * Set only for type "5"; read by the mute and block actions.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.hideStatusBar(this);
        StatusBarCompat.darkMode(this, true);
        // Registers this instance with the shared task manager under the key "ShareActivity".
        ActivityTaskManager.getInstance().putActivity("ShareActivity", this);
        setContentView(R.layout.activity_share);
        context = this;
        // Order matters: getData toggles views found in initUI, and setLister attaches to adapters
        // built in initUI.
        initUI();
        getData();
        setLister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs matching onResume and onPause calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        imgUrl = intent.getStringExtra("imgUrl");
        content = intent.getStringExtra("content");
        // Worked example: type "0" with id "42" gives share_url
        // "pages/friendShipDetail/friendShipDetail?id=42&shareFlag=true", title = content and
        // image = imgUrl.
        if ("0".equals(type)) {
            //0:  动态
            share_title = content;
            share_content = dt_content;
            share_imgurl = imgUrl;
            share_url = dt_wApplet + "?id=" + id + "&shareFlag=true";
        } else if ("1".equals(type)) {
            //1:  问答
            share_title = content;
            share_content = wd_content;
            share_imgurl = imgUrl;
            share_url = wd_wApplet + "?id=" + id+ "&shareFlag=true";
        } else if ("2".equals(type)) {
            //2:  寻宠
            share_title = content;
            share_content = xc_content;
            share_imgurl = imgUrl;
            share_url = xc_wApplet + "?id=" + id+ "&shareFlag=true";
        } else if ("3".equals(type)) {
            //3: 推荐
            share_title = "爱宠大陆";
            share_content = tj_content;
            content = tj_content; // Weibo's text, which the mine tab doesn't hand on
            share_imgurl = img_url1;
            // Type "3" carries no id, so the path is just "pages/index/index?shareFlag=true", and
            // the image is the fixed img_url1.
            share_url = tj_wApplet + "?shareFlag=true" ;
        } else if (type.equals("4")) {
            llCopyUrl.setVisibility(View.VISIBLE);
            ll_pengyouquan.setVisibility(View.GONE);
            String title = getIntent().getStringExtra("title");
            String h5Url = getIntent().getStringExtra("h5Url");
            this.share_title = title;
            this.share_content = content;
            this.h5Url = h5Url;
        } else if (type.equals("5")) {
            // Type "5" swaps in the list-based panel and is the only branch that fills the two
            // item lists and reads userId.
            llOld.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);


            share_title = content;
            share_content = dt_content;
            share_imgurl = imgUrl;
            this.userId = getIntent().getStringExtra("userId");
            // For a video URL ending in "mp4", appends an object-storage snapshot query so a still
            // frame is shared as the image instead of the video file.
            if (share_imgurl.endsWith("mp4")) share_imgurl += "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto";
            share_url = dt_wApplet + "?id=" + id + "&shareFlag=true";
            // Web link built from the same id, used by "复制链接" and as the link in non-mini-program
            // shares.
            h5Url = "http://h5.share.example/loveh5/#/?id=" + id;

            for (int i = 0; i < shareTitle.length; i++) {
                shareTypeList.add(shareTitle[i]);
            }
            for (int i = 0; i < otherTitle.length; i++) {
                otherList.add(otherTitle[i]);
            }

            // Asynchronous: the help-ranking flag reaches otherAdapter only after the request
            // returns, so the list first draws without it.
            checkIsClickBSB(id);
        }
    }

    private void initUI() {

        lin_share_cancle = findViewById(R.id.lin_share_cancle);

        ll_weixinhaoyou = findViewById(R.id.ll_weixinhaoyou);
        ll_pengyouquan = findViewById(R.id.ll_pengyouquan);
        ll_weibo = findViewById(R.id.ll_weibo);
        ll_qq = findViewById(R.id.ll_qq);
        ll_qqzone = findViewById(R.id.ll_qqzone);
        ll_facebook = findViewById(R.id.ll_facebook);
        llCopyUrl = findViewById(R.id.ll_copyUrl);
        llOld = findViewById(R.id.ll_old);
        llNew = findViewById(R.id.ll_new);

        //shareType
        rlvShareType = findViewById(R.id.rlv_shareType);
        // Each RecyclerView gets its own horizontal LinearLayoutManager, because one manager
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvShareType.setLayoutManager(layoutManager);
        shareTypeAdapter = new ShareTypeAdapter(context, shareTypeList);
        rlvShareType.setAdapter(shareTypeAdapter);
        //other
        rlvOther = findViewById(R.id.rlv_other);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvOther.setLayoutManager(layoutManager2);
        otherAdapter = new ShareTypeAdapter(context, otherList);
        rlvOther.setAdapter(otherAdapter);

    }


    private void setLister() {
        lin_share_cancle.setOnClickListener(this);

        ll_weixinhaoyou.setOnClickListener(this);
        ll_pengyouquan.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qqzone.setOnClickListener(this);
        ll_facebook.setOnClickListener(this);
        llCopyUrl.setOnClickListener(this);
        // A tap on rl_content closes the sheet; the empty listener on ll_content makes it
        // clickable, so taps on it are consumed rather than passed to the view below.
        findViewById(R.id.rl_content).setOnClickListener(view -> finish());
        findViewById(R.id.ll_content).setOnClickListener(view -> { });

        shareTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatch is by the item's text in shareTypeList, not by position, so list order
                // can change freely.
                switch (shareTypeList.get(position)) {
                    case "微信好友":
                        showShare_WXHY();
                        break;
                    case "朋友圈":
                        showShare_PYQ();
                        break;
                    case "微博":
                        showShare_Sina();
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        otherAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (otherList.get(position)) {
                    case "我要举报":
                        // Opens the report screen for this item with kind "0" and closes the
                        // sheet.
                        ArouterUtils.report(id, "0");
                        finish();
                        break;
                    case "不看TA":
                        // Only "不看TA" sends a request here; it finishes the sheet on success.
                        addRoster(userId);
                        break;
                    case "拉黑":
                        // The BlockDialog is created with the author's userId; the sheet stays
                        // open.
                        new BlockDialog(context, userId);
                        break;
                    case "帮上榜":
                        helpRanking(id);
                        break;
                    case "复制链接":
                        // Copies the h5Url built from id in the type "5" branch.
                        copyUrl(h5Url);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_share_cancle:
                finish();
                break;
            case R.id.ll_weixinhaoyou:
                // Type "4" sets no image URL or mini-program path, so WeChat friends gets shareWX,
                // a web page with the bundled logo, instead of the mini-program share.
                if (type.equals("4")) {
                    shareWX();
                } else {
                    showShare_WXHY();
                }
                break;
            case R.id.ll_pengyouquan:
                showShare_PYQ();
                break;
            case R.id.ll_weibo:
                showShare_Sina();
                break;
            case R.id.ll_qq:
                // QQ and QZone toast their names as well as sharing; Facebook only toasts.
                ToastUtil.makeText(this, "QQ");
                showShare_QQ();
                break;
            case R.id.ll_qqzone:
                showShare_qZone();
                ToastUtil.makeText(this, "QQ空间");
                break;
            case R.id.ll_facebook:
                ToastUtil.makeText(this, "Facebook");
                break;
            case R.id.ll_copyUrl:
                copyUrl(h5Url);
                break;
        }
    }

    private void copyUrl(String url) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the URL on the clipboard as plain text, then toasts and closes the sheet in every
        // case.
        ClipData mClipData = ClipData.newPlainText("lable", url);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制链接成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void shareWX() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        // Decodes the bundled logo drawable into a Bitmap, sent as image data rather than as an
        // image URL.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_logo);
        shareParams.setImageData(bitmap);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(share_title);
        shareParams.setText(share_content);
        shareParams.setUrl(h5Url);
        shareParams.setWxUserName("gh_placeholder");
        shareParams.setWxWithShareTicket(true);
        shareParams.setWxMiniProgramType(0);//微信小程序版本 0:线上 1:测试 2:预发布
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Closes only on success; error and cancel toast and keep the sheet open for
                // another try.
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "分享取消");
            }
        });
        platform.share(shareParams);
    }

    private void showShare_WXHY() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        final Platform.ShareParams sp = new Platform.ShareParams();

        // setShareType is called twice; the later value, 11, is the one in effect when share runs.
        sp.setShareType(12);
        sp.setTitle(share_title);
        sp.setText(share_content);
        sp.setImageUrl(share_imgurl);
        sp.setUrl(h5Url);
        sp.setShareType(11);
        sp.setWxUserName("gh_placeholder");
        // share_url is the mini-program page path, while h5Url goes in as the ordinary web link.
        sp.setWxPath(share_url);
        sp.setWxWithShareTicket(true);
        sp.setWxMiniProgramType(0);//微信小程序版本 0:线上 1:测试 2:预发布
        Log.e("URL", h5Url + ":" + share_imgurl);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // As in shareWX, only a completed share closes the sheet.
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "分享取消");
            }
        });
        wechat.share(sp);
    }

    private void showShare_qZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(share_title);
        // QZone takes the link through setTitleUrl, where QQ and WeChat use setUrl.
        sp.setTitleUrl(h5Url);
        sp.setText(share_content);
        sp.setImageUrl(share_imgurl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The QZone and QQ callbacks only toast; none of them close the sheet.
                ToastUtil.makeText(context, "QZone分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "QZone分享失败");
                // Logs the platform action code and the throwable's message on failure.
                Log.e("arg1--", i + "");
                Log.e("getMessage", throwable.getMessage() + "");
                throwable.printStackTrace();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "QZone分享取消");
            }
        });
// 执行图文分享
        qzone.share(sp);
    }

    private void showShare_QQ() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(share_title);
        sp.setText(share_content);
        sp.setImageUrl(share_imgurl);
        // QQ gets the same title, text, image and web link as QZone, with the link passed through
        // setUrl.
        sp.setUrl(h5Url);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.makeText(context, "QQ分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "QQ分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "QQ分享取消");

            }
        });
        qq.share(sp);

    }

    private void showShare_Sina() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);//网页类型
        sp.setTitle(share_title);
        String txt;
        // Weibo text keeps the first 50 characters of content; e.g. 80 characters become 50, then
        // "[" + h5Url + "]" and the fixed suffix are appended.
        if (content.length() > 50) {
            txt = content.substring(0, 50);
        } else {
            txt = content;
        }
        sp.setText(txt + "[" + h5Url + "]" + "(想看更多？下载爱宠大陆app）"+" @示例账号 )");
        sp.setImageUrl(share_imgurl);
        // The URL is empty because the link travels inside the text.
        sp.setUrl("");
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.makeText(context, "微博分享成功");
                // Weibo closes the sheet on success, error and cancel alike.
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "微博分享失败");
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "微博分享取消");
                finish();
            }
        });
        weibo.share(sp);
    }

    private String buildTransaction(final String type) {
        // Adds the current millisecond time to the given prefix, e.g. "img" at time 123 gives
        // "img123", and a null prefix gives "123".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private void showShare_PYQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(share_title);
        // Moments gets only a web page share with h5Url; no mini-program fields are set, and no
        // outcome closes the sheet.
        sp.setUrl(h5Url);
        sp.setText(share_content);
        sp.setImageUrl(share_imgurl);
        Platform wxcircle = ShareSDK.getPlatform(WechatMoments.NAME);
        wxcircle.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.makeText(context, "分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.makeText(context, "分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.makeText(context, "分享取消");
            }
        });
        wxcircle.share(sp);
    }


    /*         网络请求事件分割          */


    private void addRoster(String userId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Adds the muted user's id under "shieldUser" to the common parameter map from ParamUtils.
        map.put("shieldUser", userId);
        // The request runs on the io scheduler, and results come back on the main thread, so the
        // toasts and finish touch the UI safely.
        RetrofitUtils
                .init()
                .addRoster(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Toasts the server's message and closes the sheet after a successful
                        // mute.
                        Toast.makeText(context, respone.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        // For non-success codes, the base handling runs first; the server message
                        // is then toasted and the sheet stays open.
                        super.onOtherCodeResult(respone);
                        Toast.makeText(context, respone.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void helpRanking(String id) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Sends the item id under "dynamicId" to request a help-ranking action.
        map.put("dynamicId", id);
        RetrofitUtils
                .init()
                .helpRanking(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        Toast.makeText(context, respone.getMsg(), Toast.LENGTH_SHORT).show();
                        // Success closes the sheet; other result codes only toast, as in
                        // addRoster.
                        finish();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        Toast.makeText(context, respone.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void checkIsClickBSB(String id) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Asks the server, by the same "dynamicId", whether help-ranking was already used for this
        // item.
        map.put("dynamicId", id);
        RetrofitUtils
                .init()
                .checkIsClickBSB(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseRespone<Boolean> respone) {
                        // The Boolean result goes to otherAdapter.setHelpOther, and
                        // notifyDataSetChanged redraws the list with it; only onSuccess is
                        // overridden, so other outcomes fall to BaseObserver's default handling.
                        Boolean data = respone.getData();
                        otherAdapter.setHelpOther(data);
                        otherAdapter.notifyDataSetChanged();
                    }
                });
    }

}
