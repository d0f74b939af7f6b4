/*
 * Shows the unread counts of the system and social message rooms and opens either room. onCreate
 * wires the back button and the two rows. onResume fetches the counts every time the screen comes
 * back, so returning from a room refreshes both badges.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.community.R;
import com.dravomex.community.common.DataTask;
import com.dravomex.community.util.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心: the rooms of the user's messages with their unread counts. The room "system" (system,
 * order and reminder messages) opens the system messages, the room "social" (likes, comments,
 * answers) its letter list.
 */
public class MessageCenterActivity extends BaseActivity {
    private TextView tv_msgcenter_system, tv_msgcenter_social;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        tv_msgcenter_system = (TextView) findViewById(R.id.tv_msgcenter_system);
        tv_msgcenter_social = (TextView) findViewById(R.id.tv_msgcenter_social);
        findViewById(R.id.tv_msgcenter_back).setOnClickListener(v -> finish());
        // The system room opens through the /mine/systemMsg route and the social room directly as
        // LetterListActivity; both get the room name as "roomId".
        findViewById(R.id.lin_msgcenter_system).setOnClickListener(v ->
                ARouter.getInstance().build("/mine/systemMsg").withString("roomId", "system").navigation(this));
        findViewById(R.id.lin_msgcenter_social).setOnClickListener(v ->
                startActivity(new Intent(this, LetterListActivity.class).putExtra("roomId", "social")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new DataTask on each resume: call returns DataProvider's result using the task's
        // token, and onData receives it and reads it as a JSONObject.
        new DataTask(this) {
            @Override
            protected String call() {
                return DataProvider.findNoReadletterCount(getBaseHander(), token, "" + System.currentTimeMillis(), getContext());
            }

            @Override
            protected void onData(Object data) throws JSONException {
                // Both counts are strings; the social room's is what the system room leaves of the total.
                int system = ((JSONObject) data).getInt("systemMsgNoReadCount");
                showCount(tv_msgcenter_system, system);
                // With a total of 7 and 3 system messages, the social badge shows 4.
                showCount(tv_msgcenter_social, ((JSONObject) data).getInt("noReadTotal") - system);
            }
        }.execute();
    }

    /**
     * A count of zero or less hides the badge with INVISIBLE, which keeps its space so the row
     * layout does not shift.
     */
    private static void showCount(TextView textView, int count) {
        textView.setText("" + count);
        textView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
