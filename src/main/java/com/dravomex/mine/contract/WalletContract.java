/*
 * Wallet screen contract: presenter requests for account data, the WeChat binding check,
 * withdrawal history and two kinds of withdrawal, with View callbacks for their results.
 */
package com.dravomex.mine.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.UserContinuedBean;

public interface WalletContract {
    interface Presenter {
        void getCurrentUserAccount();

        /**
         * 检查是否绑定微信
         * **/
        void checkBindWechat();


        void findUserLaunchContinued();

        void ordinaryWithdraw(String number);

        void activityWithdraw(String number);

    }

    interface View extends IBaseView {

        void updateUserAccount(CurrentUserAccountBean currentUserAccountBean);

        /**
         * 是否绑定微信
         */
        void isBindWechat(boolean isBindWechat);


        /**
         * UserContinuedBean carries the WithdrawChancesBean entries that WithdrawalRecordAdapter
         * shows as rows.
         */
        void updateUserContinue(UserContinuedBean continuedBean);
    }
}
