/*
 * Checks the PayParams singleton: the final price is origin minus coupon, initInfo clears the
 * coupon for the next order, and PayTypeChooseDialog records the chosen payment type in it before
 * calling back and closing.
 */
package hjt.com.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import hjt.com.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayParamsTest {

    @Test
    public void finalPriceIsOriginLessCouponUntilTheNextOrder() {
        PayParams params = PayParams.getInstance();
        params.initInfo();
        params.setOriginPrice(128.5f);
        params.setCouponNum(20f);
        // 128.5 - 20 = 108.5, compared within 0.001 as floats.
        assertEquals(108.5f, params.getFinalPrice(), 0.001f);

        // initInfo resets the coupon, so the next order without one pays its origin price of 50.
        params.initInfo();
        params.setOriginPrice(50f);
        assertEquals(50f, params.getFinalPrice(), 0.001f);
    }

    @Test
    public void payTypeDialogRecordsTheChoiceThenCallsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayParams.getInstance().initInfo();
        List<Object> picked = new ArrayList<>();

        // The constructor shows the dialog itself, which is why the test finds it as the latest
        // dialog without calling show().
        new PayTypeChooseDialog(activity, picked::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_alipay).performClick();

        assertFalse(PayParams.getInstance().isWXPay());
        assertEquals(1, picked.size());
        assertFalse(dialog.isShowing());

        new PayTypeChooseDialog(activity, picked::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        assertTrue(PayParams.getInstance().isWXPay());
    }
}
