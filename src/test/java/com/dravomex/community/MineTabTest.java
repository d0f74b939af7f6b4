/*
 * Robolectric tests of MainActivity's fourth tab when logged out, with a stale session and when
 * logged in, using the helpers click, started and startedName to press views and read the
 * activities they start. mineTab() sets up a MainActivity and clicks that tab without waiting for
 * any data. The logged-in test runs one chain: log in, wait for the name, pets and unread count,
 * open each entry, then log out and check that the views reset. The last test destroys the
 * activity before responses can arrive and only pumps the looper, so it passes as long as nothing
 * throws.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.startedName;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mine tab of the main screen (TabFourFragment, FunctionAdapter), logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final TestRule server = AppTestSupport.server();

    /**
     * Package-visible so other tests here can reuse it; callers must wait for any loaded content
     * themselves.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        return main;
    }

    @Test
    public void loggedOutEntriesOpenTheLoginFirst() {
        MainActivity main = mineTab();
        assertEquals("请先登录", ((TextView) main.findViewById(R.id.tv_tabfour_uname)).getText().toString());
        // While logged out, each of these entries opens LoginActivity instead of its own screen.
        click(main, R.id.lin_tabfour_yjfk);
        assertEquals("LoginActivity", startedName());
        click(main, R.id.lin_tabfour_sfrz);
        assertEquals("LoginActivity", startedName());
    }

    @Test
    public void aStaleSessionIsClearedAndTheLoginOpened() {
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("use_info", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the token and user id are stored before the tab reads
        // them.
        session.edit().putString("accessToken", "stale").putString("userId", "u1").commit();
        mineTab();
        waitFor(() -> "LoginActivity".equals(startedName()));
        // The keys must be blanked to empty strings; a removed key would return the null default
        // and fail these checks.
        assertEquals("", session.getString("accessToken", null));
        assertEquals("", session.getString("userId", null));
    }

    @Test
    public void loggedInShowsTheUserHisPetsAndUnreadCountOpensEachEntryAndLogsOut() {
        AppTestSupport.login(AppTestSupport.PHONE);
        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.tv_tabfour_uname);
        TextView unread = main.findViewById(R.id.tv_tabfour_msg1);
        LinearLayout pets = main.findViewById(R.id.linear_tabfour_mypet);
        // The name, three pet views and an unread count of "2" are awaited together so that no
        // assertion runs against a partly filled screen.
        waitFor(() -> name.getText().toString().equals("小橘") && pets.getChildCount() == 3
                && unread.getText().toString().equals("2"));
        assertEquals("ID：u1", ((TextView) main.findViewById(R.id.tv_tabfour_uid)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_tabfour_mypets2).getVisibility());

        // The child at index 1 opens RecordActivity with the pet id "p2", while the child at index
        // 2 opens MyPetActivity instead of a record.
        pets.getChildAt(1).performClick();
        Intent record = started();
        assertEquals("com.dravomex.community.activity.RecordActivity", record.getComponent().getClassName());
        assertEquals("p2", record.getStringExtra("id"));
        pets.getChildAt(2).performClick();
        assertEquals("MyPetActivity", startedName());

        click(main, R.id.lin_tabfour_guanzhu);
        Intent follows = started();
        assertEquals("u1", follows.getStringExtra("userId"));
        assertEquals("gz", follows.getStringExtra("type"));
        click(main, R.id.ll_order1);
        Intent orders = started();
        // The greedy regex removes everything through the last dot, leaving only the simple class
        // name to compare.
        assertEquals("MyOrderActivity", orders.getComponent().getClassName().replaceFirst(".*\\.", ""));
        // The default of -1 makes a missing "pos" extra fail instead of reading as 0.
        assertEquals(1, orders.getIntExtra("pos", -1));

        RecyclerView functions = main.findViewById(R.id.rlv_function);
        assertEquals(8, functions.getAdapter().getItemCount());
        // This gives a null holder unless all eight items are laid out, so the tap relies on the
        // list showing its last item.
        functions.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals("FeedbackActivity", startedName());

        // logging out hides the previous user's pets and unread badge
        click(main, R.id.lin_tabfour_tcdl);
        // The reset is checked right after the click with no wait, so logout must update the views
        // synchronously.
        assertEquals("请先登录", name.getText().toString());
        assertEquals(View.INVISIBLE, unread.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_tabfour_mypets2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_tabfour_mypets1).getVisibility());
    }

    @Test
    public void leavingBeforeTheUserAndPetsArriveDoesNotCrash() throws InterruptedException {
        AppTestSupport.login(AppTestSupport.PHONE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_mine);
        // The activity is torn down straight after the tab click, before any user or pet data can
        // have been delivered.
        main.pause().stop().destroy();
        // the local server answers within milliseconds: whatever arrives now comes after the screen
        for (int i = 0; i < 50; i++) {
            // The real sleep lets background responses arrive, and idle() then runs any callbacks
            // they posted to the main looper against the destroyed screen, about one second in
            // total over 50 rounds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
