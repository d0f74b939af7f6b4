/*
 * Tests the message history screen for the "social" room and the delete-comment screen against the
 * test server. The effects are also checked on the server through AppTestSupport.call: unread
 * counts, a like sent by one user showing in another's room, and whether an answer is still
 * listed. Switching users is done by logging in again between steps.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.pull;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.DeleteCommentsActivity;
import com.dravomex.community.activity.LetterListActivity;
import com.google.gson.JsonObject;

import hjt.com.base.utils.ParamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A room's message history (LetterListActivity) and deleting a comment (DeleteCommentsActivity). */
@RunWith(RobolectricTestRunner.class)
public class LetterAndDeleteTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Each call is a fresh request with the current token, so inside a wait it rereads the server
     * every time.
     */
    private static JsonObject unread() {
        return AppTestSupport.call("GET", "mp/v2/findNoReadletterCount?token=" + ParamUtils.AccessToken).getAsJsonObject("data");
    }

    @Test
    public void aRoomsMessagesAreListedMarkedReadAndOpenTheirPost() {
        // The room is chosen only by the roomId extra.
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LetterListActivity.class).putExtra("roomId", "social");
        LetterListActivity letters = Robolectric.buildActivity(LetterListActivity.class, room).setup().get();
        ListView rows = letters.findViewById(R.id.list_letterlist);
        // Two rows: the first page of this room for the logged-in user.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // the room's messages were marked read: only the system's stay unread
        waitFor(() -> unread().get("noReadTotal").equals(unread().get("systemMsgNoReadCount")));
        // the newest first: u2's reply on d1, then the like of d2
        assertEquals("好呀，周末见", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_item_msgzx_content)).getText().toString());
        // Simulates tapping the second row. Its post is then read from the started intent's "id"
        // extra.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
        Intent post = started();
        assertEquals("d2", post.getStringExtra("id"));

        // 小橘 likes 阿黄's d6: 阿黄's room lists that, not the two letters he sent her
        AppTestSupport.call("POST", "mp/thumbup/d6?type=5&token=" + ParamUtils.AccessToken);
        // Logs in as the second user, so the screen built next reads his room.
        AppTestSupport.login("13800000002");
        ListView his = Robolectric.buildActivity(LetterListActivity.class, room).setup().get().findViewById(R.id.list_letterlist);
        waitFor(() -> his.getAdapter() != null);
        // The count is checked once the adapter is set, with no further waiting.
        assertEquals(1, his.getAdapter().getCount());
    }

    @Test
    public void theHistoryPagesToItsEndAndARefreshStartsAgain() {
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LetterListActivity.class).putExtra("roomId", "social");
        LetterListActivity letters = Robolectric.buildActivity(LetterListActivity.class, room).setup().get();
        ListView rows = letters.findViewById(R.id.list_letterlist);
        // The touch events go to the pull-to-refresh container, not the list inside it.
        View pulled = letters.findViewById(R.id.pullToRefresh_letterlist);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // page 2 is empty: the list stays, and a pull after it says the list is at its end
        waitFor(() -> {
            // down false moves the finger upward, which loads the next page. The pull is inside
            // the condition, so each check pulls once more until the end toast shows.
            pull(pulled, false);
            return "我是有底线的".equals(toast());
        });
        // The empty second page left the two loaded rows in place.
        assertEquals(2, rows.getAdapter().getCount());
        // another user likes u1's d2: the refreshed first page has it, and the rows are not doubled
        AppTestSupport.login("13800000003");
        AppTestSupport.call("POST", "mp/thumbup/d2?type=5&token=" + ParamUtils.AccessToken);
        // down true moves the finger down, which refreshes. Three rows rather than five shows the
        // first page replaced the list instead of being appended to it.
        pull(pulled, true);
        waitFor(() -> rows.getAdapter().getCount() == 3);
    }

    @Test
    public void aConfirmedDeleteRemovesTheAnswerAndCancelKeepsIt() {
        // The route is started as the app starts it. The extras are the answer id and type "1".
        ARouter.getInstance().build("/main/deleteComments").withString("_id", "a1").withString("type", "1").navigation();
        Intent delete = started();
        // The same intent builds two separate screens: this one is cancelled, the second one is
        // confirmed.
        DeleteCommentsActivity cancel = Robolectric.buildActivity(DeleteCommentsActivity.class, delete).setup().get();
        click(cancel, R.id.btn_cancel_deletecomments);
        // The quoted "\"a1\"" matches only the whole id, not a longer one that starts with a1.
        assertTrue(AppTestSupport.call("GET", "mp/getAnswerList?id=d1").getAsJsonArray("data").toString().contains("\"a1\""));

        DeleteCommentsActivity sure = Robolectric.buildActivity(DeleteCommentsActivity.class, delete).setup().get();
        click(sure, R.id.btn_sure_deletecomments);
        // The screen finishes after the delete, so the test waits before reading the toast and the
        // answer list.
        waitFor(sure::isFinishing);
        assertEquals("success", toast());
        assertFalse(AppTestSupport.call("GET", "mp/getAnswerList?id=d1").getAsJsonArray("data").toString().contains("\"a1\""));
    }
}
