/*
 * Asks the user to confirm deleting an item whose id and type arrive in the launching intent. On
 * confirm, types "0" and "1" run the answer-delete request and type "2" runs the reply-delete
 * request. A code 200 reply sets commentsIsRefresh to "1" in "use_info", closes this screen and
 * shows the server's message, and type "1" also removes ProblemReplyActivity through the task
 * manager. Other replies leave the screen open with no message.
 */
package com.dravomex.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through the router path "/main/deleteComments".
 */
@Route(path = "/main/deleteComments")
public class DeleteCommentsActivity extends Activity implements View.OnClickListener {

    private SharedPreferences share_userinfo;
    private String accessToken = "";
    private String _id;
    private String type;
    private Button btn_cancel_deletecomments, btn_sure_deletecomments;
    private DelAnswerAsynctask delAnswerAsynctask;
    private DelReplayAsynctask delReplayAsynctask;
    private Handler mNetHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and later, the light status bar flag makes the status icons dark; setting it
        // this way replaces any other system UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent_background);
        setContentView(R.layout.activity_delete_comments);
        initUI();
        getData();
        setLister();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        btn_cancel_deletecomments = findViewById(R.id.btn_cancel_deletecomments);
        btn_sure_deletecomments = findViewById(R.id.btn_sure_deletecomments);
    }

    /**
     * 获取数据
     */
    private void getData() {
        share_userinfo = getSharedPreferences("use_info", 0);
        accessToken = share_userinfo.getString("accessToken", "");

        Intent intent = getIntent();
        // Either extra may be null if the caller left it out. A null or unknown type matches no
        // branch, so the confirm button then does nothing.
        _id = intent.getStringExtra("_id");
        type = intent.getStringExtra("type");
    }

    /**
     * 监听事件
     */
    private void setLister() {
        btn_cancel_deletecomments.setOnClickListener(this);
        btn_sure_deletecomments.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_deletecomments:    //取消
                finish();
                break;
            case R.id.btn_sure_deletecomments:  //确定
                // Putting the literal first keeps the comparison from failing when type is null.
                if ("0".equals(type) || "1".equals(type)) {   //删除问题（回答）
                    delAnswerAsynctask = new DelAnswerAsynctask();
                    delAnswerAsynctask.execute();
                } else if ("2".equals(type)) {    //删除回复
                    // A new task is built for each tap, since an AsyncTask runs only once.
                    delReplayAsynctask = new DelReplayAsynctask();
                    delReplayAsynctask.execute();
                }
                break;
        }
    }


    protected Handler getBaseHander() {
        return mNetHandler;
    }


    /**
     * 删除回复
     */
    private class DelReplayAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... voids) {
            return DataProvider.delReplay(getBaseHander(), _id, accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            JSONObject object;
            try {
                object = new JSONObject((String) result);
                int code = object.getInt("code");
                String msg = object.getString("msg");
                if (code == 200) {
                    // The refresh flag is saved with a synchronous commit before finish, so the
                    // flag is already stored when the screen closes.
                    share_userinfo = getSharedPreferences("use_info", 0);
                    SharedPreferences.Editor edi_userinfo = share_userinfo.edit();
                    edi_userinfo.putString("commentsIsRefresh", "1");
                    edi_userinfo.commit();
                    // The toast is shown after finish() and still uses this activity as its
                    // context.
                    finish();
                    ToastUtil.makeText(DeleteCommentsActivity.this, msg + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * 删除问题、问题的回答
     */
    private class DelAnswerAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... voids) {
            return DataProvider.delAnswer(getBaseHander(), _id, accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            JSONObject object;
            try {
                object = new JSONObject((String) result);
                int code = object.getInt("code");
                String msg = object.getString("msg");
                if (code == 200) {
                    // Both branches save the same refresh flag. Only type "1" also asks
                    // ActivityTaskManager to remove the entry registered under
                    // "ProblemReplyActivity".
                    if ("0".equals(type)) {     //删除问题
                        share_userinfo = getSharedPreferences("use_info", 0);
                        SharedPreferences.Editor edi_userinfo = share_userinfo.edit();
                        edi_userinfo.putString("commentsIsRefresh", "1");
                        edi_userinfo.commit();
                    } else if ("1".equals(type)) {    //删除回答
                        ActivityTaskManager.getInstance().removeActivity("ProblemReplyActivity");
                        share_userinfo = getSharedPreferences("use_info", 0);
                        SharedPreferences.Editor edi_userinfo = share_userinfo.edit();
                        edi_userinfo.putString("commentsIsRefresh", "1");
                        edi_userinfo.commit();
                    }
                    finish();
                    ToastUtil.makeText(DeleteCommentsActivity.this, msg + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

}
