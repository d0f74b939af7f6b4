/*
 * Binds feed cards for a waterfall list. A bean marked as popularity rank shows only an image that
 * opens "/circle/popularityList". Any other bean shows a cover sized by its first resource's
 * aspect ratio, a blue #topic# tag before its text, the author and a like button. The like button
 * calls thumbup with the bean's mDatas index, and thumbup flips that bean's like flag and count
 * and writes the new count into the row. addData filters beans before appending, and addHeightList
 * fills a list of random heights for callers.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.NetWorkUtils;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TopicAdapter extends CommonAllAdapter<CircleListBean> {

    /**
     * Filled only by addHeightList and returned by getHeightList; binding never reads it.
     */
    private List<Integer> heightList;//瀑布流需要
    /**
     * Defaults to true. While true, the like handlers subtract one from the adapter position to
     * get the mDatas index.
     */
    private boolean isHasHeadView = true;
    /**
     * Reset on every non-rank bind, so it holds only the tag of the last bound row; the click
     * handler uses a local copy instead.
     */
    private String title;
    /**
     * When true, onViewAttachedToWindow skips the parent class handling.
     */
    private boolean isShieldOnViewAttachedToWindowMethod;

    public TopicAdapter(Context context, List<CircleListBean> list) {
        super(context, list);
        heightList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_topic;
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean bean,  int position) {
        if (bean.isPopularityRank()) {
            //人气排行
            holder
            .setVisible(R.id.cl_content, false)
            .setVisible(R.id.img, true)
            .setOnClickListener(R.id.img, view -> ArouterUtils.navigation("/circle/popularityList"));
        } else {
            ImageView imgContent = holder.getView(R.id.img_content);
            ViewGroup.LayoutParams params = imgContent.getLayoutParams();
            List<CircleListBean.ResourcesBean> list = bean.getResources();
            if (list != null && list.size() > 0) {
                // Half of (SizeUtils.getScreenWeight() minus 15), scaled by the first resource's
                // height/width ratio. A value of 375 and a 1000×1500 resource give 180 × 1.5 =
                // 270, which dp2px then converts.
                int imgH = (int) (((((SizeUtils.getScreenWeight() - 15) / 2)) * ((float)list.get(0).getHeight() / (float) list.get(0).getWidth())));
                // A zero result, for example from a resource with height 0, falls back to 130.
                if (imgH == 0) {
                    imgH = 130;
                }
                params.height = SizeUtils.dp2px(imgH);
                if (list.get(0).getOurl().endsWith("mp4")) {
                    // For video, the GIF cover is used only when it is non-empty and the network
                    // is Wi-Fi. Otherwise the first resource URL is used, followed by the string
                    // that NormalParamsUtils builds from coverTime.
                    GlideUtils.loadConerImage(imgContent, (!StringUtil.isEmpty(bean.getGifCover()) && NetWorkUtils.netIsWifi()) ? bean.getGifCover() : bean.getResources().get(0).getOurl() + NormalParamsUtils.getInstance().getAppendUrl(bean.getCoverTime()), 10);
                } else {
                    GlideUtils.loadConerImage(imgContent, list.get(0).getOurl(), 10);
                }
            } else {
                // Beans without resources get the fixed height of 130 and the error placeholder.
                params.height = SizeUtils.dp2px(130);
                imgContent.setImageResource(R.mipmap.ic_error);
            }


            //类型
            title = "";
            // A type titled "Travel" gives "#Travel#". A missing type or an empty title leaves the
            // tag empty.
            if (bean.getDynamicType() != null && !StringUtil.isEmpty(bean.getDynamicType().getTitle())) {
                title = "#" + bean.getDynamicType().getTitle() + "#";
            }
            // The click handler runs later, after other rows have been bound and have rewritten
            // the title field. A local copy keeps this row's tag.
            String rowTitle = title;

            // Both the tag and the content are escaped before they go into the markup. The text
            // view is hidden when the content is empty, even if a tag exists.
            holder
            .setVisible(R.id.cl_content, true)
            .setVisible(R.id.img, false)
            .setVisible(R.id.img_videoPlay, list != null && list.size() > 0 &&  list.get(0).getOurl().endsWith("mp4"))
            .setText(R.id.tv_content, Html.fromHtml("<font color='#1C9CFF'>" + htmlEncode(title) + "</font>" + htmlEncode(bean.getContent())))
            .setVisible(R.id.tv_content, !StringUtil.isEmpty(bean.getContent()))
            .setText(R.id.tv_authorName, bean.getUser() != null ? bean.getUser().getUserName() : "")
            .setText(R.id.tv_likeNum, bean.getThumbupCount())
            .setOnClickListener(R.id.cl_content, view -> {
                //详情
                MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                service.startDynamicDetails(bean.getId(), rowTitle);
            } );
            if (bean.getUser() != null) {
                GlideUtils.loadCircleImage(holder.getView(R.id.img_author), bean.getUser().getAvatar());
            }

            final LikeButton lbIsLike = holder.getView(R.id.lb_isLike);
            // The state is set from the bean on every bind, so a recycled row shows this bean's
            // like state.
            lbIsLike.setLiked(bean.isIsThumbup());
            lbIsLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // A user who is not logged in is sent to login, and the button is reset to
                    // unliked without calling thumbup.
                    if (!ParamUtils.isLogin()) {
                        MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                        service.startLogin();
                        lbIsLike.setLiked(false);
                        return;
                    }
                    // With a header, adapter position 3 maps to mDatas index 2.
                    thumbup(isHasHeadView ? position - 1 : position, bean.getId(), holder.getView(R.id.tv_likeNum), lbIsLike);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!ParamUtils.isLogin()) {
                        MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                        service.startLogin();
                        lbIsLike.setLiked(false);
                        return;
                    }
                    thumbup(isHasHeadView ? position - 1 : position,bean.getId(), holder.getView(R.id.tv_likeNum), lbIsLike);
                }
            });
        }

    }

    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void thumbup(int pos, String circleId, TextView tv, LikeButton likeButton) {
        // Sends type "5" with the base parameters. Like and unlike make this same call, and
        // success toggles the state instead of setting it.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("type", "5");
        RetrofitUtils.init().thumbup(circleId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        mDatas.get(pos).setIsThumbup(!mDatas.get(pos).isIsThumbup());
                        // A count of "12" becomes 13 after a like and 11 after an unlike. The
                        // count string must parse as an integer.
                        int likeCount = mDatas.get(pos).isIsThumbup() ? Integer.parseInt(mDatas.get(pos).getThumbupCount()) + 1 : Integer.parseInt(mDatas.get(pos).getThumbupCount()) - 1;
                        mDatas.get(pos).setThumbupCount( likeCount + "");
                        tv.setText(mDatas.get(pos).getThumbupCount() + "");
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        likeButton.setLiked(false);
                        Toast.makeText(mContext, respone.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void setHasHeadView(boolean hasHeadView) {
        isHasHeadView = hasHeadView;
    }

    public void addData(List<CircleListBean> list) {
        // Walks backwards so that removing an item does not shift the indices still to be checked.
        // The caller's list is modified in place.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getResources() == null || (list.get(i).getResources() != null && list.get(i).getResources().size() == 0)) {
                list.remove(i);
            }
        }
        // No notify call is made here, so the caller must refresh the adapter after appending.
        mDatas.addAll(list);
    }

    public List<Integer> getHeightList() {
        return heightList;
    }

    /**
     * 瀑布流，生成随机高度
     */
    public void addHeightList(int size) {
        for (int i = 0; i < size; i++) {
            // nextInt(150) returns 0 to 149, so each height is between 250 and 399.
            int randomNum = new Random().nextInt(150) + 250;
            heightList.add(randomNum);

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        if (!isShieldOnViewAttachedToWindowMethod) {
            //屏蔽时跳过父类处理
            super.onViewAttachedToWindow(holder);
        }

    }

    public void isShieldOnViewAttachedToWindowMethod(boolean isShield) {
        isShieldOnViewAttachedToWindowMethod = isShield;
    }
}
