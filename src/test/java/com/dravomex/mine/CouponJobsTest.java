package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import hjt.com.base.utils.PayParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The coupons of the mine tab (unused and expired, redeeming a code) and the checkout's pick. */
public class CouponJobsTest extends MineTestSupport {

    @Test
    public void listsByTabAndRedeemsACode() {
        Activity coupons = route("/mine/coupon");
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);

        tap(page(coupons), "兑换");
        assertEquals("请输入优惠券兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) page(coupons).findViewById(R.id.et_couponNo)).setText("WELCOME8");
        tap(page(coupons), "兑换");
        waitFor(() -> rows(page(coupons), R.id.rlv) == 4);
        ((EditText) page(coupons).findViewById(R.id.et_couponNo)).setText("WELCOME8");
        tap(page(coupons), "兑换");
        waitFor(() -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));

        tap(coupons, "已失效");
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);
        assertTrue(find(page(coupons), "去使用") == null);
    }

    /** The shop's order confirmation opens the list with type 1 and reads the pick from PayParams. */
    @Test
    public void checkoutPicksAUsableCouponOrNone() {
        PayParams.getInstance().setOriginPrice(60);
        ARouter.getInstance().build("/mine/coupon").withInt("type", 1).navigation();
        Activity coupons = next();
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);

        tap(page(coupons), "暂不可用");
        assertEquals("金额不满足，请选择其他优惠券", ShadowToast.getTextOfLatestToast());
        tap(page(coupons), "立即使用");
        assertTrue(coupons.isFinishing());
        assertEquals("uc1", PayParams.getInstance().getCouponId());
        assertEquals(10f, PayParams.getInstance().getCouponNum(), 0);

        ARouter.getInstance().build("/mine/coupon").withInt("type", 1).navigation();
        Activity again = next();
        tap(again, "不使用优惠券");
        assertTrue(again.isFinishing());
        assertEquals("", PayParams.getInstance().getCouponId());
    }
}
