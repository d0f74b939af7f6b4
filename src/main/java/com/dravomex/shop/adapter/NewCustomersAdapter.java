/*
 * Lists new-customer coupons with their discount, use threshold and validity days, and lets the
 * user claim unclaimed ones. Tapping the state image on an unclaimed coupon calls the receive
 * endpoint. On success the item is flagged as received and the list is redrawn so the image
 * switches. Other result codes show the server message as a toast.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.Toast;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NewCustomersAdapter extends CommonAllAdapter<CouponBean> {

    public NewCustomersAdapter(Context context, List<CouponBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_new_customers;
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean item, int position) {
        // The threshold label is "满X可用" by default. When StringUtil.getFront yields "0" for the
        // achieve value, it becomes "无门槛使用" instead.
        String discountCondition = "满" + StringUtil.getFront(item.getAchieve() + "") + "可用";
        if (StringUtil.getFront(item.getAchieve() + "").equals("0")) {
            discountCondition = "无门槛使用";
        }
        holder.setText(R.id.tv_price, StringUtil.getFront(item.getDiscount() + ""))
                .setText(R.id.tv_discountCondition, discountCondition)
                .setText(R.id.tv_limitTime, "有效日期：自领取日起" + item.getTermOfValidity() + "天内可用")
                .setImageResource(R.id.img_receiveState, item.isIsReceive() ? R.mipmap.ic_new_customers_receive : R.mipmap.ic_new_customers_unreceive)
                .setOnClickListener(R.id.img_receiveState, v -> {
                    if (!item.isIsReceive()) {
                        receiveCoupon(item.getId(), position);
                    }
                });

    }

    /**
     * pos is the position captured at bind time, and it indexes mDatas when the response arrives.
     */
    private void receiveCoupon(String id, int pos) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", id);
        RetrofitUtils.init().receiveCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> myBaseRespone) {
                        mDatas.get(pos).setIsReceive(true);
                        NewCustomersAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> myBaseRespone) {
                        // The base handling runs first, then the response message is shown for any
                        // non-success code.
                        super.onOtherCodeResult(myBaseRespone);
                        Toast.makeText(mContext, myBaseRespone.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
