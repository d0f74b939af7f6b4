/*
 * Draws a seven-day sign-in reward strip in which each item is the reward amount for one day. Each
 * day is drawn as received or pending based on signInDay and isSignIn, which the owner sets
 * through the setters before binding. Received days get the darker circle and the received label
 * with the amount; pending days show only "+amount". Positions 0 to 6 get a day label, and a
 * position past 6 keeps whatever label its view already had.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SignInNumAdapter extends CommonAllAdapter<Integer> {

    /**
     * Starts at -1. In Java, -1 % 7 is -1, so until this is set no position counts as received.
     */
    private int signInDay = -1;
    private boolean isSignIn;

    public SignInNumAdapter(Context context, List<Integer> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_sign_in_num;
    }

    @Override
    protected void convert(ViewHolder holder, Integer integer, int pos) {
        boolean isReceived;
        // Days are counted in weeks of 7. With signInDay 9, 9 % 7 = 2, so positions 0 and 1 are
        // received. A multiple of 7 gives remainder 0 and would mark nothing, so when today is
        // signed in and signInDay is 7, 14 and so on, the whole week shows as received.
        if (isSignIn && signInDay % 7 == 0 && signInDay > 0) {
            isReceived = true;
        } else {
            isReceived = pos < signInDay % 7;
        }
        holder.setBackgroundRes(R.id.rl_content, isReceived ? R.drawable.shape_circle_38_solid_ffb733 : R.drawable.shape_circle_38_solid_ffe8c0)
                .setVisible(R.id.tv_get, isReceived)
                .setText(R.id.tv_get, "已领\n+" + integer)
                .setVisible(R.id.tv_integralNum, !isReceived)
                .setText(R.id.tv_integralNum, "+" + integer);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setTextColor(Color.parseColor(isReceived ? "#666666" : "#cccccc"));
        // Maps positions 0 to 6 to the first through seventh day labels.
        switch (pos) {
            case 0:
                tv_time.setText("第一天");
                break;
            case 1:
                tv_time.setText("第二天");
                break;
            case 2:
                tv_time.setText("第三天");
                break;
            case 3:
                tv_time.setText("第四天");
                break;
            case 4:
                tv_time.setText("第五天");
                break;
            case 5:
                tv_time.setText("第六天");
                break;
            case 6:
                tv_time.setText("第七天");
                break;
        }
    }

    public void setSignInDay(int signInDay) {
        this.signInDay = signInDay;
    }

    public void setSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }
}
