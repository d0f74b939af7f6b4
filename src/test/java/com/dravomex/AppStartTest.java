/*
 * Robolectric tests of app startup. The launcher activity must be a WelcomeActivity whose skip
 * label appears with a three-second countdown. Once the main looper is advanced past that
 * countdown, it finishes and hands over to MainActivity, where each bottom tab becomes selected
 * and shows its own fragment. Every test runs under the rule from AppTestSupport.server(), and one
 * test calls stopServer() first to check that the splash still moves on. The last test gets
 * MainService through ARouter and checks that startMain's argument picks the selected tab, both
 * when it starts the main screen and when that screen is already running.
 */
package com.dravomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.fragment.CircleFragment;
import com.dravomex.community.R;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.WelcomeActivity;
import com.dravomex.community.fragment.TabFourFragment;
import com.dravomex.question.fragment.QuestionFragment;
import com.dravomex.shop.fragment.ShopFragment;

import hjt.com.base.service.MainService;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final TestRule server = AppTestSupport.server();

    /**
     * Returns whatever fragment currently sits in the fl_main container; the cast means the
     * activity passed in must be a MainActivity.
     */
    private static Fragment shownTab(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    @Test
    public void launcherShowsTheServersBannerThenTheMainScreenWithItsFourTabs() {
        Activity splash = AppTestSupport.launch();
        assertTrue(splash instanceof WelcomeActivity);
        TextView skip = splash.findViewById(R.id.tv_welcome);
        // The label's text is read only once it is visible, and it is expected to start at three
        // seconds.
        AppTestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("3s跳过", skip.getText().toString());

        // Advancing the main looper four seconds, one past the three-second countdown, runs the
        // splash's delayed work so it finishes and starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        Activity main = AppTestSupport.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.tab_circle).isSelected());
        assertTrue(shownTab(main) instanceof CircleFragment);

        // tabs[i] pairs with pages[i]; the circle tab is left out because it was checked above as
        // the initial selection.
        int[] tabs = {R.id.tab_question, R.id.tab_shop, R.id.tab_mine};
        Class<?>[] pages = {QuestionFragment.class, ShopFragment.class, TabFourFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Keeps the last fragment that is not hidden, so if several are visible the latest in
            // the list wins; if none is visible, page stays null and isInstance fails.
            Fragment page = null;
            for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden()) {
                    page = fragment;
                }
            }
            assertTrue(pages[i].isInstance(page));
        }
    }

    @Test
    public void leavingTheSplashAndComingBackStartsTheMainScreenOnce() {
        // Built directly rather than through launch() so the same instance can be paused and
        // resumed through its controller.
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView skip = splash.get().findViewById(R.id.tv_welcome);
        AppTestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        // After one second of countdown, the pause and resume below must bring the label back to
        // its three-second text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause().resume();
        AppTestSupport.waitFor(() -> "3s跳过".equals(skip.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Exactly one start is expected: the first poll returns an intent and the second returns
        // null, so the interrupted countdown does not also start the main screen.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutTheServerTheSplashGoesOnToTheMainScreen() {
        AppTestSupport.stopServer();
        Activity splash = AppTestSupport.launch();
        AppTestSupport.waitFor(splash::isFinishing);
        assertTrue(AppTestSupport.next() instanceof MainActivity);
    }

    @Test
    public void startMainSelectsTheTabItNamesWhetherTheMainScreenRunsOrNot() {
        // The cast assumes the "/main/service" route resolves to a MainService implementation.
        MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
        // As the assertions show, index 2 selects the shop tab and index 3 selects the mine tab.
        service.startMain(2);
        Activity main = AppTestSupport.next();
        assertTrue(main.findViewById(R.id.tab_shop).isSelected());

        service.startMain(3);
        // This call reaches the main screen that is already running; idling the looper delivers it
        // before the tab is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
    }
}
