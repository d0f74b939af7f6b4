/*
 * Renders the circle feed with one of four row layouts, chosen per item by the predicates in the
 * delegates registered in the constructor. The video, image-count and multi-image delegates all
 * share the author, content, share, follow and like bindings in initCommon. A follow or like tap
 * goes through login checks, then calls editFans or thumbup, which send the request on the io
 * scheduler and handle the result on the main thread. On success they change the matching entry in
 * mDatas and refresh through the wrapper supplied by setWrapper. isHasHeadView shifts the row
 * position back by one so it lines up with mDatas when a header sits above the list.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.activity.NewDynamicDetailActivity;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.adapter.recyclerview.base.ItemViewDelegate;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.adapter.recyclerview.itemdecoration.RecycleGridDivider;
import com.tong.lib.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.NetWorkUtils;
import com.tong.lib.utils.SPUtils;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.MsgParseUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CircleListAdapter extends MultiItemTypeAdapter<CircleListBean> {

    /**
     * Refreshes go through this wrapper rather than the adapter itself, so setWrapper must be
     * called before any like or follow response arrives, because both success paths dereference
     * it.
     */
    private HeaderAndFooterWrapper wrapper;

    /**
     * Defaults to true, so each index taken from a row position is reduced by one unless
     * setHasHeadView(false) is called.
     */
    private boolean isHasHeadView = true;

    /**
     * Every item that is not a ranking entry matches at least one of the video, image-count or
     * multi-image predicates, and a ranking entry matches only the ranking predicate, so every
     * item gets a layout.
     */
    public CircleListAdapter(Context context, List<CircleListBean> datas) {
        super(context, datas);
        addItemViewDelegate(initVideo())
                .addItemViewDelegate(initNum())
                .addItemViewDelegate(initOther())
                .addItemViewDelegate(initPopularityRank());

    }

    /**
     * Shared binding for the video, image-count and multi-image rows; the ranking row does not
     * call it. Assumes getUser() and getLevel() are non-null and that getCreateTime() has at least
     * eight characters, since the substring below fails on anything shorter.
     */
    private void initCommon(ViewHolder holder, CircleListBean bean, int position){
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_author),bean.getUser().getAvatar());

        // The date trims the first five and last three characters, so a value shaped yyyy-MM-dd
        // HH:mm:ss displays as MM-dd HH:mm. The share action passes the first resource's URL, or
        // an empty string when there are no resources.
        holder.setOnClickListener(R.id.cl_content,v -> NewDynamicDetailActivity.start(mContext,bean.getId()))
                .setOnClickListener(R.id.img_author, v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(bean.getUserId()))
                .setText(R.id.tv_author, bean.getUser().getUserName())
                .setText(R.id.tv_date, bean.getCreateTime().substring(5, bean.getCreateTime().length() - 3))
                .setVisible(R.id.img_authorLevel, bean.getUser().getAuthStatus() == 0)
                .setVisible(R.id.img_authorAuthentication1, bean.getUser().getAuthStatus() != 0)
                .setVisible(R.id.img_authorAuthentication2, bean.getUser().getAuthStatus() != 0)
                .setVisible(R.id.img_authentication, bean.getUser().getAuthStatus() != 0)
                .setText(R.id.tv_content, bean.getContent())
                .setVisible(R.id.tv_content, !StringUtil.isEmpty(bean.getContent()))
                .setVisible(R.id.ll_identifier,bean.getDynamicType() != null &&!StringUtil.isEmpty(bean.getDynamicType().getTitle()) )
                .setText(R.id.tv_identifier, bean.getDynamicType() == null? "" : bean.getDynamicType().getTitle())
                .setText(R.id.tv_likeNum, bean.getThumbupCount())
                .setText(R.id.tv_commentNum, bean.getAnswerCount())
                .setOnClickListener(R.id.img_share, v -> ArouterUtils.share("5",bean.getId(),bean.getContent(),bean.getResources() != null && bean.getResources().size()>0?bean.getResources().get(0).getOurl():"",bean.getUser().getUserId()));

        // Runs after the plain setText on tv_content, so whatever parseString writes into that
        // view is what stays on screen.
        MsgParseUtils.parseString(mContext,bean.getContent(), (TextView) holder.getView(R.id.tv_content));
        // Picks the icons for each auth status: 0 loads the level icon, while 1, 2 and 3 load the
        // small level icon plus a distinct pair of badge drawables. Any other value loads no
        // status icon.
        switch (bean.getUser().getAuthStatus()) {
            case 0:
                GlideUtils.loadImage((ImageView) holder.getView(R.id.img_authorLevel), bean.getLevel().getIcon());
                break;
            case 1:
                GlideUtils.loadImage((ImageView) holder.getView(R.id.img_authorAuthentication1), bean.getLevel().getIconSmall());
                holder.setImageResource(R.id.img_authorAuthentication2,R.mipmap.ic_circle_authentication_master_green)
                        .setImageResource(R.id.img_authentication,R.mipmap.ic_circle_authentication_green);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) holder.getView(R.id.img_authorAuthentication1), bean.getLevel().getIconSmall());
                holder.setImageResource(R.id.img_authorAuthentication2,R.mipmap.ic_circle_authentication_master)
                        .setImageResource(R.id.img_authentication,R.mipmap.ic_circle_authentication);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) holder.getView(R.id.img_authorAuthentication1), bean.getLevel().getIconSmall());
                holder.setImageResource(R.id.img_authorAuthentication2,R.mipmap.ic_authentication_status_3)
                        .setImageResource(R.id.img_authentication,R.mipmap.ic_authentication_status_3_small);
                break;
        }
        // Runs after the switch on every bind, so these two views end up hidden whatever the auth
        // status, even though images were loaded into them above.
        holder.setVisible(R.id.img_authorLevel,false)
                .setVisible(R.id.img_authorAuthentication1,false);
        GlideUtils.loadImageSmallSize((ImageView) holder.getView(R.id.img_authorLevel),bean.getLevel().getIcon());
        TextView tv_follow = holder.getView(R.id.tv_follow);
        // Selected state and label both come from isIsFollow, so a refresh after editFans flips
        // the item's flag and redraws the button.
        tv_follow.setSelected(bean.isIsFollow());
        tv_follow.setText(bean.isIsFollow() ? "已关注" : "+ 关注");
        tv_follow.setOnClickListener(v -> {
            if (!ParamUtils.isLogin()){
                ((MainService)ARouter.getInstance().build("/main/service").navigation()).startLogin();
                return;
            }
            // Row positions include the header when isHasHeadView is true, so position 3 becomes
            // mDatas index 2 in that case.
            editFans(isHasHeadView ? position - 1 : position,bean.getUserId());
        });

        LikeButton lbIsLike = holder.getView(R.id.lb_isLike);
        // Rebinding resets the button from the bean, which is how a failed thumbup reverts the
        // visual toggle once the wrapper refreshes.
        lbIsLike.setLiked(bean.isIsThumbup());
        // Both the liked and unliked callbacks send the same thumbup request, and the bean's
        // current isIsThumbup decides which way the local count moves when it succeeds.
        lbIsLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!ParamUtils.isLogin()){
                    ((MainService)ARouter.getInstance().build("/main/service").navigation()).startLogin();
                    // Undoes the tap immediately, because no request is sent for a user who is not
                    // logged in.
                    lbIsLike.setLiked(false);
                    return;
                }
                thumbup(isHasHeadView ? position - 1 : position,bean.getId());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!ParamUtils.isLogin()){
                    ((MainService)ARouter.getInstance().build("/main/service").navigation()).startLogin();
                    lbIsLike.setLiked(false);
                    return;
                }
                thumbup(isHasHeadView ? position - 1 : position,bean.getId());
            }
        });
    }

    /**
     * Multi-image layout: applies to non-ranking items whose resource count is not 0, 1, 2 or 4
     * and whose first resource is not an mp4. For example, three images land here, while two
     * images go to the image-count layout. getResources() must be non-null, because size() is
     * called on it directly.
     */
    private ItemViewDelegate<CircleListBean> initOther() {

        return new ItemViewDelegate<CircleListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.rlv_circle_list_other;
            }

            @Override
            public boolean isForViewType(CircleListBean item, int position) {
                return !item.isPopularityRank()
                        && !((item.getResources().size() > 0 && item.getResources().get(0).getOurl().endsWith("mp4"))
                        || item.getResources().size() == 0
                        || (item.getResources().size() == 1 && !item.getResources().get(0).getOurl().endsWith("mp4"))
                        || item.getResources().size() == 2
                        || item.getResources().size() == 4);
            }

            @Override
            public void convert(ViewHolder holder, CircleListBean circleListBean, int position) {
                initCommon(holder,circleListBean,position);

                RecyclerView rclView = holder.getView(R.id.rlv);
                // Each bind sets a fresh three-column grid and a new content adapter, so a
                // recycled holder shows only the current item's resources.
                rclView.setLayoutManager(new GridLayoutManager(mContext, 3));
                CircleListOtherContentAdapter contentAdapter = new CircleListOtherContentAdapter(mContext, circleListBean.getResources());
                // Recycled holders keep their decorations, so the divider is added only the first
                // time to avoid stacking spacing on every rebind.
                if (rclView.getItemDecorationCount() == 0){
                    rclView.addItemDecoration(new RecycleGridDivider(SizeUtils.dp2px(5)));
                }
                rclView.setAdapter(contentAdapter);
                contentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPictureDisplay(circleListBean.getResources(), position,circleListBean.getUser().getUserName());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        };
    }

    //1 2 4
    private ItemViewDelegate<CircleListBean> initNum() {
        // Image-count layout for non-ranking items with 0 resources, 2 or 4 resources, or a single
        // resource that is not an mp4. Zero resources also matches, which hides all three image
        // containers and loads nothing.
        return new ItemViewDelegate<CircleListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.rlv_circle_list_num;
            }

            @Override
            public boolean isForViewType(CircleListBean item, int position) {
                return !item.isPopularityRank() &&
                        (item.getResources().size() == 0 ||
                                (item.getResources().size() == 1 && !item.getResources().get(0).getOurl().endsWith("mp4")) ||
                                item.getResources().size() == 2 ||
                                item.getResources().size() == 4);
            }

            @Override
            public void convert(ViewHolder holder, CircleListBean bean, int position) {
                initCommon(holder,bean,position);

                MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                // Maps each image view to its index in getResources(); for example, img_num4_3
                // opens the viewer at index 2. Any id not listed falls back to 0.
                View.OnClickListener listener = v -> {
                    int index = 0;
                    if (v.getId() == R.id.img_num1 || v.getId() == R.id.img_num2_1 || v.getId() == R.id.img_num4_1) {
                        index = 0;
                    } else if (v.getId() == R.id.img_num2_2 || v.getId() == R.id.img_num4_2) {
                        index = 1;
                    } else if (v.getId() == R.id.img_num4_3) {
                        index = 2;
                    } else if (v.getId() == R.id.img_num4_4) {
                        index = 3;
                    }
                    service.startPictureDisplay(bean.getResources(), index,bean.getUser().getUserName());
                };

                // Exactly one container is visible for counts 1, 2 or 4, and none for 0; the
                // switch below fills only the views in the visible container.
                holder.setVisible(R.id.img_num1,bean.getResources().size() == 1)
                        .setVisible(R.id.ll_num2,bean.getResources().size() == 2)
                        .setVisible(R.id.ll_num4,bean.getResources().size() == 4)
                        .setOnClickListener(R.id.img_num1,listener)
                        .setOnClickListener(R.id.img_num2_1,listener)
                        .setOnClickListener(R.id.img_num2_2,listener)
                        .setOnClickListener(R.id.img_num4_1,listener)
                        .setOnClickListener(R.id.img_num4_2,listener)
                        .setOnClickListener(R.id.img_num4_3,listener)
                        .setOnClickListener(R.id.img_num4_4,listener);
                switch (bean.getResources().size()) {
                    case 1:
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num1), bean.getResources().get(0).getOurl(),5);
                        break;
                    case 2:
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num2_1), bean.getResources().get(0).getOurl(),5);
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num2_2), bean.getResources().get(1).getOurl(),5);
                        break;
                    case 4:
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num4_1), bean.getResources().get(0).getOurl(),5);
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num4_2), bean.getResources().get(1).getOurl(),5);
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num4_3), bean.getResources().get(2).getOurl(),5);
                        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img_num4_4), bean.getResources().get(3).getOurl(),5);
                        break;
                }
            }
        };
    }

    /**
     * Video layout for a non-ranking item whose first resource URL ends in "mp4". It matches by
     * suffix only, so a list starting with an mp4 comes here however many resources follow it.
     */
    private ItemViewDelegate<CircleListBean> initVideo() {
        return new ItemViewDelegate<CircleListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.rlv_circle_list_video;
            }

            @Override
            public boolean isForViewType(CircleListBean item, int position) {
                return !item.isPopularityRank() && item.getResources().size() > 0 && item.getResources().get(0).getOurl().endsWith("mp4");
            }

            @Override
            public void convert(ViewHolder holder, CircleListBean bean, int position) {
                initCommon(holder,bean,position);
                // Portrait video (height greater than width) uses rl_height; square or landscape
                // uses rl_widtht. Exactly one is visible, and both open full-screen play on the
                // first resource's URL.
                holder.setVisible(R.id.rl_height, bean.getResources().get(0).getHeight() > bean.getResources().get(0).getWidth())
                        .setOnClickListener(R.id.rl_height, v -> {
                            SPUtils.put("use_info","1");
                            ((MainService) ARouter.getInstance().build("/main/service").navigation()).startVideoFullPlay(bean.getResources().get(0).getOurl());
                        })
                        .setVisible(R.id.rl_widtht, bean.getResources().get(0).getHeight() <= bean.getResources().get(0).getWidth())
                        .setOnClickListener(R.id.rl_widtht, v ->{
                            SPUtils.put("use_info","1");
                            ((MainService) ARouter.getInstance().build("/main/service").navigation()).startVideoFullPlay(bean.getResources().get(0).getOurl());
                        });

                String url ;
                // The GIF cover is used only on Wi-Fi and when it is non-empty, and the play icons
                // are hidden in that case. Otherwise the cover URL is the video URL plus a suffix
                // built from getCoverTime(), and the play icons are shown.
                if (!StringUtil.isEmpty(bean.getGifCover()) && NetWorkUtils.netIsWifi()){
                    url = bean.getGifCover();

                    holder.setVisible(R.id.img_play1,false)
                            .setVisible(R.id.img_play2,false);
                }else {
                    url = bean.getResources().get(0).getOurl() + NormalParamsUtils.getInstance().getAppendUrl(bean.getCoverTime());
                    holder.setVisible(R.id.img_play1,true)
                            .setVisible(R.id.img_play2,true);
                }
                // Both cover views get the same URL because the visibility set above decides which
                // one the user sees.
                GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_videoCoverHeight), url,5);
                GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_videoCoverWidtht), url,5);
            }
        };
    }

    /**
     * Ranking entry layout, matched solely by isPopularityRank(). It binds no author or content
     * data, only a tap that navigates to the ranking list route.
     */
    private ItemViewDelegate<CircleListBean> initPopularityRank(){
        return new ItemViewDelegate<CircleListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.rlv_circle_list_popularity_rank;
            }

            @Override
            public boolean isForViewType(CircleListBean item, int position) {
                return item.isPopularityRank();
            }

            @Override
            public void convert(ViewHolder holder, CircleListBean circleListBean, int position) {
                holder.setOnClickListener(R.id.img,v -> ArouterUtils.navigation("/circle/popularityList"));
            }
        };
    }

    public void setWrapper(HeaderAndFooterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Sends the like toggle with type "5" for id. On success it flips the local flag and moves the
     * count by one: a count of "12" that was not liked becomes liked with "13". The count must
     * parse as an integer, or parseInt throws inside onSuccess.
     */
    private void thumbup(int pos, String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("type", "5");
        RetrofitUtils.init()
                .thumbup(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setIsThumbup(!mDatas.get(pos).isIsThumbup());
                        int isThumbup = mDatas.get(pos).isIsThumbup() ? Integer.parseInt(mDatas.get(pos).getThumbupCount()) + 1 : Integer.parseInt(mDatas.get(pos).getThumbupCount()) - 1;
                        mDatas.get(pos).setThumbupCount(isThumbup + "");
                        // A full refresh rebinds the LikeButton and count from mDatas, so the
                        // screen matches the new state.
                        wrapper.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        Toast.makeText(mContext,respone.getMsg(),Toast.LENGTH_SHORT).show();
                        // Refreshing on a rejected request rebinds the LikeButton from the
                        // unchanged bean, which undoes the optimistic toggle the user saw.
                        wrapper.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Toggles follow for the user id, then inverts isFollow on the entry at pos and refreshes
     * through the wrapper. On a non-success code it only shows the server message, so the button
     * keeps its previous state.
     */
    private void editFans(int pos, String id) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init()
                .editFans(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setIsFollow(!mDatas.get(pos).isIsFollow());
                        wrapper.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        Toast.makeText(mContext, respone.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Must match whether the wrapper actually has a header; otherwise thumbup and editFans change
     * the neighbouring entry in mDatas.
     */
    public void setHasHeadView(boolean hasHeadView) {
        isHasHeadView = hasHeadView;
    }
}
