// Plain stand-in, with only the declarations that the vendored com.mobile.auth files need, for
// com.mobile.auth.d.d (the base of the loaded items) of the one-click phone sign-in SDKs (not to be had; sign-in services are
// not rebuilt, and nothing in the app calls them).
package com.mobile.auth.d;

public class d {
}
