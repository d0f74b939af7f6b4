/*
 * Shows one pet's header (name, sex, kind, dates, weight, picture) above that pet's reminders that
 * are synced to its journal. onCreate builds the list and the header once. onResume reloads both
 * the pet and its reminders on each visit, fills the header views and refills the shared plans
 * list that the adapter draws. The pet id comes from the launching intent and is used for both
 * loads and for both edit buttons.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.view.CircleImageView;

import hjt.com.base.utils.ArouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 成长记录: the pet "id" with the reminders synced to its growth journal. The action edits the pet,
 * its weight opens the form with the weight.
 */
public class RecordActivity extends TitleListActivity {
    private final List<JSONObject> plans = new ArrayList<>();
    private RemindItemActivity.PlanAdapter planAdapter;
    private View head;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        planAdapter = new RemindItemActivity.PlanAdapter(this, plans);
        setTitleList("成长记录", "编辑", new LinearLayoutManager(this), planAdapter);
        // This needs rlv_titlelist, which setTitleList has just set. The parent gives the layout
        // params, while attachToRoot false leaves adding the view to the adapter as its header.
        head = LayoutInflater.from(this).inflate(R.layout.layout_record_head, rlv_titlelist, false);
        planAdapter.addHeaderView(head);
        // Both buttons call the same route for this pet and differ only in the last flag.
        tv_titlelist_action.setOnClickListener(v -> ArouterUtils.addPets("1", id, false));
        head.findViewById(R.id.tv_record_weight).setOnClickListener(v -> ArouterUtils.addPets("1", id, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return, so what the form saved shows.
        MyPetActivity.findPets(this, pets -> {
            JSONObject pet = MyPetActivity.pet(pets, id);
            String weight = pet.optString("weight");
            ((TextView) head.findViewById(R.id.tv_record_name)).setText(pet.optString("petName"));
            ((TextView) head.findViewById(R.id.tv_record_info)).setText((pet.optInt("petSex") == 1 ? "母" : "公")
                    + " · " + ("1".equals(pet.optString("petType")) ? "猫咪" : "狗狗")
                    + "\n生日 " + pet.optString("birthday") + "  到家 " + pet.optString("homeTime"));
            ((TextView) head.findViewById(R.id.tv_record_weight)).setText(weight.isEmpty() ? "记录体重" : "体重 " + weight + " kg");
            Glide.with(this).load(pet.optString("picUrl")).into((CircleImageView) head.findViewById(R.id.cir_record_pic));
        });
        RemindItemActivity.findPlans(this, id, "1", list -> {
            // Refilled in place, keeping the list object the adapter was built with, then redrawn.
            plans.clear();
            plans.addAll(list);
            planAdapter.notifyDataSetChanged();
        });
    }
}
