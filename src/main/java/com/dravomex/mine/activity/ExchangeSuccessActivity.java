/*
 * Shows one redemption record passed in through start: the delivery contact, the address and the
 * first redeemed item. If the record has a logistics number, it asks the server for tracking data.
 * When at least one entry comes back, the express row shows the first entry's status and time.
 * Tapping that row opens LogisticsInfoActivity with the number and the exchange time.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityExchangeSuccessBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.mine.ExchangeHistoryBean;
import hjt.com.base.bean.mine.LogisticsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

//兑换成功
public class ExchangeSuccessActivity extends BaseActivity {

    private ActivityExchangeSuccessBinding mBinding;
    private ExchangeHistoryBean exChangeHistoryBean;


    /**
     * Stores the record under "content" as a Serializable, and init reads it back by that key.
     */
    public static void start(Context context,ExchangeHistoryBean historyBean) {
        Intent intent = new Intent(context, ExchangeSuccessActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("content",historyBean);
        intent.putExtras(extras);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needs the extras that start puts in.
        exChangeHistoryBean= (ExchangeHistoryBean) getIntent().getExtras().getSerializable("content");

        mBinding.tvNameAndPhone.setText(exChangeHistoryBean.getContactName() + "   " + exChangeHistoryBean.getContactInfo());
        mBinding.tvAddressDetail.setText(exChangeHistoryBean.getProvinceCity() + exChangeHistoryBean.getDetailAddress());

        // Only the first entry of getExchangeMateriels is shown, so this expects at least one item
        // in the record.
        GlideUtils.loadConerImage(mBinding.imgProduct,exChangeHistoryBean.getExchangeMateriels().get(0).getIcon(),3);
        mBinding.tvProductName.setText(exChangeHistoryBean.getExchangeMateriels().get(0).getTitle());
        mBinding.tvIntegralNum.setText(exChangeHistoryBean.getExchangeMateriels().get(0).getNeeded());

        // With no logistics number no request is made, and the express row keeps whatever
        // visibility the layout gives it.
        if(!StringUtil.isEmpty(exChangeHistoryBean.getLogisticsNo())){
            getLogistics(exChangeHistoryBean.getLogisticsNo());
        }
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.srl.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);

        // The listener is always set, but only getLogistics makes the row visible.
        mBinding.clExpress.setOnClickListener(v->{//物流信息
            LogisticsInfoActivity.start(getContext(),exChangeHistoryBean.getLogisticsNo(),exChangeHistoryBean.getExchangeTime());
        });
    }

    private void getLogistics(String logisticsNo) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("logistics", logisticsNo);
        RetrofitUtils.init().getLogistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> response) {
                        // data comes back as a plain Object. It is turned into text by string
                        // concatenation and then parsed as JSON into LogisticsBean.
                        Object data = response.getData();
                        LogisticsBean logisticsBean = JsonMapper.nonEmptyMapper().fromJson("" + data, LogisticsBean.class);
                        // The row is shown only when parsing gives a bean with a result and a
                        // non-empty list, and index 0 is the entry shown. Otherwise nothing
                        // changes.
                        if(logisticsBean!=null&&logisticsBean.getResult()!=null&&logisticsBean.getResult().getList().size()>0){
                            mBinding.clExpress.setVisibility(View.VISIBLE);
                            mBinding.tvExpressState.setText(logisticsBean.getResult().getList().get(0).getStatus());
                            mBinding.tvExpressDate.setText(logisticsBean.getResult().getList().get(0).getTime());
                        }
                    }
                });
    }


    @Override
    protected boolean isHasStatusBar() {
        return false;
    }
}
