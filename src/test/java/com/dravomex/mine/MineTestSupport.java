/*
 * Gives the mine tests a shared base: each test starts with a fresh test server and the seeded
 * phone logged in, and stops the server afterwards. A screen is reached by a tap on the mine tab,
 * its grid or an ARouter route, and then next() builds the activity that the tap queued, so each
 * tap comes before its next(). settle() runs the main looper between steps so server answers
 * arrive before a check. The find, tap, rows, row and page helpers read and touch views by their
 * text or id. routed() and nothingStarted() only peek at the queue of started screens, so a later
 * next() can still open them.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.MainActivity;
import com.google.gson.JsonObject;

import hjt.com.base.utils.ParamUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What the mine tests share: the app against a fresh server stand-in with the seeded user logged
 * in, on a screen tall enough for whole lists; the mine tab, from which the module's screens open;
 * tapping and reading screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public abstract class MineTestSupport {

    @Before
    public void start() {
        // ARouter's log has to be on, because routed() finds a route without a screen by searching
        // the captured log messages for its path.
        ARouter.openLog();
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void stop() {
        // Runs after every test, so the next test starts against a new server.
        AppTestSupport.stopServer();
    }

    /** The main screen showing the mine tab, as a person opens the app and taps 我的. */
    static MainActivity mineTab() {
        // setup() takes the activity through create, start and resume; the settle after the tab
        // tap lets the tab's server requests answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        return main;
    }

    /** The screen a view of the mine tab opens. */
    static <T extends Activity> T fromMineTab(int id) {
        // Each call builds a new main screen, so every screen opened this way starts from a
        // freshly loaded mine tab.
        mineTab().findViewById(id).performClick();
        return next();
    }

    /** The screen an entry of the mine tab's grid opens (1 coupons, 3 questions, 5 invitation, 6 wallet). */
    static <T extends Activity> T fromMineTabGrid(int position) {
        RecyclerView grid = mineTab().findViewById(R.id.rlv_function);
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out; the tall
        // screen of the class config keeps the whole grid laid out, so position 6 (wallet) has a
        // holder.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next();
    }

    /** Opens a screen of the module by the route the mine tab (or another module) opens it by. */
    static Activity route(String path) {
        // Under the test runner, navigation() only queues the start intent; next() turns it into a
        // live screen.
        ARouter.getInstance().build(path).navigation();
        return next();
    }

    /** The screen the last tap started, created and shown as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        settle();
        // getNextStartedActivity removes the intent from the queue, so two next() calls need two
        // started screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The intent is handed to the built screen so its extras reach it, as they would in a
            // real start.
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            // A second settle lets the new screen's own first requests answer before the caller
            // reads it.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Wrapped as an AssertionError so callers need no checked exception and the test fails
            // with the cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Whether the last tap went to this route: its screen started, or, for a screen the build
     * doesn't hold yet, ARouter reported the route as the one it has no screen for.
     */
    static boolean routed(String path) {
        settle();
        // Peeked and not removed, so a test may still call next() on the same start after checking
        // it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent != null) {
            Postcard postcard = ARouter.getInstance().build(path);
            try {
                // completion resolves the path to its destination class from ARouter's route
                // table; that class name must equal the started component. For an unregistered
                // path it throws, and the result is false even though some screen did start.
                LogisticsCenter.completion(postcard);
                return postcard.getDestination().getName().equals(intent.getComponent().getClassName());
            } catch (NoRouteFoundException e) {
                return false;
            }
        }
        // With nothing started, any captured log message that holds the path in brackets counts as
        // the route having been asked for.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("[" + path + "]")) {
                return true;
            }
        }
        return false;
    }

    static boolean nothingStarted() {
        settle();
        // Peeks, so it consumes nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** Lets the answers of the server that are on their way arrive on the main thread. */
    static void settle() {
        // Fifteen rounds of idling with 20 ms sleeps, about 300 ms in all, give background calls
        // time to post their answers; the last idle runs whatever arrived during the final sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        AppTestSupport.waitFor(condition);
    }

    /** Taps the shown view with this text on the screen or in its latest dialog. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // Fails with the missing text rather than with a NullPointerException on the click.
        assertNotNull("nothing shows " + text, view);
        // as a finger would: the tap goes to the label, or to the first view around it that takes taps
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps a button of the dialog shown last. */
    static void tapDialog(String text) {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
        // Depth-first in child order, so the first matching view wins; only shown TextViews count,
        // and contentEquals also matches styled text.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The rows a list of the screen holds (with its header, if any). */
    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A list without an adapter yet counts as 0 rows, so waitFor can poll it before the list
        // is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static int rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The row of a list at that position, bound and laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Only laid-out positions have a holder; a position off screen gives null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the page the screen's pager shows now. */
    static View page(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment marked as visible that already has a view.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shows");
    }

    /** What the server stand-in holds now, asked as the logged-in user. */
    static JsonObject server(String path) {
        // The token is joined with "&" when the path already has a query, as in
        // "mp/s/order/findOrderById?orderId=o1", and with "?" otherwise.
        return AppTestSupport.call("GET", path + (path.contains("?") ? "&" : "?") + "token=" + ParamUtils.AccessToken);
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
