/*
 * Renders the replies under a comment: avatar, sender name, date, and HTML-formatted text that may
 * quote the user being replied to. A tap on the avatar or the name opens the sender's personal
 * center through MainService. When the sender id equals ParamUtils.UserId a delete link appears.
 * It opens a two-item bottom dialog, and choosing the first item calls delReplay, which sends the
 * reply id to the server and, on success, removes that reply from mDatas and refreshes the list.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.NormalBottomListDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 回复列表
 */
public class ReplayListAdapter extends CommonAllAdapter<CommentBean.ReplaysBean> {

    public ReplayListAdapter(Context context, List<CommentBean.ReplaysBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_replay_list;
    }

    @Override
    protected void convert(ViewHolder holder, CommentBean.ReplaysBean bean, int position) {
        // getFromUser() is used here without a null check, so every reply must carry a sender.
        GlideUtils.loadCircleImage(holder.getView(R.id.img_author), bean.getFromUser().getAvatar());
        // User text is HTML-escaped before it is wrapped in font markup, so Html.fromHtml renders
        // it literally. For example, "a<b" becomes "a&lt;b".
        String content = htmlEncode(bean.getContent());
        if (!StringUtil.isEmpty(bean.getToContent()) && bean.getToUser() != null) {
            // The quote is added only when both the quoted text and the target user exist. Content
            // "hi", user "Ann" and quote "ok" give "hi", then a blue "//@Ann", then ":ok".
            content = content + "<font color = '#4F77E9'>//@" + htmlEncode(bean.getToUser().getUserName()) + "</font>:" + htmlEncode(bean.getToContent());
        }
        // The avatar and the name share this one listener, so both open the same sender's personal
        // center.
        View.OnClickListener listener = view -> {
            MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
            service.startPersonalCenter(bean.getFromUser().getUserId());
        } ;
        // createTime must be at least 16 characters long, because characters 5 to 15 are shown as
        // the date. The delete entry appears only on replies whose sender is the current user.
        holder.setOnClickListener(R.id.img_author, listener)
                .setOnClickListener(R.id.tv_authorName, listener)
                .setText(R.id.tv_authorName, bean.getFromUser().getUserName())
                .setText(R.id.tv_content, Html.fromHtml(content))
                .setText(R.id.tv_date, bean.getCreateTime().substring(5,16))
                .setVisible(R.id.tv_delete, bean.getFromUser().getUserId().equals(ParamUtils.UserId))
                .setOnClickListener(R.id.tv_delete, view -> {
                    List list = new ArrayList<String>();
                    list.add("删除");
                    list.add("取消");
                    new NormalBottomListDialog(mContext, list, result -> {
                        // Index 0 is the "删除" entry. Choosing "取消" (index 1) leaves the reply
                        // untouched.
                        if ((int)result == 0) {
                            delReplay(bean.getId());
                        }
                    });
                });
    }

    /**
     * Returns null for null input instead of escaping it, so string concatenation with the result
     * gives the text "null" in that case.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void delReplay(String replayId) {
        // Starts from the shared base parameter map and adds only the reply id. The request runs
        // on the io scheduler and its result is handled on the main thread, so the change to
        // mDatas and the redraw happen on the UI thread.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("replayId", replayId);
        RetrofitUtils.init().delReplay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Removes the reply by its id, since earlier removals may have shifted the
                        // rows, then redraws the whole list.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (TextUtils.equals(replayId, mDatas.get(i).getId())) {
                                mDatas.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }
}
