// Plain stand-in, with only the declarations that the vendored com.mobile.auth files need, for
// com.cmic.sso.sdk.auth.TokenListener of the one-click phone sign-in SDKs (not to be had; sign-in services are
// not rebuilt, and nothing in the app calls them).
package com.cmic.sso.sdk.auth;

public interface TokenListener {
}
