/*
 * Binds a phone number to an account, using login context passed in the Intent. The get-code
 * button checks the number and starts SendSMSAsynctask; on success it runs a 60-second countdown
 * on that button. The bind button checks number and code and starts BingdingPhoneAsynctask. Code
 * 200 saves the token and user data to the "use_info" preferences and ParamUtils, then closes the
 * screen. Code 401 from either task clears those same values and opens LoginActivity.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.NetUtil;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout lin_bindphone_back;
	private EditText et_bindphone_phone,et_bindphone_vcode;
	private TextView tv_bindphone_get,tv_bindphone_bind;
	
	private BingdingPhoneAsynctask bingdingPhoneAsynctask;
	private SendSMSAsynctask sendSMSAsynctask;
	
	/**
	 * These defaults are replaced in getData; getStringExtra yields null for any extra the Intent
	 * lacks, and the value is passed on to bingdingPhone as it is.
	 */
	private String openId="";
	private String userId="";
	private String unboundPhone="";
	private String unregistered="";
	private String LoginMode="";
	
	/**
	 * Set in onClick on the UI thread and read later by the tasks' doInBackground, so each request
	 * uses the text that was in the fields at click time.
	 */
	private String phone,code;
	private SharedPreferences share_userinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setWindowStatusBarColor(this, R.color.yellow);
		ActivityTaskManager.getInstance().putActivity("BindPhoneActivity",
				this);
		setContentView(R.layout.activity_bind_phone);
		getData();
		// This is a separate private initUI (lower-case i) that does not override BaseActivity's
		// InitUI. It runs after setContentView, so findViewById can find the views.
		initUI();
		// Listeners are attached after initUI because they need the views it looked up.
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

	private void getData(){
		Intent mIntent = getIntent();
		userId =mIntent.getStringExtra("userId");
		openId =mIntent.getStringExtra("openId");
		unboundPhone =mIntent.getStringExtra("unboundPhone");
		unregistered =mIntent.getStringExtra("unregistered");
		LoginMode =mIntent.getStringExtra("LoginMode");
	}
	
	private void initUI() {
		lin_bindphone_back = (LinearLayout) findViewById(R.id.lin_bindphone_back);
		et_bindphone_phone = (EditText) findViewById(R.id.et_bindphone_phone);
		et_bindphone_vcode = (EditText) findViewById(R.id.et_bindphone_vcode);
		tv_bindphone_get = (TextView) findViewById(R.id.tv_bindphone_get);
		tv_bindphone_bind = (TextView) findViewById(R.id.tv_bindphone_bind);
	}

	private void setLister() {
		lin_bindphone_back.setOnClickListener(this);
		tv_bindphone_get.setOnClickListener(this);
		tv_bindphone_bind.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lin_bindphone_back:
			finish();
			break;
		case R.id.tv_bindphone_get:
			phone = et_bindphone_phone.getText().toString().trim();
			// Only the length of the trimmed text is checked: "1380013800" (10 chars) is rejected,
			// while any 11 characters, digits or not, pass.
			if ("".equals(phone) || phone.length() != 11) {
				ToastUtil.makeText(this, "请输入正确的手机号");
				return;
			}
			sendSMSAsynctask = new SendSMSAsynctask();
			sendSMSAsynctask.execute();
			break;
		case R.id.tv_bindphone_bind:
			phone = et_bindphone_phone.getText().toString().trim();
			code = et_bindphone_vcode.getText().toString().trim();
			if ("".equals(phone) || phone.length() != 11) {
				ToastUtil.makeText(this, "请输入正确的手机号");
				return;
			}
			// The code is only checked for being non-empty; its format is left to the server.
			if ("".equals(code)) {
				ToastUtil.makeText(this, "请输入验证码");
				return;
			}
			bingdingPhoneAsynctask = new BingdingPhoneAsynctask();
			bingdingPhoneAsynctask.execute();
			break;
		}

	}

	/*绑定手机号*/
	private class BingdingPhoneAsynctask extends BaseAsynctask<Object> {

		@Override
		protected Object doInBackground(Object... arg0) {
			// The timestamp is sent as decimal milliseconds, e.g. "1700000000000"; the fixed "1"
			// and "" arguments are passed as they stand.
			return DataProvider.bingdingPhone(getBaseHander(), "1",
					NetUtil.APPLICATION_CHANNEL, phone, code, LoginMode, openId,
					unboundPhone, unregistered, userId, "", System.currentTimeMillis()+"",
					getApplication());
		}

		@Override
		protected void onPostExecute(Object result) {
			JSONObject obj = null;
			try {
				obj = new JSONObject((String) result);
				int code = obj.getInt("code");
				String msg = "";
				// msg is optional here. If it is absent the toast shows an empty string, and the
				// rest of the answer is still handled.
				try {
				    msg = obj.getString("msg");
				} catch (Exception e) {
				}
				if (code == 200) {
					ToastUtil.makeText(BindPhoneActivity.this, msg+"");
					JSONObject data = obj.getJSONObject("data");
					String accessToken = data.getString("accessToken");
					JSONObject userInfo = data.getJSONObject("userInfo");
					String userId = userInfo.getString("userId");
					String userName = userInfo.getString("userName");
					String avatar = userInfo.getString("avatar");
					try {
						// InviterRecord is read from data, as the login answer holds it. getJSONObject
						// throws when the key is absent, so a missing record ends in the catch and
						// leaves the invitation flag unchanged.
						JSONObject inviterRecord = data.getJSONObject("InviterRecord");
						if (inviterRecord != null){
							int isDraw = inviterRecord.getInt("isDraw");
							// isDraw 0 turns the new-user invitation flag on; any other value,
							// e.g. 1, turns it off.
							NormalParamsUtils.getInstance().setShowNewPeopleInvitation(isDraw==0);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// These are the same five keys the 401 branches blank, so success and logout
					// stay in step.
					share_userinfo = getSharedPreferences("use_info",MODE_PRIVATE);
					SharedPreferences.Editor editor = share_userinfo.edit();
					editor.putString("userId", userId);
					editor.putString("phone", phone);
					editor.putString("userName", userName+"");
					editor.putString("avatar", avatar+"");
					editor.putString("accessToken", accessToken);
					// The static ParamUtils fields are updated alongside the preferences, so code
					// in this process sees the new login without reading the file again. commit
					// writes synchronously before the screen finishes.
					ParamUtils.AccessToken = accessToken;
					ParamUtils.UserId = userId;
					editor.commit();
					// Drops the LoginActivity entry from the task manager before this screen
					// finishes.
					ActivityTaskManager.getInstance()
							.removeActivity("LoginActivity");
					finish();
				} else if (code == 401) {
					share_userinfo = getSharedPreferences("use_info",MODE_PRIVATE);
					SharedPreferences.Editor editor = share_userinfo.edit();
					editor.putString("userId", "");
					editor.putString("phone", "");
					editor.putString("userName", "");
					editor.putString("avatar", "");
					editor.putString("accessToken", "");
					ParamUtils.AccessToken = "";
					ParamUtils.UserId = "";
					editor.commit();
					Intent mIntent = new Intent(BindPhoneActivity.this,
							LoginActivity.class);
					startActivity(mIntent);
					finish();
				} else {
					ToastUtil.makeText(BindPhoneActivity.this, msg+"");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	
	/*计时器*/
	private class TimeCountReg extends CountDownTimer {
		public TimeCountReg(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_bindphone_get.setText("获取验证码");
			tv_bindphone_get.setTextColor(getResources().getColor(R.color.blue1));
			tv_bindphone_get.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Clickability is switched off on every tick and is only restored in onFinish, so no
			// new code can be requested while the countdown runs.
			tv_bindphone_get.setClickable(false);
			// Integer division gives whole seconds: 59500 ms shows "59s". With ticks every 500 ms,
			// each number usually appears twice.
			tv_bindphone_get.setText(millisUntilFinished / 1000 + "s");
			tv_bindphone_get.setTextColor(getResources().getColor(R.color.bg_gray));
		}
	}
	
	/*获取验证码*/
	private class SendSMSAsynctask extends BaseAsynctask<Object> {
		@Override
		protected Object doInBackground(Object... param) {
			return DataProvider.sendSMS(getBaseHander(), phone, "3",
					"", System.currentTimeMillis()+"", getApplication());
		}

		@Override
		protected void onPostExecute(Object result) {
			JSONObject obj = null;
			try {
				obj = new JSONObject((String) result);
				int code = obj.getInt("code");
				// Unlike the bind task, msg is required here. getString throws if it is absent, so
				// the answer goes to the catch, and no toast or countdown follows.
				String msg = obj.getString("msg");
				if (code == 200) {
					ToastUtil.makeText(BindPhoneActivity.this, msg+"");
					// 60000 ms total with a 500 ms tick interval; the timer starts only after the
					// server returns 200.
					TimeCountReg time = new TimeCountReg(60000, 500);
					time.start();
				}else if (code == 401) {
					share_userinfo = getSharedPreferences("use_info",MODE_PRIVATE);
					SharedPreferences.Editor editor = share_userinfo.edit();
					editor.putString("userId", "");
					editor.putString("phone", "");
					editor.putString("userName", "");
					editor.putString("avatar", "");
					editor.putString("accessToken", "");
					ParamUtils.AccessToken = "";
					ParamUtils.UserId = "";
					editor.commit();
					Intent mIntent = new Intent(BindPhoneActivity.this,
							LoginActivity.class);
					startActivity(mIntent);
					finish();
				}else {
					ToastUtil.makeText(BindPhoneActivity.this, msg+"");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	
}
