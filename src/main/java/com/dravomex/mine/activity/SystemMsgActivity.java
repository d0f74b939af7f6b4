/*
 * Shows a paged list of system messages for the room id passed in the intent, and marks each
 * fetched page as read on the server. init sets up the list and loads the first page. The
 * load-more listener raises pageNum and loads again. On success the page replaces the list when
 * pageNum is 1 and is appended otherwise; the ids of that page are then joined and sent to
 * editSetRead. Pull-to-refresh is disabled, so page 1 is only requested from init.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.SystemMsgAdapter;
import com.dravomex.mine.databinding.ActivitySystemMsgBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.SystemMsgBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
@Route(path = "/mine/systemMsg")
public class SystemMsgActivity extends BaseActivity {

    private ActivitySystemMsgBinding mBinding;

    /**
     * Page number sent to the server, starting at 1. It is raised before each load-more request
     * and lowered again by the lambda given to PageObserver.
     */
    private int pageNum = 1;//页数
    private String roomId;//房间Id
    /**
     * Shared by reference with msgAdapter. onSuccess changes this same list and then notifies the
     * adapter, so the field must not be reassigned.
     */
    private List<SystemMsgBean> dataList = new ArrayList<>();//消息列表
    private SystemMsgAdapter msgAdapter;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is what goes into
        // the request map.
        roomId = getIntent().getStringExtra("roomId");

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        msgAdapter = new SystemMsgAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(msgAdapter);

        // Loads page 1. Refresh is disabled in initEvent, so this is the only first-page load.
        getLetterListHistory();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.srl
                .setEnableRefresh(false)
                .setOnLoadMoreListener(refreshLayout -> {
                    // The increment comes before the request so that the request asks for the next
                    // page.
                    pageNum++;
                    getLetterListHistory();
                })
                .setEnableOverScrollDrag(true);
    }


    /**
     * 获取消息列表
     */
    private void getLetterListHistory() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("roomId", roomId);
        map.put("page", pageNum + "");
        // The page size of 20 must match the size check in onSuccess, which decides whether
        // load-more stays enabled.
        map.put("pageSize", "20");

        RetrofitUtils.init()
                .getLetterListHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<SystemMsgBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<SystemMsgBean>> respone) {
                        List<SystemMsgBean> dataList2 = respone.getData();
                        // A full page of 20 means more may follow, so load-more stays on. A
                        // shorter page, for example 7 items, turns it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(dataList2.size() == 20);

                        // Page 1 replaces the existing items; every later page is appended.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(dataList2);
                        msgAdapter.notifyDataSetChanged();

                        // Joins the ids of this page only, separated by commas. For example, ids
                        // 4, 9 and 12 give "4,9,12"; the empty-string check keeps a comma from
                        // coming before the first id.
                        String resourcesList = "";
                        for (int i = 0; i < dataList2.size(); i++) {
                            if (resourcesList.equals("")) {
                                resourcesList += dataList2.get(i).getId();
                            } else {
                                resourcesList += ("," + dataList2.get(i).getId());
                            }
                        }
                        // An empty page sends no read request.
                        if (!resourcesList.equals("")) {
                            editSetRead(resourcesList);
                        }
                    }
                });
    }


    /**
     * 标记消息已访问
     *
     * @param resourcesList 以逗号分隔的消息Id
     */
    private void editSetRead(String resourcesList) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("resourcesList", resourcesList);
        // The result is ignored: success changes nothing in the list.
        RetrofitUtils.init()
                .editSetRead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {

                    }
                });
    }

}
