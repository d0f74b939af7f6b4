/*
 * Walks the wallet reached from grid entry 6, which starts with a balance of 35.5. The first 提现
 * while WeChat is unbound opens a binding dialog, and the test completes the binding by posting
 * the EventBus message WeChat's answer would bring. Withdrawals then take the selected amount off
 * the balance. Activity amounts the user has no right to show their condition.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dravomex.mine.activity.WithdrawalRecordActivity;
import com.dravomex.mine.utils.MineParams;
import com.tong.lib.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's wallet: the balance, the conditions, binding WeChat, withdrawing, the records. */
public class WalletJobsTest extends MineTestSupport {

    @Test
    public void bindsWechatThenWithdrawsByBothKindsIntoTheRecords() {
        Activity wallet = fromMineTabGrid(6);
        waitFor(() -> "35.5".equals(text(wallet, R.id.tv_money)));
        // The default amount has no condition to show.
        assertFalse(wallet.findViewById(R.id.ll_condition).isShown());

        tap(wallet, "提现");
        Dialog bind = ShadowDialog.getLatestDialog();
        bind.findViewById(R.id.img_bindWechat).performClick();
        // No WeChat app is installed here, so the tap only toasts, but it still sets MineParams'
        // isBindWechat flag.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // what WXEntryActivity posts when WeChat answers the sign-in the dialog asked for
        assertTrue(MineParams.getInstance().isBindWechat());
        EventBus.getDefault().post(new MessageEvent("mineBindWechat", "wx-openid-1"));
        waitFor(() -> !bind.isShowing());

        tap(wallet, "提现");
        // The default amount is 1, so 35.5 drops to 34.5; 10 then takes it to 24.5, and 50 is more
        // than 24.5, so the next withdrawal toasts 余额不足.
        waitFor(() -> "34.5".equals(text(wallet, R.id.tv_money)));
        tap(wallet.findViewById(R.id.rlv_normal), "10元");
        tap(wallet, "提现");
        waitFor(() -> "24.5".equals(text(wallet, R.id.tv_money)));
        tap(wallet.findViewById(R.id.rlv_normal), "50元");
        tap(wallet, "提现");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        wallet.findViewById(R.id.img_recordOfEmbodiment).performClick();
        WithdrawalRecordActivity records = next();
        // Four rows after the two successful withdrawals.
        waitFor(() -> rows(records, R.id.rlv) == 4);
    }

    /** An activity amount without a chance for it shows what it takes, and withdrawing shows that. */
    @Test
    public void activityAmountWithoutAChanceShowsTheCondition() {
        Activity wallet = fromMineTabGrid(6);
        waitFor(() -> "35.5".equals(text(wallet, R.id.tv_money)));
        tap(wallet.findViewById(R.id.rlv_activity), "10元");
        assertTrue(wallet.findViewById(R.id.ll_condition).isShown());
        // The 10元 activity amount shows why it can't be withdrawn; 5元 carries no condition and
        // hides it again.
        assertEquals("暂无10元提现资格", text(wallet, R.id.tv_isCondition));
        tap(wallet.findViewById(R.id.rlv_activity), "5元");
        assertFalse(wallet.findViewById(R.id.ll_condition).isShown());

        // WeChat is bound on the server directly, so 提现 skips the binding dialog.
        server("mp/bindWechatV2?openId=wx-openid-2");
        tap(wallet.findViewById(R.id.rlv_activity), "30元");
        tap(wallet, "提现");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapDialog("我知道了");
        // Closing the dialog leaves the balance untouched.
        assertEquals("35.5", text(wallet, R.id.tv_money));
    }
}
