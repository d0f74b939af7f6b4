/*
 * Shows one topic's header and a paged, two-column staggered grid of its posts, with an "all" or
 * "selected" sort. The header row inflated by initHeadView carries a back button and sort tabs,
 * and a pinned bar in the activity layout repeats them. Every listener and selection change is
 * applied to both copies. The scroll listener fades the pinned bar in and reveals its tabs once
 * the header scrolls away. init starts the detail and page-1 requests, and the presenter answers
 * through updateTopicTop and updateTopicList, which use pageNum to choose between replacing and
 * appending.
 */
package com.dravomex.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.TopicAdapter;
import com.dravomex.circle.contract.TopicDetailContract;
import com.dravomex.circle.databinding.ActivityTopicDetailBinding;
import com.dravomex.circle.presenter.TopicDetailPresenter;
import com.tong.lib.adapter.recyclerview.itemdecoration.SpaceItemDecoration;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.SizeUtils;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.TopicTopBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.NormalParamsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseMvpActivity<TopicDetailPresenter> implements TopicDetailContract.View {
    private ActivityTopicDetailBinding mBinding;

    /**
     * List handed to the adapter at construction; cleared when page 1 arrives.
     */
    private List<CircleListBean> dataList = new ArrayList<>();
    private TopicAdapter topicAdapter;
    private View llAll, llSelected;//全部，精选
    private TextView tvTitle, tvJoinNum, tvContent;
    private ImageView imgBg;
    private View imgBack;

    /**
     * Topic id from the "id" extra, sent with every detail and list request.
     */
    private String id_2;
    private String title;
    /**
     * 1-based page index, sent to the presenter as a string.
     */
    private int pageNum = 1;
    private String ordeyBy = "1";// 排序（1 全部，0 精选）


    /**
     * Passes the id and an initial title that updateTopicTop later overwrites with the server's
     * title.
     */
    public static void start(Context context, String id,String title) {
        Intent starter = new Intent(context, TopicDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initDataBinding(int layoutId) {
        mBinding = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id_2 = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        // Two columns, so positions are laid out in staggered pairs under the full header.
        mBinding.rlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicAdapter = new TopicAdapter(getContext(), dataList);
        View rlv_head_topic = initHeadView();
        // The header is added before setAdapter, and initHeadView also fills the header fields
        // that initEvent later attaches listeners to.
        topicAdapter.addHeaderView(rlv_head_topic);
        mBinding.rlv.setAdapter(topicAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, 5);
        spaceItemDecoration.setNumNot(0);
        spaceItemDecoration.addPositionTopSame(2);
        mBinding.rlv.addItemDecoration(spaceItemDecoration);

        // The first list request always sorts by "1" (all), matching the tab selected in
        // initHeadView.
        getP().getTopicDetail(id_2);
        getP().getTopicList("1", NormalParamsUtils.getInstance().getPetType(), id_2, pageNum + "");
    }



    /**
     * Absolute offset of the header's top edge, recomputed from the view on each scroll event
     * rather than summed from dy.
     */
    private int totalDy = 0;

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        // Two back buttons exist, one pinned in the layout and one inside the scrolling header,
        // and both close the screen.
        imgBack.setOnClickListener(v -> finish());

        mBinding.llAll.setOnClickListener(v -> initClick("1"));
        llAll.setOnClickListener(v -> initClick("1"));
        mBinding.llSelected.setOnClickListener(v -> initClick("0"));
        llSelected.setOnClickListener(v -> initClick("0"));


        // Pull-to-refresh is off, so only load-more runs. It requests the next page with the
        // current sort.
        mBinding.srl.setEnableRefresh(false)
                .setEnableOverScrollDrag(true)
                .setOnRefreshListener(refreshLayout -> {

                })
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    getP().getTopicList(ordeyBy, NormalParamsUtils.getInstance().getPetType(), id_2, pageNum + "");
                });
        mBinding.rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据头部的滚动距离调整顶部栏透明度和悬浮的排序栏
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
                if (viewHolder != null) {
                    if (viewHolder.itemView != null) {
                        int top = viewHolder.itemView.getTop();
                        totalDy = Math.abs(top);
                        // Alpha rises linearly over the first 44dp of scroll. For example, at
                        // density 3, 44dp is 132px, so a header top of -66 gives alpha 0.5.
                        if (totalDy < SizeUtils.dp2px(44)) {
                            mBinding.sb.setAlpha((float) totalDy / SizeUtils.dp2px(44));
                            mBinding.rlTop.setAlpha((float) totalDy / SizeUtils.dp2px(44));
                        } else {
                            mBinding.sb.setAlpha(1.0f);
                            mBinding.rlTop.setAlpha(1.0f);
                        }
                        // The pinned sort tabs appear only after 168dp of scroll, when the
                        // header's own tabs are presumably off screen.
                        if (totalDy >= SizeUtils.dp2px(168)) {
                            mBinding.llAllAndSelected.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.llAllAndSelected.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
        // Starts the publish flow through the router with the topic title prefixed by "#" and the
        // topic id.
        mBinding.tvJoinTopic.setOnClickListener(v -> (
                (MainService) ARouter.getInstance().build("/main/service").navigation())
                .startPublishDynamics("#" + title, id_2));
    }

    /**
     * "1" means all and "0" means selected. Both tab pairs are updated so the header and pinned
     * bar agree.
     */
    private void initClick(String s) {
        ordeyBy = s;
        llAll.setSelected(ordeyBy.equals("1"));
        mBinding.llAll.setSelected(ordeyBy.equals("1"));
        llSelected.setSelected(ordeyBy.equals("0"));
        mBinding.llSelected.setSelected(ordeyBy.equals("0"));
        // Resetting to page 1 makes updateTopicList replace the old items instead of appending to
        // them.
        pageNum = 1;
        mBinding.rlv.scrollToPosition(0);
        getP().getTopicList(ordeyBy, NormalParamsUtils.getInstance().getPetType(), id_2, pageNum + "");
    }

    private View initHeadView() {
        // Inflated with no parent because the adapter attaches it as a header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rlv_head_topic, null);
        // The empty click handlers consume taps so they do not fall through to views underneath.
        view.setOnClickListener(v -> {
        });
        mBinding.llTop.setOnClickListener(v -> {
        });
        imgBack = view.findViewById(R.id.img_back);
        imgBg = view.findViewById(R.id.img_bg);
        tvTitle = view.findViewById(R.id.tv_title);
        tvJoinNum = view.findViewById(R.id.tv_joinNum);
        tvContent = view.findViewById(R.id.tv_content);
        llAll = view.findViewById(R.id.ll_all);
        llSelected = view.findViewById(R.id.ll_selected);

        llAll.setSelected(true);
        mBinding.llAll.setSelected(true);
        return view;
    }


    @Override
    public void updateTopicTop(TopicTopBean bean) {
        GlideUtils.loadImage(imgBg, bean.getIcon());
        // Kept for the publish button so a new post is tagged with the server's title.
        title = bean.getTitle();
        mBinding.tvTitle.setText("#" + bean.getTitle() + "#");
        tvTitle.setText("#" + bean.getTitle() + "#");
        tvJoinNum.setText(bean.getJoinNum() + "人参与");
        tvContent.setText(bean.getRemarks());
    }

    @Override
    public void updateTopicList(List<CircleListBean> list) {
        // Load-more stays enabled only when a full page of 20 arrives. For example, 20 items allow
        // another page, while 19 end paging.
        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 20);
        // An empty result changes nothing on later pages; page 1 always replaces the old items.
        if (list.size() > 0 || pageNum == 1) {
            if (pageNum == 1) {
                dataList.clear();
            }
            topicAdapter.addData(list);
            if (pageNum == 1) {
                topicAdapter.notifyDataSetChanged();
            } else {
                topicAdapter.notifyDataSetChanged();
            }
        }
    }
}
