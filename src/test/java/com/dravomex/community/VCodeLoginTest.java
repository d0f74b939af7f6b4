/*
 * Covers SMS-code login through VCodeLoginActivity, which setUp opens by ARouter against a fresh
 * server. logIn fills the phone and asks for a code, then waits until the button shows a
 * countdown, the sign that the request went through. It then reads the issued code back from the
 * server's stub/smsCode endpoint, submits it and waits for the screen to finish. The tests then
 * check what a login leaves behind: the session in use_info and ParamUtils, the push alias, and
 * the newcomer flag, which differs between the seeded phone and a new one. A third test walks the
 * refusal toasts.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.VCodeLoginActivity;

import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS-code login (VCodeLoginActivity, /main/vCodeLogin). */
@RunWith(RobolectricTestRunner.class)
public class VCodeLoginTest {

    /**
     * Rebuilt in setUp for every test, so no screen state from an earlier test carries over.
     */
    private VCodeLoginActivity login;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        ARouter.getInstance().build("/main/vCodeLogin").navigation();
        login = Robolectric.buildActivity(VCodeLoginActivity.class, started()).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private void logIn(String phone) {
        this.<EditText>view(R.id.et_vcodelogin_phone).setText(phone);
        click(login, R.id.tv_vcodelogin_get);
        TextView get = view(R.id.tv_vcodelogin_get);
        // A countdown such as "59s" appears only after the code request succeeds; reading the code
        // before that could find none issued.
        waitFor(() -> get.getText().toString().matches("\\d+s"));
        this.<EditText>view(R.id.et_vcodelogin_vcode).setText(
                AppTestSupport.call("GET", "stub/smsCode?phone=" + phone).get("data").getAsString());
        click(login, R.id.tv_vcodelogin_login);
        // The screen finishes only after the server accepts the code, so later assertions see the
        // stored session.
        waitFor(login::isFinishing);
    }

    /**
     * Generic so that callers write this.<EditText>view(...) and skip the cast.
     */
    private <T extends android.view.View> T view(int id) {
        return login.findViewById(id);
    }

    @Test
    public void aCodeSentToThePhoneLogsInAndKeepsTheSession() {
        logIn(AppTestSupport.PHONE);
        assertEquals("登录成功", toast());
        SharedPreferences session = login.getSharedPreferences("use_info", Context.MODE_PRIVATE);
        assertEquals("u1", session.getString("userId", ""));
        // The token in preferences and the one held in ParamUtils must be the same value.
        assertEquals(ParamUtils.AccessToken, session.getString("accessToken", ""));
        assertEquals("u1", ParamUtils.UserId);
        // The push alias is set to the user id on login.
        assertEquals("u1", login.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", ""));
        // The seeded user already has an account, so the newcomer invitation is not flagged.
        assertEquals(false, NormalParamsUtils.getInstance().isShowNewPeopleInvitation());
    }

    @Test
    public void aNewUserIsOfferedTheNewcomersGift() {
        // A phone unknown to the server signs up as a new user on its first login.
        logIn("13900000077");
        assertTrue(NormalParamsUtils.getInstance().isShowNewPeopleInvitation());
    }

    @Test
    public void emptyFieldsAWrongCodeAndNoWeChatAreSaid() {
        // With the phone field empty, the get-code tap is refused on the spot.
        click(login, R.id.tv_vcodelogin_get);
        assertEquals("请输入正确的手机号", toast());
        this.<EditText>view(R.id.et_vcodelogin_phone).setText(AppTestSupport.PHONE);
        click(login, R.id.tv_vcodelogin_login);
        assertEquals("请输入验证码", toast());
        // This code was never issued, so only the server can refuse it; the toast is polled for.
        this.<EditText>view(R.id.et_vcodelogin_vcode).setText("000000");
        click(login, R.id.tv_vcodelogin_login);
        waitFor(() -> "验证码错误".equals(toast()));
        click(login, R.id.lin_vcodelogin_wchat);
        // With no WeChat app present, the WeChat row refuses with a toast.
        assertEquals("请安装微信", toast());
    }
}
