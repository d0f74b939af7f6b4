/*
 * Shows a full-screen launch screen that reads a saved access token, refreshes it and logs the
 * launch when one exists, then asks the server for a launch banner. The first banner supplies the
 * image, its link and a countdown shown on the skip label. The screen opens MainActivity and
 * finishes when the countdown ends, when the label is tapped, or when the banner request returns
 * an empty list, another result code or an error. Tapping the image when the banner has a link
 * opens WebActivity instead. The banner callback, both click handlers and onDestroy share the
 * countDownTimer field.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.dravomex.community.R;
import com.dravomex.community.util.ActivityTaskManager;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.SPUtils;
import com.tong.lib.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {

    private ImageView img_welcome;
    private TextView tv_welcome;
    private SharedPreferences share_userinfo;
    private String accessToken = "";
    /**
     * Stays null until a banner arrives. The skip paths set it back to null after cancelling it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the first banner's link. It stays null until getBanner succeeds, so tapping the image
     * does nothing before then.
     */
    private String str_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityTaskManager.getInstance().putActivity("WelcomeActivity", this);

        // The layout must be set before initUI looks up views, and setLister needs the views that
        // initUI found.
        setContentView(R.layout.activity_welcome);

        initUI();
        getData();
        setLister();
    }

    @Override
    protected int getLayoutResID() {
        // No resource id is returned because onCreate inflates the layout itself with
        // setContentView.
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataBinding(int layoutResId) {

    }

    @Override
    protected void initEvent() {

    }

    private void initUI() {
        img_welcome = (ImageView) findViewById(R.id.img_welcome);
        tv_welcome = (TextView) findViewById(R.id.tv_welcome);
    }

    /**
     * onResume runs after onCreate and reads the same preferences again, so these values are read
     * twice at startup.
     */
    private void getData() {
        share_userinfo = getSharedPreferences("use_info", MODE_PRIVATE);
        accessToken = share_userinfo.getString("accessToken", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        share_userinfo = getSharedPreferences("use_info", MODE_PRIVATE);
        accessToken = share_userinfo.getString("accessToken", "");
        // Copies the stored token and user id into static fields. The image click later appends
        // ParamUtils.AccessToken to the banner link.
        ParamUtils.AccessToken = accessToken;
        ParamUtils.UserId = share_userinfo.getString("userId", "");

        // The token refresh and launch log run only when a token is stored. The banner request
        // runs on every resume, logged in or not.
        if (!ParamUtils.AccessToken.equals("")) {
            refreshToken();
            addLaunchLog();
        }

        getBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void setLister() {
        tv_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                // Calling finish does not stop the timer, and its onFinish would otherwise start
                // MainActivity a second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });

        img_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while the banner link is empty or has not loaded yet.
                if (!StringUtil.isEmpty(str_url)) {
                    Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                    // Appends the current token as a query parameter, so a link ending in /page
                    // with token abc becomes /page?token=abc.
                    intent.putExtra("str_url", str_url + "?token=" + ParamUtils.AccessToken);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                    finish();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            }
        });
    }

    private void refreshToken() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().refreshToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseRespone<String> response) {
                        // Saves the refreshed token through SPUtils and updates the static copy,
                        // so later requests use the new value.
                        SPUtils.put("accessToken", response.getData());
                        ParamUtils.AccessToken = response.getData();
                    }
                });
    }

    private void getBanner() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("imgType", "1");
        RetrofitUtils.init().getBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> response) {
                        // Converts the untyped response data to JSON and back, turning it into a
                        // typed List of BannerBean.
                        List<BannerBean> bannerBeans = JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(response.getData()),
                                new TypeToken<List<BannerBean>>() {
                                }.getType());

                        // An empty banner list skips the splash and goes straight to MainActivity.
                        if (bannerBeans.size() == 0) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            BannerBean bannerBean = bannerBeans.get(0);
                            str_url = bannerBean.getLinkUrl();

                            // When the image equals this one fixed URL, it is not loaded and the
                            // view keeps the image from its layout.
                            if (!bannerBean.getShowImg().equals("http://assets.example/launch/4BC8DE9877374720847A018AC0B6FEBE.png")) {
                                GlideUtils.loadImage(img_welcome, bannerBean.getShowImg());
                            }

                            tv_welcome.setVisibility(View.VISIBLE);
                            tv_welcome.setText(bannerBean.getShowTime() + "s跳过");

                            // Each onResume sends another banner request, so an older timer is
                            // cancelled here and two timers never run together.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The duration is showTime seconds plus 100 ms, with a tick every
                            // second. For showTime 3 that gives 3100 ms, and the integer division
                            // shows about 3s, 2s, 1s before onFinish shows 0s. Without the extra
                            // 100 ms, the first tick could round down to 2s.
                            countDownTimer = new CountDownTimer(bannerBean.getShowTime() * 1000 + 100, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_welcome.setText(millisUntilFinished / 1000 + "s跳过");
                                }

                                @Override
                                public void onFinish() {
                                    tv_welcome.setText("0s跳过");
                                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> baseRespone) {
                        // Any result code that is not a success still moves on to MainActivity, so
                        // the user is never stuck on the splash.
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the screen moves on exactly as
                        // it does for an empty banner list.
                        super.onError(e);
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }

    private void addLaunchLog() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        // The launch log is sent and forgotten. Its success result is ignored.
        RetrofitUtils.init().addLaunchLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> response) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears Glide's in-memory cache once the splash is no longer visible.
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so its onFinish cannot start MainActivity after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
