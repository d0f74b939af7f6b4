/*
 * Holds module-wide state in one lazily created instance: a customer-service id fetched from the
 * server, and a flag that a WeChat bind is in progress. init fetches the id. init2CustomerService
 * then asks the server for the chat room of that id and opens the chat screen through ARouter, so
 * it depends on init's fetch having completed first.
 */
package com.dravomex.mine.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.CustomerServiceBean;
import hjt.com.base.bean.mine.RoomBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MineParams {

    /**
     * Stays empty until the fetch succeeds; init tests for the empty string to decide whether to
     * fetch.
     */
    private String customerServiceId = "";

    private boolean isBindWechat;


    private static MineParams mInstance;

    private MineParams() {}

    /**
     * The outer check skips the lock once the instance exists; the inner one stops two threads
     * that both saw null from each creating an instance.
     */
    public static MineParams getInstance() {
        if (mInstance == null) {
            synchronized (MineParams.class) {
                if (mInstance == null) {
                    mInstance = new MineParams();
                }
            }
        }
        return mInstance;
    }


    /**
     * After a successful fetch this does nothing; before the fetch returns, each call starts
     * another request.
     */
    public void init() {

        if (customerServiceId.equals("")) {

            initCustomerServiceId();

        }

    }


    private void initCustomerServiceId() {

        Map<String, String> paramsMap = ParamUtils.getNormalParamsMap();

        RetrofitUtils.init().getCustomerServiceId(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<CustomerServiceBean>>() {


            @Override
            public void onSuccess(BaseRespone<List<CustomerServiceBean>> respone) {

                List<CustomerServiceBean> list = respone.getData();

                // Only the first entry's kfId is kept.
                customerServiceId = list.get(0).getKfId();

            }
        });
    }


    public void init2CustomerService() {

        Map<String, String> paramsMap = ParamUtils.getNormalParamsMap();

        // Sends whatever id is stored at this moment, so an empty string if the fetch has not yet
        // returned.
        paramsMap.put("userId", customerServiceId);

        RetrofitUtils.init().getRoomIdByUserId(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RoomBean>() {

            @Override
            public void onSuccess(BaseRespone<RoomBean> respone) {

                RoomBean roomBean = respone.getData();

                // Opens the chat screen with the stored id as uid and the id of the returned room.
                ARouter.getInstance().build("/main/chatDetails").withString("uid", customerServiceId).withString("roomId", roomBean.getId()).withString("uname", "客服").navigation();

            }


        });

    }


    public boolean isBindWechat() {
        return isBindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        isBindWechat = bindWechat;
    }
}
