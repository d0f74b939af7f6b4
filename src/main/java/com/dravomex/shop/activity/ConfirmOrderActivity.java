/*
 * Shows the order confirmation screen for the goods passed in the intent, lets the user choose an
 * address, a coupon and a points deduction, and starts an Alipay or WeChat payment. init resets
 * the shared PayParams singleton and asks the presenter for the goods. updateConfirmGoods then
 * requests the user account, whose points feed updateIntegral. onResume reloads the addresses and
 * recomputes the totals from PayParams each time the screen returns, so values stored on other
 * screens show up here. Payment goes from the presenter to updateAlipayInfo or updateWXPayInfo;
 * for Alipay the result comes back through mHandler, which records success in PayParams and opens
 * PayResultActivity.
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
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ConfirmOrderAdapter;
import com.dravomex.shop.contract.ConfirmOrderContract;
import com.dravomex.shop.databinding.ActivityConfirmOrderBinding;
import com.dravomex.shop.presenter.ConfirmOrderPresenter;
import com.dravomex.shop.utils.IntegralUseRuleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.PayResult;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.bean.shop.WXPayBean;
import hjt.com.base.utils.PayParams;
import hjt.com.base.utils.PayTypeChooseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    private ActivityConfirmOrderBinding mBinding;
    /**
     * An empty string means no address is chosen, and tvPayNow refuses to pay while it stays
     * empty; only updateAddress and myEvent assign it.
     */
    private String addressId = "";
    private ConfirmOrderAdapter orderAdapter;
    private List<ShopCartBean> dataList = new ArrayList<>();
    /**
     * item holds the intent's sku id and cartIds holds the cart ids; both are passed unchanged to
     * the payment requests, and item also drives confirmGoods.
     */
    private String item;
    private String cartIds;
    /**
     * Stays true until the first updateAddress call, which picks the first address
     * unconditionally; later calls keep the current choice.
     */
    private boolean isFirst = true;
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * Holds the points deduction in currency units after updateIntegral applies the 6% cap; it is
     * subtracted from the total only while isUseIntegral is true.
     */
    private float integralNum;
    private boolean isUseIntegral;
    /**
     * Only updateIntegral sets this, to true, when points are usable; until then the points toggle
     * ignores taps.
     */
    private boolean isCanUseIntegral;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Any status other than 9000 stores false; either way PayResultActivity opens
                    // afterwards, so the flag is already in PayParams when it starts.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PayParams.getInstance().setPaySuccess(true);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        PayParams.getInstance().setPaySuccess(false);
                    }
                    PayResultActivity.start(getContext());
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Launch helper: skuId and cartIds travel as the "item" and "cartIds" extras that init reads
     * back.
     */
    public static void start(Context context, String skuId, String cartIds) {
        Intent starter = new Intent(context, ConfirmOrderActivity.class);
        starter.putExtra("item", skuId);
        starter.putExtra("cartIds", cartIds);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initDataBinding(int customeViewID) {
        mBinding = DataBindingUtil.setContentView(this, customeViewID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        item = getIntent().getStringExtra("item");
        cartIds = getIntent().getStringExtra("cartIds");
        // PayParams is a process-wide singleton that this screen and the adapter callback write
        // to; it is initialised here before the goods request goes out.
        PayParams.getInstance().initInfo();
        PayParams.getInstance().setToDo(1);
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new ConfirmOrderAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(orderAdapter);
        mBinding.rlv.setNestedScrollingEnabled(false);
        getP().confirmGoods(item);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        // Both the empty-address prompt and the filled address card open AddressActivity with the
        // current id, which is empty when nothing is selected.
        View.OnClickListener listener = v -> AddressActivity.startActivity(getContext(), addressId);
        mBinding.tvAddressEmpty.setOnClickListener(listener);
        mBinding.clAddress.setOnClickListener(listener);
        //刷新
        mBinding.srl.setEnableRefresh(false).setEnableLoadMore(false).setEnableOverScrollDrag(true);
        // The adapter reports the goods total as a string. It becomes the origin price in
        // PayParams, which initPrice and the 6% points cap read, and it is shown in all three
        // price fields with no coupon or points deducted.
        orderAdapter.setOnUpdate(price -> {
            PayParams.getInstance().setOriginPrice(Float.parseFloat(price));
            mBinding.tvOriginPriceTotal.setText("￥" + price);
            mBinding.tvFinalPriceTotal.setText("小计￥" + price);
            mBinding.tvPriceTotal.setText("￥" + price);
        });
        mBinding.tvCouponNum.setOnClickListener(v -> {
            // Opens the coupon list through ARouter; nothing is read back here, and any coupon
            // amount stored in PayParams appears when onResume calls initPrice.
            ARouter.getInstance().build("/mine/coupon").withInt("type", 1).navigation();
        });
        mBinding.imgIntegralTips.setOnClickListener(v -> {
            new IntegralUseRuleDialog(getContext());
        });
        mBinding.imgIntegralSelect.setOnClickListener(v -> {
            // Taps do nothing until updateIntegral has found usable points; each tap then flips
            // isUseIntegral, swaps the icon and recomputes the totals.
            if (isCanUseIntegral) {
                isUseIntegral = !isUseIntegral;
                mBinding.imgIntegralSelect.setImageResource(isUseIntegral == false ? R.mipmap.ic_circle_grey_unselected : R.mipmap.ic_circle_yellow_selected);
                initPrice();
            }

        });
        mBinding.tvPayNow.setOnClickListener(v -> {
            // Payment requires an address id. The pay type is not taken from the dialog callback's
            // argument; initPay reads it from PayParams.isWXPay.
            if (addressId.equals("")) {
                show("请选择收货地址");
                return;
            }
            new PayTypeChooseDialog(getContext(), payType -> {
                initPay();
            });
        });
    }

    /**
     * Does nothing until a non-zero origin price is stored. Both branches show the final price
     * from PayParams minus the points deduction, if points are on, and differ only in the coupon
     * label. Example: a final price of 50 with integralNum 3 and points on gives 47 after
     * StringUtil.getDouble; with points off it stays 50.
     */
    private void initPrice() {
        if (PayParams.getInstance().getOriginPrice() != 0) {
            float integral = isUseIntegral ? integralNum : 0;
            // A coupon amount of zero counts as no coupon, so the prompt text replaces the minus
            // amount.
            if (PayParams.getInstance().getCouponNum() == 0) {
                mBinding.tvCouponNum.setTextColor(Color.parseColor("#333333"));
                mBinding.tvCouponNum.setText("请选择优惠券");
                mBinding.tvFinalPriceTotal.setText("小计￥" + StringUtil.getDouble(PayParams.getInstance().getFinalPrice() - integral + ""));
                mBinding.tvPriceTotal.setText("￥" + StringUtil.getDouble(PayParams.getInstance().getFinalPrice() - integral + ""));
            } else {
                mBinding.tvCouponNum.setTextColor(Color.parseColor("#ff6161"));
                mBinding.tvCouponNum.setText("-￥" + StringUtil.getDouble(PayParams.getInstance().getCouponNum() + ""));
                mBinding.tvFinalPriceTotal.setText("小计￥" + StringUtil.getDouble(PayParams.getInstance().getFinalPrice() - integral + ""));
                mBinding.tvPriceTotal.setText("￥" + StringUtil.getDouble(PayParams.getInstance().getFinalPrice() - integral + ""));
            }
        }
    }

    @Override
    public void updateAddress(List<AddressBean> addressBeans) {
        // On the first result the code shows either the address card or the empty prompt, and it
        // selects the first address if there is one.
        if (isFirst) {
            isFirst = false;
            mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
            mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
            if (addressBeans.size() > 0) {
                addressId = addressBeans.get(0).getId();
                mBinding.tvNameAndPhone.setText(addressBeans.get(0).getContactName() + "   " + addressBeans.get(0).getContactInfo());
                mBinding.tvAddressDetail.setText(addressBeans.get(0).getProvinceCity() + addressBeans.get(0).getDetailAddress());
            }
        } else {
            // 地址列表为空时清空已选地址；之前没有地址而现在有地址时，选中第一个地址
            if (addressBeans.size() == 0) {
                addressId = "";
                mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
                mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
            }
            // A visible empty prompt means nothing is selected. While an address is selected the
            // list is left alone, so a choice set through myEvent survives the reload in each
            // onResume.
            if (mBinding.tvAddressEmpty.getVisibility() == View.VISIBLE && addressBeans.size() > 0) {
                mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
                mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
                addressId = addressBeans.get(0).getId();
                mBinding.tvNameAndPhone.setText(addressBeans.get(0).getContactName() + "   " + addressBeans.get(0).getContactInfo());
                mBinding.tvAddressDetail.setText(addressBeans.get(0).getProvinceCity() + addressBeans.get(0).getDetailAddress());
            }
        }
    }

    @Override
    public void updateIntegral(CurrentUserAccountBean currentUserAccountBean) {
        String useIntegralNum = currentUserAccountBean.getCostIntegral();
        // costIntegral counts points at 100 per currency unit: "500" becomes 5.0, and an empty
        // value becomes 0.
        integralNum = StringUtil.isEmpty(useIntegralNum) ? 0 : Integer.parseInt(useIntegralNum) / 100f;
        // Caps the deduction at 6% of the origin price. With a price of 50 the cap is 3.0, so 5.0
        // is cut to 3.0, and the label shows integralNum × 100 points for 3.0. When 6% is below
        // 0.01, which means a price under about 0.17, useIntegralNum becomes "0"; the label then
        // shows no usable points and isCanUseIntegral is left as it was.
        if (integralNum > PayParams.getInstance().getOriginPrice() * 0.06) {
            if (PayParams.getInstance().getOriginPrice() * 0.06 < 0.01) {
                useIntegralNum = "0";
            } else {
                integralNum = Float.parseFloat(StringUtil.getDouble((PayParams.getInstance().getOriginPrice() * 0.06) + ""));
            }
        }
        if (StringUtil.isEmpty(useIntegralNum) || useIntegralNum.equals("0")) {
            mBinding.tvIntegral.setText("无可用积分");
        } else {
            isCanUseIntegral = true;
            mBinding.tvIntegral.setText("可用" + StringUtil.getFront((integralNum * 100) + "") + "积分抵用" + integralNum + "元");
        }
    }

    @Override
    public void updateConfirmGoods(List<ShopCartBean> list) {
        for (int i = 0; i < list.size(); i++) {
            List<ShopCartBean.ShopCartsBean> shopCarts = list.get(i).getShopCarts();
            for (int j = 0; j < shopCarts.size(); j++) {
                shopCarts.get(j).setSelect(true);
            }
        }
        // Lines are marked selected across every shop before the list is replaced. The account
        // request is sent only after the adapter has been refreshed with the goods.
        dataList.clear();
        dataList.addAll(list);
        orderAdapter.myNotifyDataSetChanged();
        //获取当前用户信息
        getP().getCurrentUserAccount();
    }

    @Override
    public void updateAlipayInfo(AliPayBean aliPayBean) {
        // The Alipay order data is also kept in PayParams.
        PayParams.getInstance().setAlipayBean(aliPayBean);
        // payV2 runs on a new worker thread instead of the main thread, and its result map is
        // posted to mHandler for handling on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
            Map<String, String> result = alipay.payV2(aliPayBean.getAliResult(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void updateWXPayInfo(WXPayBean wxPayBean) {
        // Stores the bean in PayParams, then copies the server's prepay fields one by one into a
        // PayReq and sends it through api.
        PayParams.getInstance().setWxPayBean(wxPayBean);
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getMch_id();
        req.prepayId = wxPayBean.getPrepay_id();
        req.packageValue = wxPayBean.getPackageX();
        req.nonceStr = wxPayBean.getNonce_str();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }

    private void initPay() {
        // The stored amount is the displayed total text, currency sign included, as last written
        // by initPrice or the adapter callback.
        PayParams.getInstance().setPayMoney(mBinding.tvPriceTotal.getText().toString());
        if (PayParams.getInstance().isWXPay()) {
            getP().getWXPayInfo(addressId, cartIds, PayParams.getInstance().getCouponId(), isUseIntegral, item);
        } else {
            getP().getAliPayInfo(addressId, cartIds, PayParams.getInstance().getCouponId(), isUseIntegral, item);
        }
    }

    @Subscribe
    public void myEvent(MessageEvent event) {
        if (event.getMsg().equals("shopUpdateAddress")) {
            mBinding.tvAddressEmpty.setVisibility(View.GONE);
            mBinding.clAddress.setVisibility(View.VISIBLE);
            // The event data joins the id, the name and phone, and the address text with ",shop,".
            // For example, "a,shop,b,shop,c" sets addressId to a and the two labels to b and c.
            // The empty prompt is hidden unconditionally.
            String[] split = event.getDate().split(",shop,");
            addressId = split[0];
            mBinding.tvNameAndPhone.setText(split[1]);
            mBinding.tvAddressDetail.setText(split[2]);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back: addresses are reloaded into updateAddress and the
        // totals are recomputed from PayParams.
        getP().findShopUserAddress();
        initPrice();
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true so that myEvent, the @Subscribe handler, can receive events.
        return true;
    }
}
