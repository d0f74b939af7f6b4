// Plain stand-in, with only the declarations that the vendored com.mobile.auth files need, for
// com.cmic.sso.sdk.auth.AuthnHelper of the one-click phone sign-in SDKs (not to be had; sign-in services are
// not rebuilt, and nothing in the app calls them).
package com.cmic.sso.sdk.auth;

import android.content.Context;

public class AuthnHelper {

    public static AuthnHelper getInstance(Context context) {
        return new AuthnHelper();
    }

    public void setOverTime(int overTime) {
    }
}
