/*
 * Shows the chosen pets with a circular photo and a name, and removes a pet from the adapter's
 * list when its close button is tapped.
 */
package com.dravomex.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class PetSynchronizationAdapter extends CommonAllAdapter<PetBean> {

    public PetSynchronizationAdapter(Context context, List<PetBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_pet_synchronization;
    }

    @Override
    protected void convert(ViewHolder holder, PetBean item, int position) {
        ImageView img_pet = holder.getView(R.id.img_pet);

        GlideUtils.loadCircleImage(img_pet, item.getPicUrl());

        holder.setText(R.id.tv_name, item.getPetName())
                .setOnClickListener(R.id.img_close, view -> {
                    // The removal uses the position captured at bind time. The full refresh then
                    // rebinds every row, so the remaining rows capture their new positions before
                    // the next tap.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                });
    }
}
