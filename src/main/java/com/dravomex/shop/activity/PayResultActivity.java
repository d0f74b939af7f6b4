/*
 * Shows the outcome of a purchase or a points exchange and lets an unpaid order be paid again.
 * Payment state comes from the PayParams singleton: the success flag, amount, method and the
 * stored WeChat or Alipay order data. The exchange mode and points count arrive as intent extras.
 * initUI draws one of three states: exchange done, paid or unpaid. An Alipay retry runs the
 * blocking pay call on a worker thread and posts the result to mHandler, which updates the flag
 * and redraws; nothing in this class handles the reply to a WeChat retry.
 */
package com.dravomex.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.dravomex.shop.R;
import com.dravomex.shop.databinding.ActivityPayResultBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.base.BaseActivity;

import hjt.com.base.bean.shop.PayResult;
import hjt.com.base.bean.shop.WXPayBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.CustomSureCancleDialog;
import hjt.com.base.utils.PayParams;

import java.util.Map;

@Route(path = "/shop/payresult")
public class PayResultActivity extends BaseActivity {

    private ActivityPayResultBinding mBinding;
    private IWXAPI api;
    /**
     * Read once in init; it stays false when the one-argument start is used, which selects the
     * payment views.
     */
    private boolean isIntegralExchagne;

    /**
     * The what-code that ties the Alipay worker's message to its case in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayParams.getInstance().setPaySuccess(true);
                    } else {
                        PayParams.getInstance().setPaySuccess(false);
                    }
                    // The success flag must be set before this call, because initUI reads it.
                    // This screen is redrawn in place, so no second result screen opens.
                    initUI();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, PayResultActivity.class);
        context.startActivity(intent);
    }

    /**
     * The exchange entry point; integralNum is passed as text and shown unchanged after the
     * deducted-points label.
     */
    public static void start(Context context, boolean isIntegralExchagne, String integralNum) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isIntegralExchagne", isIntegralExchagne);
        intent.putExtra("integralNum", integralNum);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        isIntegralExchagne = getIntent().getBooleanExtra("isIntegralExchagne", false);
        initUI();
    }

    @Override
    protected void initEvent() {
        mBinding.tvRight.setOnClickListener(v -> {
            // In exchange mode this button only closes the screen. Otherwise it opens the main
            // screen and then the order list on top of it.
            if (isIntegralExchagne) {
                finish();
            } else {
                //跳转我的-订单
                MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
                mainService.startMain(-1);
                ARouter.getInstance().build("/mine/myOrder").navigation();
            }
        });

        //返回首页
        mBinding.tvBackShop.setOnClickListener(view -> {
            if (isIntegralExchagne) {
                ArouterUtils.main(-1);
            } else {
                MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
                mainService.startMain(-1);
            }
        });

        //查看订单
        mBinding.tvCheckOrder.setOnClickListener(view -> {
            if (isIntegralExchagne) {
                // finish runs after navigating, so going back from the exchange history does not
                // return here.
                ArouterUtils.navigation("/mine/exchangeHistory");
                finish();
            } else {
                //跳转我的-订单
                MainService mainService1 = (MainService) ARouter.getInstance().build("/main/service").navigation();
                mainService1.startMain(-1);
                ARouter.getInstance().build("/mine/myOrder").navigation();
            }
        });

        //继续付款
        mBinding.tvContinuePay.setOnClickListener(view -> {
            // The retry button is visible only in the unpaid state that initUI sets.
            initPay();
        });
    }

    private void initUI() {
        // The exchange branch never reads PayParams, so a leftover payment flag from an earlier
        // order cannot change it.
        if (isIntegralExchagne) {
            mBinding.imgResult.setImageResource(R.mipmap.ic_pay_success);
            mBinding.tvResult.setTextColor(Color.parseColor("#0DB34B"));
            mBinding.tvResult.setText("兑换成功");
            mBinding.tvPayMoney.setText("扣除积分" + getIntent().getStringExtra("integralNum"));
            mBinding.tvPayStyle.setText("");

            mBinding.tvBackShop.setText("返回首页");

            mBinding.llSuccess.setVisibility(View.VISIBLE);
            mBinding.tvContinuePay.setVisibility(View.GONE);
        } else {
            // Both payment branches read the amount and method from PayParams, so these must be
            // set before this screen starts.
            if (PayParams.getInstance().isPaySuccess()) {
                mBinding.imgResult.setImageResource(R.mipmap.ic_pay_success);
                mBinding.tvResult.setTextColor(Color.parseColor("#0DB34B"));
                mBinding.tvResult.setText("支付成功");
                mBinding.tvPayMoney.setText("付款:" + PayParams.getInstance().getPayMoney());
                mBinding.tvPayStyle.setText("付款方式：" + (PayParams.getInstance().isWXPay() ? "微信支付" : "支付宝"));

                mBinding.llSuccess.setVisibility(View.VISIBLE);
                mBinding.tvContinuePay.setVisibility(View.GONE);
            } else {
                mBinding.imgResult.setImageResource(R.mipmap.ic_pay_fail);
                mBinding.tvResult.setTextColor(Color.parseColor("#666666"));
                mBinding.tvResult.setText("支付失败");
                mBinding.tvPayMoney.setTextColor(Color.parseColor("#ff5757"));
                mBinding.tvPayMoney.setText("待付款:" + PayParams.getInstance().getPayMoney());
                mBinding.tvPayStyle.setText("付款方式：" + (PayParams.getInstance().isWXPay() ? "微信支付" : "支付宝"));

                mBinding.llSuccess.setVisibility(View.GONE);
                mBinding.tvContinuePay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 继续支付
     */
    private void initPay() {
        // The method chosen for the first payment decides which SDK the retry uses.
        if (PayParams.getInstance().isWXPay()) {
            WXPayBean wxPayBean = PayParams.getInstance().getWxPayBean();

            PayReq request = new PayReq();
            //微信支付
            request.appId = wxPayBean.getAppid();
            request.partnerId = wxPayBean.getMch_id();
            request.prepayId = wxPayBean.getPrepay_id();
            request.packageValue = wxPayBean.getPackageX();
            request.nonceStr = wxPayBean.getNonce_str();
            request.timeStamp = wxPayBean.getTimestamp();
            request.sign = wxPayBean.getSign();
            // sendReq hands the request to the WeChat app and returns; this screen does not redraw
            // afterwards.
            api.sendReq(request);
        } else {
            //支付宝支付
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(PayResultActivity.this);
                Map<String, String> result = alipay.payV2(PayParams.getInstance().getAlipayBean().getAliResult(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler, so the flag update and initUI run on the
                // main thread rather than on this worker.
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted whenever the shared success flag is false, except in exchange mode.
        // Returning true consumes the key, and only confirming the dialog navigates to the order
        // list.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isIntegralExchagne && !PayParams.getInstance().isPaySuccess()) {
            // The callback gets a Boolean; choosing cancel leaves the user on this screen with the
            // key already consumed.
            new CustomSureCancleDialog(getContext(), "确定要离开吗？", "如果您的订单在30分钟内没有支付，那么将被系统自动取消。", false, sure -> {
                if ((Boolean) sure) {
                    //跳转我的-订单
                    MainService mainService1 = (MainService) ARouter.getInstance().build("/main/service").navigation();
                    mainService1.startMain(-1);
                    ARouter.getInstance().build("/mine/myOrder").navigation();
                }
            });
            return true;
        }
        // Other keys, and back in exchange mode or after success, fall through to the default
        // handling, which closes the screen on back.
        return super.onKeyDown(keyCode, event);
    }
}
