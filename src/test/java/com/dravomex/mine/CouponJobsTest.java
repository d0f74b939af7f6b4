/*
 * Tests the coupon list reached from the mine tab grid and the coupon pick on the order
 * confirmation screen. It uses the MineTestSupport helpers to open screens, tap views by their
 * text and wait on row counts. The first test redeems a code once and checks that a second use is
 * refused. The second test reads the chosen coupon back from the PayParams singleton.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import hjt.com.base.utils.PayParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The coupons of the mine tab (unused and expired, redeeming a code) and the checkout's pick. */
public class CouponJobsTest extends MineTestSupport {

    @Test
    public void listsByTabAndRedeemsACode() {
        Activity coupons = fromMineTabGrid(1);
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);

        // An empty code is refused with a toast. WELCOME8 adds a fourth row, and the same code a
        // second time is refused with 该兑换码已使用.
        tap(page(coupons), "兑换");
        assertEquals("请输入优惠券兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) page(coupons).findViewById(R.id.et_couponNo)).setText("WELCOME8");
        tap(page(coupons), "兑换");
        waitFor(() -> rows(page(coupons), R.id.rlv) == 4);
        ((EditText) page(coupons).findViewById(R.id.et_couponNo)).setText("WELCOME8");
        tap(page(coupons), "兑换");
        waitFor(() -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));

        // The 已失效 tab lists 3 expired coupons, none of which has a 去使用 button.
        tap(coupons, "已失效");
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);
        assertTrue(find(page(coupons), "去使用") == null);
    }

    /**
     * The order confirmation (the cart of the mine tab, its first shop's 89元 of goods) opens the
     * list to pick one, and reads the pick from PayParams.
     */
    @Test
    public void checkoutPicksAUsableCouponOrNone() {
        Activity cart = fromMineTab(R.id.ll_order0);
        waitFor(() -> cart.findViewById(R.id.img_select) != null);
        cart.findViewById(R.id.img_select).performClick();
        tap(cart, "结算(1)");
        Activity confirm = next();
        // Waits for the confirmation screen to store the 89 of goods as the origin price before
        // the list is opened. At that amount, the 暂不可用 coupon is refused and uc1 applies 10.
        waitFor(() -> PayParams.getInstance().getOriginPrice() == 89f);
        confirm.findViewById(R.id.tv_couponNum).performClick();
        Activity coupons = next();
        waitFor(() -> rows(page(coupons), R.id.rlv) == 3);

        tap(page(coupons), "暂不可用");
        assertEquals("金额不满足，请选择其他优惠券", ShadowToast.getTextOfLatestToast());
        tap(page(coupons), "立即使用");
        assertTrue(coupons.isFinishing());
        assertEquals("uc1", PayParams.getInstance().getCouponId());
        assertEquals(10f, PayParams.getInstance().getCouponNum(), 0);

        confirm.findViewById(R.id.tv_couponNum).performClick();
        Activity again = next();
        // Choosing 不使用优惠券 finishes the list and clears the coupon id to an empty string.
        tap(again, "不使用优惠券");
        assertTrue(again.isFinishing());
        assertEquals("", PayParams.getInstance().getCouponId());
    }
}
