/*
 * Runs lazyLoad at most once per view, at the first moment the page is both resumed and visible.
 * onResume checks when the page comes to the front, setUserVisibleHint checks when a pager changes
 * the page in view, and onDestroyView resets the flag. isLoaded is the only state these checks
 * share.
 */
package com.tong.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the pages. The view comes from initDataBinding with getLayoutResID, then init and
 * initEvent run; lazyLoad runs once the page is first seen (resumed and visible to the user), and
 * again for each new view. A page that returns true from isUseEventBus is registered with EventBus
 * while it has a view.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * True once lazyLoad has run for the current view; false again after onDestroyView.
     */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initDataBinding(inflater, getLayoutResID(), container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before init, so init may post or receive events. onDestroyView unregisters
        // it.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfSeen();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives while the page is not resumed is not acted on. onResume makes the
        // same check later.
        if (isResumed()) {
            loadIfSeen();
        }
    }

    private void loadIfSeen() {
        // All three conditions must hold. A hidden page or one not in view does not load yet.
        if (!isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reset so that a page whose view is rebuilt loads again on its next showing.
        isLoaded = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutResID();

    protected abstract View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected abstract void lazyLoad();

    protected boolean isUseEventBus() {
        return false;
    }

    public void show(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
