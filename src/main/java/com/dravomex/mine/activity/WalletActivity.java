/*
 * Wallet screen that shows the cash balance and two grids of withdrawal amounts, one for the
 * secondary account (1, 5, 10 and 30 yuan) and one for the normal account. Only one grid holds a
 * selection at a time, because tapping one grid sets the other's selection to -1. The presenter
 * loads the account and the continuous-login data; when the login data arrives, the first
 * secondary amount is selected and initCondition decides whether to show the panel saying how many
 * more login days are needed. The withdraw button asks the presenter to check the WeChat binding.
 * isBindWechat then uses the grid that has a selection, strips "元" from its label and calls the
 * matching withdraw method.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.WalletTabAdapter;
import com.dravomex.mine.contract.WalletContract;
import com.dravomex.mine.databinding.ActivityWalletBinding;
import com.dravomex.mine.presenter.WalletPresenter;
import com.dravomex.mine.utils.BindWechatDialog;
import com.dravomex.mine.utils.WithdrawalTipsDialog;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.mvp.BaseMvpActivity;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.UserContinuedBean;
import hjt.com.base.utils.ArouterUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/wallet")
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View {

    private ActivityWalletBinding mBinding;
    private WalletTabAdapter activityAdapter, normalAdapter;//二级账户adapter，普通账户adapter

    private List<String> activityTabList = new ArrayList<>();//二级账户tab
    private List<String> normalList = new ArrayList<>();//普通账户tab

    /**
     * Null until updateUserContinue runs. While it is null, initCondition returns at once, so taps
     * made before the data arrives leave the condition panel as it is.
     */
    private UserContinuedBean userContinuedBean;//连续登录bean
    //是否可以提现的时候需要，存储获得的提现次数

    //二级账户里的按钮内容
    private String[] activityTitle = {"1元", "5元", "10元", "30元"};
    //普通账户里的按钮内容
    private String[] normalTitle = {"10元", "30元", "50元"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(WalletActivity.this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //处理二级账户tab
        for (int i = 0; i < activityTitle.length; i++) {
            activityTabList.add(activityTitle[i]);
        }
        // Both grids use three columns, so the four secondary amounts wrap onto a second row.
        mBinding.rlvActivity.setLayoutManager(new GridLayoutManager(getContext(), 3));
        activityAdapter = new WalletTabAdapter(getContext(), activityTabList);
        mBinding.rlvActivity.setAdapter(activityAdapter);
        mBinding.rlvActivity.setNestedScrollingEnabled(false);

        activityAdapter.setSecondToAccount(true);
        // Selects the first secondary amount at start, so isBindWechat takes the secondary branch
        // until a normal amount is tapped.
        activityAdapter.setSelectNum(0);

        //处理普通账户tab
        for (int i = 0; i < normalTitle.length; i++) {
            normalList.add(normalTitle[i]);
        }
        mBinding.rlvNormal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        normalAdapter = new WalletTabAdapter(getContext(), normalList);
        mBinding.rlvNormal.setAdapter(normalAdapter);
        mBinding.rlvNormal.setNestedScrollingEnabled(false);

        //显示用户当前账户信息
        getP().getCurrentUserAccount();

        //查询用户连续打开情况
        getP().findUserLaunchContinued();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.srl
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);

        mBinding.tvRight.setOnClickListener(v -> {
            // Opens a fixed web page through ArouterUtils.
            ArouterUtils.webview("http://h5.example/withdraw/");
        });

        //提现记录
        mBinding.imgRecordOfEmbodiment.setOnClickListener(v ->
                {
                    WithdrawalRecordActivity.start(getContext());
                }
        );

        activityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selecting a secondary amount clears the normal selection to -1. isBindWechat
                // relies on this to tell which grid is active.
                activityAdapter.setSelectNum(position);

                normalAdapter.setSelectNum(-1);

                int times = 1;

                // Maps the position to the yuan amount of the matching activityTitle entry; for
                // example, position 2 gives 10. Any other position keeps the default of 1.
                switch (position) {
                    case 0:
                        times = 1;
                        break;
                    case 1:
                        times = 5;
                        break;
                    case 2:
                        times = 10;
                        break;
                    case 3:
                        times = 30;
                        break;
                    default:
                        break;
                }
                // Recomputes the condition panel for the amount just tapped.
                initCondition(times);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        normalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                normalAdapter.setSelectNum(position);
                // Normal amounts have no login condition, so initCondition is not called here and
                // the condition panel keeps its last state. isBindWechat only reads that panel in
                // the secondary branch.
                activityAdapter.setSelectNum(-1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        mBinding.tvWithdrawal.setOnClickListener(v ->
        {
            //用户一进来只要点了提现按钮，就要判断是否绑定了微信，没绑定，先绑定
            getP().checkBindWechat();
        });
    }


    //更新显示账户信息
    @Override
    public void updateUserAccount(CurrentUserAccountBean userAccount) {
        // The cash value is shown as it is, through string concatenation.
        mBinding.tvMoney.setText(userAccount.getCash() + "");
    }

    //更新连续登录信息
    @Override
    public void updateUserContinue(UserContinuedBean userContinuedBean) {
        this.userContinuedBean = userContinuedBean;

        // Resets the selection to the first secondary amount and checks the condition for 1 yuan,
        // the amount at position 0.
        activityAdapter.setSelectNum(0);
        normalAdapter.setSelectNum(-1);
        initCondition(1);
    }


    //判断是否绑定微信后
    @Override
    public void isBindWechat(boolean isBindWechat) {
        //绑定了微信
        if (isBindWechat) {
            //判断是二级账户还是普通账户提现
            int activityNum = activityAdapter.getSelectNum();
            // A value of -1 means no secondary amount is selected, so the normal grid's selection
            // is used instead.
            if (activityNum != -1) {
                //说明选择的是二级账户

                //判断用户当前是否有资格提现（如果有的话，显示满足的天数，如果没有，显示Ta还需要再连续登录积满某些天数）
                if (mBinding.llCondition.getVisibility() == View.VISIBLE) {
                    //说明当前没资格提现
                    new WithdrawalTipsDialog(getContext(), mBinding.tvIsCondition.getText().toString(), mBinding.tvCondition.getText().toString());
                    // A visible condition panel means the selected amount is not yet allowed. The
                    // dialog reuses the panel's two texts, and the method stops before calling the
                    // presenter.
                    return;
                }

                // A label such as "10元" becomes "10", which is passed to the presenter as the
                // amount.
                String times = activityTabList.get(activityNum).replace("元", "");
                getP().activityWithdraw(times);
            } else {
                //说明选择的普通账户
                int normalNum = normalAdapter.getSelectNum();
                // The normal label is stripped in the same way, for example "50元" becomes "50".
                String times = normalList.get(normalNum).replace("元", "");
                getP().ordinaryWithdraw(times);
            }
        } else {
            // When WeChat is not bound, the bind dialog is shown instead of a withdrawal.
            new BindWechatDialog(getContext());
        }
    }


    /**
     * 初始化连续登录情况
     *
     * @param times 提现金额（元）
     */
    private void initCondition(int times) {
        // Returns early until the continuous-login data has loaded.
        if (null == userContinuedBean) {
            return;
        }

        //先判断提现次数
        if (Integer.parseInt(userContinuedBean.getExchangeNum()) > 0) {
            //还有提现次数，可以提现
            mBinding.llCondition.setVisibility(View.GONE);
        } else {
            //从userContinuedBean 数据中判断是否可以提现times（例如1）元
            List<UserContinuedBean.WithdrawChancesBean> withdrawChances = userContinuedBean.getWithdrawChances();
            // Here true means not allowed. It stays true unless some withdraw chance has a type
            // equal to times. For example, with chances of types 1 and 5 and times of 10, the
            // panel is shown.
            boolean isCondition = true;
            for (int i = 0; i < withdrawChances.size(); i++) {
                if (withdrawChances.get(i).getType() == times) {
                    isCondition = false;
                }
            }

            if (isCondition) {
                //当前不能提现
                mBinding.llCondition.setVisibility(View.VISIBLE);
                mBinding.tvIsCondition.setText("暂无" + times + "元提现资格");
                // The day count comes from getNeedDay. For example, 1 yuan with contDays "1" gives
                // 3 − 1 = 2.
                mBinding.tvCondition.setText(Html.fromHtml("再连续<font color='#FFAF07'>" + getNeedDay(times, userContinuedBean.getContDays()) + "</font>天登录APP可获得1次提现资格"));
            } else {
                //当前可以提现
                mBinding.llCondition.setVisibility(View.GONE);
            }
        }
    }


    //比如30元提现，已连续登录contDays天，Ta还需要再连续登录多少天
    private int getNeedDay(int times, String contDays) {
        // This starting value of 10 is overwritten by every branch of the switch.
        int result = 10;
        // Consecutive login days required for each amount: 1 → 3, 5 → 7, 10 → 10, 30 → 30, and any
        // other amount → 30.
        switch (times) {
            case 1:
                result = 3;
                break;
            case 5:
                result = 7;
                break;
            case 10:
                result = 10;
                break;
            case 30:
                result = 30;
                break;
            default:
                result = 30;
                break;
        }

        // contDays must be a numeric string, because Integer.parseInt throws otherwise. For
        // example, 30 yuan with "12" gives 18.
        return result - Integer.parseInt(contDays);
    }


}
