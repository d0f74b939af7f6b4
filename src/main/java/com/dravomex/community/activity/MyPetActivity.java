/*
 * Shows the user's pets in a four-column grid. Tapping a pet opens RecordActivity with the pet's
 * id, and the title action starts adding a pet. The list is reloaded in every onResume rather than
 * once, so changes made on other screens appear on return. The static findPets() loads pets
 * through DataTask.list, and pet() looks one up by id in a loaded list.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.common.DataTask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.view.CircleImageView;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.utils.ArouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * 我的宠物: the user's pets; a pet opens its record (RecordActivity), the action adds one.
 */
@Route(path = "/main/myPet")
public class MyPetActivity extends TitleListActivity {
    /**
     * The adapter's backing list: it is cleared and refilled in place, so petAdapter keeps the
     * same instance and only needs notifyDataSetChanged.
     */
    private final List<JSONObject> pets = new ArrayList<>();
    private CommonAllAdapter<JSONObject> petAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate, which runs before the first onResume fills it.
        petAdapter = new CommonAllAdapter<JSONObject>(this, pets) {
            @Override
            protected int getLayoutId() {
                return R.layout.layout_addpets;
            }

            @Override
            protected void convert(ViewHolder holder, JSONObject pet, int pos) {
                holder.setText(R.id.tv_tabfour_petname, pet.optString("petName"));
                Glide.with(MyPetActivity.this).load(pet.optString("picUrl")).into((CircleImageView) holder.getView(R.id.cir_tabfour_petshead));
                holder.itemView.setOnClickListener(v -> startActivity(
                        new Intent(MyPetActivity.this, RecordActivity.class).putExtra("id", pet.optString("id"))));
            }
        };
        setTitleList("我的宠物", "添加宠物", new GridLayoutManager(this, 4), petAdapter);
        // The arguments passed here are "0", an empty id and false, and they are passed unchanged.
        tv_titlelist_action.setOnClickListener(v -> ArouterUtils.addPets("0", "", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return, so a pet added or edited meanwhile shows.
        findPets(this, list -> {
            pets.clear();
            pets.addAll(list);
            petAdapter.notifyDataSetChanged();
        });
    }

    /** The user's pets, the first twenty as the mine tab loads them. */
    static void findPets(BaseActivity activity, Consumer<List<JSONObject>> onPets) {
        // DataTask.list supplies the token to the lambda. Page "1" with size "20" caps the result
        // at twenty pets, and the current time in milliseconds is sent as a string.
        DataTask.list(activity, token -> DataProvider.findPetListByUser(activity.getBaseHander(), "1", "20", token,
                "" + System.currentTimeMillis(), activity), onPets);
    }

    /** The pet of an id among the user's pets, or an empty one. */
    static JSONObject pet(List<JSONObject> pets, String id) {
        // This is a linear scan that returns the first pet whose id matches, so if ids repeat, the
        // earliest entry wins.
        for (JSONObject pet : pets) {
            if (pet.optString("id").equals(id)) {
                return pet;
            }
        }
        // The method never returns null, so callers can call optString on the result without a
        // check.
        return new JSONObject();
    }
}
