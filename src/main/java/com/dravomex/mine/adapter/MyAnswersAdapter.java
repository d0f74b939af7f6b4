/*
 * Lists the user's answers with the author avatar, question, answer text, date and like state.
 * Tapping a row routes through ARouter to the detail page, or to /main/deleted for a deleted
 * entry. The more button opens a two-option bottom dialog whose first option calls delAnswer, and
 * that call changes mDatas only after the server request succeeds.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.NormalBottomListDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: 我的问答
 */
public class MyAnswersAdapter extends CommonAllAdapter<QuestionsBean> {


    public MyAnswersAdapter(Context context, List<QuestionsBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_my_answers;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionsBean multiItem, int position) {
        // getUser() and getAnswer() are dereferenced directly while binding, so every item needs
        // both set or binding throws NullPointerException.
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.cir_item_wdtwhhd_pic), multiItem.getUser().getAvatar());

        holder.setText(R.id.tv_item_wdtwhhd_name, multiItem.getUser().getUserName())
                .setOnClickListener(R.id.lin_item_wdtwhhd_more, v -> {
                    List<String> data = new ArrayList<>();
                    data.add("删除");
                    data.add("取消");
                    // The dialog reports the tapped option as an Object cast to int. Index 0 is
                    // 删除, so only that entry deletes, and 取消 does nothing.
                    new NormalBottomListDialog(mContext, data, (Object object) -> {
                        if ((int) object == 0) {
                            delAnswer(multiItem.getAnswer().getId());
                        }
                    });
                })
                .setText(R.id.tv_item_wdtwhhd_title, "问题：" + multiItem.getTitle())
                .setText(R.id.tv_item_wdtwhhd_content, "你的问答：" + multiItem.getAnswer().getContent())
                .setText(R.id.tv_item_wdtwhhd_date, multiItem.getCreateTime())
                .setImageResource(R.id.img_item_wdtwhhd_dz, multiItem.isIsThumbup() ? R.mipmap.ic_heart_red : R.mipmap.ic_heart_grey)
                .setText(R.id.tv_item_wdtwhhd_num, multiItem.getThumbupCount())
                .setOnClickListener(R.id.ll_content, v -> {
                    // When getIsDelete() is 0, the detail route opens with the item's getId()
                    // under key "id". Any other value opens /main/deleted with no arguments.
                    if (multiItem.getIsDelete() == 0) {
                        ARouter.getInstance().build("/main/answerdetails")
                                .withString("id", multiItem.getId())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/main/deleted")
                                .navigation();
                    }
                });
    }

    /**
     * Deletes an answer on the server, then drops the row holding that answer and refreshes all
     * rows. The list is changed only in onSuccess.
     */
    private void delAnswer(String answerId) {
        // The request runs on the io scheduler, and onSuccess runs on the Android main thread,
        // which is where mDatas is changed and the adapter notified.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("answerId", answerId);
        RetrofitUtils.init().delAnswer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Removes only the first row whose answer id matches, then returns at
                        // once. If no row matches, the list and the screen stay as they were.
                        // Matching uses the answer id, not the item's own getId() used for
                        // routing.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (answerId.equals(mDatas.get(i).getAnswer().getId())) {
                                mDatas.remove(i);
                                notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                });
    }
}
