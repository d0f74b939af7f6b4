/*
 * A form for creating or editing a shipping address, with a three-level province, city and area
 * picker. The caller passes an id extra. An empty id means a new address. Any other id makes the
 * screen fetch the user's address list and fill the form from the matching entry. initJsonData
 * builds three parallel lists for the region picker from "province.json". Saving checks the
 * fields, sends an edit request and closes the screen on success. Deleting asks for confirmation
 * first, then sends a delete request and closes the screen.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.dravomex.shop.R;
import com.dravomex.shop.databinding.ActivityAddAddressBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.JsonBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GetJsonDataUtil;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity{
    private ActivityAddAddressBinding mBinding;
    /**
     * Address id from the intent; "" marks a new address, otherwise it selects which fetched entry
     * prefills the form and is sent on save and delete.
     */
    private String id;

    /**
     * Default-address flag; toggled by llDefault, set from the server on prefill, and sent as "1"
     * or "0" when saving.
     */
    private boolean isSelect;

    //解析数据: 选项1,选项2的数据 ("省份","城市","县") (省份,城市,县)
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Indexed by province position, then city position; must stay aligned with options1Items so a
     * picker index means the same province in every list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indexed by province, city, then area; every city holds at least one entry (see
     * initJsonData).
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Pass "" to open an empty form for a new address.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");

        // Only an existing address can be deleted, so the delete action is hidden for new ones.
        if(!id.equals("")){
            findShopUserAddress();
        }else {
            mBinding.tvRight.setVisibility(View.GONE);
        }

        initJsonData();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.tvRight.setOnClickListener(view -> {
            toDelet();
        });

        mBinding.rlProvinceCity.setOnClickListener(view -> {
            hideSolfKeyboard(mBinding.rlProvinceCity);
            showPickerView();
        });

        mBinding.llDefault.setOnClickListener(view -> {
            // The toggle is local only; it reaches the server when the form is saved.
            isSelect = !isSelect;
            mBinding.imgSelect.setImageResource(isSelect ? R.mipmap.ic_circle_yellow_selected : R.mipmap.ic_circle_grey_unselected);
        });

        mBinding.tvSaveAddress.setOnClickListener(view -> {
            initSave();
        });
    }

    /**
     * 是否删除地址
     */
    private void toDelet() {
        new AlertDialog.Builder(getContext())
                .setMessage("是否删除？")
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // Deletes the address this screen was opened with; the screen closes only when
                    // the request succeeds.
                    delShopUserAddress(id);
                })
                .show();
    }

    /**
     * 选择城市
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = ""
                    + (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                    + (options2Items.size() > 0
                    && options2Items.get(options1).size() > 0
                    ? options2Items.get(options1).get(options2) : "")
                    + (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(options2).size() > 0
                    ? options3Items.get(options1).get(options2).get(options3) : "");
            // The three names are joined with no separator; for a city whose area list was padded
            // with "", only the province and city names appear.
            mBinding.tvAddress.setText(tx);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists are handed over together, so the second and third columns follow the
        // province and city chosen in the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 保存
     */
    private void initSave() {
        // Checks run in order and stop at the first failure, showing its message without sending
        // anything.
        if(mBinding.etName.getText().toString().equals("")){
            show("请输入收货人姓名");
            return;
        }

        // Only the length is checked: "13800138000" (11 characters) passes, while a 10-character
        // entry is rejected.
        if(mBinding.etPhone.getText().length()!=11){
            show("请输入正确的手机号码");
            return;
        }

        if(mBinding.tvAddress.getText().toString().equals("")){
            show("请选择所在地区");
            return;
        }

        if(mBinding.etDetailAddress.getText().toString().equals("")){
            show("请输入收货人详细地址");
            return;
        }

        // isSelect is sent as "1" for default and "0" otherwise, matching the isDefault values
        // read back in findShopUserAddress.
        editShopUserAddress(id, mBinding.etName.getText().toString(), mBinding.etPhone.getText().toString(), mBinding.tvAddress.getText().toString(),
                mBinding.etDetailAddress.getText().toString(), isSelect ? "1" : "0");
    }

    /**
     * 解析JSON数据
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");
        // If parsing fails, this list is empty, and the picker gets no options.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        // The first level is replaced by the parsed list, while options2Items and options3Items
        // are appended to, one entry per province in the same order.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single "" gives options3Items.get(p).get(c) an element at index 0, so a
                    // city with no areas still has something to pick.
                    city_AreaList.add("");
                }else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

    }

    /**
     * Each array element is turned back into a string and mapped onto JsonBean by Gson; any
     * exception, such as malformed JSON or an element that is not an object (optJSONObject gives
     * null), ends the loop and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 获取用户收货地址
     */
    private void findShopUserAddress() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        // Asks for up to 100 addresses so the one being edited can be found in a single request.
        params.put("pageSize", "100");

        RetrofitUtils.init().findShopUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<AddressBean>> t) {
                        List<AddressBean> dataList = t.getData();

                        // Scans the whole list; if no entry matches id, the form is left blank.
                        for(int i=0; i<dataList.size(); i++){
                            if(dataList.get(i).getId().equals(id)){
                                AddressBean data = dataList.get(i);
                                mBinding.etName.setText(data.getContactName());
                                mBinding.etPhone.setText(data.getContactInfo());
                                mBinding.tvAddress.setText(data.getProvinceCity());
                                mBinding.etDetailAddress.setText(data.getDetailAddress());
                                // Only an isDefault of 1 counts as default; any other value leaves
                                // it unselected.
                                isSelect = data.getIsDefault() == 1;
                                mBinding.imgSelect.setImageResource(isSelect ? R.mipmap.ic_circle_yellow_selected : R.mipmap.ic_circle_grey_unselected);
                            }
                        }
                    }
                });
    }

    /**
     * 保存/修改用户收货地址
     */
    private void editShopUserAddress(String id, String contactName, String contactInfo, String provinceCity, String detailAddress, String isDefault) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();

        // Sending no id makes the request a new address; sending one edits that address.
        if(!id.equals("")){
            params.put("id", id);
        }
        params.put("contactName", contactName);
        params.put("contactInfo", contactInfo);
        params.put("provinceCity", provinceCity);
        params.put("detailAddress", detailAddress);
        params.put("isDefault", isDefault);

        RetrofitUtils.init().editShopUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> t) {
                        // Closing returns to the list screen, which reloads addresses in its
                        // onResume.
                        finish();
                    }
                });
    }

    /**
     * 删除收货地址
     */
    private void delShopUserAddress(String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("id", id);

        RetrofitUtils.init().delShopUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> t) {
                        // Closes the screen once the server confirms the delete.
                        finish();
                    }
                });
    }
}
