/*
 * Shows a paged list of question-and-answer posts, filtered by search text and the current pet
 * type, fetched ten at a time. init builds the list from the "searchContent" argument and the
 * cached pet type, and initEvent wires pull-to-refresh, load-more and row taps. Every load goes
 * through getQuestionsList, which reads the shared pageNum field: a pageNum of 1 makes the next
 * successful response replace the list, and higher pages are appended. The search text can later
 * be replaced by an EventBus message, and onResume restarts from page 1 when the pet type has
 * changed.
 */
package com.dravomex.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.QuestionsAndAnswersAdapter;
import com.dravomex.circle.databinding.FragmentQuestionsAndAnswersBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class QuestionsAndAnswersFragment extends LazyFragment {


    private FragmentQuestionsAndAnswersBinding mBinding;
    private QuestionsAndAnswersAdapter questionsAndAnswersAdapter;
    private List<QuestionsBean> dataList = new ArrayList<>();
    /**
     * Cached copy of the global pet type, sent as qType; onResume compares it with the current
     * value to detect a change.
     */
    private String petType = "0";
    /**
     * Page the next request asks for, starting at 1. The listeners move it before each load, and
     * the callback given to PageObserver steps it back by one while it is above 1.
     */
    private int pageNum = 1;
    private String searchContent = "";
    private EmptyView emptyView;

    public static QuestionsAndAnswersFragment newInstance(String searchContent) {
        QuestionsAndAnswersFragment fragment = new QuestionsAndAnswersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_questions_and_answers;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, @LayoutRes int resource, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, resource, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        petType = NormalParamsUtils.getInstance().getPetType();
        searchContent = getArguments().getString("searchContent");

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        questionsAndAnswersAdapter = new QuestionsAndAnswersAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(questionsAndAnswersAdapter);
        emptyView = new EmptyView(getContext(), mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        mBinding.rlSearch.setOnClickListener(v -> ArouterUtils.search(0));

        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1, so onSuccess clears the old rows instead of appending to
            // them.
            pageNum = 1;
            lazyLoad();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the page after the last one; from page 2, for example, it
            // requests page 3 and appends its rows.
            pageNum++;
            lazyLoad();
        });

        questionsAndAnswersAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the answer-details route, passing the id of the tapped row from the same
                // dataList the adapter shows.
                ARouter.getInstance()
                        .build("/main/answerdetails")
                        .withString("id", dataList.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // "0" is sent as orderBy and the cached petType as qType; pageNum is turned into a string
        // for the request map.
        getQuestionsList(searchContent, "0", petType, pageNum + "");
    }

    /**
     * 得到答疑列表
     *
     * @param keyworld 关键字
     * @param orderBy  排序类型
     * @param qType    问题类型
     * @param pageNum  页码
     */
    private void getQuestionsList(String keyworld, String orderBy, String qType, String pageNum) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("keyworld", keyworld);
        map.put("orderBy", orderBy);
        map.put("qType", qType);
        map.put("page", pageNum);
        // This page size of 10 is also the figure onSuccess uses to decide whether more pages may
        // exist.
        map.put("pageSize", "10");

        RetrofitUtils.init().getQuestionsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<QuestionsBean>>(mBinding.srl, () -> { if (QuestionsAndAnswersFragment.this.pageNum > 1) QuestionsAndAnswersFragment.this.pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean>> respone) {
                        // Load-more stays on only after a full page: 10 rows means more may
                        // follow, while 7 rows means the end was reached, so load-more is turned
                        // off.
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(respone.getData().size() == 10);
                        // On the first page the old rows are dropped and the empty view is
                        // attached, so a response with no rows shows it instead of a blank list.
                        if (QuestionsAndAnswersFragment.this.pageNum == 1) {
                            dataList.clear();
                            questionsAndAnswersAdapter.setEmptyView(emptyView.getView());
                        }
                        if (respone.getData().size() > 0) {
                            dataList.addAll(respone.getData());
                        }

                        questionsAndAnswersAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the pet type changed elsewhere while this fragment was hidden, the list reloads from
        // page 1 with the new value.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {
            petType = NormalParamsUtils.getInstance().getPetType();

            pageNum = 1;
            lazyLoad();
        }
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // Only "circleSendSearchContent" messages apply; their getDate text becomes the new query,
        // and the list restarts at page 1.
        if (messageEvent.getMsg().equals("circleSendSearchContent")) {
            searchContent = messageEvent.getDate();
            pageNum = 1;
            getQuestionsList(searchContent, "0", petType, pageNum + "");
        }
    }
}
