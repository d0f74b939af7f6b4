/*
 * Shows the user's points balance, a horizontal row of daily check-in rewards and a grouped task
 * list, and lets the user check in. init only wires the two RecyclerViews to their adapters;
 * onResume asks SignInPresenter for account, check-in count and tasks each time the screen comes
 * to the front, so data is reloaded on return from IntegralDetailActivity or
 * IntegralExchangeActivity. The presenter answers through updateUserAccount, updateSignNum and
 * updateTask. Each adapter holds the very list instance that its callback refills in place before
 * notifying.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.SignInNumAdapter;
import com.dravomex.mine.adapter.SignInTaskAdapter;
import com.dravomex.mine.contract.SignInContract;
import com.dravomex.mine.databinding.ActivitySignInBinding;
import com.dravomex.mine.presenter.SignInPresenter;
import com.tong.lib.mvp.BaseMvpActivity;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.IntegralNumBean;
import hjt.com.base.bean.mine.SignTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
@Route(path = "/mine/signIn")
public class SignInActivity extends BaseMvpActivity<SignInPresenter> implements SignInContract.View {

    private ActivitySignInBinding mBinding;
    private SignInNumAdapter numAdapter;
    private SignInTaskAdapter taskAdapter;
    /**
     * Per-day point values, shared with SignInNumAdapter and refilled by updateSignNum.
     */
    private List<Integer> numlist = new ArrayList<>();
    /**
     * After updateTask it always has exactly two groups: index 0 holds tasks of type 0, index 1
     * all other types.
     */
    private List<List<SignTaskBean>> taskList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rlvIntegralNum.setLayoutManager(layoutManager);
        numAdapter = new SignInNumAdapter(getContext(), numlist);
        mBinding.rlvIntegralNum.setAdapter(numAdapter);
        mBinding.rlvIntegralTask.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new SignInTaskAdapter(getContext(), taskList);
        mBinding.rlvIntegralTask.setAdapter(taskAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvRight.setOnClickListener(v -> {
            IntegralDetailActivity.start(getContext());
        });
        mBinding.imgIntegralExchange.setOnClickListener(v -> {
            IntegralExchangeActivity.start(getContext());
        });
        mBinding.tvSignIn.setOnClickListener(v -> {
            // The label set by updateSignNum serves as the check-in state: only "立即签到" sends a
            // check-in, so taps after "已签到" do nothing.
            if (mBinding.tvSignIn.getText().toString().equals("立即签到")) {
                getP().addSigninLog();
            }
        });
        // Refresh and load-more are switched off, leaving only the over-scroll drag effect.
        mBinding.srl.setEnableRefresh(false).setEnableLoadMore(false).setEnableOverScrollDrag(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init refetches all three sets of data whenever the screen
        // resumes.
        getP().getCurrentUserAccount();
        getP().findSigninCount();
        getP().getTaskNum();
    }

    @Override
    public void updateUserAccount(CurrentUserAccountBean currentUserAccountBean) {
        mBinding.tvIntegralNum.setText(currentUserAccountBean.getCostIntegral());
    }

    @Override
    public void updateSignNum(IntegralNumBean integralNumBean) {
        List<Integer> pointsList = integralNumBean.getPointsList();
        numlist.clear();
        numlist.addAll(pointsList);
        // getContDays is a string, and Integer.parseInt throws NumberFormatException if it is not
        // a whole number.
        numAdapter.setSignInDay(Integer.parseInt(integralNumBean.getContDays()));
        numAdapter.setSignIn(integralNumBean.isIsSign());
        numAdapter.notifyDataSetChanged();
        // isIsSign true gives the "已签到" label and the solid background; false gives "立即签到", the
        // label the click listener checks.
        mBinding.tvSignIn.setBackgroundResource(integralNumBean.isIsSign() ? R.drawable.shape_solid_cc_corner_19 : R.drawable.shape_bg_sign_in);
        mBinding.tvSignIn.setText(integralNumBean.isIsSign() ? "已签到" : "立即签到");
    }


    @Override
    public void updateTask(List<SignTaskBean> signTaskBeans) {
        // Splits the tasks in their given order into type 0 and the rest; an empty input still
        // yields two empty groups, so the adapter always sees two entries.
        taskList.clear();
        List<SignTaskBean> beans = new ArrayList<>();
        List<SignTaskBean> beans2 = new ArrayList<>();
        for (int i = 0; i < signTaskBeans.size(); i++) {
            if (signTaskBeans.get(i).getType() == 0) {
                beans.add(signTaskBeans.get(i));
            } else {
                beans2.add(signTaskBeans.get(i));
            }
        }
        taskList.add(beans);
        taskList.add(beans2);
        taskAdapter.notifyDataSetChanged();
    }
}
