/*
 * Shows the user's shipping addresses in a RecyclerView backed by AddressAdapter. The list is
 * reloaded from the server on every onResume, so changes made in AddAddressActivity appear when
 * the user comes back. dataList is the one list shared with the adapter: each response replaces
 * its contents in place and notifies the adapter. An empty view is shown whenever the server
 * returns no addresses.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.AddressAdapter;
import com.dravomex.shop.databinding.ActivityAddressBinding;
import com.tong.lib.adapter.recyclerview.helper.WeSwipe;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/address")
public class AddressActivity extends BaseActivity{
    private ActivityAddressBinding mBinding;

    private AddressAdapter addressAdapter;
    /**
     * The adapter holds this same instance, so it must be refilled in place and not reassigned.
     */
    private List<AddressBean> dataList = new ArrayList<>();

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The id extra is passed on to the adapter unchanged.
        String id = getIntent().getStringExtra("id");

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new AddressAdapter(getContext(), dataList);
        addressAdapter.setId(id);
        mBinding.rlv.setAdapter(addressAdapter);

        WeSwipe weSwipe = WeSwipe.attach(mBinding.rlv);
        weSwipe.setType(2);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.tvAddNewAddress.setOnClickListener(view -> {
            // "" opens AddAddressActivity as a blank form for a new address.
            AddAddressActivity.start(getContext(), "");
        });
    }

    /**
     * Only ever shows the empty view; hiding it again is left to findShopUserAddress.
     */
    public void setEmptyVisibility(){
        mBinding.llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display too, since onResume follows creation, so init does not need its
        // own request.
        findShopUserAddress();
    }

    /**
     * 获取用户收货地址
     */
    private void findShopUserAddress() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("pageSize", "100");

        RetrofitUtils.init().findShopUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<AddressBean>> t) {
                        // Clearing and then adding keeps the adapter's list reference valid while
                        // replacing all rows.
                        dataList.clear();
                        dataList.addAll(t.getData());

                        addressAdapter.notifyDataSetChanged();

                        // Sets the empty view both ways, so it hides again once addresses exist.
                        mBinding.llEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
