// Plain stand-in, with only the declarations that the vendored com.mobile.auth files need, for
// com.mobile.auth.a.a_2 (the base of the data sources a.b and a.c) of the one-click phone sign-in SDKs (not to be had; sign-in services are
// not rebuilt, and nothing in the app calls them).
package com.mobile.auth.a;

public class a_2<T, C extends com.mobile.auth.a.a.c<T>> {
}
