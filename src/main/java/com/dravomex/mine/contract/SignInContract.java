/*
 * Sign-in screen contract: the presenter signs in and loads sign-in counts, tasks and the user
 * account, and the View receives each result through its update callbacks.
 */
package com.dravomex.mine.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.IntegralNumBean;
import hjt.com.base.bean.mine.SignTaskBean;

import java.util.List;

public interface SignInContract {
    interface Presenter {
        //签到
            void addSigninLog() ;
    //查询用户签到信息
    void findSigninCount();

        void getTaskNum();

        void getCurrentUserAccount();
    }

    interface View extends IBaseView {
        void updateSignNum(IntegralNumBean numBean);
        /**
         * Takes a list of SignTaskBean, the row type that TaskContentAdapter renders.
         */
        void updateTask(List<SignTaskBean> numBean);

        void updateUserAccount(CurrentUserAccountBean currentUserAccountBean);
    }
}
