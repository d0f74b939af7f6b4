/*
 * Shows the user's pets in a list, loads them page by page from the server, and returns the ones
 * whose isSelect flag is set to the caller. onResume resets to page 1 and reloads, so the list is
 * rebuilt each time the screen comes back, for example after the add-pet screen opened from the
 * right icon. Load-more increments pageNum and getPetList appends that page. The confirm button
 * hands the selected pets back under the "petList" extra with result code 100 and closes the
 * screen.
 */
package com.dravomex.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.MyPetChooseAdapter;
import com.dravomex.mine.databinding.ActivityMyPetChooseBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类描述：我的宠物选择页面
 */
@Route(path = "/mine/myPetChoose")
public class MyPetChooseActivity extends BaseActivity {

    private ActivityMyPetChooseBinding mBinding;
    /**
     * Same list object passed to the adapter in init; getPetList changes it in place with clear
     * and addAll and then notifies the adapter.
     */
    private List<PetBean> dataList = new ArrayList<>();
    /**
     * One-based page index: onResume sets it to 1, load-more increments it, and the PageObserver
     * rollback lambda steps it back when above 1.
     */
    private int pageNum = 1;
    private MyPetChooseAdapter petChooseAdapter;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_pet_choose;
    }

    @Override
    protected void initDataBinding(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        petChooseAdapter = new MyPetChooseAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(petChooseAdapter);

    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.imgRight.setOnClickListener(v -> ArouterUtils.addPets("0", "", false));
        // Pull-to-refresh is off; new data comes only from load-more and from the page-1 reload in
        // onResume.
        mBinding.srl.setEnableRefresh(false).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getPetList();
        }).setEnableOverScrollDrag(true);
        mBinding.tvSure.setOnClickListener(v -> {
            // Collects selected pets in list order; if none are selected an empty list is still
            // returned.
            List<PetBean> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelect()) {
                    list.add(dataList.get(i));
                }
            }
            Intent intent = new Intent();
            // An ArrayList is Serializable, so the cast picks the putExtra(String, Serializable)
            // overload.
            intent.putExtra("petList", (Serializable) list);
            // Result code is 100 rather than RESULT_OK, so the caller must test for 100.
            setResult(100, intent);
            finish();
        });
    }

    /**
     * 获取宠物列表
     */
    private void getPetList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", pageNum + "");
        map.put("pageSize", "20");
        RetrofitUtils.init().getPetList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<PetBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<PetBean>> respone) {
                        List<PetBean> list = respone.getData();
                        // Load-more stays enabled only after a full page of 20; a page of 13
                        // items, for example, marks the end of the list.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 20);
                        // Page 1 replaces the whole list; later pages are appended after it.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        petChooseAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Back to page 1 so the reload replaces stale data instead of appending to it.
        pageNum = 1;
        getPetList();
    }
}
