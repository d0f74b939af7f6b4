/*
 * Search entry screen that shows past queries as chips in a flow layout. The history is one string
 * in SPUtils, stored under a key chosen by type, with entries joined by ",,". Submitting a query
 * opens DynamicUserActivity for circle search, or routes to "/shop/selfGoodsType" for goods
 * search. The query is then appended to the stored string and dataList is rebuilt from it. Tapping
 * a chip opens the same target without changing the history.
 */
package com.dravomex.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.CircleSearchAdapter;
import com.dravomex.circle.databinding.ActivityCircleSearchBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.utils.SPUtils;
import com.tong.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/search")
public class CircleSearchActivity extends BaseActivity {

    private List<String> dataList = new ArrayList<>();
    private CircleSearchAdapter searchAdapter;
    private int type;       // 0:圈子搜索；1:商品搜索
    /**
     * Preference key for the history, set in init before any read or write: "circleSearchContent"
     * for type 0, "shopSearch" for any other type.
     */
    private String SPInfo = "";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CircleSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_circle_search;
    }

    private ActivityCircleSearchBinding mBinding;

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any value other than 0, including an unexpected one, gets the goods-search key and hint.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            SPInfo = "circleSearchContent";
        } else {
            SPInfo = "shopSearch";
            mBinding.etSearch.setHint("请输入商品名称");
        }
        mBinding.etSearch.requestFocus();
        mBinding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.etSearch.postDelayed(() -> showSolfKeyboard(mBinding.etSearch), 500);
        searchAdapter = new CircleSearchAdapter(getContext(), dataList);
        mBinding.flowLayout.setAdapter(searchAdapter);
        initData();
    }

    @Override
    protected void initEvent() {
        mBinding.tvSearch.setOnClickListener(v -> finish());
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.imgClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the keyboard search action and an Enter key event; event can be null,
            // hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Blank input shows a prompt and still returns true, so the action is consumed
                // without searching or saving anything.
                if (StringUtil.isEmpty(mBinding.etSearch.getText().toString())) {
                    show("请输入搜索内容");
                    return true;
                }
                if (type == 0) {
                    DynamicUserActivity.start(getContext(), mBinding.etSearch.getText().toString());
                } else {
                    ARouter.getInstance().build("/shop/selfGoodsType")
                            .withString("keyword", mBinding.etSearch.getText().toString())
                            .withString("typeId", "")
                            .navigation();
                }
                // History is written before initData reads it back, so the new chip appears at
                // once; swapping the two calls would show the old list.
                initAddData(mBinding.etSearch.getText().toString());
                initData();
                return true;
            }
            return false;
        });
        mBinding.imgClear.setOnClickListener(v -> mBinding.etSearch.setText(""));
        // Clearing stores an empty string rather than removing the key, and both initAddData and
        // initData treat "" as no history.
        mBinding.imgGarbage.setOnClickListener(v -> {
            SPUtils.put(SPInfo, "");
            dataList.clear();
            searchAdapter.notifyDataChanged();
        });
        searchAdapter.setMyFlowClick(position -> {
            if (type == 0) {
                DynamicUserActivity.start(getContext(), dataList.get(position));
            } else {
                ARouter.getInstance().build("/shop/selfGoodsType")
                        .withString("keyword", dataList.get(position))
                        .withString("typeId", "")
                        .navigation();
            }
        });
    }

    // 搜索之后
    private void initAddData(String content) {
        // Appends content to the stored history unless it is already there. With "cat,,dog"
        // stored, searching "fish" saves "cat,,dog,,fish", while searching "dog" returns early and
        // saves nothing. With nothing stored, content is saved on its own.
        Object dataSP = SPUtils.get(SPInfo, "");
        if (!dataSP.equals("")) {
            String[] listData = ((String) dataSP).split(",,");

            for (int i = 0; i < listData.length; i++) {
                if (listData[i].equals(content)) {
                    return;
                }
            }
            content = dataSP + ",," + content;
        }

        SPUtils.put(SPInfo, content);

    }

    /**
     * Rebuilds dataList from the stored string in saved order, oldest first, so chip positions
     * match the indexes the chip click handler reads. Empty storage leaves the list empty.
     */
    private void initData() {
        Object dataSP = SPUtils.get(SPInfo, "");
        dataList.clear();
        if (!StringUtil.isEmpty((String) dataSP)) {
            String[] listData = ((String) dataSP).split(",,");

            for (int i = 0; i < listData.length; i++) {
                dataList.add(listData[i]);
            }
        }

        searchAdapter.notifyDataChanged();
    }

}
