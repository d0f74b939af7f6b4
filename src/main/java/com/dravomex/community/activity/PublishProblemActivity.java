/*
 * Uses the shared publish layout as a question form. A line naming the addressee appears only when
 * "uName" is given. On publish, the trimmed text must be non-empty and the user must be logged in.
 * The question is then sent through addQuestion with the pet type as "qType" and the "uId" extra
 * as "toUserId", and the screen closes on success.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Asks a question of the chosen pet type; with "uId" and "uName" it is put to that user.
 */
public class PublishProblemActivity extends BaseActivity {

    private EditText etContent;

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
        ((TextView) findViewById(R.id.tv_title)).setText("提问");
        etContent = findViewById(R.id.et_content);
        etContent.setHint("请输入你的问题");
        String uName = getIntent().getStringExtra("uName");
        // "uName" affects only this line of text; the user the question is sent to comes from
        // "uId" on its own.
        if (!StringUtil.isEmpty(uName)) {
            TextView tvTo = findViewById(R.id.tv_to);
            tvTo.setText("向 @" + uName + " 提问");
            tvTo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            String title = etContent.getText().toString().trim();
            if (title.isEmpty()) {
                show("请输入你的问题");
                return;
            }
            // Login is checked only after the content check, so an empty question gets its hint
            // first.
            if (!ParamUtils.checkLogin()) {
                return;
            }
            Map<String, String> map = ParamUtils.getNormalParamsMap();
            map.put("title", title);
            map.put("qType", NormalParamsUtils.getInstance().getPetType());
            // Without "uId" an empty string is sent, so the key is always present and the question
            // goes to no particular user.
            map.put("toUserId", StringUtil.isEmpty(getIntent().getStringExtra("uId")) ? "" : getIntent().getStringExtra("uId"));
            RetrofitUtils.init().addQuestion(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(BaseRespone<Object> respone) {
                            show("发布成功");
                            finish();
                        }
                    });
        });
    }
}
