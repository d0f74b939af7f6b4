/*
 * onCreate lists the reminder type names from a string array in a four-column grid. A type's id is
 * its position plus one, and its icon comes from the parallel icon array. Tapping a type builds a
 * plan with only typeId and title, opens the editor through editor() with state "0" and isEdit
 * "1", and closes this list. editor() and icon() are static and package-visible. editor() turns
 * any plan JSON into the editor's extras, with "0" defaults where the editor expects a flag.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加提醒: the reminder types; a type opens the editor (AddReminder2Activity) on a new reminder of
 * it.
 */
public class AddReminder1Activity extends TitleListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAllAdapter<String> typeAdapter = new CommonAllAdapter<String>(this,
                Arrays.asList(getResources().getStringArray(R.array.reminder_types))) {
            @Override
            protected int getLayoutId() {
                return R.layout.rlv_function;
            }

            @Override
            protected void convert(ViewHolder holder, String title, int pos) {
                // Ids start at 1, so the first type is "1"; reminder_types and reminder_type_icons
                // must keep the same order.
                String typeId = "" + (pos + 1);
                holder.setText(R.id.tv_content, title);
                // The icon is loaded by the same id that the editor will receive.
                Glide.with(AddReminder1Activity.this).load(icon(AddReminder1Activity.this, typeId)).into((ImageView) holder.getView(R.id.img));
                holder.itemView.setOnClickListener(v -> {
                    Map<String, String> plan = new HashMap<>();
                    plan.put("typeId", typeId);
                    plan.put("title", title);
                    // The plan has no id, so the editor gets an empty id extra.
                    startActivity(editor(AddReminder1Activity.this, new JSONObject(plan), "0", "1"));
                    // Closing after starting the editor means back from the editor skips this
                    // list.
                    finish();
                });
            }
        };
        setTitleList("添加提醒", "", new GridLayoutManager(this, 4), typeAdapter);
    }

    /**
     * The editor on a reminder with the extras it reads: state "0" a new one of the plan's type, "1"
     * the plan as saved; isEdit "1" shows save, "0" delete.
     */
    static Intent editor(Context context, JSONObject plan, String state, String isEdit) {
        // optString without a fallback gives "" for a missing key; isDel, reminder, cycle and
        // synchronizationJournal default to "0" instead.
        return new Intent(context, AddReminder2Activity.class)
                .putExtra("id", plan.optString("id"))
                .putExtra("state", state)
                .putExtra("typeId", plan.optString("typeId"))
                .putExtra("title", plan.optString("title"))
                .putExtra("icon", icon(context, plan.optString("typeId")))
                .putExtra("isdel", plan.optString("isDel", "0"))
                .putExtra("reminder", plan.optString("reminder", "0"))
                .putExtra("cycle", plan.optString("cycle", "0"))
                .putExtra("plantime", plan.optString("planTime"))
                .putExtra("remarks", plan.optString("remarks"))
                .putExtra("isEdit", isEdit)
                .putExtra("linkPetId", plan.optString("linkPetId"))
                .putExtra("synchronizationJournal", plan.optString("synchronizationJournal", "0"))
                .putExtra("petName", plan.optString("petName"));
    }

    /** A type's icon as the address Glide loads; an unknown type has the last one's (自定义). */
    static String icon(Context context, String typeId) {
        // The TypedArray is recycled below, once the id has been read.
        TypedArray icons = context.getResources().obtainTypedArray(R.array.reminder_type_icons);
        int index = icons.length() - 1;
        try {
            // Clamps into the array: "3" gives index 2; "0" or a negative number gives index 0;
            // "99" gives the last index.
            index = Math.min(Math.max(Integer.parseInt(typeId), 1), icons.length()) - 1;
        } catch (NumberFormatException e) {
            // an unknown type keeps the last icon
        }
        // Gives 0 if the entry is not a resource.
        int resId = icons.getResourceId(index, 0);
        icons.recycle();
        // Builds an android.resource uri by resource id, which Glide can load.
        return "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
