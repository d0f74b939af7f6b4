/*
 * Keeps the login session in two static strings and builds per-request parameters from it. isLogin
 * treats a null or empty AccessToken as logged out. getNormalParamsMap adds token and userId only
 * when logged in, and checkLogin also asks the MainService that ARouter finds at "/main/service"
 * to start login.
 */
package hjt.com.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;

import hjt.com.base.service.MainService;

import java.util.HashMap;
import java.util.Map;

/**
 * The session the requests carry: AccessToken and UserId ("" when logged out), set at the start
 * and at login from the prefs file "use_info".
 */
public class ParamUtils {

    public static String AccessToken = "";
    public static String UserId = "";

    /**
     * A new map of the parameters every request sends: "token" and "userId" when logged in.
     */
    public static Map<String, String> getNormalParamsMap() {
        // A fresh map per call, so callers can add their own keys without affecting other
        // requests.
        Map<String, String> map = new HashMap<>();
        if (isLogin()) {
            map.put("token", AccessToken);
            map.put("userId", UserId);
        }
        return map;
    }

    public static boolean isLogin() {
        return AccessToken != null && !AccessToken.equals("");
    }

    /**
     * true when logged in; otherwise opens the login screen and gives false.
     */
    public static boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
        // When navigation() gives null, nothing opens, but false is still returned.
        if (mainService != null) {
            mainService.startLogin();
        }
        return false;
    }
}
