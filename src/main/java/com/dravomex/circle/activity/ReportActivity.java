/*
 * Sends a report about an item. The submit tap reads the chosen reason's label and the note text,
 * then passes them to the presenter with the item's id and report type from the launching intent.
 * init does nothing; the form state is read only at tap time.
 */
package com.dravomex.circle.activity;

import android.os.Bundle;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.circle.R;
import com.dravomex.circle.contract.ReportContract;
import com.dravomex.circle.databinding.ActivityReportBinding;
import com.dravomex.circle.presenter.ReportPresenter;
import com.tong.lib.mvp.BaseMvpActivity;

/**
 * 举报: the reported item's "id" and "reportType" come from ArouterUtils.report; the chosen reason
 * is sent as the category and the note as the remarks.
 */
@Route(path = "/circle/report")
public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportContract.View {

    private ActivityReportBinding mBinding;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.tvSubmit.setOnClickListener(v -> {
            // The checked button is found by id to take its visible label, which goes out as the
            // category text.
            RadioButton category = findViewById(mBinding.rgCategory.getCheckedRadioButtonId());
            // The intent extras are read on each tap; relatPic is always passed as an empty string
            // from this form.
            getP().report(category.getText().toString(), mBinding.etRemarks.getText().toString(), "",
                    getIntent().getStringExtra("id"), getIntent().getStringExtra("reportType"));
        });
    }
}
