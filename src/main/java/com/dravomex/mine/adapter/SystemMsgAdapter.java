/*
 * Binds system messages to rows with a type label, a date header, the time and the content.
 * Tapping a row leads either to the message's link or to an order detail.
 */
package com.dravomex.mine.adapter;

import android.content.Context;

import com.dravomex.mine.R;
import com.dravomex.mine.activity.OrderDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.mine.SystemMsgBean;
import hjt.com.base.utils.BannerClickUtils;

import java.util.List;

public class SystemMsgAdapter extends CommonAllAdapter<SystemMsgBean> {

    public SystemMsgAdapter(Context context, List<SystemMsgBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_system_msg;
    }

    @Override
    protected void convert(ViewHolder holder, SystemMsgBean systemMsgBean, int pos) {
        String msgType;
        // Type 10 is labelled as a reminder, 50 to 52 as an order message, and anything else as a
        // system message. The label also decides what a tap does below.
        switch (systemMsgBean.getMsgType()) {
            case 10:
                msgType = "提醒消息";
                break;
            case 50:
            case 51:
            case 52:
                msgType = "订单消息";
                break;
            default:
                msgType = "系统消息";
                break;
        }
        // createDate is cut by position: characters 0 to 10 form the date and 11 to 16 the time,
        // so it needs at least 16 characters. Comparing with row pos - 1 means the header shows on
        // the first row of each run of same-day messages.
        String createDate = systemMsgBean.getCreateDate();
        // The date header is shown only when the day differs from the previous message
        holder.setText(R.id.tv_date, createDate.substring(0, 10))
                .setVisible(R.id.tv_date, pos > 0 && createDate.substring(0, 10).equals(mDatas.get(pos - 1).getCreateDate().substring(0, 10)) ? false : true)
                .setText(R.id.tv_msgType, msgType)
                .setText(R.id.tv_time, createDate.substring(11, 16))
                .setText(R.id.tv_content, systemMsgBean.getContent())
                .setOnClickListener(R.id.ll_content, v -> {
                    // A non-empty linkUrl comes first; it is wrapped in a BannerBean with the
                    // remarks so BannerClickUtils handles it like a banner tap. Otherwise only
                    // order messages with a questionId open the order detail, using questionId as
                    // the order id, and any other tap does nothing.
                    if (!StringUtil.isEmpty(systemMsgBean.getLinkUrl())) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setLinkUrl(systemMsgBean.getLinkUrl());
                        bannerBean.setRemarks(systemMsgBean.getRemarks());
                        BannerClickUtils.toDo(bannerBean);
                    } else if (msgType.equals("订单消息") && !StringUtil.isEmpty(systemMsgBean.getQuestionId())) {
                        OrderDetailActivity.start(mContext, systemMsgBean.getQuestionId());
                    }
                });
    }
}
