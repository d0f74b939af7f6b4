/*
 * Lists the users found by a search, each with an avatar, a name, a divider and a follow button
 * whose look follows isFollow. Tapping the row opens "/main/personalCenter" with the user id
 * passed as "uid". Tapping the button calls editFans, which on a successful server reply flips
 * that user's isFollow in mDatas and redraws the list, so the button style changes to match.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 搜索-用户
 */
public class SearchUserAdapter extends CommonAllAdapter<QuestionsBean.UserBean> {

    public SearchUserAdapter(Context context, List<QuestionsBean.UserBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_search_user;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionsBean.UserBean bean, int position) {
        GlideUtils.loadCircleImage(holder.getView(R.id.img_author), bean.getAvatar());
        // The divider is hidden only on the last row: with 4 users, rows 0 to 2 show it and row 3
        // does not.
        holder
                .setText(R.id.tv_authorName, bean.getUserName())
                .setVisible(R.id.line_bottom, position != mDatas.size() - 1)
                .setOnClickListener(R.id.ll_content, view -> {
                    ARouter.getInstance()
                            .build("/main/personalCenter")
                            .withString("uid", bean.getUserId())
                            .navigation();
                });
        TextView tv_follow = holder.getView(R.id.tv_follow);
        // Both branches set background, text and text color, so a recycled view always gets this
        // user's follow style.
        if (bean.isFollow()) {
            // 已关注
            tv_follow.setBackgroundResource(R.drawable.shape_solid_cc_corner_13);
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_follow.setBackgroundResource(R.drawable.shape_solid_ffcc1d_corner_13);
            tv_follow.setText("+关注");
            tv_follow.setTextColor(Color.parseColor("#333333"));
        }
        tv_follow.setOnClickListener(view -> {
            // position is captured at bind time and used later as the mDatas index, so the list
            // must not be reordered or shortened while the request is pending.
            editFans(position, bean.getUserId());
        });
    }

    /**
     * 关注/取关
     */
    private void editFans(int pos, String uid) {
        // The same request serves both follow and unfollow. Only the user id and the base
        // parameters are sent, and the local flag is inverted instead of being read from the
        // response.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().editFans(uid, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setFollow(!mDatas.get(pos).isFollow());
                        notifyDataSetChanged();
                    }
                });
    }

}
