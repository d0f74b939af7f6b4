/*
 * Collects a name and one certificate picture, uploads the picture, then files the application
 * with its URL. The certification type is read once in init from the intent, and isWeMedia then
 * chooses the texts, the hints, the error prompts and the label sent. The picture comes back
 * through onActivityResult into certificatePicked, which the commit button requires. On commit,
 * OssUploadUtils uploads it and its callback calls apply with the first item's URL. init must run
 * before initEvent, since initEvent sets the pick listener on the image view that init finds.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravomex.community.R;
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
 * Applies for the vet certification ("validateType" "1", from IdAuthenticationActivity) or the
 * we-media one ("2", from DaRenAuthenticationActivity): a name and a picture of the certificate,
 * sent as an application for the label SY or ZMT through the same call as the official
 * certification.
 */
public class VeterinaryCertificationActivity extends BaseActivity {

    private boolean isWeMedia;

    private EditText et_veterinary_name;

    private ImageView img_veterinary_certificate;

    /**
     * Null until a pick result arrives; the commit refuses while it is null.
     */
    private List<LocalMedia> certificatePicked;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_veterinary_certification;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any value other than "2", a missing extra included, gives the vet form.
        isWeMedia = "2".equals(getIntent().getStringExtra("validateType"));
        et_veterinary_name = findViewById(R.id.et_veterinary_name);
        img_veterinary_certificate = findViewById(R.id.img_veterinary_certificate);
        ((TextView) findViewById(R.id.tv_veterinary_title)).setText(isWeMedia ? "自媒体认证" : "兽医认证");
        et_veterinary_name.setHint(isWeMedia ? "自媒体账号名称" : "真实姓名");
        ((TextView) findViewById(R.id.tv_veterinary_certificate))
                .setText(isWeMedia ? "账号主页截图（点击上传）" : "执业兽医资格证（点击上传）");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.lin_veterinary_back).setOnClickListener(v -> finish());
        img_veterinary_certificate.setOnClickListener(v -> ModifyUserInfoActivity.pick(this));
        findViewById(R.id.tv_veterinary_commit).setOnClickListener(v -> {
            String name = et_veterinary_name.getText().toString().trim();
            // The name is trimmed, so a name of only spaces counts as empty.
            if (name.equals("")) {
                show(isWeMedia ? "请输入自媒体账号名称" : "请输入真实姓名");
            } else if (certificatePicked == null) {
                show("请上传证书照片");
            } else {
                OssUploadUtils.getInstance().toUpload("0", certificatePicked,
                        list -> apply(name, ((UpLoadInfo) list.get(0)).getoUrl()));
            }
        });
    }

    private void apply(String name, String certificate) {
        // Starts from the common request parameters and adds the application fields; picArr is
        // always sent empty here.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("authLabel", isWeMedia ? "ZMT" : "SY");
        map.put("name", name);
        map.put("picArr", "");
        map.put("license", certificate);
        // Runs on the io scheduler and delivers on the main thread, so show and finish in
        // onSuccess run on the UI thread. Only success is handled here.
        RetrofitUtils.init().officialApply(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        show("申请已提交，请等待审核");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When picked gives null, any earlier pick is kept.
        List<LocalMedia> picked = ModifyUserInfoActivity.picked(requestCode, resultCode, data, img_veterinary_certificate);
        if (picked != null) {
            certificatePicked = picked;
        }
    }
}
