/*
 * Drives the share sheet against the server that setUp starts and tearDown stops, with each test
 * logged in as AppTestSupport.PHONE. A click on another screen only records the started intent, so
 * each test builds ShareActivity from started() to actually show the sheet. The first test reaches
 * the old layout from the mine tab and checks its failure toasts. The second hands a post's data
 * to ArouterUtils.share, works the new layout's action rows, and reopens the sheet from the same
 * intent before each later click.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.ShareActivity;

import hjt.com.base.utils.ArouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share sheet (ShareActivity, ShareTypeAdapter) from the mine tab and from a post. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void theMineTabRecommendsTheAppThroughTheShareService() {
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.lin_tabfour_wdtj);
        // Built from the intent that the recommend click started; with no post data, the old row
        // layout (ll_old) is the one shown.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started()).setup().get();
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_old).getVisibility());
        click(share, R.id.ll_weixinhaoyou);
        // The friend share fails here and reports it as a toast rather than throwing, so the sheet
        // is still there for the next click.
        assertEquals("分享失败", toast());
        // Weibo's text is the recommendation's own, as the mine tab hands on no content
        click(share, R.id.ll_weibo);
        assertEquals("微博分享失败", toast());
        // The Weibo attempt ends by closing the sheet.
        assertTrue(share.isFinishing());
    }

    @Test
    public void aPostGetsTheShareAndActionRows() {
        // The arguments are type "5", post id d1, a title, an image URL and the owner u2; the id
        // d1 comes back in the copied link below.
        ArouterUtils.share("5", "d1", "遛狗日常", "http://127.0.0.1/img/d1.png", "u2");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started()).setup().get();
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_new).getVisibility());
        RecyclerView others = share.findViewById(R.id.rlv_other);
        // Five action rows: position 4 copies the post's link to the clipboard and position 3
        // helps the owner onto the ranking.
        assertEquals(5, others.getAdapter().getItemCount());
        others.findViewHolderForAdapterPosition(4).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.share.example/loveh5/#/?id=d1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A fresh sheet from the same intent, so the help click runs on an activity that no
        // earlier click has touched.
        share = Robolectric.buildActivity(ShareActivity.class, share.getIntent()).setup().get();
        others = share.findViewById(R.id.rlv_other);
        others.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The variable share is reassigned below, so a lambda can't capture it; the final copy
        // helped pins this instance.
        ShareActivity helped = share;
        // The help goes through the server, and the sheet closes only when the answer arrives, so
        // this is a wait rather than an assert.
        waitFor(helped::isFinishing);
        // a second help on the same day is refused by the server, and the sheet stays
        share = Robolectric.buildActivity(ShareActivity.class, share.getIntent()).setup().get();
        share.<RecyclerView>findViewById(R.id.rlv_other).findViewHolderForAdapterPosition(3).itemView.performClick();
        // The refusal also arrives from the server, so the toast is polled for.
        waitFor(() -> "今天已经帮TA上过榜了".equals(toast()));
    }
}
