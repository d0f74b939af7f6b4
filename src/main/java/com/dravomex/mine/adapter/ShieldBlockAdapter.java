/*
 * Lists users who are either shielded or blacklisted, with one adapter serving both cases through
 * the mode passed to the constructor. Mode 0 reads each entry's shieldInfo and labels the button
 * for unshielding; any other value reads blackVo and labels it for unblacklisting. Tapping the
 * avatar or name opens that user's personal center through ARouter. Tapping the button sends the
 * entry id to the matching delete request. On success a toast shows the server message, removeById
 * drops the entry from mDatas, and the whole list rebinds.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.ShieldBlockBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShieldBlockAdapter extends CommonAllAdapter<ShieldBlockBean> {

    /**
     * List mode, fixed at construction: 0 for shielded users, anything else for blacklisted ones.
     */
    private int pos;

    public ShieldBlockAdapter(Context context, List<ShieldBlockBean> mDatas, int pos) {
        super(context, mDatas);
        this.pos = pos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shield_block;
    }

    @Override
    protected void convert(ViewHolder holder, ShieldBlockBean shieldBlockBean, int pos) {
        // Inside convert, this.pos is the list mode and the bare pos is the row index.
        ShieldBlockBean.ShieldInfoBean shieldInfoBean;
        if (this.pos == 0) {
            shieldInfoBean = shieldBlockBean.getShieldInfo();
        } else {
            shieldInfoBean = shieldBlockBean.getBlackVo();
        }
        ImageView img_author = holder.getView(R.id.img_author);
        GlideUtils.loadCircleImage(img_author, shieldInfoBean.getAvatar());
        // One listener, shared by the avatar and the name, passes the user id as "uid".
        View.OnClickListener onClickListener = v -> ARouter.getInstance().build("/main/personalCenter").withString("uid", shieldInfoBean.getUserId()).navigation();
        // The divider is hidden only on the last row. With 3 entries, rows 0 and 1 show it and row
        // 2 does not.
        holder.setOnClickListener(R.id.img_author, onClickListener)
                .setText(R.id.tv_authorName, shieldInfoBean.getUserName())
                .setOnClickListener(R.id.tv_authorName, onClickListener)
                .setText(R.id.tv_cancle, this.pos == 0 ? "取消屏蔽" : "取消拉黑")
                .setOnClickListener(R.id.tv_cancle, v -> {
                    if (this.pos == 0) {
                        delshieldRoster(shieldBlockBean.getId());
                    } else {
                        delBlackList(shieldBlockBean.getId());
                    }
                })
                .setVisible(R.id.line, pos != mDatas.size() - 1);
    }

    /**
     * Sends the list entry's id, not the user id, as "id".
     */
    private void delshieldRoster(String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("id", id);

        RetrofitUtils.init().delshieldRoster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        Toast.makeText(mContext, respone.getMsg(), Toast.LENGTH_SHORT).show();
                        // Removes the row with this id, then rebinds every
                        // row so the divider moves to the new last row.
                        removeById(id);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Blacklist counterpart of delshieldRoster, with the same success handling.
     */
    private void delBlackList(String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("id", id);

        RetrofitUtils.init().delBlackList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        Toast.makeText(mContext, respone.getMsg(), Toast.LENGTH_SHORT).show();
                        removeById(id);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Removes only the first entry whose id matches. TextUtils.equals accepts null on either side,
     * and an id not in the list leaves mDatas unchanged.
     */
    private void removeById(String id) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (TextUtils.equals(id, mDatas.get(i).getId())) {
                mDatas.remove(i);
                return;
            }
        }
    }
}
