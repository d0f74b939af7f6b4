/*
 * Drives the shop's buying screens end to end under Robolectric, tapping real views and then
 * checking both the screen and the server's cart, order and address lists through
 * AppTestSupport.call. Most tests log in, open the mall and go through the cart to the confirm
 * screen via settleFirstGroup, so they share one starting point: a cart of three shop rows whose
 * first row is a single ￥89 item. Server queries carry the session from ParamUtils, so a login
 * must come before cart, order or address calls. Results that arrive later are awaited with
 * waitFor rather than asserted at once.
 */
package com.dravomex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dravomex.AppTestSupport;
import com.dravomex.mine.activity.CouponActivity;
import com.dravomex.shop.activity.AddAddressActivity;
import com.dravomex.shop.activity.AddressActivity;
import com.dravomex.shop.activity.ConfirmOrderActivity;
import com.dravomex.shop.activity.PayResultActivity;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.dravomex.shop.activity.SelfOperatedMallActivity;
import com.dravomex.shop.activity.ShoppingCartActivity;
import com.dravomex.shop.databinding.ActivityConfirmOrderBinding;
import com.dravomex.shop.databinding.ActivityShoppingCartBinding;
import com.google.gson.JsonArray;

import hjt.com.base.utils.ParamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying: product detail, cart, confirm and pay, the result, and the addresses. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest extends ShopTestBase {

    /**
     * Row 0 of the product list is the header, and its price follows the chosen spec. Picking the
     * second spec in the dialog moves the label to 5kg and the price from ￥89.0 to ￥199.0. The
     * parameters dialog lists two rows, and the service dialog closes on its confirm button.
     */
    @Test
    public void productDetailChoosesASpecAndShowsParametersAndService() {
        ProductDetailActivity product = openProduct();
        View head = row(product.findViewById(R.id.rlv), 0);
        assertEquals("1/2", text(head, R.id.tv_num));
        assertEquals("￥89.0", text(head, R.id.tv_finalPrice));

        tap(head.findViewById(R.id.ll_select));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(row(choose.findViewById(R.id.rlv), 1));
        tap(choose.findViewById(R.id.img_close));
        assertEquals("5kg", text(head, R.id.tv_select));
        assertEquals("￥199.0", text(head, R.id.tv_finalPrice));

        tap(head.findViewById(R.id.ll_params));
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rlv)).getAdapter().getItemCount());
        tap(head.findViewById(R.id.ll_service));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Uses a second account. One tap on the add button in the spec dialog makes the quantity 2, so
     * the badge counts one kind of goods ("1") while the server's cart line holds num 2. Buying
     * straight away confirms the dialog without changing the quantity, giving a one-unit total of
     * ￥89. Paying with no address chosen stops at a toast.
     */
    @Test
    public void productGoesIntoTheCartOrStraightToTheOrder() {
        AppTestSupport.login("13800000002");
        ProductDetailActivity product = openProduct();
        tap(product.findViewById(R.id.tv_addShoppingCart));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(choose.findViewById(R.id.tv_add));
        tap(choose.findViewById(R.id.tv_sure));
        waitFor(() -> !choose.isShowing() && product.findViewById(R.id.tv_shoppingCartNum).getVisibility() == View.VISIBLE);
        assertEquals("1", text(product.getWindow().getDecorView(), R.id.tv_shoppingCartNum));
        assertEquals("2", cart().get(0).getAsJsonObject().getAsJsonArray("shopCarts").get(0).getAsJsonObject().get("num").getAsString());

        tap(product.findViewById(R.id.tv_toBuy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitFor(() -> ((ActivityConfirmOrderBinding) binding(confirm)).tvPriceTotal.getText().toString().equals("￥89"));
        tap(confirm.findViewById(R.id.tv_payNow));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Settling with nothing selected only toasts. The first item of shop row 1 gets one add and is
     * then selected, giving quantity 3 and a total of ￥77.70, which is 3 × ￥25.90. The new
     * quantity reaches the server separately, hence the wait on num == 3. Edit mode then deletes
     * the selected item, so three server entries become two. Deleting the remaining rows one by
     * one ends in the empty view and an empty server cart.
     */
    @Test
    public void cartSelectsChangesDeletesAndShowsEmpty() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ActivityShoppingCartBinding cart = binding(openCart());
        RecyclerView groups = row(cart.rlv, 0).findViewById(R.id.rlv);
        tap(cart.tvSettlement);
        assertEquals("您还没有选择商品喔", ShadowToast.getTextOfLatestToast());
        // 全选 passes over the off-shelf 老款狗窝, and a second tap clears
        tap(cart.tvSelectState);
        assertEquals("结算(2)", cart.tvSettlement.getText().toString());
        tap(cart.tvSelectState);
        assertEquals("结算", cart.tvSettlement.getText().toString());

        tap(item(groups, 1, 0).findViewById(R.id.img_add));
        tap(item(groups, 1, 0).findViewById(R.id.img_select));
        assertEquals("结算(1)", cart.tvSettlement.getText().toString());
        assertEquals("￥77.70", cart.tvPriceTotal.getText().toString());
        waitFor(() -> cart().get(1).getAsJsonObject().getAsJsonArray("shopCarts").get(0).getAsJsonObject().get("num").getAsInt() == 3);

        tap(cart.tvRight);
        tap(cart.tvDelete);
        waitFor(() -> cart().size() == 2);
        tap(item(groups, 1, 0).findViewById(R.id.tv_delete));
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        tap(item(groups, 0, 0).findViewById(R.id.tv_delete));
        waitFor(() -> row(cart.rlv, 0).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, cart().size());
    }

    /**
     * The points offer is 534 points worth 5.34 yuan, so turning it on gives 89 − 5.34 = 83.66.
     * The address line joins name and phone with three spaces.
     */
    @Test
    public void orderIsConfirmedWithPointsPaidByAlipayAndWaitsForPayment() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ActivityConfirmOrderBinding confirm = binding(settleFirstGroup());
        assertEquals("林小橘   13800000001", confirm.tvNameAndPhone.getText().toString());
        assertEquals("可用534积分抵用5.34元", confirm.tvIntegral.getText().toString());
        tap(confirm.imgIntegralSelect);
        assertEquals("￥83.66", confirm.tvPriceTotal.getText().toString());

        // the 满50减10 coupon: the points stay 6% of the price before it
        tap(confirm.tvCouponNum);
        // The coupon list belongs to the mine module, so its view ids come from that module's R,
        // and the wanted coupon sits at row 1.
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView list = coupons.findViewById(com.dravomex.mine.R.id.rlv);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("满50减10元", text(row(list, 1), com.dravomex.mine.R.id.tv_name));
        tap(row(list, 1).findViewById(com.dravomex.mine.R.id.cl_content));
        assertTrue(coupons.isFinishing());
        // Two taps turn the points off and on again, and the total then carries both reductions:
        // 89 − 10 − 5.34 = 73.66.
        tap(confirm.imgIntegralSelect);
        tap(confirm.imgIntegralSelect);
        assertEquals("￥73.66", confirm.tvPriceTotal.getText().toString());

        // This pay run ends in 支付失败, yet the order exists on the server as unpaid (orderStatus=0)
        // at the discounted 73.66. The settled item has left the cart, leaving two shop entries.
        PayResultActivity result = pay(confirm.tvPayNow, R.id.ll_alipay);
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_result));
        assertEquals("待付款:￥73.66", text(result.getWindow().getDecorView(), R.id.tv_payMoney));
        JsonArray orders = AppTestSupport.call("GET", "mp/s/order/findOrderList?orderStatus=0&" + session()).getAsJsonArray("data");
        assertEquals(73.66, orders.get(0).getAsJsonObject().get("actualTotalPrice").getAsDouble(), 0.001);
        assertEquals(2, cart().size());
    }

    /**
     * Back on an unpaid result shows a dialog instead of leaving. Once the PayTask status is set,
     * the continue button pays again on the same screen: the text turns to 支付成功 and no activity is
     * started. Checking the order starts the order list and then the main screen, in that order.
     * Going back to the shop starts the main screen alone.
     */
    @Test
    public void payResultRetriesInPlaceAndGuardsLeavingAnUnpaidOrder() {
        AppTestSupport.login(AppTestSupport.PHONE);
        PayResultActivity result = pay(settleFirstGroup().findViewById(R.id.tv_payNow), R.id.ll_alipay);

        pressBack(result);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!result.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        PayTask.setResultStatusForTests("9000");
        tap(result.findViewById(R.id.tv_continuePay));
        waitFor(() -> text(result.getWindow().getDecorView(), R.id.tv_result).equals("支付成功"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_success).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(result.findViewById(R.id.tv_checkOrder));
        next("com.dravomex.mine.activity.MyOrderActivity");
        next("com.dravomex.community.activity.MainActivity");
        tap(result.findViewById(R.id.tv_backShop));
        next("com.dravomex.community.activity.MainActivity");
    }

    /**
     * Choosing WeChat still creates the order. This shows as the cart dropping to two entries and
     * as payMode 1 on the first listed unpaid order, while the confirm screen stays open.
     */
    @Test
    public void weChatPayMakesTheOrderAndWaitsWhereWeChatIsMissing() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ConfirmOrderActivity confirm = settleFirstGroup();
        tap(confirm.findViewById(R.id.tv_payNow));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        waitFor(() -> cart().size() == 2);
        JsonArray orders = AppTestSupport.call("GET", "mp/s/order/findOrderList?orderStatus=0&" + session()).getAsJsonArray("data");
        assertEquals(1, orders.get(0).getAsJsonObject().get("payMode").getAsInt());
        assertTrue(!confirm.isFinishing());
    }

    @Test
    public void payingForGoodsOutOfStockEndsInTheInvalidGoodsDialog() {
        AppTestSupport.login(AppTestSupport.PHONE);
        SelfOperatedMallActivity mall = openMall();
        // Row 2 + 5 of the mall list is the sixth goods row, because two block rows come first.
        tap(row(mallList(mall), 2 + 5).findViewById(R.id.cl_content));
        ProductDetailActivity product = next(ProductDetailActivity.class);
        waitFor(() -> text(row(product.findViewById(R.id.rlv), 0), R.id.tv_productName).equals("磨牙洁齿骨"));
        tap(product.findViewById(R.id.tv_toBuy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        ActivityConfirmOrderBinding screen = binding(confirm);
        waitFor(() -> screen.tvNameAndPhone.length() > 0);
        tap(screen.tvPayNow);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        // The wait also checks the positive button, since AlertDialog.getButton can return null
        // until the dialog has been shown. Confirming that dialog closes the confirm screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE) != null);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(confirm.isFinishing());
    }

    /**
     * Opens the result screen straight through ArouterUtils with a points amount of 300, shown as
     * 扣除积分300. Back then finishes it with no guard dialog.
     */
    @Test
    public void pointsExchangeResultLeavesWithoutTheUnpaidGuard() {
        hjt.com.base.utils.ArouterUtils.payResult(true, "300");
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("扣除积分300", text(result.getWindow().getDecorView(), R.id.tv_payMoney));
        pressBack(result);
        assertTrue(result.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The list starts with two addresses, the first marked selected. A new default address goes to
     * the top, and confirming the picker's first choice gives its region 北京市北京市. The list reloads
     * only when resumed, hence pause().resume() after each save. Deleting drops the row at once
     * while the server catches up, and picking a row closes the list and fills the confirm
     * screen's address.
     */
    @Test
    public void addressIsPickedAddedEditedAndDeleted() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ConfirmOrderActivity confirm = settleFirstGroup();
        tap(confirm.findViewById(R.id.cl_address));
        ActivityController<AddressActivity> list = nextController(AddressActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rlv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.img_select).getVisibility());

        tap(list.get().findViewById(R.id.tv_addNewAddress));
        AddAddressActivity add = next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("林小橘");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
        tap(add.findViewById(R.id.rl_provinceCity));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) add.findViewById(R.id.et_detailAddress)).setText("长安街1号");
        tap(add.findViewById(R.id.ll_default));
        tap(add.findViewById(R.id.tv_saveAddress));
        waitFor(add::isFinishing);
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("北京市北京市长安街1号", text(row(rows, 0), R.id.tv_addressDetail));

        tap(row(rows, 1).findViewById(R.id.img_edit));
        AddAddressActivity edit = next(AddAddressActivity.class);
        EditText detail = edit.findViewById(R.id.et_detailAddress);
        waitFor(() -> detail.getText().toString().equals("世纪大道1号"));
        detail.setText("世纪大道2号");
        tap(edit.findViewById(R.id.tv_saveAddress));
        waitFor(edit::isFinishing);
        list.pause().resume();
        waitFor(() -> text(row(rows, 1), R.id.tv_addressDetail).endsWith("世纪大道2号"));

        tap(row(rows, 2).findViewById(R.id.tv_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, rows.getAdapter().getItemCount());
        waitFor(() -> AppTestSupport.call("GET", "mp/s/findShopUserAddress?" + session()).getAsJsonArray("data").size() == 2);

        tap(row(rows, 1).findViewById(R.id.cl_content));
        assertTrue(list.get().isFinishing());
        assertEquals("上海市 上海市 浦东新区世纪大道2号", text(confirm.getWindow().getDecorView(), R.id.tv_addressDetail));
    }

    /**
     * Each save shows the toast of the first field still wrong, so filling the fields in order
     * walks through all four messages. The phone is first given ten digits, which must fail with
     * the same message, before an eleven-digit number goes in. The region is a TextView set
     * directly to "x", which passes its check without the picker.
     */
    @Test
    public void addressFormChecksItsFieldsInOrder() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ConfirmOrderActivity confirm = settleFirstGroup();
        tap(confirm.findViewById(R.id.cl_address));
        tap(next(AddressActivity.class).findViewById(R.id.tv_addNewAddress));
        AddAddressActivity add = next(AddAddressActivity.class);
        String[] says = {"请输入收货人姓名", "请输入正确的手机号码", "请选择所在地区", "请输入收货人详细地址"};
        int[] fills = {R.id.et_name, R.id.et_phone, R.id.tv_address, R.id.et_detailAddress};
        for (int i = 0; i < says.length; i++) {
            tap(add.findViewById(R.id.tv_saveAddress));
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
            ((android.widget.TextView) add.findViewById(fills[i])).setText(i == 1 ? "1380000000" : "x");
            if (i == 1) {
                tap(add.findViewById(R.id.tv_saveAddress));
                assertEquals(says[1], ShadowToast.getTextOfLatestToast());
                ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
            }
        }
    }

    /** Pays with the pay type chosen in the dialog, and gives the result screen. */
    private static PayResultActivity pay(View payNow, int payType) {
        // payType is the id of a row in the pay dialog, such as R.id.ll_alipay.
        // peekNextStartedActivity leaves the start queued, so next can still take it after the
        // wait.
        tap(payNow);
        tap(ShadowDialog.getLatestDialog().findViewById(payType));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(PayResultActivity.class);
    }

    private static void pressBack(android.app.Activity screen) {
        // The platform runs back handling on the key-up of a press tracked from its key-down, so
        // both events are sent. idle then lets the result run.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private ShoppingCartActivity openCart() {
        // Three shop rows must be bound before any test uses item or settles, since those index
        // into them.
        tap(openMall().findViewById(R.id.img_shoppingCart));
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        waitFor(() -> ((RecyclerView) row(cart.findViewById(R.id.rlv), 0).findViewById(R.id.rlv)).getAdapter().getItemCount() == 3);
        return cart;
    }

    /** The cart's first shop (成犬全价狗粮 2kg, ￥89) selected and settled. */
    private ConfirmOrderActivity settleFirstGroup() {
        // Tapping the shop row's select marks the whole shop for settlement. The wait covers both
        // the points text and the address line, because the callers compare them right away.
        ShoppingCartActivity cart = openCart();
        RecyclerView groups = row(cart.findViewById(R.id.rlv), 0).findViewById(R.id.rlv);
        tap(row(groups, 0).findViewById(R.id.img_select));
        tap(cart.findViewById(R.id.tv_settlement));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        ActivityConfirmOrderBinding screen = binding(confirm);
        waitFor(() -> screen.tvIntegral.getText().toString().startsWith("可用") && screen.tvNameAndPhone.length() > 0);
        return confirm;
    }

    /** The row of an item in a shop's row of the cart. */
    private static View item(RecyclerView groups, int shop, int position) {
        // Each shop row holds its own inner list, so an item is the row at position in the list
        // inside row shop.
        return row(row(groups, shop).findViewById(R.id.rlv), position);
    }

    private static JsonArray cart() {
        // Gives the server's cart as one entry per shop, each with a shopCarts array whose lines
        // carry num.
        return AppTestSupport.call("GET", "mp/s/shopCartList?" + session()).getAsJsonArray("data");
    }

    private static String session() {
        // Read at call time, so it follows whichever account the test last logged in.
        return "token=" + ParamUtils.AccessToken + "&userId=" + ParamUtils.UserId;
    }
}
