/*
 * Shows one points-redeemable item passed in through start, lets the user settle on a delivery
 * address and submits the redemption. Two paths write addressId and the address views:
 * findShopUserAddress, which runs on every onResume, and myEvent, which handles an EventBus
 * message sent when an address is chosen on another screen. The exchange button opens a confirm
 * dialog and calls integralExchange only on a true answer. integralExchange will not send while
 * addressId is empty. On success it opens the pay result screen with the item's needed points.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityConfirmExchangeBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.NormalSureCancleDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

//确认兑换
public class ConfirmExchangeActivity extends BaseActivity {

    private ActivityConfirmExchangeBinding mBinding;
    /**
     * Id of the address to ship to. Empty means none is chosen, which makes integralExchange stop
     * with a prompt. It is also handed to ArouterUtils.address when the address area is tapped.
     */
    private String addressId = "";

    /**
     * True until the first address response arrives. That first response decides whether the empty
     * hint or the address card is shown. Later responses only clear the address or fill it in.
     */
    private boolean isFirst = true;
    private IntegralGoodsBean integralGoodsBean;

    /**
     * The item goes in under the "content" key as a Serializable, and init reads it back by the
     * same key, so the two must stay in step.
     */
    public static void start(Context context,IntegralGoodsBean integralGoodsBean) {
        Intent intent = new Intent(context, ConfirmExchangeActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("content",integralGoodsBean);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_confirm_exchange;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needs the extras that start puts in; opening the screen any other way leaves no
        // "content" entry to cast.
        integralGoodsBean = (IntegralGoodsBean) getIntent().getExtras().get("content");
        GlideUtils.loadConerImage(mBinding.imgProduct,integralGoodsBean.getIcon(),3);
        mBinding.tvProductName.setText(integralGoodsBean.getTitle());
        mBinding.tvIntegralNum.setText(integralGoodsBean.getNeeded());
        mBinding.tvBottomIntegralNum.setText(integralGoodsBean.getNeeded());

    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        // Refresh and load-more are off, so the layout only gives the over-scroll bounce.
        mBinding.srl.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);

        //地址的点击事件
        View.OnClickListener addrListener = v -> {
            ArouterUtils.address(addressId);
        };
        mBinding.tvAddressEmpty.setOnClickListener(addrListener);
        mBinding.clAddress.setOnClickListener(addrListener);

        //兑换点击事件
        mBinding.tvExchange.setOnClickListener(v -> {
            // The dialog passes the user's choice as an Object that is cast to boolean, and only
            // true starts the exchange.
            new NormalSureCancleDialog(getContext(), "是否确认兑换?", o -> {
                if ((boolean) o) {
                   integralExchange(integralGoodsBean.getId());
                }
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back from the address screen reloads the
        // list.
        findShopUserAddress();
    }

    private void findShopUserAddress(){
        RetrofitUtils.init().findShopUserAddress(ParamUtils.getNormalParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<AddressBean>> response) {
                        List<AddressBean> addressBeans = response.getData();
                        // First response: an empty list shows the hint, otherwise the first
                        // address is shown and the method returns early. On later responses, an
                        // empty list clears addressId and shows the hint.
                        if (isFirst) {
                            isFirst = false;
                            mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
                            mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
                            if (addressBeans.size() > 0) {
                                addressId = addressBeans.get(0).getId();
                                mBinding.tvNameAndPhone.setText(addressBeans.get(0).getContactName() + "   " + addressBeans.get(0).getContactInfo());
                                mBinding.tvAddressDetail.setText(addressBeans.get(0).getProvinceCity() + addressBeans.get(0).getDetailAddress());
                                return;
                            }
                        }else if (addressBeans.size() == 0) {
                            addressId = "";
                            mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
                            mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
                        }

                        // 从地址列表返回时，，，更新
                        if (mBinding.tvAddressEmpty.getVisibility() == View.VISIBLE) {
                            if (addressBeans.size() > 0) {
                                mBinding.tvAddressEmpty.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
                                mBinding.clAddress.setVisibility(addressBeans.size() == 0 ? View.GONE : View.VISIBLE);
                                addressId = addressBeans.get(0).getId();
                                mBinding.tvNameAndPhone.setText(addressBeans.get(0).getContactName() + "   " + addressBeans.get(0).getContactInfo());
                                mBinding.tvAddressDetail.setText(addressBeans.get(0).getProvinceCity() + addressBeans.get(0).getDetailAddress());
                            }
                        }
                    }
                });
    }

    private void integralExchange(String materielId) {
        // Checked before any request, so without an address nothing is sent and only the prompt
        // appears.
        if (StringUtil.isEmpty(addressId)) {
            show("请选择收货地址");
            return;
        }
        // The common params plus the chosen address and the item id make up the request.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("addressId", addressId);
        map.put("id", materielId);
        RetrofitUtils.init().integralExchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> response) {
                        show("兑换成功");
                        // true and the item's needed points are passed on to the result screen.
                        ArouterUtils.payResult(true,integralGoodsBean.getNeeded());
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> response) {
                        super.onOtherCodeResult(response);
                        show(response.getMsg());
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // The message data holds three parts joined by ",shop,", in the order id, name-and-phone
        // text, address text. For example, "7,shop,N P,shop,D" gives addressId "7", "N P" and "D".
        if (messageEvent.getMsg().equals("shopUpdateAddress")) {
            //地址选择-- 。
            mBinding.tvAddressEmpty.setVisibility(View.GONE);
            mBinding.clAddress.setVisibility(View.VISIBLE);
            String info[] = messageEvent.getDate().split(",shop,");
            addressId = info[0];
            mBinding.tvNameAndPhone.setText(info[1]);
            mBinding.tvAddressDetail.setText(info[2]);
        }
    }

    /**
     * Turns on EventBus for this screen, which myEvent needs in order to receive address updates.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
