/*
 * Shows one order loaded by id through OrderPresenter and lets the user act on it according to its
 * status: pay, cancel, delete, confirm receipt, order again, open after-sales, contact service or
 * copy the order number. init requests the detail, and the presenter answers through
 * updateOrderDetail, which fills the views, stores orderId and binds the action buttons to that
 * bean. Paying runs initPay, then the presenter fetches pay data and calls back updateWXPayInfo or
 * updateAlipayInfo; the Alipay result returns from a worker thread through mHandler. The PayParams
 * singleton carries the pay type, amount, pay beans and success flag between these steps.
 */
package com.dravomex.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.OrderDetailAdapter;
import com.dravomex.mine.contract.OrderDetailContract;
import com.dravomex.mine.databinding.ActivityOrderDetailBinding;
import com.dravomex.mine.presenter.OrderPresenter;
import com.dravomex.mine.utils.MineParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.mine.OrderDetailBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.PayResult;
import hjt.com.base.bean.shop.WXPayBean;
import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.NormalSureCancleDialog;
import hjt.com.base.utils.PayParams;
import hjt.com.base.utils.PayTypeChooseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单页面
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderDetailContract.View {
    private ActivityOrderDetailBinding mBinding;
    /**
     * The same list instance is handed to OrderDetailAdapter, so updateOrderDetail refills it in
     * place instead of replacing it.
     */
    private List<OrderDetailBean.GoodsBean> dataList = new ArrayList<>();//商品列表
    private OrderDetailAdapter detailAdapter;
    private IWXAPI api;
    /**
     * Set from the loaded bean in updateOrderDetail and read by initPay when it requests pay data.
     */
    private String orderId = "";
    /**
     * Message.what tag that ties the message posted by the Alipay worker thread to its case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The id travels under the "orderId" extra, which init reads back, so the key must match on
     * both sides.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The api object kept here is what updateWXPayInfo later uses to send the pay request.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        PayParams.getInstance().initInfo();
        String id = getIntent().getStringExtra("orderId");
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        detailAdapter = new OrderDetailAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(detailAdapter);
        mBinding.rlv.setNestedScrollingEnabled(false);
        // Views stay mostly unfilled until the presenter answers through updateOrderDetail.
        getP().getOrderDetail(id);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // This listener calls initPay directly; once updateOrderDetail runs it is replaced by one
        // that opens PayTypeChooseDialog first.
        mBinding.tvPayNow.setOnClickListener(v -> {
            initPay();
        });
        mBinding.tvCopy.setOnClickListener(v -> {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the order number view, which updateOrderDetail fills with the order id.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", mBinding.tvOrderNum.getText().toString()));
            show("复制成功");
        });
    }

    /**
     * The switch sets the state icon, texts and which action views appear; a status outside -1 to
     * 3 matches no case and leaves them as they were. The shared part then fills address, shop,
     * goods, prices and times and binds button listeners that capture this bean, so their requests
     * use this order's ids.
     */
    @Override
    public void updateOrderDetail(OrderDetailBean orderDetailBean) {
        int orderStatus = orderDetailBean.getOrderStatus();
        detailAdapter.setCurrentOrderStatus(orderStatus);
        // Stored before the switch because initPay, reached from the pay button, sends this id.
        orderId = orderDetailBean.getId();
        switch (orderStatus) {
            case 0://等待付款
                mBinding.imgState.setImageResource(R.mipmap.ic_order_state_wait_pay);
                mBinding.tvState.setText("等待付款");
                mBinding.tvStateTips.setText("若您在30分内尚未支付，订单将被取消");
                mBinding.tv11.setVisibility(View.VISIBLE);
                mBinding.tvPriceTotal.setVisibility(View.VISIBLE);
                // Only status 0 sets this view, and it is the only status that shows the pay
                // button; initPay reads this text, currency sign included, as the pay money.
                mBinding.tvPriceTotal.setText("￥" + StringUtil.formatTwoDecimalPlaces(Double.valueOf(orderDetailBean.getActualTotalPrice())));
                mBinding.tvCancleOrder.setVisibility(View.VISIBLE);
                mBinding.tvPayNow.setVisibility(View.VISIBLE);
                break;
            case -1://交易关闭
                mBinding.imgState.setImageResource(R.mipmap.ic_order_state_closed);
                mBinding.tvState.setText("交易关闭");
                mBinding.tvStateTips.setText("超时未支付");
                mBinding.tvDelOrder.setVisibility(View.VISIBLE);
                break;
            case 1://等待发货
                mBinding.imgState.setImageResource(R.mipmap.ic_order_state_wait_send);
                mBinding.tvState.setText("等待发货");
                mBinding.tvStateTips.setText("我们会尽快发货，请您耐心等待");
                mBinding.llOrderPayMoneyTime.setVisibility(View.VISIBLE);
                mBinding.tvPayMoneyTime.setText(orderDetailBean.getPaymentTime());
                mBinding.llOderPayType.setVisibility(View.VISIBLE);
                mBinding.tvPayType.setText(orderDetailBean.getPayMode() == 1 ? "微信支付" : "支付宝");
                mBinding.tvApplyAfterSales.setVisibility(View.VISIBLE);
                mBinding.tvConnectService.setVisibility(View.VISIBLE);

                break;
            case 2://等待收货
                mBinding.imgState.setImageResource(R.mipmap.ic_order_state_wait_receive);
                mBinding.tvState.setText("等待收货");
                mBinding.tvStateTips.setText("宝贝正在路上，请您耐心等候");
                mBinding.clExpress.setVisibility(View.VISIBLE);
                mBinding.tvExpressState.setText("包裹正在等待揽收");
                mBinding.tvExpressDate.setText(orderDetailBean.getDeliveryTime());
                mBinding.llOrderPayMoneyTime.setVisibility(View.VISIBLE);
                mBinding.tvPayMoneyTime.setText(orderDetailBean.getPaymentTime());
                mBinding.llOderPayType.setVisibility(View.VISIBLE);
                mBinding.tvPayType.setText(orderDetailBean.getPayMode() == 1 ? "微信支付" : "支付宝");//支付方式：1为微信，其他为支付宝
                mBinding.tvConnectService.setVisibility(View.VISIBLE);
                mBinding.tvConfirm.setVisibility(View.VISIBLE);
                mBinding.tvConfirm.setText("确认收货");
                break;
            case 3://交易完成
                mBinding.imgState.setImageResource(R.mipmap.ic_order_state_finish);
                mBinding.tvState.setText("交易完成");
                mBinding.tvStateTips.setText("感谢您的使用，期待再次为您服务");
                mBinding.clExpress.setVisibility(View.VISIBLE);
                mBinding.tvExpressState.setText("包裹正在已揽收");
                mBinding.tvExpressDate.setText(orderDetailBean.getDeliveryTime());
                mBinding.llOrderPayMoneyTime.setVisibility(View.VISIBLE);
                mBinding.tvPayMoneyTime.setText(orderDetailBean.getPaymentTime());
                mBinding.llOderPayType.setVisibility(View.VISIBLE);
                mBinding.tvPayType.setText(orderDetailBean.getPayMode() == 1 ? "微信支付" : "支付宝");
                mBinding.tvConfirm.setVisibility(View.VISIBLE);
                mBinding.tvConfirm.setText("再来一单");
                break;
        }
        // Bound for every status, though the express block is shown only for statuses 2 and 3.
        mBinding.clExpress.setOnClickListener(v -> {
            LogisticsInfoActivity.start(getContext(), orderDetailBean.getLogistics(), orderDetailBean.getDeliveryTime());
        });
        mBinding.tvNameAndPhone.setText(orderDetailBean.getOrderAddress().getContactName() + "   " + orderDetailBean.getOrderAddress().getContactInfo());
        mBinding.tvAddressDetail.setText(orderDetailBean.getOrderAddress().getProvinceCity() + orderDetailBean.getOrderAddress().getDetailAddress());
        mBinding.tvShopName.setText(orderDetailBean.getOrderShopBrand().getName());
        List<OrderDetailBean.GoodsBean> list = orderDetailBean.getGoods();
        // Clear, refill and notify keep the adapter, which holds this same list, in step with the
        // new goods.
        dataList.clear();
        dataList.addAll(list);
        detailAdapter.notifyDataSetChanged();
        mBinding.tvOriginPriceTotal.setText("￥" + StringUtil.formatTwoDecimalPlaces(Double.valueOf(orderDetailBean.getTotalPrice())));
        mBinding.tvFinalPriceTotal.setText("￥" + StringUtil.formatTwoDecimalPlaces(Double.valueOf(orderDetailBean.getActualTotalPrice())));
        mBinding.tvOrderNum.setText(orderDetailBean.getId());
        mBinding.tvDiscountNum.setText("-￥" + StringUtil.getDouble(orderDetailBean.getDiscountMoney() + ""));
        mBinding.tvIntegralNum.setText("-￥" + StringUtil.getDouble(orderDetailBean.getIntegralDeduction()));
        mBinding.tvPlaceAnOrderTime.setText(orderDetailBean.getCreateTime());
        mBinding.tvDelOrder.setOnClickListener(v -> {
            // The delete request is not sent here but passed as the dialog's callback.
            NormalSureCancleDialog normalSureCancleDialog = new NormalSureCancleDialog(getContext(), "确定删除订单？", o -> {
                getP().delOrder(orderDetailBean.getId());
            });
        });
        mBinding.tvCancleOrder.setOnClickListener(v -> {
            NormalSureCancleDialog normalSureCancleDialog = new NormalSureCancleDialog(getContext(), "确定取消订单？", o -> {
                // Cancelling likewise goes through the dialog callback with this order's id.
                getP().closeOder(orderDetailBean.getId());
            });
        });
        mBinding.tvApplyAfterSales.setOnClickListener(v -> {
            WebViewActivity.start(getContext(), UrlConstants.URL_AFTER_SALE_BY_ODERID + orderDetailBean.getId());
        });
        mBinding.tvConnectService.setOnClickListener(v -> {
            MineParams.getInstance().init2CustomerService();
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            // The label set in the switch picks the action: "确认收货" (status 2) finishes the order
            // after a dialog, anything else, which is "再来一单" for status 3, adds the first goods
            // item with its first spec and quantity "1" to the cart.
            if (mBinding.tvConfirm.getText().toString().equals("确认收货")) {
                NormalSureCancleDialog normalSureCancleDialog = new NormalSureCancleDialog(getContext(), "确认收货？", o -> {
                    getP().finishOrder(orderDetailBean.getId());
                });
            } else {
                getP().addShopCart(orderDetailBean.getBrandId(), orderDetailBean.getGoods().get(0).getGoodId(), "1", orderDetailBean.getGoods().get(0).getGoodsSpecs().get(0).getSpecsId());
            }
        });
        // Replaces the listener set in initEvent, so after loading, paying goes through the pay
        // type dialog, whose callback calls initPay.
        mBinding.tvPayNow.setOnClickListener(v -> {
            PayTypeChooseDialog payTypeChooseDialog = new PayTypeChooseDialog(getContext(), o -> {
                initPay();
            });
        });
    }

    /**
     * Saves the shown total in PayParams, then asks the presenter for pay data for orderId by the
     * pay type PayParams holds; the answer arrives through updateWXPayInfo or updateAlipayInfo.
     */
    private void initPay() {
        PayParams.getInstance().setPayMoney(mBinding.tvPriceTotal.getText().toString());
        if (PayParams.getInstance().isWXPay()) {
            getP().getWXPayInfo(orderId);
        } else {
            getP().getAliPayInfo(orderId);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned in updateAlipayInfo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The outcome is kept in the shared PayParams as well as shown.
                        PayParams.getInstance().setPaySuccess(true);
                        show("支付成功");
                    } else {
                        PayParams.getInstance().setPaySuccess(false);
                        show("支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void updateAlipayInfo(AliPayBean aliPayBean) {
        // PayTask.payV2 blocks until the pay flow ends, so it runs on a new thread and hands its
        // result map to mHandler under SDK_PAY_FLAG.
        PayParams.getInstance().setAlipayBean(aliPayBean);
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            Map<String, String> result = alipay.payV2(aliPayBean.getAliResult(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void updateWXPayInfo(WXPayBean wxPayBean) {
        // Copies the server's pay bean field by field into a PayReq and sends it through api;
        // nothing in this class receives the WeChat result.
        PayParams.getInstance().setWxPayBean(wxPayBean);
        PayReq payReq = new PayReq();
        payReq.appId = wxPayBean.getAppid();
        payReq.partnerId = wxPayBean.getMch_id();
        payReq.prepayId = wxPayBean.getPrepay_id();
        payReq.packageValue = wxPayBean.getPackageX();
        payReq.nonceStr = wxPayBean.getNonce_str();
        payReq.timeStamp = wxPayBean.getTimestamp();
        payReq.sign = wxPayBean.getSign();
        api.sendReq(payReq);
    }
}
