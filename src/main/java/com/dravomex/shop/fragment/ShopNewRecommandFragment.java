/*
 * Builds a two-column product feed whose header holds a banner, a row of shortcut buttons, a row
 * of tab buttons, a store grid and a vertical product list, all filled by presenter callbacks.
 * lazyLoad asks for the banner, the favorites categories "2", "3" and "4" and page 1 of the main
 * feed. updateTab takes each category answer: "2" keeps the tab list used for shortcut ids, while
 * "3" and "4" start further getRecommand calls. updateRecommand routes product results by its
 * second argument: empty for the main feed, "3" for the store grid and "4" for the product list.
 * Scroll direction and tab taps go out as EventBus messages, and an "updatePetType" message
 * reloads everything.
 */
package com.dravomex.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.shop.R;
import com.dravomex.shop.activity.FlagshipStoreActivity;
import com.dravomex.shop.adapter.HostestProductAdapter;
import com.dravomex.shop.adapter.ShopNewRecommandAdapter;
import com.dravomex.shop.adapter.StoreRecommandAdapter;
import com.dravomex.shop.contract.ShopNewRecommandContract;
import com.dravomex.shop.databinding.FragmentShopNewRecommandBinding;
import com.dravomex.shop.presenter.ShopNewRecommandPresenter;
import com.dravomex.shop.utils.ShopParams;
import com.tong.lib.mvp.BaseMvpFragment;
import com.tong.lib.utils.MessageEvent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.utils.BannerClickUtils;
import hjt.com.base.utils.BannerLoader;
import hjt.com.base.utils.NormalParamsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopNewRecommandFragment extends BaseMvpFragment<ShopNewRecommandPresenter> implements ShopNewRecommandContract.View{

    private FragmentShopNewRecommandBinding mBinding;
    private ShopNewRecommandAdapter recommandAdapter;
    private Banner banner;
    private StoreRecommandAdapter storeRecommandAdapter;
    private HostestProductAdapter hostestProductAdapter;
    /**
     * Page of the main feed. lazyLoad resets it to 1 and load more increments it. updateRecommand
     * clears dataList only while it is 1.
     */
    private int pageNum = 1;
    /**
     * Backs recommandAdapter by reference, so edits here show after notifyDataSetChanged.
     */
    private List<ShopTaoBean> dataList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    /**
     * Category "2" favorites that getFavoriteId searches by title. The list is empty until
     * updateTab fills it, so a shortcut tapped before then passes an empty favoritesId.
     */
    private List<ShopTabBean> tabList = new ArrayList<>();
    /**
     * Holds at most six items, capped in updateRecommand.
     */
    private List<ShopTaoBean> storeRecommandList = new ArrayList<>();
    private List<ShopTaoBean> hostestList = new ArrayList<>();
    /**
     * Stays empty until category "3" returns an entry. Both flagship click handlers do nothing
     * while it is empty.
     */
    private String flagshipStoreFavoritesId = "";

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_shop_new_recommand;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,layoutResId,container,false);

        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(),2));
        recommandAdapter = new ShopNewRecommandAdapter(getContext(),dataList);
        // initHead also creates banner, storeRecommandAdapter and hostestProductAdapter, which the
        // update callbacks use without null checks.
        recommandAdapter.addHeaderView(initHead());
        recommandAdapter.setOther(true);
        mBinding.rlv.setAdapter(recommandAdapter);
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh goes through lazyLoad, which resets pageNum. Load more requests the next
        // page with empty second and third arguments, the same form the main feed uses.
        mBinding.srl.setEnableOverScrollDrag(true)
                .setOnRefreshListener(refreshLayout ->
                        lazyLoad())
                .setOnLoadMoreListener(refreshLayout ->
                {
                    pageNum++;
                    getP().getRecommand(pageNum + "", "","");
                });
        mBinding.rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A message is posted only when the scroll direction disagrees with ShopParams'
                // isTabTop flag: scrolling up (dy < 0) while at top sends "down", and scrolling
                // down while not at top sends "up".
                if(ShopParams.getInstance().isTabTop() && dy < 0)
                {
                    EventBus.getDefault().post(new MessageEvent("shopTabMove","down"));
                }
                if(!ShopParams.getInstance().isTabTop() && dy > 0)
                {
                    EventBus.getDefault().post(new MessageEvent("shopTabMove","up"));
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Reset first, so the page-1 answer clears the old feed instead of appending to it.
        pageNum = 1;
        getP().getBanner();
        // updateTab switches on these same category strings.
        getP().findFavorites("2");
        getP().findFavorites("3");
        getP().findFavorites("4");
        getP().getRecommand(pageNum + "", "","");
    }

    private View initHead()
    {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_shop_new_recommand,null);

        banner = headView.findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new BannerLoader(13));

        LinearLayout llRecommand = headView.findViewById(R.id.ll_recommand);
        // Each child is numbered by its index. The favorites id is looked up when the child is
        // clicked, not when it is built, so ids that arrive after the header exists are still
        // used.
        for(int i = 0; i < llRecommand.getChildCount(); i++)
        {
            int pos = i;
            llRecommand.getChildAt(i).setOnClickListener(v ->
                    ARouter.getInstance().build("/main/commodityList")
                            .withString("favoritesId",getFavoriteId(pos))
                            .withInt("pos",pos)
                            .withString("petType", NormalParamsUtils.getInstance().getPetType())
                            .navigation());
        }

        LinearLayout llTab = headView.findViewById(R.id.ll_tab);
        // Children 0 to 3 each post "shopTabChange" with a fixed title. Any child with a higher
        // index gets a listener that does nothing.
        for(int i = 0; i < llTab.getChildCount(); i++)
        {
            int pos = i;
            llTab.getChildAt(i).setOnClickListener(v ->
            {
                switch (pos)
                {
                    case 0:
                        EventBus.getDefault().post(new MessageEvent("shopTabChange","主粮"));
                        break;
                    case 1:
                        EventBus.getDefault().post(new MessageEvent("shopTabChange","零食"));
                        break;
                    case 2:
                        EventBus.getDefault().post(new MessageEvent("shopTabChange","日用"));
                        break;
                    case 3:
                        EventBus.getDefault().post(new MessageEvent("shopTabChange","玩具"));
                        break;
                }
            });
        }

        headView.findViewById(R.id.img_flagshipStore).setOnClickListener(v ->
        {
            if(flagshipStoreFavoritesId.equals(""))
            {
                return;
            }
            FlagshipStoreActivity.start(getContext(),flagshipStoreFavoritesId);
        });

        RecyclerView rlvStoreRecommand = headView.findViewById(R.id.rlv_storeRecommand);
        rlvStoreRecommand.setLayoutManager(new GridLayoutManager(getContext(),3));
        storeRecommandAdapter = new StoreRecommandAdapter(getContext(),storeRecommandList);
        rlvStoreRecommand.setAdapter(storeRecommandAdapter);

        headView.findViewById(R.id.img_checkMore).setOnClickListener(v ->
        {
            if(flagshipStoreFavoritesId.equals(""))
            {
                return;
            }
            FlagshipStoreActivity.start(getContext(),flagshipStoreFavoritesId);
        });

        // Nested scrolling is turned off so this inner grid does not scroll on its own inside the
        // outer feed's header. The same applies to the product list below.
        rlvStoreRecommand.setNestedScrollingEnabled(false);

        RecyclerView rlvHostestProduct = headView.findViewById(R.id.rlv_hostestProduct);
        rlvHostestProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        hostestProductAdapter = new HostestProductAdapter(getContext(),hostestList);
        rlvHostestProduct.setAdapter(hostestProductAdapter);

        rlvHostestProduct.setNestedScrollingEnabled(false);

        return headView;
    }

    /**
     * Maps a shortcut index to a fixed title. An index outside 0–3 keeps the default, which is the
     * same title as index 1. It then returns the favoritesId of the first tabList entry with that
     * title, or "" when none matches.
     */
    private String getFavoriteId(int pos)
    {
        String title = "淘宝爆款";
        switch (pos)
        {
            case 0:
                title = "9.9包邮";
                break;
            case 1:
                title = "淘宝爆款";
                break;
            case 2:
                title = "每日精选";
                break;
            case 3:
                title = "推荐榜单";
                break;
        }
        String favoritesId = "";
        for(int i = 0; i < tabList.size();i++)
        {
            if(tabList.get(i).getFavoritesTitle().equals(title))
            {
                favoritesId = tabList.get(i).getFavoritesId();
                break;
            }
        }
        return favoritesId;
    }

    @Override
    public void updateBanner(List<BannerBean> bannerList) {
        // showTime is in seconds. For example, 5 gives a 5000 ms delay, while 0, 1 or an empty
        // list fall back to 3000 ms.
        if(bannerList.size() > 0 && bannerList.get(0).getShowTime() > 1)
        {
            banner.setDelayTime(bannerList.get(0).getShowTime() * 1000);
        }
        else
        {
            banner.setDelayTime(3000);
        }

        // imgList is reused, so it is cleared to keep images from piling up across reloads.
        imgList.clear();
        for(int i = 0; i < bannerList.size();i++)
        {
            imgList.add(bannerList.get(i).getShowImg());
        }
        banner.setImages(imgList);

        // The listener captures this call's bannerList, so a click position indexes the same list
        // the images came from.
        banner.setOnBannerListener(position ->
                BannerClickUtils.toDo(bannerList.get(position)));
        banner.start();
    }

    @Override
    public void updateTab(List<ShopTabBean> tabList,String cat) {
        // "2" replaces tabList. "3" and "4" request page "1" for their first entry's favoritesId.
        // An empty list leaves that header section unchanged, and any other category is ignored.
        switch (cat)
        {
            case "2":
                this.tabList.clear();
                this.tabList.addAll(tabList);
                break;
            case "3":
                if(tabList.size() > 0) {
                    flagshipStoreFavoritesId = tabList.get(0).getFavoritesId();
                    getP().getRecommand("1","3",tabList.get(0).getFavoritesId());
                }
                break;
            case "4":
                if(tabList.size() > 0) {
                    getP().getRecommand("1","4",tabList.get(0).getFavoritesId());
                }
                break;
        }
    }

    @Override
    public void updateRecommand(List<ShopTaoBean> shopTaoList,String favoritesId) {
        switch (favoritesId)
        {
            case "":
                // Load more stays on only when exactly 10 items came back. For example, a page of
                // 7 items is treated as the last page and turns it off.
                mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(shopTaoList.size() == 10);

                if(pageNum == 1)
                {
                    dataList.clear();
                }

                dataList.addAll(shopTaoList);

                // Removes items with a repeated itemId and keeps the earliest one. The inner loop
                // walks from the end down, so removing index j never shifts an index it has yet to
                // visit. For example, ids A,B,A,C: at i=0, j=2 is removed, giving A,B,C. The whole
                // list is rescanned on every page.
                for(int i = 0; i < dataList.size() - 1;i++)
                {
                    for(int j = dataList.size() - 1; j > i; j--)
                    {
                        if(dataList.get(i).getItemId().equals(dataList.get(j).getItemId()))
                        {
                            dataList.remove(j);
                        }
                    }
                }

                recommandAdapter.notifyDataSetChanged();
                break;
            case "3":
                storeRecommandList.clear();
                // Only the first six results are kept.
                for(int i = 0; i < shopTaoList.size();i++)
                {
                    if(i < 6) {
                        storeRecommandList.add(shopTaoList.get(i));
                    }
                }

                storeRecommandAdapter.notifyDataSetChanged();
                break;
            case "4":
                hostestList.clear();
                hostestList.addAll(shopTaoList);

                hostestProductAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null until initHead assigns it.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Subscribe
    public void myEvent(MessageEvent event)
    {
        // Every other message is ignored.
        if(event.getMsg().equals("updatePetType"))
        {
            lazyLoad();
        }
    }
}
