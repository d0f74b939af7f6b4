/*
 * Adds no behaviour to ScrollView. It provides the two-argument constructor that inflation from
 * XML calls.
 */
package com.dravomex.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The mine tab's pet strip scroller.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
