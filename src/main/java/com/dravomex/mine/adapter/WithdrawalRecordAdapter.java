/*
 * Binds withdrawal record rows, turning numeric type and status codes into labels and colours, and
 * hides the divider under the last row.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.UserContinuedBean;

import java.util.List;

//提现记录
    public class WithdrawalRecordAdapter extends CommonAllAdapter<UserContinuedBean.WithdrawChancesBean> {

        public WithdrawalRecordAdapter(Context context, List<UserContinuedBean.WithdrawChancesBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        protected int getLayoutId() {
                return R.layout.rlv_withdrawal_record ;
            }

        @Override
        protected void convert(ViewHolder holder, UserContinuedBean.WithdrawChancesBean item, int position) {

                int type = item.getType();

                // Type 0 shows the normal-withdrawal label, 1 the activity-withdrawal label, and
                // any other value the credit label. Status 1 shows the amount in red (#EC3A3A);
                // status 0 shows pending review and any other status shows review failed, both in
                // green (#3DB87F). With three rows, only position 2 hides line_bottom.
                holder.setText(R.id.tv_content,type==0?"普通提现":type==1?"活动提现":"入账")
                        .setText(R.id.tv_date,item.getCreateTime())
                        .setTextColor(R.id.tv_account,item.getWithdrawStatus()==1?Color.parseColor("#EC3A3A"):Color.parseColor("#3DB87F"))
                        .setText(R.id.tv_account,item.getWithdrawStatus()==1?""+item.getAmount():item.getWithdrawStatus()==0?"待审核":"审核失败")

                        .setVisible(R.id.line_bottom,position!=mDatas.size()-1);

            }

    }
