/*
 * Shows a one-time welcome dialog to a logged-in user. At the moment it is shown, it claims a
 * random points reward and every shop coupon the user has not yet received. A shared
 * NormalParamsUtils flag gates the display and is cleared before the dialog appears, so later
 * constructions do nothing until something sets it again. Coupon claiming takes two chained
 * requests: findShopCoupon lists the coupons, and only if some are unclaimed does receiveCoupon
 * submit their ids together.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NewPeopleInvitationDialog {
    private Context context;

    public NewPeopleInvitationDialog(Context context) {
        this.context = context;

        if (ParamUtils.isLogin()&&NormalParamsUtils.getInstance().isShowNewPeopleInvitation()){
            // The flag is cleared first so that a second construction while this dialog is open
            // does not show another dialog.
            NormalParamsUtils.getInstance().setShowNewPeopleInvitation(false);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_people_invitation, null);
            AlertDialog  dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .show();
            StringUtil.setDialogFullScreen(dialog);

            // The tap only shows a toast and closes the dialog; the reward requests were already
            // sent when the dialog opened.
            view.findViewById(R.id.rl_content).setOnClickListener(v -> {
                Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });

            // Both requests start right away and run independently of each other and of the tap.
            receiveRandomIntegral();
            findShopCoupon();
        }
    }

    private void receiveRandomIntegral() {
        Map<String,String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().receiveRandomIntegral(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    // The response is ignored.
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                    }
                });
    }

    private void findShopCoupon(){
        Map<String,String> map = ParamUtils.getNormalParamsMap();
        // Requests coupons of type "1".
        map.put("type","1");
        RetrofitUtils.init().findShopCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CouponBean>> respone) {
                        List<CouponBean> couponBeanList = respone.getData();
                        String ids = "";
                        for (int i = 0; i <couponBeanList.size() ; i++) {

                            // Keeps only coupons whose received flag is false and joins their ids
                            // with commas. For example, coupons 3 (received), 5 and 8 give "5,8".
                            if (!couponBeanList.get(i).isIsReceive()){
                                if (ids.equals("")){
                                    ids += couponBeanList.get(i).getId();
                                }else {
                                    ids += ","+couponBeanList.get(i).getId();
                                }
                            }

                        }

                        // No request is sent when every coupon is already received or the list is
                        // empty.
                        if (ids.equals("")){
                            return;
                        }
                        receiveCoupon(ids);

                    }

                });
    }

    private void receiveCoupon(String ids){
        Map<String,String> map = ParamUtils.getNormalParamsMap();
        // All selected ids go in one request under the "id" key.
        map.put("id",ids);
        RetrofitUtils.init().receiveCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        // Leaves the handling entirely to BaseObserver.
                        super.onOtherCodeResult(respone);

                    }
                });
    }
}
