/*
 * Reuses MyDynamicsActivity with type "0" but takes uid() from the "uid" extra, so the list shows
 * the dynamics that user published. In init it also fetches that user's profile and passes the id,
 * avatar, name, remark and follow state to showHead. The list and the profile request both read
 * the same uid().
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * A user's page ("uid"): who they are, a button to follow them, and the dynamics they published.
 */
@Route(path = "/main/personalCenter")
public class PersonalCenterActivity extends MyDynamicsActivity {

    /**
     * Starts the page with the "uid" extra that uid() reads; a caller routing to the path must
     * supply the same extra.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        return "个人主页";
    }

    @Override
    protected String uid() {
        // This returns null when the activity was started without the extra.
        return getIntent().getStringExtra("uid");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // super.init runs first, so the inherited list is set up before the profile request
        // starts.
        super.init(savedInstanceState);
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("uid", uid());
        RetrofitUtils.init().findUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CircleListBean.UserBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CircleListBean.UserBean> respone) {
                        CircleListBean.UserBean user = respone.getData();
                        // The follow state from isFans() is passed along with the profile fields,
                        // so the header reflects whether the user is already followed.
                        showHead(user.getUserId(), user.getAvatar(), user.getUserName(), user.getRemark(), user.isFans());
                    }
                });
    }
}
