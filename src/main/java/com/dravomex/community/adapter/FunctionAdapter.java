/*
 * Fills a grid of fixed profile shortcuts in which both the icon and the label come from the
 * item's position, not from its string. The data list only sets how many cells appear, and
 * positions above 7 set nothing, so a recycled cell there keeps its earlier content.
 */
package com.dravomex.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FunctionAdapter extends CommonAllAdapter<String> {

    public FunctionAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_function;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView img = holder.getView(R.id.img);
        TextView textView = holder.getView(R.id.tv_content);

        // Positions 0 to 7 map in order to address management, coupons, my posts, my Q&A,
        // favourites, invitations, earnings and feedback; reordering these cases changes what each
        // cell shows.
        switch (position) {
            case 0:
                img.setImageResource(R.mipmap.ic_function_location);
                textView.setText("地址管理");
                break;
            case 1:
                img.setImageResource(R.mipmap.ic_function_coupon);
                textView.setText("优惠券");
                break;
            case 2:
                img.setImageResource(R.mipmap.ic_function_dynamic);
                textView.setText("我的动态");
                break;
            case 3:
                img.setImageResource(R.mipmap.ic_function_questions_and_answer);
                textView.setText("我的问答");
                break;
            case 4:
                img.setImageResource(R.mipmap.ic_function_collection);
                textView.setText("我的收藏");
                break;
            case 5:
                img.setImageResource(R.mipmap.ic_function_invitation);
                textView.setText("邀请有礼");
                break;
            case 6:
                img.setImageResource(R.mipmap.ic_function_wallet);
                textView.setText("我的收益");
                break;
            case 7:
                img.setImageResource(R.mipmap.ic_function_feedback);
                textView.setText("意见反馈");
                break;
        }
    }
}
