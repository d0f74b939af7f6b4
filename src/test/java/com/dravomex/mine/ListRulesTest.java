/*
 * Checks the paging rule of the withdrawal record list. One WeChat binding and 9 withdrawals are
 * made through the server, after which the list must show a full first page of 10 rows and 11 rows
 * in all. Loading more is allowed only after a full page, and a refresh reloads from the first
 * page.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravomex.mine.activity.WithdrawalRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;

/** The rules the module's lists rest on: more pages only after a full one, refresh from the first. */
public class ListRulesTest extends MineTestSupport {

    @Test
    public void loadsMoreOnlyAfterAFullPageAndRefreshesFromTheFirst() {
        // The binding is made first, then 9 withdrawals of amount 1.
        server("mp/bindWechatV2?openId=wx-openid-3");
        for (int i = 0; i < 9; i++) {
            server("mp/ordinaryWithdraw?amount=1");
        }
        Activity wallet = fromMineTabGrid(6);
        wallet.findViewById(R.id.img_recordOfEmbodiment).performClick();
        WithdrawalRecordActivity records = next();
        waitFor(() -> rows(records, R.id.rlv) == 10);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl);
        // A full page of 10 allows another load. The second page brings the count to 11, and
        // because that page is not full, the next load is refused.
        assertTrue(refresh.autoLoadMore());
        // Advances the main looper by 2 seconds of Robolectric time, so the refresh layout can
        // finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(records, R.id.rlv) == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.autoLoadMore());

        // A refresh loads page one again, dropping back to 10 rows, and allows loading more once
        // more.
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(records, R.id.rlv) == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoLoadMore());
    }
}
