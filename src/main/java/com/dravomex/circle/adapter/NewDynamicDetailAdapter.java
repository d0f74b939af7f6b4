/*
 * Binds the top-level comments of a post, each with its own nested list of replies driven by a
 * DynaRelayContentAdapter created on every bind. Likes, comment deletion and reply paging each
 * make a server call. On success, on the main thread, each one changes the CommentBean at the
 * position captured at bind time and then redraws the whole list. Reply paging keeps its state in
 * the bean: repalyPageNum is advanced before a fetch or reset to 1 after a reply is deleted, and
 * loaded replies are capped at replayCount.
 */
package com.dravomex.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.MsgParseUtils;
import hjt.com.base.utils.NormalBottomListDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewDynamicDetailAdapter extends CommonAllAdapter<CommentBean> {
    /**
     * Passed to each nested reply adapter to mark the post author's replies; a null value is
     * turned into an empty string there.
     */
    private String authorUserId = "";

    public NewDynamicDetailAdapter(Context context, List<CommentBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_new_dynamic_details;
    }

    @Override
    protected void convert(ViewHolder holder, final CommentBean bean, final int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_author), bean.getUser().getAvatar());
        LikeButton likeButton = (LikeButton) holder.getView(R.id.lb_isLike);
        // The button is reset from the bean on every bind, so a failed or rejected like is undone
        // by the next redraw.
        likeButton.setLiked(bean.isIsThumbmp());
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                if (ParamUtils.checkLogin()) {
                    // Like and unlike send the same request; thumbup flips the local flag instead
                    // of choosing a direction.
                    thumbup(position, bean.getId());
                } else {
                    // Without a login, the button is reset to unliked, even inside unLiked.
                    button.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton button) {
                if (ParamUtils.checkLogin()) {
                    thumbup(position, bean.getId());
                } else {
                    button.setLiked(false);
                }
            }
        });
        holder.setOnClickListener(R.id.img_author, v -> {
                    // Opening the author's personal center here requires a login, unlike the same
                    // action in the reply rows.
                    if (ParamUtils.checkLogin()) {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getUser().getUserId());
                    }
                })
                .setText(R.id.tv_authorName, bean.getUser().getUserName())
                .setOnClickListener(R.id.tv_authorName, v -> {
                    if (ParamUtils.checkLogin()) {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getUser().getUserId());
                    }
                })
                .setText(R.id.tv_likeNum, bean.getThumbmpCount())
                .setText(R.id.tv_date, bean.getCreateTime().substring(5, 16))
                .setVisible(R.id.tv_delete, bean.getUser().getUserId().equals(ParamUtils.UserId))
                .setOnClickListener(R.id.tv_delete, v -> {
                    // The delete link shows only when the comment's user is the logged-in user,
                    // and only the dialog's first entry, index 0, deletes.
                    List<String> lists = new ArrayList<>();
                    lists.add("删除");
                    lists.add("取消");
                    new NormalBottomListDialog(mContext, lists, obj -> {
                        if ((int) obj == 0) {
                            delAnswer(bean.getId());
                        }
                    });
                })
                .setVisible(R.id.tv_replayCount, bean.getReplayCount() > 0 && bean.getReplayCount() != bean.getReplays().size())
                .setText(R.id.tv_replayCount, bean.getReplays().size() == 1 ? "展开" + (bean.getReplayCount() - 1) + "条回复" : "展开更多回复")
                .setOnClickListener(R.id.tv_replayCount, v -> {
                    // The expand link is shown when replies exist but not all are loaded. With
                    // replayCount 6 and one reply loaded, its label shows 5; any other loaded
                    // count gets a generic label. Tapping it swaps the link for the loading view
                    // and requests the next page. The redraw after the response hides ll_loading
                    // again.
                    holder.setVisible(R.id.tv_replayCount, false).setVisible(R.id.ll_loading, true);
                    bean.setRepalyPageNum(bean.getRepalyPageNum() + 1);
                    getReplayByLinkCode(bean.getId(), position, bean.getRepalyPageNum());
                })
                .setVisible(R.id.ll_loading, false)
                .setOnClickListener(R.id.cl_content, v -> {
                    // Tapping the comment body opens the publisher for a reply to this comment,
                    // with an empty reply id and the row position.
                    if (ParamUtils.checkLogin()) {
                        ArouterUtils.publishComents2((Activity) mContext,1, "2", bean.getId(), "", position);
                    }
                });

        // The bean's own reply list is handed to the nested adapter, and a new adapter and layout
        // manager are created on every bind.
        List<CommentBean.ReplaysBean> replayList = (List<CommentBean.ReplaysBean>) bean.getReplays();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DynaRelayContentAdapter relayContentAdapter = new DynaRelayContentAdapter(mContext, replayList, authorUserId==null?"":authorUserId);
        recyclerView.setAdapter(relayContentAdapter);
        // After a reply is deleted, the count drops by one and page 1 is reloaded, so the first
        // page is rebuilt from the server; the index pos is not used.
        relayContentAdapter.setOnDeleteCallback(pos -> {
            //删除后，补缺失数据
            bean.setReplayCount(bean.getReplayCount() - 1);
            bean.setRepalyPageNum(1);
            getReplayByLinkCode(bean.getId(), position, bean.getRepalyPageNum());
        });
        relayContentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                if (ParamUtils.checkLogin()) {
                    // Tapping a reply opens the publisher aimed at that reply's id within this
                    // comment.
                    ArouterUtils.publishComents2((Activity) mContext, 1, "2", bean.getId(), replayList.get(pos).getId(), position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        TextView textView = (TextView) holder.getView(R.id.tv_content);
        // The comment text is rendered into tv_content by MsgParseUtils rather than set as plain
        // text.
        MsgParseUtils.parseString(mContext, bean.getContent(), textView);
    }


    private void thumbup(int pos, String linkCode) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("type", "6");
        RetrofitUtils.init().thumbup(linkCode, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setIsThumbmp(!mDatas.get(pos).isIsThumbmp());
                        // thumbmpCount is a numeric string moved by one in the direction of the
                        // new flag: "12" becomes 13 after a like and 11 after an unlike.
                        int likeCount = mDatas.get(pos).isIsThumbmp() ? Integer.parseInt(mDatas.get(pos).getThumbmpCount()) + 1 : Integer.parseInt(mDatas.get(pos).getThumbmpCount()) - 1;
                        mDatas.get(pos).setThumbmpCount(likeCount + "");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        // A non-success code shows the server's message, and the redraw restores
                        // the button from the unchanged bean.
                        Toast.makeText(mContext, respone.getMsg(), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    }
                });
    }

    private void delAnswer(String answerId) {
        // The row is removed only after the server reports success.
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("answerId", answerId);
        RetrofitUtils.init().delAnswer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The comment is removed by its id, since earlier removals may have
                        // shifted the rows, and the whole list is then redrawn.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (TextUtils.equals(answerId, mDatas.get(i).getId())) {
                                mDatas.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    private void getReplayByLinkCode(String id, int pos, int page) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("id", id);
        params.put("page", page + "");
        // Replies are fetched five per page; page 1 replaces the loaded replies and later pages
        // append to them.
        params.put("pageSize", "5");
        RetrofitUtils.init().getReplayByLinkCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentBean.ReplaysBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CommentBean.ReplaysBean>> respone) {
                        List<CommentBean.ReplaysBean> list = respone.getData();
                        // Replies are written straight into the list of the bean at pos, which the
                        // redraw hands to a fresh nested adapter.
                        List<CommentBean.ReplaysBean> newDatas = mDatas.get(pos).getReplays();
                        //清除老数据
                        if (page == 1) {
                            newDatas.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // Items are added only while fewer than replayCount are held: with
                            // replayCount 7 and 5 loaded, 2 items of a 5-item page are kept.
                            if (newDatas.size() < mDatas.get(pos).getReplayCount()) {
                                newDatas.add(list.get(i));
                            }
                        }
                        // Even an empty page triggers a redraw, which hides ll_loading and
                        // re-evaluates the expand link.
                        notifyDataSetChanged();
                    }
                });
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }
}
