/*
 * Shows the tracking record for one shipment. The tracking number arrives in the "id" extra and
 * the delivery time in "deliveryTime"; getLogistics posts the number, parses the untyped response
 * data into LogisticsBean, and on status "0" shows the carrier's logo, name, number and tracking
 * steps. Any other status, or a null parse result, hides the header and shows one locally built
 * step made of the delivery time and an awaiting-pickup message. The copy button puts the
 * displayed tracking number on the clipboard.
 */
package com.dravomex.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.LogisticsAdapter;
import com.dravomex.mine.databinding.ActivityLogisticsInfoBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.mine.LogisticsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogisticsInfoActivity extends BaseActivity {
    private ActivityLogisticsInfoBinding mBinding;

    /**
     * Backing list for logisticsAdapter; getLogistics clears and refills it in place.
     */
    private List<LogisticsBean.ResultBean.ListBean> dataList = new ArrayList<>();
    private LogisticsAdapter logisticsAdapter;

    /**
     * Used only to build the fallback step when no usable tracking result comes back.
     */
    private String deliveryTimes;

    public static void start(Context context, String logistics, String deliveryTime) {
        Intent starter = new Intent(context, LogisticsInfoActivity.class);
        // The tracking number travels under the "id" key, which init reads back.
        starter.putExtra("id", logistics);
        starter.putExtra("deliveryTime", deliveryTime);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String logistics = getIntent().getStringExtra("id");
        deliveryTimes = getIntent().getStringExtra("deliveryTime");
        // Called before the adapter is created; the main-thread delivery posts the result, so
        // onSuccess runs after init has set logisticsAdapter.
        getLogistics(logistics);
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        logisticsAdapter = new LogisticsAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(logisticsAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        mBinding.imgCopy.setOnClickListener(view -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", mBinding.tvLogisticsNum.getText().toString());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            show("复制成功");
        });
    }

    /**
     * 获取物流信息
     */
    private void getLogistics(String logistics) {
        Map<String, String> paramMap = ParamUtils.getNormalParamsMap();
        paramMap.put("logistics", logistics);
        RetrofitUtils.init()
                .getLogistics(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        Object objectBena = respone.getData();
                        // The data comes back untyped, so it is turned into a string with + "" and
                        // parsed again as LogisticsBean.
                        LogisticsBean bean = JsonMapper.nonEmptyMapper().fromJson(objectBena + "", LogisticsBean.class);

                        // Status "0" is the only case treated as a usable tracking result.
                        if (bean != null && bean.getStatus().equals("0")) {
                            GlideUtils.loadConerImage(mBinding.imgLogo, bean.getResult().getLogo(), 4);
                            mBinding.tvLogisticsType.setText(bean.getResult().getExpName());
                            mBinding.tvLogisticsNum.setText(bean.getResult().getNumber());

                            List<LogisticsBean.ResultBean.ListBean> beanList = bean.getResult().getList();
                            // Clearing before adding keeps a repeated call from duplicating the
                            // steps.
                            dataList.clear();
                            dataList.addAll(beanList);
                            logisticsAdapter.notifyDataSetChanged();
                        } else {
                            // The header with logo, name and number is hidden because only the
                            // locally built placeholder step is shown.
                            mBinding.llTop.setVisibility(View.GONE);
                            LogisticsBean.ResultBean.ListBean listBean = new LogisticsBean.ResultBean.ListBean();
                            listBean.setTime(deliveryTimes);
                            listBean.setStatus("包裹正在等待揽收");
                            dataList.clear();
                            dataList.add(listBean);
                            logisticsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
