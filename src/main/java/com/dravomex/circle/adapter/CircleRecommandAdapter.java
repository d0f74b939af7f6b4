/*
 * Shows recommended users with avatar, name and remark, plus a follow button whose label and
 * selected state come from isFans. Tapping the avatar opens that user's personal center. Tapping
 * follow sends the follow toggle, and on success the adapter inverts isFans on that entry and
 * refreshes itself so the button redraws. Unlike the feed list, it uses the row position as the
 * mDatas index directly, with no header offset.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CircleRecommandAdapter extends CommonAllAdapter<CircleListBean.UserBean> {


    public CircleRecommandAdapter(Context context, List<CircleListBean.UserBean> datas) {
        super(context, datas);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_head_circle_recommand;
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean.UserBean item, int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_author), item.getAvatar());
        holder.setOnClickListener(R.id.img_author, v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(item.getUserId()))
                .setText(R.id.tv_authorName, item.getUserName())
                .setText(R.id.tv_state, item.getRemark())
                .setOnClickListener(R.id.tv_follow, v -> editFans(position,item.getUserId()));
        TextView textView = holder.getView(R.id.tv_follow);
        textView.setText(item.isFans()?"已关注":"+关注");
        textView.setSelected(item.isFans());
    }

    /**
     * Only onSuccess is overridden, so a non-success code falls through to BaseObserver's own
     * handling and leaves the stored isFans and the button unchanged.
     */
    private void editFans(int pos,String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init()
                .editFans(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setFans(!mDatas.get(pos).isFans());
                        notifyDataSetChanged();
                    }
                });
    }
}
