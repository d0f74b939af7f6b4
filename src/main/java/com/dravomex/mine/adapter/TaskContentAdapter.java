/*
 * Binds sign-in task rows in a list: each SignTaskBean supplies an icon, a title with optional
 * progress, a points reward and a status button. convert fills one row and sets the status label,
 * and the click listener later reads that label back, so the label also serves as the completed
 * flag. Tapping an unfinished task navigates through ARouter by the task's code, either to a page
 * path or to MainService.startMain with an index.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.SignTaskBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class TaskContentAdapter extends CommonAllAdapter<SignTaskBean> {

    public TaskContentAdapter(Context context, List<SignTaskBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_task_content;
    }

    @Override
    protected void convert(ViewHolder holder, SignTaskBean item, int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_task),item.getIcon());


        String title = item.getTitle();
        String content;
        // Progress is shown only for tasks with more than one step: totalTasks "3",
        // completionTimes "1" and title T give "T(1/3)", while totalTasks "1" shows just T. The
        // counts are compared as strings, not numbers.
        if (!item.getTotalTasks().equals("1")) {
            content = title + "(" + item.getCompletionTimes() + "/" + item.getTotalTasks() + ")";
        } else {
            content = title;
        }
        // The section header ll_top shows only at position 0, so its type label comes from the
        // first item; type 0 shows the novice-task label and any other value the daily-task label.
        // A task counts as done when both count strings are equal, and that choice picks both the
        // button background and its done or go-complete text.
        holder.setVisible(R.id.ll_top, position == 0)
                .setText(R.id.tv_taskType,item.getType()==0?"新手任务":"日常任务")
                .setText(R.id.tv_taskName, content)
                .setText(R.id.tv_addIntegralNum, "+" + item.getAddPoints()+"积分")
                .setBackgroundRes(R.id.tv_doSate, item.getTotalTasks().equals(item.getCompletionTimes())?R.drawable.shape_solid_cc_corner_13:R.drawable.shape_solid_ffcc1d_corner_13)
                .setText(R.id.tv_doSate, item.getTotalTasks().equals(item.getCompletionTimes())?"已完成":"去完成")
        ;
//完成状态
        TextView tvDoSate = holder.getView(R.id.tv_doSate);
        // A new listener is set on every bind and replaces the one left from the view's previous
        // item, so the lambda always acts on the item now shown.
        tvDoSate.setOnClickListener(v -> {

            // Only the go-complete label leads to navigation; taps on rows labelled done are
            // ignored.
            if (tvDoSate.getText().toString().equals("去完成")){
                // Codes not listed here match no case and nothing happens.
                switch (item.getCode()){
                    case "uploadAvatar":
                    case "setNickName":
                        ARouter.getInstance()
                                .build("/main/modifyUserInfo").navigation();
                        break;
                    case "addPet":
                        ARouter.getInstance()
                                .build("/main/myPet").navigation();
                        break;
                    case "publishDynamic":
                        ARouter.getInstance()
                                .build("/main/publishSelection").navigation();
                        break;
                    case "commentDynamic":
                    case "praise":
                    case "forword":
                        // The service is looked up through the /main/service route and cast; these
                        // three codes pass 0, while answer below passes 1.
                        MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
                        mainService.startMain(0);
                        break;
                    case "setReminders":
                        ARouter.getInstance()
                                .build("/main/remindItem").navigation();
                        break;
                    case "answer":
                        MainService mainService1 = (MainService) ARouter.getInstance().build("/main/service").navigation();
                        mainService1.startMain(1);
                        break;
                }

            }
        });

    }


}
