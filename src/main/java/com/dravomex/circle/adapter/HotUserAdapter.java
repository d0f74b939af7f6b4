/*
 * Binds a ranked list of popular users, with avatar, rank number, name, popularity value and a
 * follow toggle. The follow button calls editFans only for a logged-in user. When the server
 * reports success, the cached isFollow flag at the bound position is flipped and the whole list is
 * redrawn. The button text and selected state therefore follow the bean, not the tap.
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

import hjt.com.base.bean.circle.HotUserBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class HotUserAdapter extends CommonAllAdapter<HotUserBean> {
    public HotUserAdapter(Context context, List<HotUserBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_hot_user;
    }

    @Override
    protected void convert(ViewHolder holder, HotUserBean bean, int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_author), bean.getUser().getAvatar());
        holder.setOnClickListener(R.id.img_author, v ->
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getUserId()))
                .setVisible(R.id.tv_ranking, true)
                .setText(R.id.tv_ranking, position + 4 + "")
                .setText(R.id.tv_authorName, bean.getUser().getUserName())
                .setText(R.id.tv_popularity, "人气值" + bean.getPopularity())
                .setOnClickListener(R.id.tv_follow, v -> {
                    if (ParamUtils.checkLogin()) {
                        editFans(position, bean.getUserId());
                    }
                });
        TextView text = (TextView) holder.getView(R.id.tv_follow);
        // Label and selected state are reset from isIsFollow on every bind, so a recycled view
        // never keeps the previous row's follow state.
        text.setText(bean.isIsFollow() ? "已关注" : "+关注");
        text.setSelected(bean.isIsFollow());
    }


    /**
     * pos is the position captured at bind time and indexes mDatas directly when the response
     * arrives; fansUserId is passed separately from the base parameter map.
     */
    private void editFans(int pos, String fansUserId) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().editFans(fansUserId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The flag is toggled locally rather than read from the response, so false
                        // becomes true after following.
                        mDatas.get(pos).setIsFollow(!mDatas.get(pos).isIsFollow());
                        notifyDataSetChanged();
                    }
                });
    }
}
