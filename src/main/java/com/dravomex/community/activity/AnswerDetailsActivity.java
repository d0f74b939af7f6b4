/*
 * Builds on BaseListActivity: the list is the question's answers, paged by the base class with the
 * question id added to each request. init also loads the question once, to fill the head. The head
 * request and the first page run independently; the head only tells the adapter who asked and
 * redraws it. "写回答" opens the answer editor for a result with request code 1. onActivityResult
 * merges what comes back into dataList without reloading.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.adapter.NewDynamicDetailAdapter;
import com.dravomex.community.R;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * A question ("id") with who asked it, and its answers with their likes and replies; "写回答"
 * opens the answer editor, whose answer or reply comes back into the list.
 */
@Route(path = "/main/answerdetails")
public class AnswerDetailsActivity extends BaseListActivity<CommentBean> {

    /**
     * Set in createAdapter, which runs inside super.init before the question request below uses
     * this field.
     */
    private NewDynamicDetailAdapter answerAdapter;

    @Override
    protected String title() {
        return "问题详情";
    }

    /**
     * Read from the intent on every call; a missing extra puts null into the requests.
     */
    private String id() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        answerAdapter = new NewDynamicDetailAdapter(getContext(), dataList);
        return answerAdapter;
    }

    @Override
    protected Observable<BaseRespone<List<CommentBean>>> load(Map<String, String> map) {
        map.put("id", id());
        return RetrofitUtils.init().getAnswerList(map);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must come first: it creates answerAdapter, sends page 1, and finds the views used later.
        super.init(savedInstanceState);
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", id());
        RetrofitUtils.init().questionDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QuestionsBean>() {
                    @Override
                    public void onSuccess(BaseRespone<QuestionsBean> respone) {
                        QuestionsBean question = respone.getData();
                        QuestionsBean.UserBean user = question.getUser();
                        // The question's title fills the head's text line under the asker's name.
                        showHead(user.getUserId(), user.getAvatar(), user.getUserName(), question.getTitle(), user.isFollow());
                        // Gives the adapter the asker's id, then redraws so rows bound before this
                        // arrived pick it up.
                        answerAdapter.setAuthorUserId(user.getUserId());
                        answerAdapter.notifyDataSetChanged();
                        // Only the first resource is shown; with none, the picture stays hidden.
                        if (question.getResources() != null && question.getResources().size() > 0) {
                            ImageView img = findViewById(R.id.img_pic);
                            img.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(img, question.getResources().get(0).getOurl());
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText("写回答");
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(v -> {
            // Opens the editor only when checkLogin passes.
            if (ParamUtils.checkLogin()) {
                // Request code 1 is the one onActivityResult tests below.
                ARouter.getInstance().build("/main/publishComment2").withString("questionId", id())
                        .withString("type", "0").navigation(this, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on a dynamic's page: 10 brings a new answer for the top, 20 a reply to the answer at
        // "position".
        if (requestCode == 1 && resultCode == 10) {
            // The new answer goes in at index 0, the top of the list.
            dataList.add(0, (CommentBean) data.getSerializableExtra("content"));
            answerAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 20) {
            // A missing position extra selects the first answer.
            CommentBean answer = dataList.get(data.getIntExtra("position", 0));
            // The count is raised by hand along with adding the reply, so the row is right without
            // a reload.
            answer.setReplayCount(answer.getReplayCount() + 1);
            answer.getReplays().add((CommentBean.ReplaysBean) data.getSerializableExtra("content"));
            answerAdapter.notifyDataSetChanged();
        }
    }
}
