/*
 * Uses the shared publish layout with its picture grid shown. The grid's add button asks for the
 * storage permission and then opens a multi-picker for up to nine images; onActivityResult
 * replaces the list with the picker's selection. On publish: text or a picture is required, then
 * login is checked. With no pictures the dynamic is sent at once with empty resources. Otherwise
 * every picture is uploaded first and their addresses are sent as one comma-joined string.
 */
package com.dravomex.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.main.UpLoadInfo;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.OssUploadUtils;
import hjt.com.base.utils.ParamUtils;
import hjt.com.base.utils.picture.FullyGridLayoutManager;
import hjt.com.base.utils.picture.GridImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Publishes a dynamic: its text (starting with "title", the "#topic" it joins, of id "typeId")
 * and up to nine pictures, which are uploaded first.
 */
public class PublishDynamicsActivity extends BaseActivity {

    private EditText etContent;
    private GridImageAdapter imageAdapter;
    /**
     * This list is handed to imageAdapter through setList and changed only in place, so
     * notifyDataSetChanged is enough for the grid to follow it.
     */
    private final List<LocalMedia> pictureList = new ArrayList<>();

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
        ((TextView) findViewById(R.id.tv_title)).setText("发布动态");
        etContent = findViewById(R.id.et_content);
        // The "title" extra prefills the text, so the topic it names starts the content.
        etContent.setText(getIntent().getStringExtra("title"));
        RecyclerView rlv = findViewById(R.id.rlv);
        rlv.setVisibility(View.VISIBLE);
        rlv.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The picker opens only from the permission callback, so images are never read before the
        // storage permission is handled.
        imageAdapter = new GridImageAdapter(this, () -> getPermission(Manifest.permission_group.STORAGE,
                () -> PictureSelector.create(PublishDynamicsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST)));
        imageAdapter.setList(pictureList);
        rlv.setAdapter(imageAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            // Either non-blank text or at least one picture is enough; the hint shows only when
            // both are missing.
            if (etContent.getText().toString().trim().isEmpty() && pictureList.isEmpty()) {
                show("请输入内容");
                return;
            }
            // If the login check fails, the click ends here with nothing sent and nothing
            // uploaded.
            if (!ParamUtils.checkLogin()) {
                return;
            }
            // With no pictures, the upload step is skipped and resources is an empty string.
            if (pictureList.isEmpty()) {
                publish("");
                return;
            }
            OssUploadUtils.getInstance().toUpload("1", pictureList, list -> {
                StringBuilder urls = new StringBuilder();
                for (UpLoadInfo info : list) {
                    // A comma goes before every address but the first: uploads "a", "b" and "c"
                    // give "a,b,c".
                    urls.append(urls.length() == 0 ? "" : ",").append(info.getoUrl());
                }
                publish(urls.toString());
            });
        });
    }

    private void publish(String resources) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("content", etContent.getText().toString().trim());
        // A null or empty "typeId" is sent as an empty string, so the key is always present.
        map.put("typeId", StringUtil.isEmpty(getIntent().getStringExtra("typeId")) ? "" : getIntent().getStringExtra("typeId"));
        map.put("petType", NormalParamsUtils.getInstance().getPetType());
        map.put("resources", resources);
        RetrofitUtils.init().addDynamic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        show("发布成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            pictureList.clear();
            // The list is replaced rather than appended to, since the picker returns the whole
            // current selection.
            pictureList.addAll(PictureSelector.obtainMultipleResult(data));
            imageAdapter.notifyDataSetChanged();
        }
    }
}
