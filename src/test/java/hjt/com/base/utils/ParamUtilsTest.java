package hjt.com.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamUtilsTest {

    private static final String PATH = "/main/service";
    static int logins;

    /** Counts the logins that ParamUtils opens. */
    public static class LoginCounter implements MainService {
        @Override public void init(Context context) { }
        @Override public void startLogin() { logins++; }
        @Override public void startAllTopics() { }
        @Override public void startPublishProblem(String id, String content) { }
        @Override public void startMain(int type) { }
        @Override public void initUserInfo() { }
        @Override public void startDynamicDetails(String id, String url) { }
        @Override public void startPublishDynamics(String content, String id) { }
        @Override public void startPublishComments2(String id, String type) { }
        @Override public void startCouponDetails(ShopTaoBean bean) { }
        @Override public void startMessageCenter() { }
        @Override public void startAnswerDetails(String id) { }
        @Override public void startPictureDisplay(List<CircleListBean.ResourcesBean> urlList, int index, String from) { }
        @Override public void startVideoFullPlay(String url) { }
        @Override public void startPersonalCenter(String userId) { }
        @Override public void startShareActivity(String tbkid, String titile, String content) { }
    }

    private RouteMeta saved;

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, RouteMeta>) field.get(null);
    }

    @Before
    public void routeTheMainServiceToTheCounter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter's start reads the app's versionName, which the manifest may not give.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) {
            info.versionName = "1.0";
        }
        ARouter.init(app);
        saved = routes().put(PATH, RouteMeta.build(RouteType.PROVIDER, LoginCounter.class, PATH, "main", null, -1, Integer.MIN_VALUE));
        logins = 0;
    }

    @After
    public void restoreRouteAndSession() throws Exception {
        if (saved == null) {
            routes().remove(PATH);
        } else {
            routes().put(PATH, saved);
        }
        ParamUtils.AccessToken = "";
        ParamUtils.UserId = "";
    }

    @Test
    public void loggedOutRequestsCarryNoSessionAndCheckLoginOpensTheLogin() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        assertTrue(params.isEmpty());
        assertFalse(ParamUtils.isLogin());
        assertFalse(ParamUtils.checkLogin());
        assertEquals(1, logins);
    }

    @Test
    public void loggedInRequestsCarryTokenAndUserIdInAFreshMap() {
        ParamUtils.AccessToken = "t-1";
        ParamUtils.UserId = "u-1";
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        assertEquals("t-1", params.get("token"));
        assertEquals("u-1", params.get("userId"));
        params.put("page", "2");
        assertNull(ParamUtils.getNormalParamsMap().get("page"));
        assertTrue(ParamUtils.checkLogin());
        assertEquals(0, logins);
    }
}
