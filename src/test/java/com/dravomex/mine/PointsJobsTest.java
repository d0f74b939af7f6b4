/*
 * Tests points from the seeded account, which holds 1200 points with two of the week's days
 * already received. balance() reads costIntegral from the server, and received() counts day cells
 * whose tv_get is shown. The sign-in adds 15 points, and redeeming the 500-point product leaves
 * 700. Addresses are removed on the server to check that redeeming without one is refused and
 * leaves the balance alone.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.activity.MainActivity;
import com.dravomex.mine.activity.ConfirmExchangeActivity;
import com.dravomex.mine.activity.ExchangeHistoryActivity;
import com.dravomex.mine.activity.ExchangeSuccessActivity;
import com.dravomex.mine.activity.IntegralDetailActivity;
import com.dravomex.mine.activity.IntegralExchangeActivity;
import com.dravomex.mine.activity.IntegralProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in and tasks, the points history, the points mall, redeeming and the records. */
public class PointsJobsTest extends MineTestSupport {

    private static int balance() {
        return server("mp/getCurrentUserAccount").getAsJsonObject("data").get("costIntegral").getAsInt();
    }

    /** The days of the week whose points were received (signed in two days before today). */
    private static int received(Activity signIn) {
        RecyclerView days = signIn.findViewById(R.id.rlv_integralNum);
        int received = 0;
        // Counts laid-out children, not adapter rows; all seven days fit on the tall screen.
        for (int i = 0; i < days.getChildCount(); i++) {
            received += days.getChildAt(i).findViewById(R.id.tv_get).isShown() ? 1 : 0;
        }
        return received;
    }

    /** The circle tab (the main screen's first) opens the sign-in from its first head entry. */
    @Test
    public void signsInOnceShowsTheTasksAndTheHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_tab exists only once the circle tab has loaded.
        waitFor(() -> main.findViewById(R.id.ll_tab) != null);
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(0).performClick();
        Activity signIn = next();
        waitFor(() -> rows(signIn, R.id.rlv_integralNum) == 7 && "1200".equals(text(signIn, R.id.tv_integralNum)));
        assertTrue(shows(signIn, "新手任务") && shows(signIn, "日常任务"));
        assertEquals(2, received(signIn));

        tap(signIn, "立即签到");
        waitFor(() -> "已签到".equals(text(signIn, R.id.tv_signIn)));
        waitFor(() -> received(signIn) == 3);
        // 1200 plus the 15 points of today's sign-in gives 1215, and the third day shows as
        // received.
        assertEquals(1215, balance());
        assertEquals("1215", text(signIn, R.id.tv_integralNum));
        tap(signIn, "已签到");
        // A second tap on the signed-in button adds nothing.
        assertEquals(1215, balance());

        // The first 去完成 belongs to a task that opens the user-info route.
        tap(signIn, "去完成");
        assertTrue(routed("/main/modifyUserInfo"));

        signIn.findViewById(R.id.tv_right).performClick();
        IntegralDetailActivity history = next();
        waitFor(() -> rows(history, R.id.rlv) == 5);
        // The history's five rows include the 15 just received and an earlier 1000 spent.
        assertTrue(shows(history, "15积分") && shows(history, "-1000积分"));
    }

    /** The mine tab's points mall: ranges, a product beyond the balance, redeeming one within it. */
    @Test
    public void mallRangesProductsAndRedeemingToTheRecords() {
        IntegralExchangeActivity mall = fromMineTab(R.id.lin_tabfour_jjsc);
        waitFor(() -> rows(mall, R.id.rlv) == 4);
        tap(mall, "801-2000");
        // The 801-2000 range narrows the four products to three.
        waitFor(() -> rows(mall, R.id.rlv) == 3);
        assertEquals("801-2000", text(mall, R.id.tv_currentNum));

        tap(mall, "智能喂食器");
        IntegralProductActivity dear = next();
        waitFor(() -> shows(dear, "积分不足"));
        tap(dear, "积分不足");
        // The product costs more than the balance, so its 积分不足 button starts no screen.
        assertTrue(nothingStarted());

        tap(mall, "全部");
        waitFor(() -> rows(mall, R.id.rlv) == 4);
        tap(mall, "陶瓷宠物碗");
        IntegralProductActivity product = next();
        waitFor(() -> "500".equals(text(product, R.id.tv_integralNum)));
        assertEquals("陶瓷宠物碗", text(product, R.id.tv_productName).trim());
        tap(product, "立即兑换");
        ConfirmExchangeActivity confirm = next();
        // The confirm screen first shows the default Zhejiang address.
        waitFor(() -> text(confirm, R.id.tv_addressDetail).startsWith("浙江省"));

        tap(confirm, "浙江省 杭州市 西湖区文三路100号");
        Activity addresses = next();
        waitFor(() -> shows(addresses, "上海市 上海市 浦东新区世纪大道1号"));
        tap(addresses, "上海市 上海市 浦东新区世纪大道1号");
        // Picking a row on the address screen updates the confirm screen directly.
        assertEquals("上海市 上海市 浦东新区世纪大道1号", text(confirm, R.id.tv_addressDetail));
        tap(confirm, "立即兑换");
        tapDialog("确定");
        // 1200 minus the product's 500 leaves 700.
        waitFor(() -> balance() == 700);
        assertTrue(routed("/shop/payresult"));

        tap(mall, "兑换记录");
        ExchangeHistoryActivity records = next();
        // The two seeded records plus the new one.
        waitFor(() -> rows(records, R.id.rlv) == 3);
        // The topmost -500积分 is the new record: it has the Shanghai address and no express yet.
        tap(records, "-500积分");
        ExchangeSuccessActivity record = next();
        assertTrue(text(record, R.id.tv_addressDetail).startsWith("上海市"));
        assertFalse(record.findViewById(R.id.cl_express).isShown());
    }

    @Test
    public void recordWithTrackingShowsItsExpressAndRedeemingNeedsAnAddress() {
        IntegralExchangeActivity mall = fromMineTab(R.id.lin_tabfour_jjsc);
        tap(mall, "兑换记录");
        ExchangeHistoryActivity records = next();
        waitFor(() -> rows(records, R.id.rlv) == 2);
        tap(records, "-500积分");
        ExchangeSuccessActivity record = next();
        // In the seeded data, the first -500积分 record has tracking, so its express block is shown
        // with the latest state.
        waitFor(() -> record.findViewById(R.id.cl_express).isShown());
        assertEquals("快件到达杭州转运中心", text(record, R.id.tv_expressState));

        // Deleting both addresses on the server leaves the user with none.
        server("mp/s/delShopUserAddress?id=ad1");
        server("mp/s/delShopUserAddress?id=ad2");
        waitFor(() -> rows(mall, R.id.rlv) == 4);
        tap(mall, "陶瓷宠物碗");
        IntegralProductActivity product = next();
        waitFor(() -> "500".equals(text(product, R.id.tv_integralNum)));
        tap(product, "立即兑换");
        ConfirmExchangeActivity confirm = next();
        waitFor(() -> confirm.findViewById(R.id.tv_addressEmpty).isShown());
        tap(confirm, "立即兑换");
        tapDialog("确定");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The refused redemption leaves the balance at 1200.
        assertEquals(1200, balance());
    }
}
