/*
 * Shows a paged list of articles for one subclass code passed to start(), loaded 20 at a time
 * through RetrofitUtils into EncyclopediasAdapter. init reads the title and code extras, binds the
 * list to dataList and requests page 1. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it, and both then call getRecommendArticleList again. The success callback clears
 * dataList only for page 1, so later pages are appended below the rows already shown.
 */
package com.dravomex.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.circle.R;
import com.dravomex.circle.adapter.EncyclopediasAdapter;
import com.dravomex.circle.databinding.ActivityArticleBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticleActivity extends BaseActivity {

    private String code;
    private List<ArticleBean> dataList = new ArrayList<>();
    private EncyclopediasAdapter adapter;
    private int pageNum = 1;

    /**
     * The extras go in under "title" and "code", the same keys init reads back; code becomes the
     * subClass value of every request.
     */
    public static void start(Context context, String title, String code) {
        Intent starter = new Intent(context, ArticleActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("code", code);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article;
    }

    private ActivityArticleBinding mBinding;

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        mBinding.tvTitle.setText(title);
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given this list instance. onSuccess changes dataList in place and then
        // notifies, rather than assigning a new list.
        adapter = new EncyclopediasAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(adapter);
        getRecommendArticleList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.srl
                .setOnRefreshListener(refreshLayout -> {
                    pageNum = 1;
                    getRecommendArticleList();
                })
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    getRecommendArticleList();
                })
                .setEnableOverScrollDrag(true);
    }

    /**
     * Reads pageNum when called, so refresh and load-more set it before calling.
     */
    private void getRecommendArticleList() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("page", "" + pageNum);
        params.put("pageSize", "20");
        params.put("petType", NormalParamsUtils.getInstance().getPetType());
        params.put("subClass", code);
        // The callback handed to PageObserver steps pageNum back by one when it runs, but never
        // below 1. This undoes a load-more increment, so page 3 falls back to 2 and the next
        // load-more asks for 3 again.
        RetrofitUtils.init().getRecommendArticleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ArticleBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ArticleBean>> baseRespone) {
                        List<ArticleBean> articleBeans = baseRespone.getData();
                        // A full page of 20 rows leaves load-more enabled. With 13 rows the last
                        // page has been reached, so load-more is switched off; the 20 must match
                        // the pageSize sent above.
                        mBinding.srl
                                .finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(articleBeans.size() == 20);
                        // Page 1 comes from the first load or a refresh, so the old rows are
                        // dropped before the new ones are added.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(articleBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
