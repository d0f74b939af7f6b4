/*
 * Lists all of the user's reminders and reloads them on each onResume, so edits made elsewhere
 * show on return. The static findPlans and PlanAdapter are shared with RecordActivity, which loads
 * one pet's journal-synced reminders into the same row layout. findPlans hands the request to
 * DataTask.list, which supplies the session token and passes the parsed rows back on the main
 * thread. The caller then refills its list in place and notifies its adapter.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.common.DataTask;
import com.dravomex.community.util.DataProvider;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * 提醒事项: the user's reminders by plan time. A tap opens the editor (AddReminder2Activity) to change
 * one, a long press to delete it; the action adds one (AddReminder1Activity).
 */
@Route(path = "/main/remindItem")
public class RemindItemActivity extends TitleListActivity {
    private final List<JSONObject> plans = new ArrayList<>();
    private PlanAdapter planAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An anonymous subclass adds the row listeners on top of the shared row drawing;
        // RecordActivity uses that drawing without listeners.
        planAdapter = new PlanAdapter(this, plans) {
            @Override
            protected void convert(ViewHolder holder, JSONObject plan, int pos) {
                // Fills the row first. The listeners are set anew on each bind, so a recycled row
                // opens the plan it now shows.
                super.convert(holder, plan, pos);
                // Tap and long press open the same editor with the same plan and differ only in
                // the last argument.
                holder.itemView.setOnClickListener(v -> startActivity(AddReminder1Activity.editor(RemindItemActivity.this, plan, "1", "1")));
                holder.itemView.setOnLongClickListener(v -> {
                    startActivity(AddReminder1Activity.editor(RemindItemActivity.this, plan, "1", "0"));
                    return true;
                });
            }
        };
        setTitleList("提醒事项", "添加提醒", new LinearLayoutManager(this), planAdapter);
        tv_titlelist_action.setOnClickListener(v -> startActivity(new Intent(this, AddReminder1Activity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return, so what the editor saved or deleted shows.
        findPlans(this, "", "", list -> {
            // Refilled in place so the adapter keeps drawing the same list object.
            plans.clear();
            plans.addAll(list);
            planAdapter.notifyDataSetChanged();
        });
    }

    /** The user's reminders, those of a pet ("" for all) synced to its journal ("1") or not ("" for all). */
    static void findPlans(BaseActivity activity, String linkPetId, String synchronizationJournal, Consumer<List<JSONObject>> onPlans) {
        // The token is the one DataTask read from the session when the task was created. The "1"
        // and "50" are sent the same on every call.
        DataTask.list(activity, token -> DataProvider.getPlanHistoryList(activity.getBaseHander(), linkPetId, synchronizationJournal,
                "1", "50", token, "" + System.currentTimeMillis(), activity), onPlans);
    }

    /** A reminder's row: its type's icon, its title and pet, its plan time. */
    static class PlanAdapter extends CommonAllAdapter<JSONObject> {

        PlanAdapter(Context context, List<JSONObject> plans) {
            super(context, plans);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_remind;
        }

        @Override
        protected void convert(ViewHolder holder, JSONObject plan, int pos) {
            String petName = plan.optString("petName");
            // The pet's name is added only when present. A title 驱虫 with pet 豆豆 shows "驱虫 · 豆豆",
            // and with no pet (optString gives "") just "驱虫".
            holder.setText(R.id.tv_remind_title, plan.optString("title") + (petName.isEmpty() ? "" : " · " + petName))
                    .setText(R.id.tv_remind_time, plan.optString("planTime"));
            // The icon comes from the reminder's typeId through AddReminder1Activity.icon and is
            // loaded with Glide into the row's image.
            Glide.with(mContext).load(AddReminder1Activity.icon(mContext, plan.optString("typeId")))
                    .into((ImageView) holder.getView(R.id.img_remind_icon));
        }
    }
}
