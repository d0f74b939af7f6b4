/*
 * Plays both sides of a WeChat sign-in: weChatAnswers packs an authorisation response as the
 * WeChat SDK delivers it and runs WXEntryActivity on it, and the app turns the code into an
 * account through the server. For a code with no account yet, WXEntryActivity starts
 * BindPhoneActivity with the open id and login mode "11". Binding a phone by SMS code then creates
 * the user. The test clears the session and answers with the same code again, which must now log
 * straight in as the same user id.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.BindPhoneActivity;
import com.dravomex.community.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's sign-in answer (WXEntryActivity), whose calls to WeChat's hosts reach the stand-in, and
 * the phone binding of a new WeChat user (BindPhoneActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Rule
    public final TestRule server = AppTestSupport.server();

    /** WeChat hands the app the authorisation code of its user, as the WeChat app does. */
    private static void weChatAnswers(String code) {
        // Only the code is set; toBundle writes the response into the bundle that the entry
        // activity reads.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is the app's own package, so the message comes back to this app as WeChat's
        // answer would.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The intent that send started gets the SDK's token extra before WXEntryActivity is built
        // on it, so the response is handled during setup.
        Robolectric.buildActivity(WXEntryActivity.class, started().putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup();
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndIsThenKnownToWeChat() {
        weChatAnswers("c1");
        Intent[] bind = new Intent[1];
        // The bind screen starts only after a server round trip, so started() is polled; the
        // one-element array lets the lambda hand the intent out.
        waitFor(() -> (bind[0] = started()) != null);
        // The open id the server derived from code c1 goes with the intent, so the binding can
        // link it to the phone.
        assertEquals("wx-c1", bind[0].getStringExtra("openId"));
        assertEquals("11", bind[0].getStringExtra("LoginMode"));

        BindPhoneActivity binding = Robolectric.buildActivity(BindPhoneActivity.class, bind[0]).setup().get();
        EditText phone = binding.findViewById(R.id.et_bindphone_phone);
        // A seven-digit number is refused before any code is requested.
        phone.setText("1390000");
        click(binding, R.id.tv_bindphone_get);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13900000088");
        click(binding, R.id.tv_bindphone_get);
        // The code request goes to the server; its answer arrives as the toast "success".
        waitFor(() -> "success".equals(toast()));
        binding.<EditText>findViewById(R.id.et_bindphone_vcode).setText(
                AppTestSupport.call("GET", "stub/smsCode?phone=13900000088").get("data").getAsString());
        click(binding, R.id.tv_bindphone_bind);
        waitFor(binding::isFinishing);
        // Kept to compare with the user id of the second sign-in below.
        String userId = binding.getSharedPreferences("use_info", Context.MODE_PRIVATE).getString("userId", "");

        // commit() writes synchronously, so the session is already empty when WeChat answers again
        // and the second answer must log in afresh.
        binding.getSharedPreferences("use_info", Context.MODE_PRIVATE).edit().clear().commit();
        weChatAnswers("c1");
        // The same code now maps to an existing account, so the login completes without the bind
        // screen.
        waitFor(() -> "登录成功".equals(toast()));
        assertEquals(userId, binding.getSharedPreferences("use_info", Context.MODE_PRIVATE).getString("userId", ""));
    }
}
