/*
 * Gives every community fragment one Handler on the main thread's Looper, so anything posted to it
 * from a background call runs on the UI thread.
 */
package com.dravomex.community.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Base of the community fragments: hands out the Handler that DataProvider's calls take, as
 * activity.BaseActivity does for the screens.
 */
public class BaseFragment extends Fragment {
    private final Handler mNetHandler = new Handler(Looper.getMainLooper());

    protected Handler getBaseHander() {
        return mNetHandler;
    }
}
