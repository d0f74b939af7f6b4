/*
 * Shows and saves one reminder plan. onCreate binds the views. getData then fills the advance-time
 * and repeat-cycle option lists from the bundled tt.json, reads the plan passed in the starting
 * Intent, and sets up the form for a new (state "0") or existing (state "1") plan before starting
 * a background load of the user's pets. Tapping a row opens a picker that writes both the shown
 * label and a matching key field. Saving checks the labels, adds an event to the system calendar,
 * then posts the plan with the key fields. The userId and accessToken read from the "use_info"
 * preferences are shared by all three background tasks.
 */
package com.dravomex.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.bean.TTBean;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.LocalJsonResolutionUtils;
import com.dravomex.community.util.ToastUtil;
import com.tong.lib.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.utils.CalendarReminderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 编辑提醒详情联网页面
 */
public class AddReminder2Activity extends com.tong.lib.base.BaseActivity implements View.OnClickListener {

    /**
     * 计划时间选择器
     */
    private TimePickerView pvTime;
    private LinearLayout lin_addreminder2_back, lin_item_reminder2_plantime, lin_item_reminder2_remindtime,
            lin_item_reminder2_cycle, lin_addreminder2_save, lin_addreminder2_delete, lin_item_reminder2_connectpet,
            lin_item_reminder2_addnote, lin_item_reminder2_addtonote;
    private ImageView img_item_reminder2, img_item_reminder2_addnote;
    private TextView tv_item_reminder2, tv_item_reminder2_plantime, tv_item_reminder2_remindtime, tv_item_reminder2_cycle
            , tv_item_reminder2_save, tv_item_reminder2_connectpet;
    private EditText et_item_reminder2, et_item_reminder2_remarks;
    /**
     * Replaced in getData by the stored token; every DataProvider call below sends it.
     */
    private String accessToken = "";
    /**
     * Parallel to list_reminderTime_val: index i of this list holds the key sent to the server for
     * the label at index i, and both are filled from the advances array of tt.json.
     */
    private List<String> list_reminderTime_key = new ArrayList<>();
    private List<String> list_reminderTime_val = new ArrayList<>();
    /**
     * Parallel to list_cycle_val in the same way, both filled from the cycles array of tt.json.
     */
    private List<String> list_cycle_key = new ArrayList<>();
    private List<String> list_cycle_val = new ArrayList<>();
    String foodJson;
    /**
     * Asset name handed to LocalJsonResolutionUtils.getJson; its advances and cycles arrays define
     * every option the two option pickers can offer.
     */
    String fileName = "tt.json";
    private SharedPreferences share_userinfo;
    private FindPetListByUserAsynctask findPetListByUserAsynctask;
    private DelPlanHistoryListAsynctask delPlanHistoryListAsynctask;
    private AddTaskPlanAsynctask addTaskPlanAsynctask;
    /**
     * Parallel to list_petName. After a successful load, index 0 holds "" paired with 不指定宠物, so
     * choosing the first entry sets linkPetId to "".
     */
    private List<String> list_id = new ArrayList();
    private List<String> list_petName = new ArrayList();
    private String typeId;
    /**
     * Filled from the Intent extras in getData. id is the target of delete and is also passed to
     * addTaskPlan. plantime, reminder, cycle and remarks are overwritten from the form on save.
     */
    private String id = "", title, icon, state, isdel, reminder, cycle, plantime, remarks, isEdit, linkPetId, synchronizationJournal, petName = "";
    /**
     * isTitle is "0" when the title is typed into et_item_reminder2 and "1" when it comes fixed
     * from the Intent; save reads the EditText only for a new plan with isTitle "0".
     */
    private String userId, isTitle = "0";
    /**
     * Server key for the advance time. It stays "0" unless an existing plan's reminder matches a
     * key in tt.json or the user picks an option.
     */
    private String reminder_key = "0";
    /**
     * Server key for the repeat cycle, with the same "0" default and the same two ways of being
     * replaced as reminder_key.
     */
    private String cycle_key = "0";
    /**
     * Starts false; each tap on the add-to-note row flips it and sets synchronizationJournal to
     * the matching "0" or "1".
     */
    private boolean isAddToNote;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResID() {
        // The layout is not supplied here; onCreate sets activity_add_reminder2 directly with
        // setContentView.
        return 0;
    }

    @Override
    protected void initDataBinding(int layoutResID) {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder2);
        // Order matters: getData writes into the views found by initUI, and listeners are attached
        // only after the form has been filled.
        initUI();
        getData();
        setLister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);       //统计时长
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        lin_addreminder2_back = (LinearLayout) findViewById(R.id.lin_addreminder2_back);
        img_item_reminder2 = (ImageView) findViewById(R.id.img_item_reminder2);
        tv_item_reminder2 = (TextView) findViewById(R.id.tv_item_reminder2);
        et_item_reminder2 = (EditText) findViewById(R.id.et_item_reminder2);
        lin_item_reminder2_plantime = (LinearLayout) findViewById(R.id.lin_item_reminder2_plantime);
        tv_item_reminder2_plantime = (TextView) findViewById(R.id.tv_item_reminder2_plantime);
        lin_item_reminder2_remindtime = (LinearLayout) findViewById(R.id.lin_item_reminder2_remindtime);
        tv_item_reminder2_remindtime = (TextView) findViewById(R.id.tv_item_reminder2_remindtime);
        lin_item_reminder2_cycle = (LinearLayout) findViewById(R.id.lin_item_reminder2_cycle);
        tv_item_reminder2_cycle = (TextView) findViewById(R.id.tv_item_reminder2_cycle);
        et_item_reminder2_remarks = (EditText) findViewById(R.id.et_item_reminder2_remarks);
        tv_item_reminder2_save = (TextView) findViewById(R.id.tv_item_reminder2_save);
        lin_addreminder2_save = (LinearLayout) findViewById(R.id.lin_addreminder2_save);
        lin_addreminder2_delete = (LinearLayout) findViewById(R.id.lin_addreminder2_delete);
        lin_item_reminder2_connectpet = (LinearLayout) findViewById(R.id.lin_item_reminder2_connectpet);
        tv_item_reminder2_connectpet = (TextView) findViewById(R.id.tv_item_reminder2_connectpet);
        lin_item_reminder2_addnote = (LinearLayout) findViewById(R.id.lin_item_reminder2_addnote);
        lin_item_reminder2_addtonote = (LinearLayout) findViewById(R.id.lin_item_reminder2_addtonote);
        img_item_reminder2_addnote = (ImageView) findViewById(R.id.img_item_reminder2_addnote);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Credentials come from the private "use_info" file; missing keys give "", which is then
        // sent as-is in the server calls.
        share_userinfo = getSharedPreferences("use_info", Context.MODE_PRIVATE);
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        //获取本地json文件数据-----------------------------------------------------
        foodJson = LocalJsonResolutionUtils.getJson(this, fileName);
        // The two loops below build the key and label lists in step, so a key and its label always
        // share an index. They must run before the state "1" lookup further down, which scans
        // these lists.
        TTBean ttBean = LocalJsonResolutionUtils.JsonToObject(foodJson, TTBean.class);
        for (int i = 0; i < ttBean.getAdvances().size(); i++) {
            list_reminderTime_key.add("" + ttBean.getAdvances().get(i).getKey());
            list_reminderTime_val.add("" + ttBean.getAdvances().get(i).getVal());
        }
        for (int i = 0; i < ttBean.getCycles().size(); i++) {
            list_cycle_key.add("" + ttBean.getCycles().get(i).getKey());
            list_cycle_val.add("" + ttBean.getCycles().get(i).getVal());
        }
        // The starting Intent must carry plantime, because replace is called on it directly; for
        // state "1" it must also carry reminder and cycle, which are compared with equals.
        Intent intent_h = getIntent();
        /**
         * 本地传过来的数据
         */
        id = intent_h.getStringExtra("id");
        state = intent_h.getStringExtra("state");
        typeId = intent_h.getStringExtra("typeId");
        title = intent_h.getStringExtra("title");
        icon = intent_h.getStringExtra("icon");
        isdel = intent_h.getStringExtra("isdel");
        reminder = intent_h.getStringExtra("reminder");
        cycle = intent_h.getStringExtra("cycle");
        plantime = intent_h.getStringExtra("plantime");
        // The passed plan time has a "T" between date and clock; swapping it for a space gives the
        // "yyyy-MM-dd HH:mm:ss" shape that the save path parses.
        plantime = plantime.replace("T", " ");
        remarks = intent_h.getStringExtra("remarks");
        isEdit = intent_h.getStringExtra("isEdit");
        linkPetId = intent_h.getStringExtra("linkPetId");
        synchronizationJournal = intent_h.getStringExtra("synchronizationJournal");
        petName = intent_h.getStringExtra("petName");

        // isEdit "0" shows only the delete button and "1" only the save button; any other value
        // leaves the layout's own visibility.
        if ("0".equals(isEdit)) {
            lin_addreminder2_save.setVisibility(View.GONE);
            lin_addreminder2_delete.setVisibility(View.VISIBLE);
        } else if ("1".equals(isEdit)) {
            lin_addreminder2_save.setVisibility(View.VISIBLE);
            lin_addreminder2_delete.setVisibility(View.GONE);
        }

        // State "0" sets up a fresh plan from a template: placeholder texts fill the time rows,
        // and a template titled 自定义 swaps the fixed title label for an editable field.
        if ("0".equals(state)) {
            tv_item_reminder2_plantime.setText("请设置计划时间");
            tv_item_reminder2_remindtime.setText("不提前");
            tv_item_reminder2_cycle.setText("无");
            tv_item_reminder2.setText("" + title);
            if ("自定义".equals(title)) {
                isTitle = "0";
                tv_item_reminder2.setVisibility(View.GONE);
                et_item_reminder2.setVisibility(View.VISIBLE);
            } else {
                isTitle = "1";
                tv_item_reminder2.setVisibility(View.VISIBLE);
                et_item_reminder2.setVisibility(View.GONE);
            }
        } else if ("1".equals(state)) {
            // For an existing plan, the stored reminder and cycle keys are mapped back to their
            // labels by scanning the key lists. A key not found in tt.json leaves the row text
            // untouched and its *_key at "0".
            for (int i = 0; i < list_reminderTime_key.size(); i++) {
                if (reminder.equals(list_reminderTime_key.get(i))) {
                    tv_item_reminder2_remindtime.setText("" + list_reminderTime_val.get(i));
                    reminder_key = reminder;
                }
            }

            for (int i = 0; i < list_cycle_key.size(); i++) {
                if (cycle.equals(list_cycle_key.get(i))) {
                    tv_item_reminder2_cycle.setText("" + list_cycle_val.get(i));
                    cycle_key = cycle;
                }
            }
            et_item_reminder2.setVisibility(View.GONE);
            tv_item_reminder2_plantime.setText("" + plantime);
            et_item_reminder2_remarks.setText("" + remarks);
            tv_item_reminder2.setText("" + title);

            // An empty petName means no pet is shown as linked. The note row appears only when
            // linkPetId is non-empty, and its icon is chosen by synchronizationJournal "1" or "0".
            if ("".equals(petName)) {
                tv_item_reminder2_connectpet.setText("不指定宠物");
            } else {
                tv_item_reminder2_connectpet.setText("" + petName);
            }

            if ("".equals(linkPetId)) {
                lin_item_reminder2_addnote.setVisibility(View.GONE);
            } else {
                lin_item_reminder2_addnote.setVisibility(View.VISIBLE);
                if ("1".equals(synchronizationJournal)) {
                    img_item_reminder2_addnote.setBackgroundResource(R.mipmap.img_connectpet_xz);
                } else if ("0".equals(synchronizationJournal)) {
                    img_item_reminder2_addnote.setBackgroundResource(R.mipmap.img_connectpet_wxz);
                }
            }
        }
        // Glide loads the icon from the Intent in both states. The pet-list request starts last,
        // and its reply fills list_id and list_petName for the pet picker.
        Glide.with(this).load(icon).into(img_item_reminder2);
        findPetListByUserAsynctask = new FindPetListByUserAsynctask();
        findPetListByUserAsynctask.execute();
    }


    /**
     * 事件监听
     */
    private void setLister() {
        lin_addreminder2_back.setOnClickListener(this);
        // The save text and the save row both lead to the same save case in onClick.
        tv_item_reminder2_save.setOnClickListener(this);
        lin_addreminder2_save.setOnClickListener(this);
        lin_addreminder2_delete.setOnClickListener(this);
        lin_item_reminder2_plantime.setOnClickListener(this);
        lin_item_reminder2_remindtime.setOnClickListener(this);
        lin_item_reminder2_cycle.setOnClickListener(this);
        lin_item_reminder2_connectpet.setOnClickListener(this);
        lin_item_reminder2_addtonote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_addreminder2_back:
                finish();
                break;
            case R.id.tv_item_reminder2_save:
            case R.id.lin_addreminder2_save:
                // The save work runs in the callback given to getPermission with the calendar
                // permission group, since it writes an event into the system calendar.
                getPermission(Manifest.permission_group.CALENDAR, () -> {
                    // The form is read from the shown texts, so plantime, reminder and cycle here
                    // are display labels; the server still gets reminder_key and cycle_key as set
                    // by getData or the pickers.
                    plantime = tv_item_reminder2_plantime.getText().toString().trim();
                    reminder = tv_item_reminder2_remindtime.getText().toString().trim();
                    cycle = tv_item_reminder2_cycle.getText().toString().trim();
                    remarks = et_item_reminder2_remarks.getText().toString().trim();
                    // Only a new plan built from the 自定义 template takes its title from the
                    // EditText; an empty title then stops the save with a toast.
                    if ("0".equals(state) && "0".equals(isTitle)) {
                        title = et_item_reminder2.getText().toString().trim();
                    }

                    if ("".equals(title)) {
                        ToastUtil.makeText(AddReminder2Activity.this, "请填写标题");
                        return;
                    }

                    // Each check looks for part of a placeholder text. The initial 请设置计划时间
                    // contains 计划时间, so a plan time that was never picked blocks the save.
                    if (plantime.contains("计划时间")) {
                        ToastUtil.makeText(AddReminder2Activity.this, "请设置计划时间");
                        return;
                    }
                    if (reminder.contains("提醒时间")) {
                        ToastUtil.makeText(AddReminder2Activity.this, "请设置提醒时间");
                        return;
                    }
                    if (cycle.contains("重复周期")) {
                        ToastUtil.makeText(AddReminder2Activity.this, "请设置重复周期");
                        return;
                    }

                    //添加日程到系统日历
                    int i_reminder;
                    // Maps the advance label to minutes before the event for the calendar entry.
                    // For example, 提前1天 gives 24 × 60 = 1440 and 提前2天 gives 2880; any label not
                    // listed falls back to 0.
                    switch (reminder) {
                        case "不提前":
                            i_reminder = 0;
                            break;
                        case "提前30分钟":
                            i_reminder = 30;
                            break;
                        case "提前1小时":
                            i_reminder = 60;
                            break;
                        case "提前2小时":
                            i_reminder = 120;
                            break;
                        case "提前1天":
                            i_reminder = 1440;
                            break;
                        case "提前2天":
                            i_reminder = 2880;
                            break;
                        default:
                            i_reminder = 0;
                            break;
                    }

                    // The plan-time text is turned into a timestamp string using the pattern that
                    // getTime's output fits. Appending "000" scales the number by 1000 (for
                    // example "1234" becomes 1234000), and that long is the start time passed to
                    // addCalendarEvent.
                    String s = tv_item_reminder2_plantime.getText().toString();
                    s = DateUtils.date2TimeStamp(s, "yyyy-MM-dd HH:mm:ss");
                    CalendarReminderUtils.addCalendarEvent(getContext(), title, remarks, Long.parseLong(s + "000"), i_reminder);
                    //调用接口
                    addTaskPlanAsynctask = new AddTaskPlanAsynctask();
                    // The server request starts only after the calendar entry has been added; its
                    // reply decides whether the screen closes.
                    addTaskPlanAsynctask.execute();
                });

                break;
            case R.id.lin_addreminder2_delete:
                // Delete goes straight to the server with the plan id and does not touch the
                // system calendar.
                delPlanHistoryListAsynctask = new DelPlanHistoryListAsynctask();
                delPlanHistoryListAsynctask.execute();
                break;
            case R.id.lin_item_reminder2_plantime:
                initTimePicker("选择计划时间");
                break;
            case R.id.lin_item_reminder2_remindtime:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddReminder2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_item_reminder2_remindtime.setText("" + list_reminderTime_val.get(options1));
                        // options1 indexes the label list given to setPicker, so the same index
                        // picks the matching key.
                        reminder_key = list_reminderTime_key.get(options1);
                    }

                })
                        .setTitleText("选择提醒时间")
                        .setTitleColor(Color.BLACK)
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setSubCalSize(14)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.wathetblue))
                        .setCancelColor(getResources().getColor(R.color.black))
                        .setTextColorCenter(Color.BLACK)
                        .build();
                // The picker shows the labels only; the handler above turns the chosen index back
                // into a key.
                pvOptions.setPicker(list_reminderTime_val);
                pvOptions.show();
                break;
            case R.id.lin_item_reminder2_cycle:
                OptionsPickerView pvOptions_c = new OptionsPickerView.Builder(AddReminder2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_item_reminder2_cycle.setText("" + list_cycle_val.get(options1));
                        cycle_key = list_cycle_key.get(options1);
                    }

                })
                        .setTitleText("选择重复周期")
                        .setTitleColor(Color.BLACK)
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setSubCalSize(14)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.wathetblue))
                        .setCancelColor(getResources().getColor(R.color.black))
                        .setTextColorCenter(Color.BLACK)
                        .build();
                // Same label-to-key pattern as the reminder picker, using the cycle lists.
                pvOptions_c.setPicker(list_cycle_val);
                pvOptions_c.show();
                break;
            case R.id.lin_item_reminder2_connectpet:
                OptionsPickerView pvOptions_ = new OptionsPickerView.Builder(AddReminder2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The size and bounds checks cover the case where the pet list has not
                        // loaded or came back empty; a pick then changes nothing.
                        if (list_petName.size() > 0) {
                            if (options1 < list_petName.size()) {
                                tv_item_reminder2_connectpet.setText("" + list_petName.get(options1));
                                linkPetId = list_id.get(options1);
                                // Picking the empty id (不指定宠物 at index 0) hides the note row and
                                // forces synchronizationJournal to "0". A real pet shows the row
                                // but leaves synchronizationJournal as it was.
                                if ("".equals(list_id.get(options1))) {
                                    lin_item_reminder2_addnote.setVisibility(View.GONE);
                                    synchronizationJournal = "0";
                                } else {
                                    lin_item_reminder2_addnote.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }

                })
                        .setTitleText("选择宠物")
                        .setTitleColor(Color.BLACK)
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setSubCalSize(14)//确定和取消文字大小
                        .setSubmitColor(getResources().getColor(R.color.wathetblue))
                        .setCancelColor(getResources().getColor(R.color.black))
                        .setTextColorCenter(Color.BLACK)
                        .build();
                pvOptions_.setPicker(list_petName);
                pvOptions_.show();
                break;
            case R.id.lin_item_reminder2_addtonote:
                // The first tap turns isAddToNote true, showing img_connectpet_wxz and setting
                // "0"; the next tap shows img_connectpet_xz and sets "1". The flag does not start
                // from the synchronizationJournal passed in.
                isAddToNote = !isAddToNote;
                if (isAddToNote) {
                    img_item_reminder2_addnote.setBackgroundResource(R.mipmap.img_connectpet_wxz);
                    synchronizationJournal = "0";
                } else {
                    img_item_reminder2_addnote.setBackgroundResource(R.mipmap.img_connectpet_xz);
                    synchronizationJournal = "1";
                }
                break;
        }
    }

    private class FindPetListByUserAsynctask extends BaseAsynctask<Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the UI thread and returns the raw reply as an Object, which onPostExecute
            // casts back to String. The literals "1" and "20" and the current time in milliseconds
            // are sent with the token.
            return (Object) DataProvider.findPetListByUser(getBaseHander()
                    , "1", "20", accessToken, "" + System.currentTimeMillis(),
                    getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String) o;
            try {
                // Both lists are cleared first, so a reply replaces rather than extends the
                // previous options. They stay empty unless code is 200 and the data array is
                // non-empty.
                list_id.clear();
                list_petName.clear();
                JSONObject json = new JSONObject(result);
                int code = json.getInt("code");
                String msg = json.getString("msg");
                if (code == 200) {
                    JSONArray msgJson = json.getJSONArray("data");
                    if (msgJson.length() != 0) {
                        // Index 0 is the no-pet choice, so pet i of the data array lands at index
                        // i + 1 in both lists; for example, two pets give three entries.
                        list_id.add("");
                        list_petName.add("不指定宠物");
                        for (int i = 0; i < msgJson.length(); i++) {
                            JSONObject ojson = (JSONObject) msgJson.get(i);
                            String id = ojson.getString("id");
                            String petName = ojson.getString("petName");
                            list_id.add(id);
                            list_petName.add(petName);
                        }
                        Log.e("---", "" + list_petName.size());
                    }
                } else if (code == 401) {
                    // A 401 reply wipes the stored identity fields, opens LoginActivity and closes
                    // this screen. commit writes to storage before the new activity is started.
                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", "");
                    editor.putString("phone", "");
                    editor.putString("userName", "");
                    editor.putString("avatar", "");
                    editor.putString("accessToken", "");
                    editor.commit();
                    AddReminder2Activity.this.startActivity(new Intent(AddReminder2Activity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.makeText(AddReminder2Activity.this, "" + msg);
                }
            } catch (JSONException e) {
                // A reply that is not JSON, or lacks code, msg, data, id or petName, is only
                // logged; the lists keep whatever was added before the failure.
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }

    private class DelPlanHistoryListAsynctask extends BaseAsynctask<Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Deletes the plan whose id came from the Intent, using the stored token.
            return (Object) DataProvider.delPlanHistory(getBaseHander(), id,
                    accessToken,
                    "" + System.currentTimeMillis(),
                    getApplication());
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String) o;
            try {
                JSONObject json = new JSONObject(result);
                int code = json.getInt("code");
                String msg = json.getString("msg");
                // Only code 200 closes the screen; 401 sends the user to login, and any other code
                // keeps the screen open and shows the server's msg.
                if (code == 200) {
                    ToastUtil.makeText(AddReminder2Activity.this, "删除成功");
                    AddReminder2Activity.this.finish();
                } else if (code == 401) {
                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", "");
                    editor.putString("phone", "");
                    editor.putString("userName", "");
                    editor.putString("avatar", "");
                    editor.putString("accessToken", "");
                    editor.commit();
                    AddReminder2Activity.this.startActivity(new Intent(AddReminder2Activity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.makeText(AddReminder2Activity.this, "" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }


    private class AddTaskPlanAsynctask extends BaseAsynctask<Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Sends the fields as they stand after the save click: title, plantime and remarks
            // read from the form, and reminder_key, cycle_key, linkPetId and
            // synchronizationJournal as last set by getData or the pickers.
            return (Object) DataProvider.addTaskPlan(getBaseHander(), userId, title, typeId, id, plantime,
                    reminder_key, cycle_key, remarks, linkPetId, synchronizationJournal, accessToken, "" + System.currentTimeMillis()
                    , getApplication());
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String) o;
            try {
                JSONObject json = new JSONObject(result);
                int code = json.getInt("code");
                String msg = json.getString("msg");
                // Code 200 closes the screen; every other code, 401 included, only shows msg here.
                if (code == 200) {
                    ToastUtil.makeText(AddReminder2Activity.this, "提醒成功");
                    AddReminder2Activity.this.finish();
                } else {
                    ToastUtil.makeText(AddReminder2Activity.this, "" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }

    private void initTimePicker(String titleText) {
        // A new picker is built on each call, with year and seconds columns hidden by setType. Its
        // callback writes the chosen time into the plan-time row, which the save path later reads
        // and parses.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Date.compareTo gives 1 only when the picked time is after now; an equal or
                // earlier time goes to the else branch.
                int i_date = date.compareTo(new Date(System.currentTimeMillis()));
                Log.e("i_date--", "" + i_date);
                if (i_date == 1) {//选择大于当前时间
                    tv_item_reminder2_plantime.setText(getTime(date));
                } else {
                    // 不晚于当前时间则顺延到下一年
                    String stringTime = getTime(date);
                    // getTime's output always starts with the four-digit year, so substring(4)
                    // keeps everything from the first dash on while the year is raised by one. A
                    // pick in year Y at or before now is therefore shown as Y + 1 with the same
                    // month, day and time.
                    String substime = stringTime.substring(4);   //获取后面的时间部分
                    String subString = stringTime.substring(0, 4);   //获取年的部分
                    subString = (Integer.valueOf(subString) + 1) + substime;
                    tv_item_reminder2_plantime.setText(subString);
                }


            }
        })
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText(titleText)
                .setTitleColor(Color.BLACK)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.wathetblue))
                .setCancelColor(getResources().getColor(R.color.black))
                .setTextColorCenter(Color.BLACK)
                .build();


        pvTime.show();

    }

    private String getTime(Date date) {
        // The literal 00 in the seconds place drops any seconds of the date and keeps the output
        // in the "yyyy-MM-dd HH:mm:ss" shape that save parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        return format.format(date);
    }

}
