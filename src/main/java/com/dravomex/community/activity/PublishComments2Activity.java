/*
 * One form serves two requests. Without "answerId" it posts the content with "questionId" and
 * "type" through addAnswer. With "answerId" it posts through addReplay with "answerId" and "PId".
 * The title follows the same choice. Both success paths end in done(), which shows a toast, sets
 * the result and closes, so the caller can insert the returned bean into its list without
 * reloading.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Writes an answer to a question or a comment on a dynamic ("questionId", "type" "0" or "2"), or
 * a reply to a comment ("answerId", and "PId" when it answers a reply). The caller gets back
 * result 10 with the new CommentBean as "content", or 20 with the new ReplaysBean as "content"
 * and the comment's "position".
 */
@Route(path = "/main/publishComment2")
public class PublishComments2Activity extends BaseActivity {

    private EditText etContent;
    /**
     * This is read once in init and decides both the title and which request publish sends.
     */
    private String answerId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        answerId = getIntent().getStringExtra("answerId");
        etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_title)).setText(!StringUtil.isEmpty(answerId) ? "回复"
                : "0".equals(getIntent().getStringExtra("type")) ? "写回答" : "写评论");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // The content is trimmed before the check, so text made only of spaces is refused.
            if (content.isEmpty()) {
                show("请输入内容");
                return;
            }
            Map<String, String> map = ParamUtils.getNormalParamsMap();
            map.put("content", content);
            if (StringUtil.isEmpty(answerId)) {
                map.put("questionId", getIntent().getStringExtra("questionId"));
                map.put("type", getIntent().getStringExtra("type"));
                RetrofitUtils.init().addAnswer(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<CommentBean>() {
                            @Override
                            public void onSuccess(BaseRespone<CommentBean> respone) {
                                done(10, new Intent().putExtra("content", respone.getData()));
                            }
                        });
            } else {
                map.put("answerId", answerId);
                // A missing or empty "PId" is sent as an empty string, so the key is always
                // present in the request.
                map.put("PId", StringUtil.isEmpty(getIntent().getStringExtra("PId")) ? "" : getIntent().getStringExtra("PId"));
                RetrofitUtils.init().addReplay(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<CommentBean.ReplaysBean>() {
                            @Override
                            public void onSuccess(BaseRespone<CommentBean.ReplaysBean> respone) {
                                // The "position" from the intent is returned unchanged (default
                                // 0), so the caller knows which comment the new reply belongs
                                // under.
                                done(20, new Intent().putExtra("content", respone.getData())
                                        .putExtra("position", getIntent().getIntExtra("position", 0)));
                            }
                        });
            }
        });
    }

    /**
     * Result code 10 or 20 tells the caller which bean type "content" holds; the toast and the
     * result are both set before finish().
     */
    private void done(int resultCode, Intent data) {
        show("发布成功");
        setResult(resultCode, data);
        finish();
    }
}
