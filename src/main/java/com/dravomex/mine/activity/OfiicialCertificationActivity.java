/*
 * Official certification form: the user picks a label from a server-loaded grid, enters an
 * organization name, and picks exactly 5 venue images and 1 license image. Image picking goes
 * through PictureSelector with request code 1 for venue images and 188 for the license, and
 * onActivityResult routes each result to its own list and adapter. On submit, the venue images are
 * uploaded first and their URLs joined with commas into picArr. Only then is the license uploaded,
 * and its callback calls officialApply with the label code, name, picArr and license URL.
 */
package com.dravomex.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityOfiicialCertificationBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.adapter.TalentAdapter;
import hjt.com.base.bean.main.TalentBean;
import hjt.com.base.bean.main.UpLoadInfo;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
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
 * 类描述：机构认证页面
 */
public class OfiicialCertificationActivity extends BaseActivity {

    private ActivityOfiicialCertificationBinding mBinding;
    /**
     * Holds only labels whose type is 1; indices match adapter positions, so the click handler
     * reads the code by position.
     */
    private List<TalentBean> talentList = new ArrayList<>();
    private TalentAdapter talentAdapter;
    private List<LocalMedia> organizationList = new ArrayList<>();
    private GridImageAdapter organizationAdapter;
    private List<LocalMedia> officailList = new ArrayList<>();
    private GridImageAdapter officailAdapter;
    /**
     * Sent as authLabel; set to the first label once the list loads, replaced on each tap, and
     * left empty if no labels arrive.
     */
    private String lableCode = "";
    /**
     * Comma-joined venue image URLs, reset to empty and rebuilt in each venue upload callback.
     */
    private String picArr = "";


    public static void start(Context context) {
        Intent intent = new Intent(context, OfiicialCertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ofiicial_certification;
    }

    @Override
    protected void initDataBinding(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) mBinding.rlTitle.findViewById(R.id.tv_title)).setText("官方认证");
        mBinding.rlvTalent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        talentAdapter = new TalentAdapter(getContext(), talentList);
        mBinding.rlvTalent.setAdapter(talentAdapter);
        mBinding.rlvTalent.setNestedScrollingEnabled(false);

        FullyGridLayoutManager gridLayoutManager1 = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mBinding.rlvOrganization.setLayoutManager(gridLayoutManager1);
        // Tapping add hides the keyboard from the name field, asks for the storage permission
        // group, then opens the gallery for 1 to 5 images under request code 1.
        organizationAdapter = new GridImageAdapter(this, () -> {
            hideSolfKeyboard(mBinding.etOrganizationName);
            getPermission(Manifest.permission_group.STORAGE, () -> PictureSelector.create(OfiicialCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(5)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .isGif(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(1));
        });
        organizationAdapter.setOnlyAddPicture(true);
        mBinding.rlvOrganization.setAdapter(organizationAdapter);
        mBinding.rlvOrganization.setNestedScrollingEnabled(false);

        //营业执照
        FullyGridLayoutManager gridLayoutManager2 = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mBinding.rlvLicense.setLayoutManager(gridLayoutManager2);
        // License picker allows exactly one image and returns under request code 188, which
        // onActivityResult tells apart from venue results.
        officailAdapter = new GridImageAdapter(this, () -> {
            hideSolfKeyboard(mBinding.etOrganizationName);
            getPermission(Manifest.permission_group.STORAGE, () -> PictureSelector.create(OfiicialCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .isGif(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(188));
        });
        officailAdapter.setOnlyAddPicture(true);
        mBinding.rlvLicense.setAdapter(officailAdapter);
        mBinding.rlvLicense.setNestedScrollingEnabled(false);
        // Labels are requested once here; the grid stays empty until the response arrives.
        findAuthLableList();
    }

    @Override
    protected void initEvent() {
        mBinding.rlTitle.findViewById(R.id.img_back).setOnClickListener(v -> finish());
        talentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the tapped position in the adapter and keeps its code for the submit
                // request.
                talentAdapter.setSelectNum(position);
                lableCode = talentList.get(position).getCode();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mBinding.tvCommitApply.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: empty name, then venue image
            // count, then license count.
            if (mBinding.etOrganizationName.getText().toString().equals("")) {
                show("请输入机构名称");
                return;
            }
            // Exactly 5 venue images are required, so 4 images are rejected even though the picker
            // accepts 1 to 5.
            if (organizationList.size() != 5) {
                show("请上传5张机构场所图片");
                return;
            }
            if (officailList.size() != 1) {
                show("请上传营业执照");
                return;
            }
            /**
             * 上传场所图片
             */
            OssUploadUtils.getInstance().toUpload("0", organizationList, list -> {
                picArr = "";
                for (int i = 0; i < list.size(); i++) {
                    if (picArr.equals("")) {
                        picArr = ((UpLoadInfo) list.get(i)).getoUrl();
                    } else {
                        picArr = picArr + "," + ((UpLoadInfo) list.get(i)).getoUrl();
                    }
                }
                /**
                 * 上传营业执照
                 */
                OssUploadUtils.getInstance().toUpload("0", officailList, list1 -> officialApply(lableCode,
                        mBinding.etOrganizationName.getText().toString(),
                        picArr, ((UpLoadInfo) list1.get(0)).getoUrl()), false);

            });
        });
    }

    /**
     * One request for up to 50 labels; no further pages are fetched.
     */
    private static final int pageSize = 50;

    /**
     * 达人类型列表
     */
    private void findAuthLableList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("pageSize", pageSize + "");
        RetrofitUtils.init().findAuthLableList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TalentBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<TalentBean>> respone) {
                        List<TalentBean> list = respone.getData();
                        talentList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Labels of any other type are dropped from the grid.
                            if (list.get(i).getType() == 1) {
                                talentList.add(list.get(i));
                            }
                        }
                        // Defaults the selection to the first kept label, so a submit without a
                        // tap still sends a code.
                        if (talentList.size() > 0) {
                            lableCode = talentList.get(0).getCode();
                        }
                        talentAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 官方认证申请
     *
     * @param code    标签类型
     * @param name    机构名称
     * @param img     机构场所图片多个逗号隔开
     * @param license 营业执照
     */
    private void officialApply(String code, String name, String img, String license) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("authLabel", code);
        map.put("name", name);
        map.put("picArr", img);
        map.put("license", license);
        RetrofitUtils.init().officialApply(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // On success the uploader's finishLoading is called, the server message is
                        // shown and the screen closes; nothing else runs here.
                        OssUploadUtils.getInstance().finishLoading();
                        show(respone.getMsg());
                        finish();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves both image lists as they were.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 1) {
                // A new selection replaces the previous one instead of adding to it, so re-picking
                // 5 images yields 5, not 10.
                organizationList.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                organizationList.addAll(selectList);
                organizationAdapter.setList(organizationList);
                organizationAdapter.notifyDataSetChanged();
            } else if (requestCode == 188) {
                // Same replace-then-notify steps as the venue list, applied to the license list
                // and adapter.
                officailList.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                officailList.addAll(selectList);
                officailAdapter.setList(officailList);
                officailAdapter.notifyDataSetChanged();
            }

        }
    }

}
