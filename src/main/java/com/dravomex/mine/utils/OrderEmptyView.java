/*
 * Inflates the order_empty layout once and returns that same view on each getView call.
 */
package com.dravomex.mine.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravomex.mine.R;

public class OrderEmptyView {


    private View view;


    public OrderEmptyView(Context context, ViewGroup parent) {

        // Passing false attaches nothing: the parent only supplies layout parameters, and the
        // caller must add the view.
        view = LayoutInflater.from(context).inflate(R.layout.order_empty, parent, false);

    }


    public View getView() {
        return view;
    }
}
