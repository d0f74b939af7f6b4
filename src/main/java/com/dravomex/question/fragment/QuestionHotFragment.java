/*
 * Shows the hot-question list for the selected pet type, topped by a banner header that displays a
 * single image. lazyLoad fetches the banner. When no top-eight questions are cached, it loads them
 * first and requests the list only from that success handler, so hotTop8 is filled before page 1
 * is built. Page 1 is assembled as hotTop8 followed by the server page, and later pages are
 * appended. The header takes adapter position 0, so clicks shift by one into dataList. onResume
 * and the updatePetType event clear hotTop8 and restart when the pet type changes, and banner
 * auto-play follows onStart and onStop.
 */
package com.dravomex.question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dravomex.question.R;
import com.dravomex.question.adapter.QuestionHotAdapter;
import com.dravomex.question.databinding.FragmentQuetionHotBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.DateUtils;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.MessageEvent;
import com.youth.banner.Banner;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.BannerLoader;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 最热
 */
public class QuestionHotFragment extends LazyFragment {

    private FragmentQuetionHotBinding mBinding;
    private QuestionHotAdapter questionHotAdapter;
    /**
     * Handed to the adapter in init and changed in place; it holds the top-eight questions
     * followed by every loaded page.
     */
    private List<QuestionsBean> dataList = new ArrayList<>();
    private String petType = "0";
    private int pageNum = 1;
    private Banner banner;
    /**
     * Image list given to the banner; initBanner clears it on each call, so it holds at most one
     * image.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Questions placed at the head of page 1; when it is empty, lazyLoad fetches them before the
     * list.
     */
    private List<QuestionsBean> hotTop8 = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_quetion_hot;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        petType = NormalParamsUtils.getInstance().getPetType();
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        questionHotAdapter = new QuestionHotAdapter(getContext(), dataList);
        // The header takes adapter position 0, so every data row sits one position below its
        // dataList index.
        questionHotAdapter.addHeaderView(initHead());
        mBinding.rlv.setAdapter(questionHotAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Refresh reloads page 1 but keeps the cached hotTop8, which getQuestionsList puts
            // back in front of the results.
            pageNum = 1;
            getQuestionsList("", "0", petType, "" + pageNum);
        }).setOnLoadMoreListener(refreshLayout -> {
            // The action given to PageObserver in getQuestionsList undoes this increment when
            // pageNum is above 1.
            pageNum += 1;
            getQuestionsList("", "0", petType, "" + pageNum);
        });

        questionHotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position 0 is the banner header
                if (position > 0) {
                    // Adapter position p maps to dataList index p - 1; for example, position 3
                    // opens the question at dataList index 2.
                    ARouter.getInstance().build("/main/answerdetails")
                            .withString("id", dataList.get(position - 1).getId()).navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The banner is requested on every call, separately from the list.
        getBanner();
        if (hotTop8.size() == 0) {
            // Only this request's success handler issues the list request, so page 1 can start
            // with the top eight.
            findRandomTop8Question();
        } else {
            getQuestionsList("", "0", petType, "" + pageNum);
        }
    }

    private View initHead() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_question_hot, null);
        // Kept in a field so that initBanner, onStart and onStop can reach the header's banner.
        banner = view.findViewById(R.id.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new BannerLoader(7));
        return view;
    }

    private void getBanner() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("imgType", "2");
        params.put("page", "1");
        params.put("pageSize", "5");

        RetrofitUtils.init().getBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The response data is typed as Object, so it is serialized back to JSON
                        // and parsed as a list of BannerBean through a TypeToken.
                        List<BannerBean> list = (List<BannerBean>) JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(respone.getData()), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        initBanner(list);
                    }
                });
    }

    /**
     * Shows one banner picked by the day of the week when there are at least four.
     */
    private void initBanner(List<BannerBean> bannerList) {
        imgList.clear();
        BannerBean bannerBean = null;
        // With no banners the banner view is hidden, and bannerBean stays null so nothing is
        // started.
        if (bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            if (bannerList.size() >= 4) {
                // Each weekday name from DateUtils.getWeek maps to a slot from 0 to 6, and pairs
                // of slots share a banner: slots 0 and 1 show the first banner, 2 and 3 the
                // second, 4 and 5 the third, and 6 the fourth. For example, Monday gives slot 0
                // and the first banner, Tuesday gives slot 2 and the second, and Thursday gives
                // slot 6 and the fourth. A name matching no case leaves -1, so no banner is
                // chosen.
                int weekIndex = -1;
                switch (DateUtils.getWeek(System.currentTimeMillis())) {
                    case "周一":
                        weekIndex = 0;
                        break;
                    case "周二":
                        weekIndex = 2;
                        break;
                    case "周三":
                        weekIndex = 4;
                        break;
                    case "周四":
                        weekIndex = 6;
                        break;
                    case "周五":
                        weekIndex = 1;
                        break;
                    case "周六":
                        weekIndex = 3;
                        break;
                    case "周日":
                        weekIndex = 5;
                        break;
                }
                switch (weekIndex) {
                    case 0:
                    case 1:
                        bannerBean = bannerList.get(0);
                        break;
                    case 2:
                    case 3:
                        bannerBean = bannerList.get(1);
                        break;
                    case 4:
                    case 5:
                        bannerBean = bannerList.get(2);
                        break;
                    case 6:
                        bannerBean = bannerList.get(3);
                        break;
                }
            }else {
                // With one to three banners, the first one is always shown.
                bannerBean = bannerList.get(0);
            }
        }

        if (bannerBean != null) {
            // Copied into an effectively final local so the click lambda can capture it.
            BannerBean finalBannerBean = bannerBean;
            imgList.add(finalBannerBean.getShowImg());
            banner.setImages(imgList);
            banner.setOnBannerListener(position -> {
                // The link URL is split on '#' and its first two parts go to startPublishProblem;
                // for example, "a#b" gives ("a", "b"), while a link with no '#' does nothing.
                String[] str = finalBannerBean.getLinkUrl().split("#");
                if (str.length < 2) {
                    return;
                }
                ((MainService) ARouter.getInstance().build("/main/service").navigation())
                        .startPublishProblem(str[0], str[1]);
            });
            banner.start();
        }
    }

    private void findRandomTop8Question() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("qType", petType);

        RetrofitUtils.init().findRandomTop8Question(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<QuestionsBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean>> respone) {
                        List<QuestionsBean> list = respone.getData();
                        // Replaces rather than appends, so a repeated fetch does not duplicate the
                        // top eight.
                        hotTop8.clear();
                        hotTop8.addAll(list);
                        // Page 1 is requested only after hotTop8 is filled, so the top eight can
                        // be put in front of it.
                        getQuestionsList("", "0", petType, "" + pageNum);
                    }
                });
    }

    private void getQuestionsList(String keyworld, String orderBy, String qtype, String pageIndex) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("keyworld", keyworld);
        params.put("orderBy", orderBy);
        params.put("qType", qtype);
        params.put("page", pageIndex);
        params.put("pageSize", "10");
        RetrofitUtils.init().getQuestionsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<QuestionsBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<QuestionsBean>> respone) {
                        // A full page of 10 keeps load-more enabled; a shorter page turns it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respone.getData().size() == 10);
                        // Page 1 rebuilds the list starting with the top-eight questions; with
                        // eight of them and ten results, the adapter holds 18 rows after the
                        // header.
                        if (pageNum == 1) {
                            dataList.clear();
                            dataList.addAll(hotTop8);
                        }
                        // An empty page adds nothing, but a page 1 reset is still shown.
                        if (respone.getData().size() > 0) {
                            dataList.addAll(respone.getData());
                        }
                        questionHotAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started; onStop halts it again.
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only when the global pet type changed; hotTop8 is cleared, so the
        // new type's top 8 are fetched.
        if (!petType.equals(NormalParamsUtils.getInstance().getPetType())) {
            petType = NormalParamsUtils.getInstance().getPetType();
            pageNum = 1;
            hotTop8.clear();
            lazyLoad();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        // Delegates to onResume, which restarts only when the pet type differs from petType.
        if (messageEvent.getMsg().equals("updatePetType")) {
            onResume();
        }
    }
}
