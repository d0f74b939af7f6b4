/*
 * Hosts a trimming view that cuts a video and produces a cover image and a GIF from it. A caller
 * opens it through call with a video path and gets back result code 120, carrying the "url" path
 * and the "time" value, when the trimmer reports success. The trimmer's callbacks drive a single
 * reused progress dialog and toasts. The activity's pause and destroy events are passed on to the
 * trimmer so playback stops and its resources are released.
 */
package com.dravomex.circle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.dravomex.circle.R;
import com.dravomex.circle.databinding.ActivityVideoGifBinding;
import com.dravomex.circle.interfaces.VideoGifListener;
import com.tong.lib.base.BaseActivity;

/**
 *  裁剪视频生成封面和gif
 */
public class VideoGifActivity extends BaseActivity implements VideoGifListener {

    private static final String TAG = "robin";
    private static final String COMPRESSED_VIDEO_FILE_NAME = "compress.mp4";

    public static final int VIDEO_TRIM_REQUEST_CODE = 1;
    private static final String VIDEO_PATH_KEY = "video-file-path";

    private ActivityVideoGifBinding mBinding;

    private ProgressDialog mProgressDialog;

    /**
     * An empty path launches nothing. Otherwise the result returns under VIDEO_TRIM_REQUEST_CODE.
     */
    public static void call(Activity context, String intentData) {
        if (TextUtils.isEmpty(intentData)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH_KEY, intentData);
        Intent intent = new Intent(context, VideoGifActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_gif;
    }

    @Override
    protected void initDataBinding(int layoutId) {
        mBinding = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Stays empty when the intent carries no extras.
        String intentData = "";
        if (bundle != null) {
            intentData = bundle.getString(VIDEO_PATH_KEY);
        }

        if (mBinding.trimmerView != null) {
            mBinding.trimmerView.setOnGifVideoListener(this);
            mBinding.trimmerView.initVideoByURI(Uri.parse(intentData));
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    public void onStartGif() {
        // The dialog opened here is the one that onSuccess and onFailure later dismiss.
        buildDialog("正在获取封面...").show();
    }

    @Override
    public void onSuccess(String path, long time) {
        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        show("封面获取成功！");
        Intent intent = new Intent();
        intent.putExtra("url", path);
        intent.putExtra("time", time);
        // Custom result code 120, which the caller must check for together with the "url" and
        // "time" extras.
        setResult(120, intent);
        finish();
    }

    @Override
    public void onFailure(String error) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The activity stays open after a failure so the user can try again or cancel.
        show("获取封面失败！");
    }

    @Override
    public void onCancle() {
        mBinding.trimmerView.onDestroy();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.trimmerView.onVideoPause();
        // Asks the trimmer to restore its state when the screen resumes.
        mBinding.trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
        mBinding.trimmerView.onDestroy();
    }

    /**
     * Created once by ProgressDialog.show, which also displays it. Later calls reuse it and only
     * change the message.
     */
    private ProgressDialog buildDialog(String hint) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", hint);
        }
        mProgressDialog.setMessage(hint);
        return mProgressDialog;
    }

}
