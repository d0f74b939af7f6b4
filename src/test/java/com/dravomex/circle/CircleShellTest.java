package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.MAIN_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.CircleRunActivity;
import com.dravomex.circle.activity.CircleSearchActivity;

import hjt.com.base.utils.NormalParamsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community shell: channel tabs from the server, the follow tab's login gate, search and the
 * pet-type switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleShellTest {

    private CircleRunActivity activity;
    private ViewPager vp;

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
        activity = Robolectric.buildActivity(CircleRunActivity.class).setup().get();
        vp = activity.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    @Test
    public void tabsAreFollowCircleTheServersChannelsAndEncyclopedia() {
        assertEquals(6, vp.getAdapter().getCount());
        assertEquals("新手养宠", vp.getAdapter().getPageTitle(2));
        assertEquals("百科", vp.getAdapter().getPageTitle(5));
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void theFollowTabAsksALoggedOutUserToLogInAndStaysOnTheCircle() {
        vp.setCurrentItem(0);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(MAIN_SERVICE.contains("startLogin"));

        AppTestSupport.login(AppTestSupport.PHONE);
        vp.setCurrentItem(0);
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void searchOpensTheCircleSearchAndThePopSwitchesThePetType() {
        activity.findViewById(R.id.rl_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("type", -1));

        activity.findViewById(R.id.ll_petType).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(hjt.com.base.R.id.ll_cat).performClick();
        assertEquals("1", NormalParamsUtils.getInstance().getPetType());
        assertEquals(R.mipmap.ic_type_cat, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.img_petType))
                .getDrawable()).getCreatedFromResId());
    }
}
