/*
 * Shows the nickname and avatar saved in the "use_info" preferences, lets the user pick a new
 * avatar and saves both. On save, an empty nickname stops with a hint. Without a picked picture,
 * the stored avatar address is sent again. With one, the picture is uploaded first and the address
 * it gets is sent instead. Only after the server accepts the edit are the same preferences updated
 * and the screen closed. pick() and picked() are static so another screen can reuse this
 * single-picture flow with its own ImageView.
 */
package com.dravomex.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.main.UpLoadInfo;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.OssUploadUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Sets the nickname and the avatar. Opened by ArouterUtils.modifyUserInfo(1) after a new account's
 * first login ("type" 1) and by the sign-in tasks "uploadAvatar" and "setNickName".
 */
@Route(path = "/main/modifyUserInfo")
public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * The preferences file the login writes the session into; it is read here for the starting
     * values and written back after a successful save.
     */
    private SharedPreferences share_userinfo;

    private ImageView cir_modify_avatar;

    private EditText et_modify_name;

    /**
     * The picture picked for the new avatar, or null to keep the current one.
     */
    private List<LocalMedia> avatarPicked;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        share_userinfo = getSharedPreferences("use_info", Context.MODE_PRIVATE);
        cir_modify_avatar = findViewById(R.id.cir_modify_avatar);
        et_modify_name = findViewById(R.id.et_modify_name);
        ((TextView) findViewById(R.id.tv_modify_title))
                .setText(getIntent().getIntExtra("type", 0) == 1 ? "完善个人信息" : "修改个人信息");
        et_modify_name.setText(share_userinfo.getString("userName", ""));
        Glide.with(this).load(share_userinfo.getString("avatar", "")).into(cir_modify_avatar);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.lin_modify_back).setOnClickListener(v -> finish());
        cir_modify_avatar.setOnClickListener(v -> pick(this));
        findViewById(R.id.tv_modify_save).setOnClickListener(v -> {
            String userName = et_modify_name.getText().toString().trim();
            // The name is trimmed first, so a name made only of spaces is refused like an empty
            // one.
            if (userName.equals("")) {
                show("请输入昵称");
            } else if (avatarPicked == null) {
                // Without a new picture the saved avatar address is sent unchanged, so the request
                // always carries both fields.
                editUserInfo(userName, share_userinfo.getString("avatar", ""));
            } else {
                // Only the first upload result is read, which matches pick() allowing a single
                // picture; editUserInfo runs only from the upload callback, after the address
                // exists.
                OssUploadUtils.getInstance().toUpload("0", avatarPicked,
                        list -> editUserInfo(userName, ((UpLoadInfo) list.get(0)).getoUrl()));
            }
        });
    }

    private void editUserInfo(String userName, String avatar) {
        // The fields are added to the common parameter map from ParamUtils rather than to a fresh
        // map.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("userName", userName);
        map.put("avatar", avatar);
        // The request runs on an io thread, and its callback is moved to the main thread so the
        // toast and finish() touch the UI safely.
        RetrofitUtils.init().editUserInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The session keeps them as the login saved them.
                        share_userinfo.edit().putString("userName", userName).putString("avatar", avatar).commit();
                        show("保存成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picked() returns null for a cancelled or unrelated result, so an earlier choice is kept
        // rather than cleared.
        List<LocalMedia> picked = picked(requestCode, resultCode, data, cir_modify_avatar);
        if (picked != null) {
            avatarPicked = picked;
        }
    }

    /**
     * Opens the picture picker for one picture (the avatar here, the certificate of the
     * certifications), which answers in onActivityResult.
     */
    static void pick(Activity activity) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picture that the picker of pick() gave back, shown in the view; null for any other result.
     */
    static List<LocalMedia> picked(int requestCode, int resultCode, Intent data, ImageView view) {
        // Both checks are needed: a different request code or a result other than RESULT_OK leaves
        // the view untouched and returns null.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return null;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // Only the first entry is loaded into the view, matching the SINGLE selection mode that
        // pick() opens the picker with.
        Glide.with(view).load(picked.get(0).getPath()).into(view);
        return picked;
    }
}
