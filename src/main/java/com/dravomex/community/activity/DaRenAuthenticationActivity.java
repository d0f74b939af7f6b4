/*
 * Runs the expert-application screen: it reads the saved login fields, asks the server how far the
 * user is toward two thresholds (50 published Q&A items and 1000 likes), and loads a grid of
 * selectable labels. The condition task's reply sets two flags and the status buttons, and the
 * submit click checks those flags before it starts the apply task, which sends whichever label
 * code is selected at that moment. The label list and lableCode are shared by the network
 * callback, the adapter and the item click listener. A 401 reply to the condition request clears
 * the saved session and sends the user to the login screen.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.ToastUtil;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.retrofit.BaseRespone;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.adapter.TalentAdapter;
import hjt.com.base.bean.main.TalentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.InvitaionCodeDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DaRenAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The question and thumbup views show the counts, qfb and qfx show whether each condition is
     * met and act as shortcut buttons while it is not, tjsq submits the application, and wemedia
     * opens certification.
     */
    private TextView tv_sqrz_question, tv_sqrz_thumbup, tv_sqrz_qfb, tv_sqrz_qfx, tv_sqrz_tjsq, tv_sqrz_wemedia;
    private FindDarenApplyConditionAsynctask findDarenApplyConditionAsynctask;
    private ApplyDarenAsynctask applyDarenAsynctask;
    private SharedPreferences share_userinfo;
    /**
     * userId stays null until getData runs, while the other two start as empty strings.
     */
    private String accessToken = "", phone = "", userId;
    /**
     * Both flags start false, so submitting is refused until the condition request returns code
     * 200 and the counts reach their thresholds.
     */
    private boolean isFinishThumbup = false, isFinishAndAnswers = false;

    /**
     * The adapter holds this same list instance, so the label callback clears and refills it in
     * place and then notifies the adapter. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<TalentBean> talentList = new ArrayList<>();
    private TalentAdapter talentAdapter;
    /**
     * Stays empty until labels load or an item is tapped, and the apply task sends it as it
     * stands.
     */
    private String lableCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_ren_authentication);
        // The requests start before initUI has created the views. This works because AsyncTask
        // results and observeOn(mainThread) results are posted to the main thread, so they run
        // only after onCreate returns, when the views and talentAdapter exist.
        getData();
        initUI();
        setLister();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Mode 0 is Context.MODE_PRIVATE, and "use_info" is the same store the other screens read
        // and clear.
        share_userinfo = getSharedPreferences("use_info", 0);
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        phone = share_userinfo.getString("phone", "");
        findDarenApplyConditionAsynctask = new FindDarenApplyConditionAsynctask();
        findDarenApplyConditionAsynctask.execute();
        findAuthLableList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The values are read again on every resume, so a session changed on another screen while
        // this one was paused is used by the next request. The condition request itself is not run
        // again.
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        phone = share_userinfo.getString("phone", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取控件
     */
    private void initUI() {
        tv_sqrz_question = findViewById(R.id.tv_sqrz_question);
        tv_sqrz_thumbup = findViewById(R.id.tv_sqrz_thumbup);
        tv_sqrz_qfb = findViewById(R.id.tv_sqrz_qfb);
        tv_sqrz_qfx = findViewById(R.id.tv_sqrz_qfx);
        tv_sqrz_tjsq = findViewById(R.id.tv_sqrz_tjsq);
        tv_sqrz_wemedia = findViewById(R.id.tv_sqrz_wemedia);

        RecyclerView rlv_talent = findViewById(R.id.rlv_talent);
        // The grid has three columns, and the disabled nested scrolling lets it move with its
        // scrolling parent instead of scrolling on its own.
        rlv_talent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        talentAdapter = new TalentAdapter(getContext(), talentList);
        rlv_talent.setAdapter(talentAdapter);
        rlv_talent.setNestedScrollingEnabled(false);
    }

    /**
     * Listener
     */
    private void setLister() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_invitationCode).setOnClickListener(this);
        tv_sqrz_qfb.setOnClickListener(this);
        tv_sqrz_qfx.setOnClickListener(this);
        tv_sqrz_tjsq.setOnClickListener(this);
        tv_sqrz_wemedia.setOnClickListener(this);

        talentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the tapped cell in the adapter and records its code as the label that the
                // next submit sends.
                talentAdapter.setSelectNum(position);
                lableCode = talentList.get(position).getCode();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_invitationCode:
                new InvitaionCodeDialog(getContext());
                break;
            case R.id.tv_sqrz_qfb:
                intent = new Intent(DaRenAuthenticationActivity.this, PublishProblemActivity.class);
                // The extras are empty strings, so the publish screen opens with no target user.
                intent.putExtra("uId", "");
                intent.putExtra("uName", "");
                startActivity(intent);
                break;
            case R.id.tv_sqrz_qfx:
                ArouterUtils.navigation("/mine/QA");
                break;
            case R.id.tv_sqrz_tjsq:
                // The Q&A count is checked first, so a user short on both sees only the question
                // message.
                if (!isFinishAndAnswers) {
                    ToastUtil.makeText(DaRenAuthenticationActivity.this, "问题发布数不足");
                    return;
                }
                if (!isFinishThumbup) {
                    ToastUtil.makeText(DaRenAuthenticationActivity.this, "点赞数不足");
                    return;
                }
                // A new task is built for each click because an AsyncTask instance can be executed
                // only once.
                applyDarenAsynctask = new ApplyDarenAsynctask();
                applyDarenAsynctask.execute();
                break;
            case R.id.tv_sqrz_wemedia:
                intent = new Intent(DaRenAuthenticationActivity.this, VeterinaryCertificationActivity.class);
                intent.putExtra("validateType", "2");
                startActivity(intent);
                break;
        }
    }

    private void findAuthLableList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Up to 50 labels are asked for in a single page.
        map.put("pageSize", "50");
        RetrofitUtils.init().findAuthLableList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TalentBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<TalentBean>> listBaseRespone) {
                        List<TalentBean> tempdata = listBaseRespone.getData();
                        talentList.clear();
                        // Only labels of type 0 whose code is not "ZMT" are kept. For example,
                        // [type 0 "A", type 1 "B", type 0 "ZMT"] leaves only "A".
                        for (int i = 0; i < tempdata.size(); i++) {
                            if (tempdata.get(i).getType() == 0 && !tempdata.get(i).getCode().equals("ZMT")) {
                                talentList.add(tempdata.get(i));
                            }
                        }
                        // The first kept label becomes the default choice. If none are kept,
                        // lableCode keeps its earlier value.
                        if (talentList.size() > 0) {
                            lableCode = talentList.get(0).getCode();
                        }
                        talentAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected boolean isWhiteMode() {
        return true;
    }

    /**
     * 申请达人
     */
    private class ApplyDarenAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... voids) {
            // The current time in milliseconds is sent as a decimal string, for example
            // "1700000000000".
            return DataProvider.applyDaren(getBaseHander(), lableCode, accessToken, System.currentTimeMillis() + "");
        }

        @Override
        protected void onPostExecute(Object result) {
            JSONObject object;
            try {
                // The reply is expected to be a JSON string with "code" and "msg". Only code 200
                // shows a message, and any other code is ignored without feedback.
                object = new JSONObject((String) result);
                int code = object.getInt("code");
                String msg = object.getString("msg");
                if (code == 200) {
                    ToastUtil.makeText(DaRenAuthenticationActivity.this, msg + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * 申请达人，获取达人申请条件
     */
    private class FindDarenApplyConditionAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... voids) {
            return DataProvider.findDarenApplyCondition(getBaseHander(), accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object result) {
            JSONObject object;
            try {
                object = new JSONObject((String) result);
                int code = object.getInt("code");
                String msg = object.getString("msg");
                if (code == 200) {
                    JSONObject obj = object.getJSONObject("data");
                    // Both counts arrive as strings; they are shown as they are and parsed to int
                    // below.
                    String thumbupCount = obj.getString("thumbupCount"); //获赞数
                    String questionsAndAnswersCount = obj.getString("questionsAndAnswersCount"); //问题发布数

                    tv_sqrz_question.setText("发布问答（" + questionsAndAnswersCount + "/50）");
                    tv_sqrz_thumbup.setText("获得点赞（" + thumbupCount + "/1000）");

                    int tempquestion = Integer.valueOf(questionsAndAnswersCount);
                    int temp = Integer.valueOf(thumbupCount);
                    // With "37" questions, 37 < 50, so the flag is false and the button stays
                    // enabled as "not done", letting the user tap it to publish. With "50" or
                    // more, the flag is set and the button is disabled as "done".
                    if (tempquestion >= 50) {
                        isFinishAndAnswers = true;
                        tv_sqrz_qfb.setText("已达成");
                        tv_sqrz_qfb.setEnabled(false);
                        tv_sqrz_qfb.setTextColor(Color.parseColor("#72B20D"));
                    } else {
                        isFinishAndAnswers = false;
                        tv_sqrz_qfb.setText("未完成");
                        tv_sqrz_qfb.setEnabled(true);
                        tv_sqrz_qfb.setTextColor(Color.parseColor("#999999"));
                    }
                    // The likes threshold is 1000, so a count of exactly "1000" already meets it.
                    // While it is not met, the button stays enabled and opens the Q&A route.
                    if (temp >= 1000) {
                        isFinishThumbup = true;
                        tv_sqrz_qfx.setEnabled(false);
                        tv_sqrz_qfx.setText("已达成");
                        tv_sqrz_qfx.setTextColor(Color.parseColor("#72B20D"));
                    } else {
                        isFinishThumbup = false;
                        tv_sqrz_qfx.setEnabled(true);
                        tv_sqrz_qfx.setText("未完成");
                        tv_sqrz_qfx.setTextColor(Color.parseColor("#999999"));
                    }
                } else if (code == 401) {
                    // The five session fields are blanked with commit, which writes synchronously,
                    // so the login screen launched next already sees the cleared values.
                    SharedPreferences.Editor edi_userinfo = share_userinfo.edit();
                    edi_userinfo.putString("userId", "");
                    edi_userinfo.putString("phone", "");
                    edi_userinfo.putString("userName", "");
                    edi_userinfo.putString("avatar", "");
                    edi_userinfo.putString("accessToken", "");
                    edi_userinfo.commit();

                    Intent intent = new Intent(DaRenAuthenticationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.makeText(DaRenAuthenticationActivity.this, msg + "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}
