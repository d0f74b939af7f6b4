/*
 * Lists the questions the user asked, with title and answer count. Tapping a row opens the
 * answer-detail route with the question id. The ellipsis icon opens a bottom dialog whose first
 * entry calls delQuestion, which removes the row from mDatas after the server confirms.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalBottomListDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: 我提的问题
 */
public class MyQuestionsAdapter extends CommonAllAdapter<QuestionsBean> {

    public MyQuestionsAdapter(Context context, List<QuestionsBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_my_questions;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionsBean multiItem, int position) {

        // The answer count is joined with 个回答, so a count of 3 shows as 3个回答.
        holder.setText(R.id.tv_title, multiItem.getTitle())
                .setText(R.id.tv_answerNum, multiItem.getAnswerCount() + "个回答")
                .setOnClickListener(R.id.img_ellipsis, v -> {
                    List<String> data = new ArrayList<>();
                    data.add("删除");
                    data.add("取消");
                    // The selected index arrives as an Object cast to int, and only 0, the 删除
                    // entry, leads to a delete request.
                    new NormalBottomListDialog(mContext, data, (Object object) -> {
                        if ((int) object == 0) {
                            delQuestion(multiItem.getId());
                        }
                    });
                })
                .setOnClickListener(R.id.ll_content, v -> ARouter.getInstance().build("/main/answerdetails").withString("id", multiItem.getId()).navigation());
    }

    /**
     * Deletes a question on the server, then drops the row holding that question and refreshes all
     * rows.
     */
    private void delQuestion(String questionId) {
        // The params map starts from ParamUtils.getNormalParamsMap() and adds questionId. The
        // response is observed on the main thread so the list can be edited there.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("questionId", questionId);
        RetrofitUtils.init().delQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // TextUtils.equals treats two nulls as equal, so a null questionId matches
                        // the first row with a null id. Only the first match is removed, and
                        // notifyDataSetChanged runs afterwards even when nothing matched.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (TextUtils.equals(questionId, mDatas.get(i).getId())) {
                                mDatas.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }
}
