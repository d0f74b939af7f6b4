/*
 * Binds pet rows for a choice list with the avatar, name, sex icon, two computed ages and a
 * selection mark. Tapping a row flips only that pet's select flag, so several pets can be selected
 * at once.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.DateUtils;

import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.utils.GlideUtils;

import java.util.Date;
import java.util.List;

/**
 * @description: 宠物选择适配器
 */
public class MyPetChooseAdapter extends CommonAllAdapter<PetBean> {

    public MyPetChooseAdapter(Context context, List<PetBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_my_pet_choose;
    }

    @Override
    protected void convert(ViewHolder holder, PetBean multiItem, int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_pet), multiItem.getPicUrl());

        String birthdayAge, homeAge;
        // Both dates are parsed before either age is assigned, and any exception in the block sets
        // both ages to the fallback text. So a bad home date also replaces a valid birthday age.
        try {
            Date bir = DateUtils.parse(multiItem.getBirthday());
            Date home = DateUtils.parse(multiItem.getHomeTime());
            birthdayAge = DateUtils.getAge(new Date(), bir);
            homeAge = DateUtils.getAge(new Date(), home);
        } catch (Exception e) {
            e.printStackTrace();
            birthdayAge = "0岁0个月1天";
            homeAge = "0岁0个月1天";
        }

        holder.setText(R.id.tv_name, multiItem.getPetName())
                .setImageResource(R.id.img_sex, multiItem.getPetSex() == 0 ? R.mipmap.ic_pet_girl : R.mipmap.ic_pet_boy)
                .setImageResource(R.id.img_select, multiItem.isSelect() ? R.mipmap.ic_circle_yellow_selected : R.mipmap.ic_circle_grey_unselected)
                .setText(R.id.tv_birthday, birthdayAge)
                .setText(R.id.tv_time, homeAge)
                .setOnClickListener(R.id.cl_content, v -> {
                    multiItem.setSelect(!multiItem.isSelect());
                    // Rebinds every row so the toggled select mark is redrawn.
                    notifyDataSetChanged();
                });
    }
}
