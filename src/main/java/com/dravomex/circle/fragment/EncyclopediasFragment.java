/*
 * Shows the encyclopedia tab: a header with a horizontal row of article categories for the current
 * pet type, above a paged vertical list of recommended articles. lazyLoad fires both requests, but
 * refresh and load-more re-request only the article list, so the category row updates only through
 * lazyLoad. Both requests read the pet type from NormalParamsUtils at call time. The petType field
 * records the value seen at init or at the last change, so onResume can reload from page 1 when it
 * differs. Tapping a category opens ArticleActivity with that category's name and code.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.dravomex.circle.activity.ArticleActivity;
import com.dravomex.circle.adapter.EncyclopediasAdapter;
import com.dravomex.circle.adapter.EncyclopediasHeadAdapter;
import com.dravomex.circle.databinding.FragmentEncyclopediasBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.bean.circle.EncyclopediasBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 百科
 */
public class EncyclopediasFragment extends LazyFragment {

    private FragmentEncyclopediasBinding mBinding;
    private EncyclopediasAdapter adapter;
    /**
     * The backing list shared with the article adapter; requests change it in place and then
     * notify.
     */
    private List<ArticleBean> dataList = new ArrayList<>();
    private EncyclopediasHeadAdapter encyclopediasHeadAdapter;
    private int pageNum = 1;
    /**
     * The categories shown in the header row; the click handler indexes this list by adapter
     * position, so it must match the head adapter's items.
     */
    private List<EncyclopediasBean> encyclopediasList = new ArrayList<>();
    /**
     * Set in init; onResume calls equals on it, so init must run before the first onResume check.
     */
    private String petType;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_encyclopedias;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResID, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        petType = NormalParamsUtils.getInstance().getPetType();
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EncyclopediasAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(adapter);
        // The header's inner list and its adapter are created in initHead, and the list is filled
        // later by getArticleTypeByPetType.
        adapter.addHeaderView(initHead());

    }

    @Override
    protected void initEvent() {
        // Refresh and load-more reload only the recommended articles, and the category row keeps
        // its last data.
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getRecommendArticleList();
        }).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getRecommendArticleList();
        }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        // The two requests run independently and fill separate lists, so either response may
        // arrive first.
        getArticleTypeByPetType();
        getRecommendArticleList();
    }

    private View initHead() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_encyclopedias, null);
        RecyclerView rlv = inflate.findViewById(R.id.rlv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(manager);
        encyclopediasHeadAdapter = new EncyclopediasHeadAdapter(getContext(), encyclopediasList);
        rlv.setAdapter(encyclopediasHeadAdapter);
        encyclopediasHeadAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes encyclopediasList directly to get the category name and
                // code passed to ArticleActivity.
                ArticleActivity.start(getContext(), encyclopediasList.get(position).getName(), encyclopediasList.get(position).getCode());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return inflate;
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 根据宠物类型 获取栏目
     */
    private void getArticleTypeByPetType() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        // Reads the pet type fresh here rather than using the petType field.
        params.put("petType", NormalParamsUtils.getInstance().getPetType());
        RetrofitUtils.init().getArticleTypeByPetType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EncyclopediasBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<EncyclopediasBean>> respone) {
                        List<EncyclopediasBean> list = respone.getData();
                        // Clearing and refilling in place lets the head adapter, which holds the
                        // same list object, see the new categories.
                        encyclopediasList.clear();
                        encyclopediasList.addAll(list);
                        encyclopediasHeadAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取推荐文章列表
     */
    private void getRecommendArticleList() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("page", "" + pageNum);
        params.put("pageSize", 20 + "");
        params.put("petType", NormalParamsUtils.getInstance().getPetType());
        // Sends recommend=1 with page and pageSize 20; for example, pageNum 2 sends page=2.
        params.put("recommend", "1");
        RetrofitUtils.init().getRecommendArticleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ArticleBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ArticleBean>> respone) {
                        List<ArticleBean> list = respone.getData();
                        // A full page of 20 keeps load-more enabled; any shorter page ends paging.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 20);
                        // Page 1 replaces the articles, and later pages append to them.
                        if (pageNum == 1)
                            dataList.clear();
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A changed pet type refreshes both the categories and the articles from page 1.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {
            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            lazyLoad();
        }
    }


    @Subscribe
    public void myEvent(MessageEvent event) {
        // An "updatePetType" message reuses the onResume check, which reloads only on an actual
        // change.
        if (event.getMsg().equals("updatePetType")) {
            onResume();
        }
    }
}
