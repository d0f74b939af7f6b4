/*
 * Shows a drop-down pop-up below the anchor view, shifted 3dp left, and dims the window to half
 * opacity while it is open. Choosing the dog row reports "0" and the cat row reports "1" through
 * callback.Success, then closes the pop-up.
 */
package com.dravomex.shop.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dravomex.shop.R;
import com.tong.lib.mvp.Callback;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

/**
 * 宠物种类选择 Pop
 */
public class ShopPetTypeChoosePop {
    public ShopPetTypeChoosePop(Context context, View view, Callback callback) {
        View popView = LayoutInflater.from(context).inflate(R.layout.shop_pop_pet_type, null);
        PopupWindow pop = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //使其聚集
        pop.setFocusable(true);
        // 设置允许在外点击消失
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAsDropDown(view, -SizeUtils.dp2px(3f), 0);
        // Dimming happens after the pop-up is shown; the dismiss listener undoes it.
        StringUtil.backgroundAlpha(context, 0.5f);
        popView.findViewById(R.id.ll_dog).setOnClickListener(view1 -> {
            callback.Success("0");
            pop.dismiss();
        });
        popView.findViewById(R.id.ll_cat).setOnClickListener(view1 -> {
            callback.Success("1");
            pop.dismiss();
        });
        // Runs on every way of closing, including an outside tap, so the window always returns to
        // full opacity.
        pop.setOnDismissListener(() -> {
            pop.dismiss();
            StringUtil.backgroundAlpha(context, 1f);
        });

    }
}
