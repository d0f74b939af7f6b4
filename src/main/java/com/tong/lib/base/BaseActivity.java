/*
 * Besides the creation order, it gives screens helpers for toasts, the soft keyboard and a
 * main-thread Handler. It also provides a runtime permission request: getPermission asks for the
 * permissions and keeps one callback, and onRequestPermissionsResult runs that callback only when
 * every permission asked for was granted. getContext and show match IBaseView, which
 * BaseMvpActivity relies on.
 */
package com.tong.lib.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tong.lib.utils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens. onCreate runs getLayoutResID, then initDataBinding with that id (skipped
 * for 0, where the screen sets its content itself), then init and initEvent. A screen that
 * returns true from isUseEventBus is registered with EventBus for its whole life.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Marks the permission requests made by getPermission so onRequestPermissionsResult can tell
     * their results from others.
     */
    private static final int REQUEST_PERMISSION = 0x7e01;

    private Handler mBaseHandler;
    /**
     * The callback waiting for the one outstanding request. A second getPermission call made
     * before the answer replaces it.
     */
    private Runnable mOnPermissionGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True by default: a white status bar with dark icons.
        if (isHasStatusBar()) {
            StatusBarCompat.setColorNoTranslucent(this, Color.WHITE);
            StatusBarCompat.darkMode(this, true);
        } else {
            // The screen draws under a transparent status bar, behind its own StatusBar view.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        int layoutResID = getLayoutResID();
        // A layout id of 0 means the screen sets its own content, and init runs without
        // initDataBinding.
        if (layoutResID != 0) {
            initDataBinding(layoutResID);
        }
        init(savedInstanceState);
        initEvent();
        // Registered once its views are there: a sticky event is handled at once.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Checks registration instead of calling isUseEventBus again, so it unregisters exactly
        // when onCreate registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistered before the rest of the teardown, so the screen stops taking events first.
        super.onDestroy();
    }

    protected abstract int getLayoutResID();

    protected abstract void initDataBinding(int layoutResID);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected boolean isHasStatusBar() {
        return true;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Satisfies IBaseView.getContext for the screens of BaseMvpActivity.
     */
    public Context getContext() {
        return this;
    }

    public void show(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handler on the main thread for the legacy requests that report through one.
     */
    protected Handler getBaseHander() {
        // Created on first use. Because it runs on the main looper, whatever is posted to it runs
        // on the UI thread.
        if (mBaseHandler == null) {
            mBaseHandler = new Handler(Looper.getMainLooper());
        }
        return mBaseHandler;
    }

    public void hideSolfKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window that the given view belongs to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSolfKeyboard(View view) {
        // The view gets focus first, since the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs onGranted at once when the permissions of the group are held, else asks for them and
     * runs it when the user grants all of them.
     */
    protected void getPermission(String permissionGroup, Runnable onGranted) {
        String[] permissions;
        // The calendar and storage groups expand to their read and write pair. Any other string is
        // taken as one permission name.
        if (Manifest.permission_group.CALENDAR.equals(permissionGroup)) {
            permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        } else if (Manifest.permission_group.STORAGE.equals(permissionGroup)) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{permissionGroup};
        }
        for (String permission : permissions) {
            // If any one permission is missing, the whole array is requested, including those
            // already held.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mOnPermissionGranted = onGranted;
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                return;
            }
        }
        // Every permission is already held, so the callback runs right away, before getPermission
        // returns.
        onGranted.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored, as are results that arrive when no callback
        // is waiting.
        if (requestCode != REQUEST_PERMISSION || mOnPermissionGranted == null) {
            return;
        }
        Runnable onGranted = mOnPermissionGranted;
        // Cleared before the checks, so a callback runs at most once and a denied request leaves
        // nothing pending.
        mOnPermissionGranted = null;
        // An empty result means the request was interrupted. Nothing runs and no toast is shown.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // A single denial drops the callback after a toast. The screen has to call
            // getPermission again.
            if (result != PackageManager.PERMISSION_GRANTED) {
                show("未获得所需权限");
                return;
            }
        }
        onGranted.run();
    }
}
