/*
 * attach builds a WeSwipeHelper from the list's context and registers it as an item touch
 * listener, so it sees every touch before the list does. setType passes the mode on to that
 * helper, and the returned WeSwipe exists only so setType can be chained after attach.
 */
package com.tong.lib.adapter.recyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-reveal for the rows of a RecyclerView whose holders implement
 * WeSwipeHelper.SwipeLayoutTypeCallBack: a row dragged to the left uncovers what lies under its
 * on-screen view (a delete button, say).
 */
public class WeSwipe {

    private final WeSwipeHelper mHelper;

    private WeSwipe(RecyclerView recyclerView) {
        mHelper = new WeSwipeHelper(recyclerView.getContext());
        recyclerView.addOnItemTouchListener(mHelper);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /**
     * WeSwipeHelper.TYPE_SPRING_BACK (1) or WeSwipeHelper.TYPE_STAY_OPEN (2).
     */
    public WeSwipe setType(int type) {
        mHelper.setType(type);
        return this;
    }
}
