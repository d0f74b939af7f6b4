/*
 * A single process-wide instance holds the state of one payment so that separate screens can share
 * it: prices and coupon, the chosen pay type, the pay beans and the outcome. getInstance creates
 * it on first use with initInfo's defaults. initInfo must be called again before a new payment,
 * since nothing else clears the previous payment's values.
 */
package hjt.com.base.utils;

import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.WXPayBean;

/**
 * The payment under way, shared by the order, pay-type and pay-result screens.
 */
public class PayParams {

    private static PayParams mInstance;

    private int toDo;
    private float originPrice;
    /**
     * The coupon's amount off, in the same unit as originPrice.
     */
    private float couponNum;
    private String couponId;
    private String payMoney;
    private boolean paySuccess;
    private boolean isWXPay;
    private AliPayBean alipayBean;
    private WXPayBean wxPayBean;

    private PayParams() {
        initInfo();
    }

    /**
     * synchronized so that two first calls at the same moment still share one instance.
     */
    public static synchronized PayParams getInstance() {
        if (mInstance == null) {
            mInstance = new PayParams();
        }
        return mInstance;
    }

    /**
     * Forgets the last payment; WeChat is the pay type until PayTypeChooseDialog sets another.
     */
    public void initInfo() {
        toDo = 0;
        originPrice = 0;
        couponNum = 0;
        couponId = "";
        payMoney = "";
        paySuccess = false;
        isWXPay = true;
        alipayBean = null;
        wxPayBean = null;
    }

    /**
     * The origin price less the coupon.
     */
    public float getFinalPrice() {
        // There is no floor at zero: a price of 10 with a 15 coupon gives -5.
        return originPrice - couponNum;
    }

    public void setToDo(int toDo) {
        this.toDo = toDo;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public float getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(float couponNum) {
        this.couponNum = couponNum;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isWXPay() {
        return isWXPay;
    }

    public void setWXPay(boolean WXPay) {
        isWXPay = WXPay;
    }

    public AliPayBean getAlipayBean() {
        return alipayBean;
    }

    public void setAlipayBean(AliPayBean alipayBean) {
        this.alipayBean = alipayBean;
    }

    public WXPayBean getWxPayBean() {
        return wxPayBean;
    }

    public void setWxPayBean(WXPayBean wxPayBean) {
        this.wxPayBean = wxPayBean;
    }
}
