/*
 * Opens the shop's commodity list and search screens the way the shop tab does, by ARouter
 * navigation, then builds each activity from the intent started() returns, against the server the
 * rule provides. The commodity test checks that selection fd6 fills the list (not the grid) with
 * its two items. It also checks that getView rebinds a recycled row correctly and that a row tap
 * starts CouponDetailsActivity carrying the item's title and numIid. The search test checks that a
 * sort needs a keyword, that a search fills three rows and turns the button into a cancel, that a
 * second sort reloads the rows, and that the grid's cells open the coupon page too.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.CommodityListActivity;
import com.dravomex.community.activity.SearchShopActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's commodity list (CommodityListActivity) and search (SearchShopActivity), opened as the shop tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {

    /**
     * Wraps every test in this class in the server lifecycle from AppTestSupport, the job that
     * setUp and tearDown do by hand elsewhere.
     */
    @Rule
    public final TestRule server = AppTestSupport.server();

    /**
     * Reads the text of one view inside a row; the cast throws ClassCastException if the id is not
     * a TextView.
     */
    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSelectionListsItsItemsEachOpeningItsCoupon() {
        // The extras name selection fd6, position 1 and pet type "0"; the activity reads them from
        // the intent that this navigation records.
        ARouter.getInstance().build("/main/commodityList").withString("favoritesId", "fd6").withInt("pos", 1)
                .withString("petType", "0").navigation();
        CommodityListActivity list = Robolectric.buildActivity(CommodityListActivity.class, started()).setup().get();
        ListView rows = list.findViewById(R.id.listview_commodity);
        // The items arrive asynchronously, so the adapter's count is polled until both items of
        // fd6 are present.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.gridView_commodity).getVisibility());
        // Passing null as convertView forces a freshly inflated row; the next call hands this same
        // row back as convertView for position 1.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("鸡肉味成犬粮 10kg", title(first, R.id.tv_item_commodity_tbbp_title));
        // a row handed back for reuse shows the item of its new place
        assertEquals("耐咬发声玩具球", title(rows.getAdapter().getView(1, first, rows), R.id.tv_item_commodity_tbbp_title));

        // Position 0 and id 0 reach the list's item listener as a real tap on the first row would.
        rows.performItemClick(first, 0, 0);
        Intent coupon = started();
        assertEquals("com.dravomex.community.activity.CouponDetailsActivity", coupon.getComponent().getClassName());
        assertEquals("鸡肉味成犬粮 10kg", coupon.getStringExtra("title"));
        // The numIid extra names the item on the coupon page, here the first item's numIid.
        assertEquals("600000001", coupon.getStringExtra("numIid"));
    }

    @Test
    public void theSearchNeedsAKeywordSortsAndSwitchesToTheGrid() {
        ARouter.getInstance().build("/main/searchShop").navigation();
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, started()).setup().get();
        // Tapping this sort row while the keyword field is empty is refused with a toast, before
        // any request is made.
        click(search, R.id.lin_searchshop_xl1);
        assertEquals("请输入商品名称", toast());

        search.<EditText>findViewById(R.id.et_searchshop).setText("狗");
        click(search, R.id.tv_searchshop_sousuo);
        ListView rows = search.findViewById(R.id.listview_searchshop);
        // The adapter stays null until the first results arrive, hence the null check before the
        // count.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // Once results show, the search button's text changes to the cancel label.
        assertEquals("取消", ((TextView) search.findViewById(R.id.tv_searchshop_sousuo)).getText().toString());
        View first = rows.getAdapter().getView(0, null, rows);
        String firstTitle = title(first, R.id.tv_item_list_shop_title);
        // A reused first row rebound to position 1 must show the same title as a fresh row for
        // position 1, so no stale text survives reuse.
        assertEquals(title(rows.getAdapter().getView(1, null, rows), R.id.tv_item_list_shop_title),
                title(rows.getAdapter().getView(1, first, rows), R.id.tv_item_list_shop_title));

        // A different sort row: the wait covers both its indicator becoming visible and the
        // reloaded list holding three rows again.
        click(search, R.id.lin_searchshop_jg1);
        waitFor(() -> search.findViewById(R.id.lin_searchshop_jg).getVisibility() == View.VISIBLE
                && rows.getAdapter().getCount() == 3);
        // Switching the layout hides the list and shows the grid over the same results.
        click(search, R.id.lin_searchshopp_type);
        GridView grid = search.findViewById(R.id.gridView_searchshop);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid's first cell, tapped like a list row, also starts the coupon page.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("com.dravomex.community.activity.CouponDetailsActivity", started().getComponent().getClassName());
    }
}
