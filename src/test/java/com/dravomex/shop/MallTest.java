/*
 * Checks the self-operated mall and the screens its blocks open under Robolectric, with the same
 * tap, row and wait helpers as the buying tests. The mall list is two block rows followed by goods
 * rows. Row 0 holds the category, flash-sale and coupon blocks, and row 1 holds the brand block.
 * Login state decides what the mall offers: tests that need new-customer coupons or a cart log in
 * first, while logged-out tests expect login screens. The server is also called directly to set up
 * or check coupon state.
 */
package com.dravomex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.shop.activity.CatOwnerActivity;
import com.dravomex.shop.activity.FlashSaleActivity;
import com.dravomex.shop.activity.NewCustomersActivity;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.dravomex.shop.activity.SelfGoodsTypeActivity;
import com.dravomex.shop.activity.SelfOperatedMallActivity;
import com.dravomex.shop.activity.ShopDetailActivity;
import com.dravomex.shop.activity.ShoppingCartActivity;

import hjt.com.base.utils.ParamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The self-operated mall and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends ShopTestBase {

    /**
     * With a new-customer account the head row fills four categories, two flash-sale goods and
     * three coupons, and the countdown shows. The list grows to 2 + 6 rows. A new-customer dialog
     * then pops up by itself, and its button opens the new-customer coupons.
     */
    @Test
    public void mallShowsItsBlocksAndOffersANewCustomerTheCoupons() {
        AppTestSupport.login("13800000002");
        SelfOperatedMallActivity mall = openMall();
        View head = row(mallList(mall), 0);
        waitFor(() -> count(head, R.id.rlv_type) == 4 && count(head, R.id.rlv_timeLimit) == 2 && count(head, R.id.rlv_coupon) == 3);
        assertEquals(View.VISIBLE, head.findViewById(R.id.cl_limitTime).getVisibility());
        assertTrue(text(head, R.id.tv_timeMinute).length() > 0);
        waitFor(() -> count(row(mallList(mall), 1), R.id.rlv_special) == 3 && mallList(mall).getAdapter().getItemCount() == 2 + 6);

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_toGetCoupon));
        next(NewCustomersActivity.class);
    }

    /**
     * Logged out, no dialog shows. Both the cart and the new-customer entry start the login screen
     * and nothing else.
     */
    @Test
    public void loggedOutTheCartAndTheCouponsAskForALogin() {
        SelfOperatedMallActivity mall = openMall();
        View head = row(mallList(mall), 0);
        assertNull(ShadowDialog.getLatestDialog());
        tap(mall.findViewById(R.id.img_shoppingCart));
        next("com.dravomex.community.activity.LoginActivity");
        tap(head.findViewById(R.id.img_newCustomers));
        next("com.dravomex.community.activity.LoginActivity");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Tapping the price icon's parent flips the sort: the first tap puts 猫咪全价猫粮 first, the second
     * 成犬全价狗粮. An empty search only toasts, while searching 猫 returns two goods with 逗猫棒 second.
     */
    @Test
    public void categoryListSortsByPriceAndSearchesByName() {
        SelfOperatedMallActivity mall = openMall();
        RecyclerView types = row(mallList(mall), 0).findViewById(R.id.rlv_type);
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        tap(row(types, 0).findViewById(R.id.ll_content));
        SelfGoodsTypeActivity list = next(SelfGoodsTypeActivity.class);
        RecyclerView goods = list.findViewById(R.id.rlv);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        View price = list.findViewById(R.id.img_priceSelect);
        tap((View) price.getParent());
        waitFor(() -> text(row(goods, 0), R.id.tv_productName).equals("猫咪全价猫粮"));
        tap((View) price.getParent());
        waitFor(() -> text(row(goods, 0), R.id.tv_productName).equals("成犬全价狗粮"));

        EditText search = list.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        search.setText("猫");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && text(row(goods, 1), R.id.tv_productName).equals("逗猫棒"));
    }

    /**
     * A running sale row reads 马上抢 and a coming one reads 即将开抢. Opening the running one passes its
     * spec id, s3, to the detail screen.
     */
    @Test
    public void flashSaleTellsRunningFromComingSalesAndOpensTheGoods() {
        SelfOperatedMallActivity mall = openMall();
        tap(row(mallList(mall), 0).findViewById(R.id.tv_checkMore));
        FlashSaleActivity sale = next(FlashSaleActivity.class);
        RecyclerView goods = sale.findViewById(R.id.rlv);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("马上抢", text(row(goods, 0), R.id.tv_state));
        assertEquals("即将开抢", text(row(goods, 1), R.id.tv_state));
        tap(row(goods, 0));
        assertEquals("s3", next(ProductDetailActivity.class).getIntent().getStringExtra("specesId"));
    }

    /**
     * After the first coupon is received, its icon switches to the received image. The second
     * coupon is then received directly through the server without the screen knowing, so tapping
     * it gets the 已经领取过了 toast. Receive-all then fills the third, and the server lists three
     * coupons for the user.
     */
    @Test
    public void newCustomerReceivesOneCouponThenAllTheOthers() {
        AppTestSupport.login("13800000002");
        SelfOperatedMallActivity mall = openMall();
        tap(row(mallList(mall), 0).findViewById(R.id.img_newCustomers));
        NewCustomersActivity coupons = next(NewCustomersActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rlv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(row(list, 0).findViewById(R.id.img_receiveState));
        waitFor(() -> icon(row(list, 0), R.id.img_receiveState) == R.mipmap.ic_new_customers_receive);
        assertEquals(R.mipmap.ic_new_customers_unreceive, icon(row(list, 1), R.id.img_receiveState));

        AppTestSupport.call("POST", "mp/s/receiveCoupon?id=sc2&token=" + ParamUtils.AccessToken);
        tap(row(list, 1).findViewById(R.id.img_receiveState));
        waitFor(() -> "已经领取过了".equals(ShadowToast.getTextOfLatestToast()));

        tap(coupons.findViewById(R.id.tv_allReceive));
        waitFor(() -> icon(row(list, 2), R.id.img_receiveState) == R.mipmap.ic_new_customers_receive);
        assertEquals(3, AppTestSupport.call("GET", "mp/s/findUserCoupon?type=0&token=" + ParamUtils.AccessToken)
                .getAsJsonArray("data").size());
    }

    /**
     * The picks list has one head row before its three goods, so row 1 is the first good, g1. The
     * brand page's label counts 3 goods while its list shows two.
     */
    @Test
    public void novicePicksAndBrandPageOpenTheirGoods() {
        AppTestSupport.login(AppTestSupport.PHONE);
        SelfOperatedMallActivity mall = openMall();
        tap(row(mallList(mall), 0).findViewById(R.id.img_cat_owner));
        RecyclerView picks = next(CatOwnerActivity.class).findViewById(R.id.rlv);
        waitFor(() -> picks.getAdapter().getItemCount() == 1 + 3);
        tap(row(picks, 1).findViewById(R.id.cl_content));
        assertEquals("g1", next(ProductDetailActivity.class).getIntent().getStringExtra("goodId"));

        RecyclerView brands = row(mallList(mall), 1).findViewById(R.id.rlv_special);
        waitFor(() -> brands.getAdapter().getItemCount() == 3);
        tap(row(brands, 0).findViewById(R.id.rl_content));
        ShopDetailActivity brand = next(ShopDetailActivity.class);
        assertEquals("星河宠粮", text(brand.getWindow().getDecorView(), R.id.tv_shopName));
        RecyclerView goods = brand.findViewById(R.id.rlv);
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && brand.findViewById(R.id.tv_productNum).getVisibility() == View.VISIBLE);
        assertEquals("3", text(brand.getWindow().getDecorView(), R.id.tv_productNum));
        tap(brand.findViewById(R.id.img_shoppingCart));
        next(ShoppingCartActivity.class);
    }

    /**
     * Item count of the RecyclerView with the given id inside parent.
     */
    private static int count(View parent, int listId) {
        return ((RecyclerView) parent.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * The resource id the ImageView's drawable was made from, read through its Robolectric shadow,
     * so icons can be compared as R.mipmap ids.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
