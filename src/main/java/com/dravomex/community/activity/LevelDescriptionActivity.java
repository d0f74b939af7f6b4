/*
 * Shows the member levels, each with its name and badge image. init builds the adapter over
 * levelList and attaches it, then fetches the levels once with the common parameters. The result
 * replaces the list on the main thread and the adapter redraws. initEvent only wires the back
 * button.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The member levels (the "mine" tab's level badge opens it): each level's badge and name, from
 * Api.getLevelList.
 */
public class LevelDescriptionActivity extends BaseActivity {

    /**
     * Backing list of levelAdapter; cleared and refilled as a whole when the fetch succeeds.
     */
    private final List<CircleListBean.LevelBean> levelList = new ArrayList<>();

    private CommonAllAdapter<CircleListBean.LevelBean> levelAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_level_description;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView rlv_level = findViewById(R.id.rlv_level);
        rlv_level.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new CommonAllAdapter<CircleListBean.LevelBean>(this, levelList) {
            @Override
            protected int getLayoutId() {
                return R.layout.rlv_level;
            }

            @Override
            protected void convert(ViewHolder holder, CircleListBean.LevelBean levelBean, int position) {
                holder.setText(R.id.tv_level_name, levelBean.getName());
                // Glide is bound to this activity, so the image loads follow its lifecycle.
                Glide.with(LevelDescriptionActivity.this).load(levelBean.getIcon())
                        .into((ImageView) holder.getView(R.id.img_level));
            }
        };
        rlv_level.setAdapter(levelAdapter);
        // Fetched once per creation, with no refresh or paging. If the fetch fails, the list stays
        // empty and BaseObserver handles the failure.
        RetrofitUtils.init().getLevelList(ParamUtils.getNormalParamsMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean.LevelBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean.LevelBean>> respone) {
                        // Clearing before addAll means a repeated result never duplicates levels.
                        levelList.clear();
                        levelList.addAll(respone.getData());
                        levelAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.lin_level_back).setOnClickListener(v -> finish());
    }
}
