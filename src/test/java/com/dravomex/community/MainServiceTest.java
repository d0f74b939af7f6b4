/*
 * Gets the MainService provider through the /main/service route and checks that each start method
 * queues the expected screen with extras built from its arguments. Some starts need a login:
 * logged out they queue the login screen instead. initUserInfo restores the token and user id from
 * the session a login saved.
 */
package com.dravomex.community;

import static com.dravomex.community.CommunityTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.MainActivity;
import com.google.gson.Gson;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ParamUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The provider every module reaches the app's screens through (MainServiceIml, /main/service). */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    /**
     * Fetched again for each test. No test logs in at setup, so each one starts logged out.
     */
    private MainService service;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Navigating a provider route returns the provider instance itself, not a started screen.
        service = (MainService) ARouter.getInstance().build("/main/service").navigation();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void eachStartReachesItsScreenWithTheCallersExtras() {
        service.startMain(-1);
        // Reads only the started class name.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());

        service.startPublishComments2("q1", "2");
        Intent answer = started();
        assertEquals("com.dravomex.community.activity.PublishComments2Activity", answer.getComponent().getClassName());
        assertEquals("q1", answer.getStringExtra("questionId"));

        CircleListBean.ResourcesBean picture = new CircleListBean.ResourcesBean();
        picture.setOurl("http://127.0.0.1/img/a.png");
        // Two resources with the same picture: the images extra lists each resource's ourl, in
        // order. The position 1 is passed through as "pos".
        service.startPictureDisplay(Arrays.asList(picture, picture), 1, "小橘");
        Intent pictures = started();
        assertEquals(Arrays.asList("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/a.png"), pictures.getSerializableExtra("images"));
        assertEquals(1, pictures.getIntExtra("pos", -1));

        // The images come as one comma-separated string.
        ShopTaoBean item = new Gson().fromJson("{\"smallImages\":\"//img.example/a.png,http://img.example/b.png\","
                + "\"title\":\"牵引绳\",\"itemId\":\"ti3\",\"couponExist\":0}", ShopTaoBean.class);
        service.startCouponDetails(item);
        Intent coupon = started();
        // The list is split at the comma. An entry starting with "//" gets "https:" in front, and
        // one with a full scheme is kept as it is.
        assertEquals(Arrays.asList("https://img.example/a.png", "http://img.example/b.png"), coupon.getStringArrayListExtra("list_img"));
        assertEquals("ti3", coupon.getStringExtra("numIid"));
        // The integer couponExist reaches the screen as the string "0". itemId is passed as
        // numIid.
        assertEquals("0", coupon.getStringExtra("couponExist"));
    }

    @Test
    public void theLoginGatedStartsAskToLogInFirst() {
        service.startPersonalCenter("u2");
        // Logged out, both gated starts queue the login screen instead of their own.
        assertEquals("com.dravomex.community.activity.LoginActivity", started().getComponent().getClassName());
        service.startMessageCenter();
        assertEquals("com.dravomex.community.activity.LoginActivity", started().getComponent().getClassName());

        AppTestSupport.login(AppTestSupport.PHONE);
        service.startPersonalCenter("u2");
        Intent person = started();
        assertEquals("com.dravomex.community.activity.PersonalCenterActivity", person.getComponent().getClassName());
        // After login the same call reaches the personal center with the user id as "uid".
        assertEquals("u2", person.getStringExtra("uid"));
    }

    @Test
    public void initUserInfoTakesTheSessionTheLoginSaved() {
        AppTestSupport.login(AppTestSupport.PHONE);
        String token = ParamUtils.AccessToken;
        // Only the in-memory statics are cleared. The session the login saved stays, and
        // initUserInfo restores both values from it.
        ParamUtils.AccessToken = "";
        ParamUtils.UserId = "";
        service.initUserInfo();
        assertEquals(token, ParamUtils.AccessToken);
        assertEquals("u1", ParamUtils.UserId);
    }
}
