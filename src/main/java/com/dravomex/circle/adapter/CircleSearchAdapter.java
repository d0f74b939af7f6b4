/*
 * Renders each search tag string as a tappable chip inside a FlowLayout and reports taps back by
 * position through an optional MyFlowClick listener set with setMyFlowClick.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravomex.circle.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CircleSearchAdapter extends TagAdapter<String> {

    private Context mContext;

    private MyFlowClick myFlowClick;

    public CircleSearchAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, final int position, final String t) {
        // A new view is inflated for every tag with no parent, so no view is shared between
        // positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.flowlayout_circle_search, null);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(t);
        view.findViewById(R.id.tv_content).setOnClickListener(v -> {
            // Taps that happen before a listener is set are ignored.
            if (myFlowClick != null) {
                myFlowClick.onClick(position);
            }
        });
        return view;
    }


    public interface MyFlowClick {
        void onClick(int pos);
    }

    public void setMyFlowClick(MyFlowClick myFlowClick) {
        this.myFlowClick = myFlowClick;
    }

}
