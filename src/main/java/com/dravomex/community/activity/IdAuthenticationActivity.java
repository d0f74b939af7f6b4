/*
 * Shows a screen of certification choices. initDataBinding binds the layout given by
 * getLayoutResID into mBinding. initEvent then wires the back button and a pull layout used only
 * for overscroll. It also wires three rows: two log an analytics event and open the expert or
 * veterinary screen, and the third opens the official one.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravomex.community.R;
import com.dravomex.community.databinding.ActivityIdAuthenticationBinding;
import com.dravomex.mine.activity.OfiicialCertificationActivity;
import com.umeng.analytics.MobclickAgent;

public class IdAuthenticationActivity extends com.tong.lib.base.BaseActivity {


    private ActivityIdAuthenticationBinding mBinding;


    @Override
    protected void initDataBinding(int resId) {
        // mBinding stays null until this runs, and every listener set in initEvent reads it.
        mBinding = DataBindingUtil.setContentView(this, resId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

        mBinding.imgBack.setOnClickListener(v -> finish());

        // With refresh and load-more both off, the layout only gives an overscroll bounce.
        mBinding.srl.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);

        //达人认证
        mBinding.linIdrzCwdr.setOnClickListener(v -> {
            MobclickAgent.onEvent(IdAuthenticationActivity.this, "mine_daren");

            startActivity(new Intent(IdAuthenticationActivity.this, DaRenAuthenticationActivity.class));
        });
        //兽医认证
        mBinding.linIdrzSy.setOnClickListener(v -> {
            MobclickAgent.onEvent(IdAuthenticationActivity.this, "mine_doctor");
            Intent intent = new Intent(IdAuthenticationActivity.this, VeterinaryCertificationActivity.class);

            // The veterinary screen receives validateType as the string "1", not as an int extra.
            intent.putExtra("validateType","1");
            startActivity(intent);
        });
        //官方认证
        mBinding.linIdrzOfficial.setOnClickListener(v -> {

            OfiicialCertificationActivity.start(getContext());
        });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_id_authentication;
    }
}
