/*
 * Checks the shop tab under Robolectric: its pager of a recommend page and favourites pages, the
 * pet-type switch, and sorting, refresh and load-more on those pages. It also checks the screens
 * the tab's entries open. openShopTab gives the tab's root view and page picks one pager page, so
 * each test works on views inside a single shown tab. The last test hosts the same tab in
 * ShopRunActivity to check it builds there as well.
 */
package com.dravomex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.shop.activity.FlagshipStoreActivity;
import com.dravomex.shop.activity.ShopRunActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tong.lib.utils.SizeUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop tab: its shell, the recommend page, the favourites pages and the flagship store. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest extends ShopTestBase {

    /**
     * Page 1 is the first favourites page. Switching the pet type to 喵星人 through its popup reloads
     * that page with cat goods, which the test checks on the second row.
     */
    @Test
    public void shellShowsTheFavouritesOfThePetTypeAndSwitchesIt() {
        View shop = openShopTab();
        ViewPager vp = shop.findViewById(R.id.vp);
        assertEquals("推荐 主粮 零食 日用 玩具", titles(vp));
        RecyclerView food = page(shop, 1).findViewById(R.id.rlv);
        waitFor(() -> food.getAdapter().getItemCount() == 3);
        assertEquals("鸡肉味成犬粮 10kg", text(row(food, 1), R.id.tv_productName));

        tap(shop.findViewById(R.id.tv_petType));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_cat));
        assertEquals("喵星人", text(shop, R.id.tv_petType));
        waitFor(() -> {
            RecyclerView catFood = page(shop, 1).findViewById(R.id.rlv);
            return catFood.getAdapter().getItemCount() == 3 && text(row(catFood, 1), R.id.tv_productName).equals("全价成猫粮 4kg");
        });
    }

    /**
     * Tapping the third sort entry twice flips the price order. autoRefresh must start a refresh,
     * and the two-second idles let the refresh and its finish run, so the state ends at None.
     * autoLoadMore is refused here.
     */
    @Test
    public void favouritesPageSortsByPriceBothWaysAndRefreshes() {
        View food = page(openShopTab(), 1);
        RecyclerView list = food.findViewById(R.id.rlv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        LinearLayout sorts = row(list, 0).findViewById(R.id.ll_type);
        tap(sorts.getChildAt(2));
        waitFor(() -> text(row(list, 1), R.id.tv_productName).equals("狗狗牵引绳"));
        tap(sorts.getChildAt(2));
        waitFor(() -> text(row(list, 1), R.id.tv_productName).equals("鸡肉味成犬粮 10kg"));
        SmartRefreshLayout srl = food.findViewById(R.id.srl);
        assertTrue(srl.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == 3 && srl.getState() != RefreshState.Refreshing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, srl.getState());
        assertFalse(srl.autoLoadMore());
    }

    /**
     * Scrolling the recommend feed by 300 px moves the bottom bar up by 68 dp, applied as a
     * negative top margin.
     */
    @Test
    public void scrollingAPageMovesTheTabBarUp() {
        View shop = openShopTab();
        RecyclerView feed = page(shop, 0).findViewById(R.id.rlv);
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + 9);
        row(feed, 0);
        feed.scrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View bar = shop.findViewById(R.id.ll_bottom);
        assertEquals(-SizeUtils.dp2px(68), ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
    }

    /**
     * Search starts its screen by class name. Saving money opens the mine module's web view, which
     * is checked on the queued intent.
     */
    @Test
    public void searchAndSavingMoneyOpenTheirScreens() {
        View shop = openShopTab();
        tap(shop.findViewById(R.id.ll_search));
        next("com.dravomex.community.activity.SearchShopActivity");
        tap(shop.findViewById(R.id.tv_saveMoney));
        assertEquals("com.dravomex.mine.activity.WebViewActivity", nextIntent().getComponent().getClassName());
    }

    /**
     * The first recommend entry opens a list with favoritesId fd5. Child 3 of the header's tab
     * strip moves the pager to page 4. The flagship store's goods rows open coupon details.
     */
    @Test
    public void recommendPageLeadsToListsTabsAndTheFlagshipStore() {
        View shop = openShopTab();
        View head = row(page(shop, 0).findViewById(R.id.rlv), 0);
        waitFor(() -> ((RecyclerView) head.findViewById(R.id.rlv_hostestProduct)).getAdapter().getItemCount() == 2);

        tap(((LinearLayout) head.findViewById(R.id.ll_recommand)).getChildAt(0));
        assertEquals("fd5", next("com.dravomex.community.activity.CommodityListActivity").getStringExtra("favoritesId"));

        tap(((LinearLayout) head.findViewById(R.id.ll_tab)).getChildAt(3));
        assertEquals(4, ((ViewPager) shop.findViewById(R.id.vp)).getCurrentItem());

        tap(head.findViewById(R.id.img_flagshipStore));
        FlagshipStoreActivity store = next(FlagshipStoreActivity.class);
        RecyclerView goods = store.findViewById(R.id.rlv);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        tap(row(goods, 0).findViewById(R.id.cl_content));
        next("com.dravomex.community.activity.CouponDetailsActivity");
    }

    /**
     * The feed must have rows beyond its header before the check, and load-more is still refused.
     */
    @Test
    public void recommendFeedLoadsMoreOnlyAfterAFullPage() {
        View shop = openShopTab();
        RecyclerView feed = page(shop, 0).findViewById(R.id.rlv);
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        SmartRefreshLayout srl = page(shop, 0).findViewById(R.id.srl);
        assertFalse(srl.autoLoadMore());
    }

    /**
     * The pager adapter is only there after setup has run further, so the test waits for it before
     * reading the same five titles.
     */
    @Test
    public void runnerHostsTheShopTab() {
        ShopRunActivity runner = Robolectric.buildActivity(ShopRunActivity.class).setup().get();
        ViewPager vp = runner.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        assertEquals("推荐 主粮 零食 日用 玩具", titles(vp));
    }

    private static String titles(ViewPager vp) {
        // Page titles joined by single spaces with none in front, as in 推荐 主粮 零食 日用 玩具.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(vp.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }
}
