/*
 * Tests the login, registration, profile, settings and mine-tab screens against the server that
 * the rule starts and stops around each test. Screens are opened from the Intents the application
 * records: next() takes a start, tap clicks a view and builds the screen it started, and type and
 * text write and read views. The session is checked both through ParamUtils and in the use_info
 * shared preferences. The mine tab is hosted in a bare FragmentActivity after the seeded phone
 * logs in, and picture uploads go through pick, which answers the picture selector with a
 * temporary file.
 */
package com.dravomex.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.App;
import com.dravomex.community.R;
import com.dravomex.community.fragment.TabFourFragment;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.ParamUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sign-in, account and settings screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SignInAccountSettingsTest {

    /**
     * A phone used for a new account. thePasswordSetAtRegistrationLogsIn registers it directly
     * through the server rather than through the screens.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * As a JUnit rule it wraps every test, so the server runs for the whole of each one.
     */
    @Rule
    public final TestRule server = AppTestSupport.server();

    /**
     * Fails at once unless the Intent targets the expected class. Unlike setup alone, a wrong
     * start shows up here as a class mismatch.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Removes and returns the oldest recorded start no test has taken yet, or null when none is
     * left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the view and builds the oldest start not yet taken. Every earlier start must already
     * have been consumed, or this picks up the wrong one.
     */
    private static <T extends Activity> T tap(Activity screen, int id, Class<T> opened) {
        screen.findViewById(id).performClick();
        return open(opened, next());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The use_info preferences, where the tests read the stored phone, accessToken and avatar.
     */
    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("use_info", Context.MODE_PRIVATE);
    }

    /** The picture picker, answered with a picture file as the gallery gives it back. */
    private static void pick(Activity screen, int id) throws Exception {
        // The picker ignores a second start within 800 ms, across screens.
        Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        // Setting lastClickTime to 0 clears the time guard, so the click below always starts the
        // picker, even right after another pick.
        last.setAccessible(true);
        last.setLong(null, 0);
        screen.findViewById(id).performClick();
        // The Intent of the picker, which was started for a result. It is answered with RESULT_OK
        // and a list holding one png file.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The "mine" tab of the logged-in seeded user. */
    private static ActivityController<FragmentActivity> mineTab() {
        // Logs in before the fragment is created, so the tab is built for the seeded user.
        AppTestSupport.login(AppTestSupport.PHONE);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as
        // mineTab returns.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TabFourFragment()).commitNow();
        return host;
    }

    @Test
    public void aScreenThatNeedsALoginOpensTheLoginWhichClosesOnceLoggedIn() {
        // With no one logged in, a LoginActivity start is expected to be recorded already when the
        // test begins, and next() takes it.
        assertFalse(ParamUtils.checkLogin());
        LoginActivity login = open(LoginActivity.class, next());

        // Without WeChat installed, the WeChat button only shows a toast.
        login.findViewById(R.id.lin_login_wchat).performClick();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_login_privacy).performClick();
        Intent privacy = next();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("1", privacy.getStringExtra("type"));
        assertEquals(UrlConstants.URL_PRIVACY, privacy.getStringExtra("str_url"));

        VCodeLoginActivity vCode = tap(login, R.id.tv_login_vcode, VCodeLoginActivity.class);
        type(vCode, R.id.et_vcodelogin_phone, AppTestSupport.PHONE);
        vCode.findViewById(R.id.tv_vcodelogin_get).performClick();
        // The SMS code is read from the server only after the countdown has begun, which is when
        // the button text leaves 获取验证码.
        AppTestSupport.waitFor(() -> !text(vCode, R.id.tv_vcodelogin_get).equals("获取验证码"));
        type(vCode, R.id.et_vcodelogin_vcode, AppTestSupport.call("GET", "stub/smsCode?phone=" + AppTestSupport.PHONE)
                .get("data").getAsString());
        vCode.findViewById(R.id.tv_vcodelogin_login).performClick();
        // Logging in on the code screen must finish both it and the login screen under it, and set
        // the user id to the seeded u1.
        AppTestSupport.waitFor(vCode::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("u1", ParamUtils.UserId);
    }

    @Test
    public void registrationLogsTheNewAccountInAndAsksForItsNicknameAndAvatar() {
        assertFalse(ParamUtils.checkLogin());
        LoginActivity login = open(LoginActivity.class, next());
        RegisterActivity register = tap(login, R.id.tv_login_reg, RegisterActivity.class);
        type(register, R.id.et_register_phone, NEW_PHONE);
        register.findViewById(R.id.tv_register_get).performClick();
        AppTestSupport.waitFor(() -> !register.findViewById(R.id.tv_register_get).isEnabled());
        type(register, R.id.et_register_vcode, AppTestSupport.call("GET", "stub/smsCode?phone=" + NEW_PHONE)
                .get("data").getAsString());
        // A 5-character password fails the 6-character minimum with a toast. secret6 has 7
        // characters and passes.
        type(register, R.id.et_register_password, "12345");
        register.findViewById(R.id.tv_register_sub).performClick();
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_password, "secret6");
        register.findViewById(R.id.tv_register_sub).performClick();
        // After registering, the session holds the new phone and the same token as ParamUtils, and
        // the profile editor opens with its first-time title.
        AppTestSupport.waitFor(register::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(NEW_PHONE, session().getString("phone", ""));
        assertEquals(ParamUtils.AccessToken, session().getString("accessToken", ""));
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, next());
        assertEquals("完善个人信息", text(modify, R.id.tv_modify_title));
    }

    @Test
    public void thePasswordSetAtRegistrationLogsIn() {
        // The account is registered directly through the server, so only the password login screen
        // is exercised.
        String code = AppTestSupport.smsCode(NEW_PHONE);
        AppTestSupport.call("POST", "mp/app/register?phone=" + NEW_PHONE + "&code=" + code + "&password=secret6");
        assertFalse(ParamUtils.checkLogin());
        LoginActivity login = open(LoginActivity.class, next());
        PassWordLoginActivity password = tap(login, R.id.tv_login_passwad, PassWordLoginActivity.class);
        type(password, R.id.et_pwdlogin_phone, NEW_PHONE);
        type(password, R.id.et_pwdlogin_password, "wrong1");
        password.findViewById(R.id.tv_pwdlogin_login).performClick();
        // A wrong password must keep the screen open and show the error toast. waitFor is needed
        // because the toast only comes after the request returns.
        AppTestSupport.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());

        type(password, R.id.et_pwdlogin_password, "secret6");
        password.findViewById(R.id.tv_pwdlogin_login).performClick();
        AppTestSupport.waitFor(password::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(NEW_PHONE, session().getString("phone", ""));
        assertTrue(ParamUtils.isLogin());
    }

    @Test
    public void theSignInTaskSetsTheNicknameAndAvatar() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        // as TaskContentAdapter's "setNickName" and "uploadAvatar" tasks open it
        ARouter.getInstance().build("/main/modifyUserInfo").navigation();
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, next());
        // Opened for an existing user, the editor shows 修改个人信息 rather than the first-time title.
        assertEquals("修改个人信息", text(modify, R.id.tv_modify_title));
        pick(modify, R.id.cir_modify_avatar);
        type(modify, R.id.et_modify_name, "橘子");
        modify.findViewById(R.id.tv_modify_save).performClick();
        AppTestSupport.waitFor(modify::isFinishing);

        // Reads the profile back from the server with the token. It must show the new name, an
        // avatar URL under the server's oss/0/ path, and that same URL stored in the session.
        JsonObject user = AppTestSupport.call("GET", "mp/getUserInfo?token=" + ParamUtils.AccessToken).getAsJsonObject("data");
        assertEquals("橘子", user.get("userName").getAsString());
        assertTrue(user.get("avatar").getAsString().startsWith(UrlConstants.getServerUrl() + "oss/0/"));
        assertEquals(user.get("avatar").getAsString(), session().getString("avatar", ""));
    }

    @Test
    public void loggingOutInTheSettingsOrTheMineTabClearsTheSession() {
        ActivityController<FragmentActivity> host = mineTab();
        SettingActivity setting = tap(host.get(), R.id.lin_tabfour_setting, SettingActivity.class);
        setting.findViewById(R.id.tv_setting_shield).performClick();
        assertEquals("com.dravomex.mine.activity.ShieldBlockActivity", next().getComponent().getClassName());

        // Logging out finishes the settings screen and empties the token. The "?" default means a
        // missing key fails the check just as a kept token does, since only an empty stored string
        // passes.
        setting.findViewById(R.id.tv_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(ParamUtils.isLogin());
        assertEquals("", session().getString("accessToken", "?"));
        // Pausing and resuming the host refreshes the tab, which then shows 请先登录.
        host.pause().resume();
        assertEquals("请先登录", text(host.get(), R.id.tv_tabfour_uname));

        // the mine tab's own 退出登录 row does the same
        FragmentActivity tab = mineTab().get();
        // A second host logs in again, and its name appears only once the user has loaded. The
        // tab's own logout row then updates the name at once, without a resume.
        AppTestSupport.waitFor(() -> "小橘".equals(text(tab, R.id.tv_tabfour_uname)));
        tab.findViewById(R.id.lin_tabfour_tcdl).performClick();
        assertFalse(ParamUtils.isLogin());
        assertEquals("", session().getString("accessToken", "?"));
        assertEquals("请先登录", text(tab, R.id.tv_tabfour_uname));
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AboutUsActivity about = tap(mineTab().get(), R.id.lin_tabfour_gywm, AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.tv_aboutus_version));
    }

    @Test
    public void theLevelBadgeOpensTheLevels() {
        LevelDescriptionActivity levels = tap(mineTab().get(), R.id.img_tabfour_leve1, LevelDescriptionActivity.class);
        RecyclerView list = levels.findViewById(R.id.rlv_level);
        // The adapter holds the 3 levels once they load, but rows exist as children only after
        // measure and layout. The list is therefore laid out at 1080 by 1920 before the first row
        // is read.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("萌新", ((TextView) list.getChildAt(0).findViewById(R.id.tv_level_name)).getText().toString());
    }

    @Test
    public void theVetCertificationNeedsACertificateAndIsSentForReview() throws Exception {
        IdAuthenticationActivity idAuthentication = tap(mineTab().get(), R.id.lin_tabfour_sfrz, IdAuthenticationActivity.class);
        VeterinaryCertificationActivity vet = tap(idAuthentication, R.id.lin_idrz_sy, VeterinaryCertificationActivity.class);
        assertEquals("兽医认证", text(vet, R.id.tv_veterinary_title));
        type(vet, R.id.et_veterinary_name, "张医生");
        // Committing with a name but no certificate is refused with a toast. After a picture is
        // picked, the same commit finishes the screen.
        vet.findViewById(R.id.tv_veterinary_commit).performClick();
        assertEquals("请上传证书照片", ShadowToast.getTextOfLatestToast());

        pick(vet, R.id.img_veterinary_certificate);
        vet.findViewById(R.id.tv_veterinary_commit).performClick();
        AppTestSupport.waitFor(vet::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
