/*
 * Lists lost-and-found pet notices, held as raw JSON objects, in a titled list and opens
 * ShareActivity on a tapped one. onCreate builds the adapter over notices and hands it to
 * setTitleList. It then starts DataTask.list with a call to DataProvider.findSeekPetList for page
 * 1 of 20; the result is appended to notices and the adapter redraws.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.common.DataTask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.view.CircleImageView;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 寻宠信息: the notices of lost and found pets, newest first; a notice opens the share sheet on it
 * (ShareActivity type "2", 寻宠).
 */
public class ChosePetsActivity extends TitleListActivity {
    /**
     * Only appended to, by the single load in onCreate. Rows are read with the opt getters, so a
     * missing key gives an empty string instead of an exception.
     */
    private final List<JSONObject> notices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAllAdapter<JSONObject> noticeAdapter = new CommonAllAdapter<JSONObject>(this, notices) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_megcenter_list;
            }

            @Override
            protected void convert(ViewHolder holder, JSONObject notice, int pos) {
                // user is null when the notice has no "user" object; name and avatar then fall
                // back to an empty string.
                JSONObject user = notice.optJSONObject("user");
                holder.setText(R.id.tv_item_msgzx_uname, user == null ? "" : user.optString("userName"))
                        .setText(R.id.tv_item_msgzx_date, notice.optString("createTime"))
                        .setText(R.id.tv_item_msgzx_content, notice.optString("content"));
                Glide.with(ChosePetsActivity.this).load(user == null ? "" : user.optString("avatar"))
                        .into((CircleImageView) holder.getView(R.id.cir_item_msgzx_img));
                Glide.with(ChosePetsActivity.this).load(notice.optString("picUrl")).into((ImageView) holder.getView(R.id.img_item_msgzx_pic));
                // Passes type "2" with the notice's id, content and picture url, all as strings,
                // to ShareActivity.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(ChosePetsActivity.this, ShareActivity.class)
                        .putExtra("type", "2")
                        .putExtra("id", notice.optString("id"))
                        .putExtra("content", notice.optString("content"))
                        .putExtra("imgUrl", notice.optString("picUrl"))));
            }
        };
        setTitleList("寻宠信息", "", new LinearLayoutManager(this), noticeAdapter);
        // The token supplied by DataTask.list is passed through, with the current time in
        // milliseconds as a string.
        DataTask.list(this, token -> DataProvider.findSeekPetList(getBaseHander(), "1", "20", token,
                "" + System.currentTimeMillis(), this), list -> {
            notices.addAll(list);
            noticeAdapter.notifyDataSetChanged();
        });
    }
}
