/*
 * Creates and shows the pet-type popup in its constructor and dims the screen to half brightness
 * while it is up. The popup is focusable and touchable outside, with a transparent background so
 * outside taps close it. Every close, by tap or by choice, goes through the dismiss listener that
 * restores full brightness. A choice stores the type in NormalParamsUtils before posting the
 * event, so receivers read the new type.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 宠物种类选择 Pop: shown below the anchor on construction, over a dimmed screen. Dog ("0") or
 * cat ("1") becomes the app's pet type, and "updatePetType" tells the screens.
 */
public class PetTypeChoosePop {

    private final PopupWindow pop;

    public PetTypeChoosePop(Context context, View anchor) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_pet_type, null);
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup; a colour of 0 is fully
        // transparent.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOnDismissListener(() -> StringUtil.backgroundAlpha(context, 1f));
        popView.findViewById(R.id.ll_dog).setOnClickListener(v -> choose("0"));
        popView.findViewById(R.id.ll_cat).setOnClickListener(v -> choose("1"));
        pop.showAsDropDown(anchor);
        // Dims after showing; the dismiss listener sets it back to 1f.
        StringUtil.backgroundAlpha(context, 0.5f);
    }

    private void choose(String petType) {
        NormalParamsUtils.getInstance().setPetType(petType);
        EventBus.getDefault().post(new MessageEvent("updatePetType"));
        pop.dismiss();
    }
}
