/*
 * Collects user feedback: it reads the access token from "use_info", checks that the trimmed
 * description is not empty (the contact field may be empty), and sends contact, description, token
 * and timestamp in a background task. Code 200 shows the server's message and closes the form, and
 * code 401 clears the saved session and opens the login screen.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/feedBack")
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout lin_feedback_back;
    private EditText et_feedback_contact, et_feedback_describe;
    private TextView tv_feedback_sub;
    private FeedbackAsynctask feedbackAsynctask;
    private SharedPreferences share_userinfo;
    /**
     * contact and remark are fields because the background task reads them. They are set on the
     * main thread just before execute().
     */
    private String userId, accessToken = "", contact = "", remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.yellow);
        setContentView(R.layout.activity_feedback);

        getData();
        initUI();
        setLister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取数据
     */
    private void getData() {
        share_userinfo = getSharedPreferences("use_info", 0);
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
    }

    /**
     * 获取控件
     */
    private void initUI() {
        lin_feedback_back = findViewById(R.id.lin_feedback_back);
        et_feedback_contact = findViewById(R.id.et_feedback_contact);
        et_feedback_describe = findViewById(R.id.et_feedback_describe);
        tv_feedback_sub = findViewById(R.id.tv_feedback_sub);
    }

    /**
     * 监听事件
     */
    private void setLister() {
        lin_feedback_back.setOnClickListener(this);
        tv_feedback_sub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_feedback_back:    //返回键
                finish();
                break;
            case R.id.tv_feedback_sub:      //发表
                contact = et_feedback_contact.getText().toString().trim();
                remark = et_feedback_describe.getText().toString().trim();
                // Only the description is required. Because of the trim, "   " becomes "" and is
                // rejected with a prompt.
                if ("".equals(remark)) {
                    ToastUtil.makeText(FeedbackActivity.this, "请填写问题描述");
                    return;
                }
                // A new task is built per submit, since an AsyncTask instance can be executed only
                // once.
                feedbackAsynctask = new FeedbackAsynctask();
                feedbackAsynctask.execute();
                break;
        }
    }

    /**
     * 意见反馈
     */
    private class FeedbackAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... voids) {
            return DataProvider.feedback(getBaseHander(), contact, remark, accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            JSONObject object;
            try {
                object = new JSONObject((String) result);
                int code = object.getInt("code");
                String msg = object.getString("msg");
                // Codes other than 200 and 401 produce no message and leave the form open.
                if (code == 200) {
                    ToastUtil.makeText(FeedbackActivity.this, msg + "");
                    finish();
                } else if (code == 401) {
                    // The five session fields are blanked with a synchronous commit before the
                    // login screen is started and this form closes.
                    SharedPreferences.Editor edi_userinfo = share_userinfo.edit();
                    edi_userinfo.putString("userId", "");
                    edi_userinfo.putString("phone", "");
                    edi_userinfo.putString("userName", "");
                    edi_userinfo.putString("avatar", "");
                    edi_userinfo.putString("accessToken", "");
                    edi_userinfo.commit();

                    Intent intent = new Intent(FeedbackActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}
