/*
 * Binds the replies under one comment: avatar, name, reply text with an optional quoted target, a
 * short timestamp, an author badge and a delete action. Deleting goes through a confirmation
 * dialog and then a server call. Only on success is the reply dropped from mDatas, with its former
 * index handed to the OnDeleteCallback. The adapter never redraws itself after a delete, so the
 * callback owner must refresh. setAuthorUserId can replace the author id, which affects rows bound
 * after the change.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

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

public class DynaRelayContentAdapter extends CommonAllAdapter<CommentBean.ReplaysBean> {
    /**
     * User id of the post's author; rows whose sender matches it show tv_authorTips.
     */
    private String authorUserId;

    public DynaRelayContentAdapter(Context context, List<CommentBean.ReplaysBean> datas, String authorUserId) {
        super(context, datas);
        this.authorUserId = authorUserId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_dyna_replay_content;
    }

    @Override
    protected void convert(ViewHolder holder, final CommentBean.ReplaysBean bean, final int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_author), bean.getFromUser().getAvatar());
        // Every piece of user text is HTML-escaped before markup is added, so Html.fromHtml
        // interprets only the font tag added below.
        String name = TextUtils.htmlEncode(String.valueOf(bean.getContent()));
        //回复@xxx：内容
        if (!StringUtil.isEmpty(bean.getToContent()) && bean.getToUser() != null)
            name += "<font color = '#4F77E9'>" + "//@" + TextUtils.htmlEncode(String.valueOf(bean.getToUser().getUserName())) + "</font>" + ":" + TextUtils.htmlEncode(bean.getToContent());
        // The quoted part is appended only when the target content is non-empty and a target user
        // exists. Avatar and name both open the sender's personal center through the MainService
        // that ARouter resolves. The date shows createTime characters 5 through 15, so createTime
        // must be at least 16 characters long.
        holder.setOnClickListener(R.id.img_author, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getFromUser().getUserId());
                })
                .setOnClickListener(R.id.tv_authorName, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getFromUser().getUserId());
                })
                .setText(R.id.tv_authorName, bean.getFromUser().getUserName())
                .setVisible(R.id.tv_authorTips, bean.getFromUser().getUserId().equals(authorUserId))
                .setText(R.id.tv_content, Html.fromHtml(name))
                .setText(R.id.tv_date, bean.getCreateTime().substring(5, 16))
                .setVisible(R.id.tv_delete, bean.getFromUser().getUserId().equals(ParamUtils.UserId))
                .setOnClickListener(R.id.tv_delete, v -> {
                    // The delete link is visible only when the sender is the logged-in user
                    // (ParamUtils.UserId); the dialog entries are built on each tap.
                    List<String> lists = new ArrayList<>();
                    lists.add("删除");
                    lists.add("取消");
                    new NormalBottomListDialog(mContext, lists, obj -> {
                        // Only the first entry, index 0, triggers deletion; any other index does
                        // nothing here.
                        if ((int) obj == 0) {
                            delReplay(bean.getId());
                        }
                    });
                });
    }

    /**
     * The reply is looked up by its id, since earlier removals may have shifted the rows.
     */
    private void delReplay(String replayId) {
        // Request parameters start from the shared base map, with the reply id added.
        Map<String, String> parmas = ParamUtils.getNormalParamsMap();
        parmas.put("replayId", replayId);
        RetrofitUtils.init().delReplay(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Only the first matching reply is removed; if none matches, nothing
                        // changes and the callback is not called.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (TextUtils.equals(replayId, mDatas.get(i).getId())) {
                                mDatas.remove(i);
                                if (onDeleteCallback != null) {
                                    // i is the index the reply held before its removal.
                                    onDeleteCallback.onDelete(i);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Optional; when it is null, a successful delete still updates mDatas but notifies no one.
     */
    private OnDeleteCallback onDeleteCallback;

    public void setOnDeleteCallback(OnDeleteCallback onDeleteCallback) {
        this.onDeleteCallback = onDeleteCallback;
    }

    public interface OnDeleteCallback {
        void onDelete(int childPos);
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

}
