/*
 * Drives the order flows from the mine tab. orders() opens the order list at one status tab and
 * waits for its visible page to fill. Rows and the order page are tapped, and the row counts and
 * the order status held by the server are checked. status() reads an order's orderStatus by id;
 * the tests expect "3" after receipt is confirmed and "-1" after a cancel.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.activity.LogisticsInfoActivity;
import com.dravomex.mine.activity.OrderDetailActivity;
import com.dravomex.mine.activity.WebViewActivity;

import hjt.com.base.utils.PayParams;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order list, the order's page with its payment, and the logistics, as the mine tab opens them. */
public class OrderJobsTest extends MineTestSupport {

    /** The mine tab's order entries: 查看全部订单 (pos 0), 待付款 (1), 待发货 (2), 待收货 (3). */
    private static Activity orders(int pos) {
        // pos selects the entry's view id, for example 3 picks ll_order3, the 待收货 entry.
        Activity orders = fromMineTab(new int[]{R.id.tv_checkMore, R.id.ll_order1, R.id.ll_order2, R.id.ll_order3}[pos]);
        // The list loads from the server after the screen opens, so the wait returns only once the
        // shown page has rows.
        waitFor(() -> rows(page(orders), R.id.rlv) > 0);
        return orders;
    }

    private static String status(String orderId) {
        return server("mp/s/order/findOrderById?orderId=" + orderId).getAsJsonObject("data").get("orderStatus").getAsString();
    }

    @Test
    public void listsByStatusDeletesAClosedOrderAndConfirmsReceipt() {
        Activity orders = orders(0);
        // The 全部 tab lists all eight seeded orders.
        assertEquals(8, rows(page(orders), R.id.rlv));

        // tap picks the first shown 删除订单 in child order, which is the topmost closed order; after
        // it is deleted the list holds seven rows.
        tap(page(orders), "删除订单");
        tapDialog("确定");
        waitFor(() -> rows(page(orders), R.id.rlv) == 7);

        // The topmost row with 确认收货 is o5, whose status goes to "3".
        tap(page(orders), "确认收货");
        tapDialog("确定");
        waitFor(() -> "3".equals(status("o5")));

        // With o5 received, one order is still awaiting receipt and two are still unpaid.
        Activity awaiting = orders(3);
        assertEquals(1, rows(page(awaiting), R.id.rlv));
        assertEquals(2, rows(page(orders(1)), R.id.rlv));
    }

    /**
     * A row's 立即付款 opens its own order, also on a row recycled from one whose 确认收货 it showed
     * before (the screen is short: scrolling down and back up hands the rows of the bottom to the top).
     */
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void payNowOpensTheOrderOfItsRecycledRow() {
        Activity orders = orders(0);
        RecyclerView list = page(orders).findViewById(R.id.rlv);
        // Twenty steps of 100 px down and then twenty back up, with the looper idled at each step
        // so layout and recycling happen, leave the top rows bound to holders that earlier showed
        // lower rows.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, step < 20 ? 100 : -100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String order : new String[]{"o1", "o2"}) {
            // Positions 0 and 1 hold o1 and o2; each page must show the order of the row that was
            // tapped.
            tap(list.findViewHolderForAdapterPosition(order.equals("o1") ? 0 : 1).itemView, "立即付款");
            OrderDetailActivity detail = next();
            waitFor(() -> order.equals(text(detail, R.id.tv_orderNum)));
        }
        // o5 and o6 keep status "2", so no tap on a recycled row confirmed their receipt.
        assertEquals("2", status("o5"));
        assertEquals("2", status("o6"));
    }

    @Test
    public void buyAgainFillsTheCartAndServiceOpensTheChat() {
        Activity orders = orders(0);
        tap(page(orders), "再来一单");
        assertTrue(routed("/shop/shoppingCart"));
        // The cart count must be above two after the order's goods are added again.
        assertTrue(server("mp/s/findUserShopCartNum").get("data").getAsInt() > 2);

        tap(page(orders), "联系客服");
        assertTrue(routed("/main/chatDetails"));
    }

    @Test
    public void orderPageCopiesPaysUnpaidAndCancels() {
        Activity orders = orders(1);
        // The first unpaid row is o1.
        page(orders).findViewById(R.id.cl_content).performClick();
        OrderDetailActivity detail = next();
        waitFor(() -> "o1".equals(text(detail, R.id.tv_orderNum)));

        tap(detail, "复制");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("o1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(detail, "立即付款");
        tapDialog("支付宝支付");
        // The Alipay attempt ends in the 支付失败 toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail, "立即付款");
        tapDialog("微信支付");
        // The WeChat attempt leaves its pay data in PayParams.
        waitFor(() -> PayParams.getInstance().getWxPayBean() != null);
        // No payment completes, so o1 stays unpaid at "0".
        assertEquals("0", status("o1"));

        tap(detail, "取消订单");
        tapDialog("确定");
        waitFor(detail::isFinishing);
        assertEquals("-1", status("o1"));
    }

    @Test
    public void orderPageDeletesAClosedOrderAndConfirmsReceiptOfAnother() {
        Activity orders = orders(0);
        RecyclerView list = page(orders).findViewById(R.id.rlv);
        // Position 7 is the last of the eight rows, a closed order.
        list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.cl_content).performClick();
        OrderDetailActivity closed = next();
        waitFor(() -> shows(closed, "删除订单"));
        tap(closed, "删除订单");
        tapDialog("确定");
        waitFor(closed::isFinishing);
        waitFor(() -> rows(page(orders), R.id.rlv) == 7);

        // After the deletion, position 4 holds o5, an order awaiting receipt.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cl_content).performClick();
        OrderDetailActivity awaiting = next();
        waitFor(() -> shows(awaiting, "确认收货"));
        awaiting.findViewById(R.id.cl_express).performClick();
        // next() takes the logistics screen off the queue; the order page stays alive for the taps
        // below.
        assertTrue(next() instanceof LogisticsInfoActivity);
        tap(awaiting, "确认收货");
        tapDialog("确定");
        waitFor(awaiting::isFinishing);
        assertEquals("3", status("o5"));
    }

    /** An order cancelled meanwhile can't be paid: a notice that only closes the page. */
    @Test
    public void payingAnOrderNoLongerUnpaidClosesThePage() {
        Activity orders = orders(1);
        page(orders).findViewById(R.id.cl_content).performClick();
        OrderDetailActivity detail = next();
        waitFor(() -> "o1".equals(text(detail, R.id.tv_orderNum)));
        // The order is closed on the server while the page still shows it as unpaid.
        server("mp/s/order/closeOrder?orderNo=o1");
        tap(detail, "立即付款");
        tapDialog("支付宝支付");
        // Paying now brings up this notice in a dialog instead of a payment.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的订单中存在失效商品，请返回购物车修改") != null);
        tapDialog("确认");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void awaitingOrderShowsLogisticsAndAfterSale() {
        Activity orders = orders(3);
        tap(page(orders), "查看物流");
        LogisticsInfoActivity logistics = next();
        waitFor(() -> rows(logistics, R.id.rlv) > 1);
        // The logistics screen shows the order's tracking number and more than one tracking row.
        assertEquals("SF1234567890", text(logistics, R.id.tv_logisticsNum));

        Activity sending = orders(2);
        page(sending).findViewById(R.id.cl_content).performClick();
        OrderDetailActivity detail = next();
        waitFor(() -> shows(detail, "申请售后"));
        tap(detail, "申请售后");
        WebViewActivity afterSale = next();
        // The first order in 待发货 is o3, and the after-sale page is given its id in the URL.
        assertTrue(afterSale.getIntent().getStringExtra("url").endsWith("afterSale.html?orderId=o3"));
    }
}
