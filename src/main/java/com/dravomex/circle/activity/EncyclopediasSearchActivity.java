/*
 * Searches articles by keyword and shows them 20 per page in EncyclopediasAdapter, starting with
 * the query passed to start(). Every request sends the current pageNum with "recommend" set to 1.
 * A keyboard search or pull-to-refresh resets pageNum to 1 and load-more increments it; these
 * calls read the query from the search field, not from searchContent. A page-1 result replaces
 * dataList and attaches the empty view, while later pages are appended.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.EncyclopediasAdapter;
import com.dravomex.circle.databinding.ActivityEncyclopediasSearchBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EncyclopediasSearchActivity extends BaseActivity {

    /**
     * Holds only the launching query: it is read for the first request and to prefill the field,
     * and later searches never update it.
     */
    private String searchContent;

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, EncyclopediasSearchActivity.class);
        intent.putExtra("searchContent", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_encyclopedias_search;
    }

    private ActivityEncyclopediasSearchBinding mBinding;

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);

    }

    private EmptyView emptyView;
    private int pageNum = 1;
    private List<ArticleBean> dataList = new ArrayList<>();
    private EncyclopediasAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        searchContent = getIntent().getStringExtra("searchContent");
        mBinding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EncyclopediasAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(adapter);
        // Built once around the list view and handed to the adapter on each page-1 result.
        emptyView = new EmptyView(getContext(), mBinding.rlv);
        // The first request uses the extra directly rather than the field's text.
        getRecommendArticleList(searchContent);
    }

    @Override
    protected void initEvent() {
        mBinding.tvSearch.setOnClickListener(v -> finish());
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (StringUtil.isEmpty(mBinding.etSearch.getText().toString())) {
                    show("请输入搜索内容");
                    return true;
                }
                hideSolfKeyboard(mBinding.etSearch);
                // A new query must start from page 1 so its results replace the old list instead
                // of being appended to it.
                pageNum = 1;
                getRecommendArticleList(mBinding.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.imgClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.imgClear.setOnClickListener(v -> mBinding.etSearch.setText(""));
        // Done after the TextWatcher is added, so the clear button follows the prefilled text.
        mBinding.etSearch.setText(searchContent);
        mBinding.srl
                .setOnRefreshListener(refreshLayout -> {
                    pageNum = 1;
                    getRecommendArticleList(mBinding.etSearch.getText().toString());
                })
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    getRecommendArticleList(mBinding.etSearch.getText().toString());
                })
                .setEnableOverScrollDrag(true);
    }

    /**
     * pageNum is read when called. The callback handed to PageObserver steps it back by one when
     * it runs, unless it is already 1, which undoes a load-more increment so the same page is
     * requested next time.
     */
    private void getRecommendArticleList(String content) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("keyworld", content);
        params.put("page", "" + pageNum);
        params.put("pageSize", "20");
        params.put("petType", NormalParamsUtils.getInstance().getPetType());
        params.put("recommend", "1");
        RetrofitUtils.init().getRecommendArticleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ArticleBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ArticleBean>> baseRespone) {
                        List<ArticleBean> articleBeans = baseRespone.getData();
                        // A short page, such as 7 items against the pageSize of 20, turns
                        // load-more off, while exactly 20 leaves it on. When the total is an exact
                        // multiple of 20, one more request that returns no rows is needed before
                        // load-more stops.
                        mBinding.srl
                                .finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(articleBeans.size() == 20);
                        if (pageNum == 1) {
                            dataList.clear();
                            // The empty view is attached only on page-1 results, the only point at
                            // which the list is rebuilt from scratch.
                            adapter.setEmptyView(emptyView.getView());
                        }
                        dataList.addAll(articleBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
