/*
 * Takes the width its parent offers and the height of the platform dimension status_bar_height.
 */
package com.tong.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spacer as tall as the system status bar, for screens that draw under a transparent one; its
 * background (and alpha) give the bar its look.
 */
public class StatusBar extends View {

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension is looked up by name in the android package. When the lookup gives 0, the
        // view is 0 pixels tall instead of failing.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // The height ignores heightMeasureSpec entirely.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
