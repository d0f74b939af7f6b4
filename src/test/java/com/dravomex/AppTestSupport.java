/*
 * Gives each Robolectric test a fresh StubServer with its seed state on a free port, publishes the
 * server's base URL through the UrlConstants.SERVER_SETTING system property, and re-points the
 * process-wide EventBus and ARouter state at the test's new Application. It clears the static
 * ParamUtils session when the server stops. Tests log in by driving the server's SMS and
 * code-login endpoints with plain HttpURLConnection calls, build screens from intents through
 * Robolectric, and poll with waitFor while idling the main looper, because answers come back on
 * other threads. startServer must run before call, smsCode or login, since all three read the
 * static server field.
 */
package com.dravomex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;

import com.dravomex.community.App;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.ParamUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubhost.PhoneCalendar;
import stubserver.StubServer;

/**
 * What the app's tests share: a fresh server stand-in for each test, the app pointed at it through
 * its setting, a login as the app keeps it, and waiting for answers that arrive on other threads.
 */
public final class AppTestSupport {

    /** The seeded user with orders, cart, coupons, points, pets and messages. */
    public static final String PHONE = "13800000001";

    /**
     * The one running server shared by every static helper; it is null between tests, so call,
     * smsCode and login need startServer to have run first.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /** A fresh server stand-in for each test, with the router on this test's app. */
    public static TestRule server() {
        // JUnit runs before and after around every test even when the test fails, so no server or
        // session carries over into the next test.
        return new ExternalResource() {
            @Override
            protected void before() {
                AppTestSupport.startServer();
            }

            @Override
            protected void after() {
                AppTestSupport.stopServer();
            }
        };
    }

    /**
     * Starts a server stand-in with its seed state on a free port, points the app at it, and puts
     * the router on this test's app.
     */
    public static synchronized String startServer() {
        // Stopping first lets a repeated start replace the running server instead of leaving it up
        // beside the new one.
        stopServer();
        // Port 0 lets the system pick a free port, so the actual address is only known through
        // getBaseUrl.
        server = StubServer.start(0);
        // A system property holds for the whole JVM until the next startServer overwrites it.
        System.setProperty(UrlConstants.SERVER_SETTING, server.getBaseUrl());
        // the host's calendar, which Robolectric lacks (CalendarReminderUtils writes to it)
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        routeOnThisApp();
        return server.getBaseUrl();
    }

    /**
     * When no server runs, this only clears the static token and user id, so a later test always
     * starts logged out.
     */
    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        ParamUtils.AccessToken = "";
        ParamUtils.UserId = "";
    }

    /**
     * ARouter starts once per process and keeps that app and the providers made on it, while each
     * test runs on a new app: hand it this test's app and let the app's start register anew.
     */
    private static void routeOnThisApp() {
        // Robolectric makes a new Application for every test, and this is the instance the
        // long-lived singletons must be pointed at.
        Application app = RuntimeEnvironment.getApplication();
        try {
            // EventBus, too, lives as long as the process, with the last test's screens registered.
            Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
            // Nulling EventBus's static default instance makes the next EventBus.getDefault()
            // build a new bus, which drops subscribers left from the last test's screens.
            eventBus.setAccessible(true);
            eventBus.set(null, null);
            // Both ARouter classes cache the Context in a static mContext field, and each is
            // handed the new app.
            for (String holder : new String[]{"launcher._ARouter", "core.LogisticsCenter"}) {
                Field context = Class.forName("com.alibaba.android.arouter." + holder).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, app);
            }
            // Emptying the provider cache forces ARouter to create providers again on this app
            // instead of reusing ones bound to an earlier test's app.
            Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
            providers.setAccessible(true);
            ((Map<?, ?>) providers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test at once instead of leaving stale singletons
            // in place.
            throw new AssertionError(e);
        }
        // Only the app's own App class offers initModule; under any other Application the modules
        // are not started again.
        if (app instanceof App) {
            ((App) app).initModule();
        }
    }

    /** Sends an SMS code to the phone and reads it as a person would from the server's console. */
    public static String smsCode(String phone) {
        // The first call makes the server issue a code, and the second reads that code back as the
        // string in the answer's data.
        call("POST", "mp/app/sendSMS?phone=" + phone);
        return call("GET", "stub/smsCode?phone=" + phone).get("data").getAsString();
    }

    /** Logs in with an SMS code and keeps the session where the app keeps it (prefs "use_info"). */
    public static void login(String phone) {
        String code = smsCode(phone);
        // The code login answers with data.accessToken and data.userInfo.userId; if either is
        // missing, getAsString on the null result throws a NullPointerException.
        JsonObject data = call("POST", "mp/app/codeLogin?phone=" + phone + "&code=" + code).getAsJsonObject("data");
        String token = data.get("accessToken").getAsString();
        String userId = data.getAsJsonObject("userInfo").get("userId").getAsString();
        // commit writes synchronously, unlike apply, so screens built right after this see the
        // session in the prefs.
        RuntimeEnvironment.getApplication().getSharedPreferences("use_info", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putString("userId", userId).commit();
        // stopServer clears only these static fields.
        ParamUtils.AccessToken = token;
        ParamUtils.UserId = userId;
    }

    /** One call to the server stand-in, as the app's layer makes it; gives its {code, msg, data}. */
    public static JsonObject call(String method, String path) {
        try {
            // The path is appended to the base URL exactly as given, so it carries no leading
            // slash and its query values are not encoded here.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            // getInputStream throws on an HTTP error status, which surfaces as an AssertionError
            // that names the method and path.
            try (InputStream in = connection.getInputStream()) {
                // The whole body is read and parsed; a body that is not a JSON object makes Gson
                // throw an IllegalStateException.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /** Starts the activity of the manifest's launcher intent, as the system starts the app. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity, and open then
        // builds that activity.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The screen that the app started last, built as the system would build it; null if none. */
    public static Activity next() {
        // Robolectric removes the intent from its queue as it hands it out, so each started screen
        // is built at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    private static Activity open(Intent intent) {
        try {
            // open needs an intent with an explicit component, because the class to build is read
            // from it.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, postCreate, resume and visible, as a
            // system start would.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because server answers need real time to arrive;
        // advancing only the looper's clock would not bring them.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs everything already due on the main looper, including callbacks that
            // network threads posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping 20 ms between checks gives other threads time to post, which allows
                // roughly 500 checks within the ten seconds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting stops; the fail below then reports
                // the wait as a timeout.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("the condition did not come true within ten seconds");
    }
}
