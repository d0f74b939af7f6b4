/*
 * Shows one comment and its replies in a full-screen dialog, and lets the logged-in user post a
 * reply to the comment or to one of its replies. The constructor inflates and wires the view, then
 * shows the dialog, then loads the replies. The reply list is shared with the adapter and refilled
 * in place on each load. Tapping a reply or the comment header sets PId, which decides what the
 * next sent text answers. After a reply is posted, the whole list is reloaded.
 */
package com.dravomex.circle.utils;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.ReplayListAdapter;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.MsgParseUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplayListDialog {

    private Context context;
    private View view;
    private AlertDialog dialog;
    private NestedScrollView nsv;
    private CommentBean commentBean;
    private List<CommentBean.ReplaysBean> dataList = new ArrayList<>();
    private ReplayListAdapter replayListAdapter;
    private EditText etComment;

    public ReplayListDialog(Context context, CommentBean commentBean) {
        this.context = context;
        this.commentBean = commentBean;
        // If the user is not logged in, nothing is built or shown, and view, dialog and the
        // adapter stay null.
        if (ParamUtils.checkLogin()) {
            // findView must run first, because initDialog hands the inflated view to the dialog.
            findView();
            initDialog();
            getReplayByLinkCode();
        }
    }

    private void findView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_replay_list, null);

        ImageView imgAuthor = view.findViewById(R.id.img_author);
        GlideUtils.loadCircleImage(imgAuthor, commentBean.getUser().getAvatar());
        TextView tvAuthorName = view.findViewById(R.id.tv_authorName);
        tvAuthorName.setText(commentBean.getUser().getUserName());
        MsgParseUtils.parseString(context, commentBean.getContent(), (TextView) view.findViewById(R.id.tv_content));
        TextView tvDate = view.findViewById(R.id.tv_date);
        // Throws if the creation time is shorter than 16 characters; only characters 5 to 15 are
        // shown.
        tvDate.setText(commentBean.getCreateTime().substring(5, 16));

        RecyclerView rlv = view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list instance, so later clear and addAll calls followed by
        // notifyDataSetChanged are what refresh the rows.
        replayListAdapter = new ReplayListAdapter(context, dataList);
        rlv.setAdapter(replayListAdapter);
        rlv.setNestedScrollingEnabled(false);
        replayListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Remembers the tapped reply's id so the next send answers that reply; etComment
                // is assigned further down, but taps only arrive after findView has finished.
                PId = dataList.get(position).getId();
                etComment.setHint("回复" + dataList.get(position).getFromUser().getUserName() + ":");
                ((BaseActivity) context).showSolfKeyboard(etComment);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etComment = view.findViewById(R.id.et_comment);
        etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Handles both the IME send action and a hardware Enter key, whose event is non-null while
        // the action id may not be send.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                    ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                // Only an exactly empty string is rejected, so whitespace-only text is still sent;
                // returning true keeps the keyboard action from being handled further.
                if (etComment.getText().toString().equals("")) {
                    Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return true;
                }

                ((BaseActivity) context).hideSolfKeyboard(etComment);
                // PId is not cleared after sending, so following replies keep targeting the same
                // reply until the header is tapped again.
                addReplay(commentBean.getId(), PId, "2", etComment.getText().toString());
                etComment.setText("");
                return true;
            }
            return false;
        });

        view.findViewById(R.id.rl_empty).setOnClickListener(v -> dialog.dismiss());
        // Gives the content area its own no-op click handler so taps on it are absorbed there.
        view.findViewById(R.id.ll_content).setOnClickListener(v -> {
        });
        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        imgAuthor.setOnClickListener(v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(commentBean.getUser().getUserId()));
        tvAuthorName.setOnClickListener(v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(commentBean.getUser().getUserId()));
        view.findViewById(R.id.cl_top).setOnClickListener(v -> {
            ((BaseActivity) context).showSolfKeyboard(etComment);
            // An empty PId makes the next reply answer the top comment itself rather than one of
            // its replies.
            PId = "";
            etComment.setHint("回复" + commentBean.getUser().getUserName() + ":");
        });

        nsv = view.findViewById(R.id.nsv);
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view).show();
        // The animation is set on the window after show(), once the dialog exists.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);
    }

    /**
     * 查询回复列表
     */
    final void getReplayByLinkCode() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", commentBean.getId());
        // Requests a single page of up to 100 replies; no page number is sent, so replies beyond
        // that are not fetched.
        map.put("pageSize", "100");
        RetrofitUtils.init().getReplayByLinkCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentBean.ReplaysBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CommentBean.ReplaysBean>> t) {
                        List<CommentBean.ReplaysBean> temp = t.getData();
                        ((TextView) view.findViewById(R.id.tv_replayCount)).setText(temp.size() + "条回复");
                        dataList.clear();
                        dataList.addAll(temp);
                        replayListAdapter.notifyDataSetChanged();

                        // Scrolls back to the top after each refresh, including the one after
                        // posting a reply.
                        nsv.scrollTo(0, 0);
                    }
                });
    }

    /**
     * Empty means the reply targets the top comment; otherwise it holds the id of the reply being
     * answered.
     */
    private String PId = "";

    /**
     * 新增回复
     */
    private void addReplay(String answerId, String PId, String type, String content) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Builds a per-request id from the user id and the current milliseconds, e.g. user "42" at
        // time 1000 gives "42_1000".
        map.put("formId", ParamUtils.UserId + "_" + System.currentTimeMillis());
        map.put("answerId", answerId);
        map.put("PId", PId);
        map.put("type", type);
        map.put("content", content);
        RetrofitUtils.init().addReplay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentBean.ReplaysBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CommentBean.ReplaysBean> t) {
                        // Waits 500 ms, then reloads the full list. The Handler is created on the
                        // main thread because of observeOn, so the reload runs there.
                        new Handler().postDelayed(() -> getReplayByLinkCode(), 500);
                    }
                });
    }

}
