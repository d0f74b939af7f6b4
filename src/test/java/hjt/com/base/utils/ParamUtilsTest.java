/*
 * Checks ParamUtils' session handling against the test server that AppTestSupport provides: logged
 * out, the request map is empty and checkLogin starts LoginActivity; logged in, each call builds a
 * new map holding token and userId and checkLogin starts nothing.
 */
package hjt.com.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravomex.AppTestSupport;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParamUtilsTest {

    @Rule
    public final TestRule server = AppTestSupport.server();

    @Test
    public void loggedOutRequestsCarryNoSessionAndCheckLoginOpensTheLogin() {
        assertTrue(ParamUtils.getNormalParamsMap().isEmpty());
        assertFalse(ParamUtils.isLogin());
        assertFalse(ParamUtils.checkLogin());
        // getNextStartedActivity removes and returns the screen recorded as started, here the
        // login screen opened by checkLogin.
        assertEquals("com.dravomex.community.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInRequestsCarryTokenAndUserIdInAFreshMap() {
        AppTestSupport.login(AppTestSupport.PHONE);
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        assertEquals(ParamUtils.AccessToken, params.get("token"));
        assertEquals(ParamUtils.UserId, params.get("userId"));
        params.put("page", "2");
        // A key put into one returned map is absent from the next, so each caller can add page and
        // other keys without affecting others.
        assertNull(ParamUtils.getNormalParamsMap().get("page"));
        assertTrue(ParamUtils.checkLogin());
        // Null means no screen was started while the user is logged in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
