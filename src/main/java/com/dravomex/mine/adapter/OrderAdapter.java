/*
 * Binds each order to a card row. The date, item count and paid total go into text views, and the
 * order's status code decides which action buttons show and what they do. Buttons behind a confirm
 * dialog call delOrder or finishOrder. These send the order id to the server off the main thread
 * and, on success, post a "mineUpdateMyOrder" event on EventBus, so reloading is left to whoever
 * listens; the adapter never edits its own data. The reorder button calls addShopCart and then
 * routes to the cart. Each row also builds a horizontal nested list of product images with
 * OrderImageAdapter, and tapping an image opens the order detail.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.R;
import com.dravomex.mine.activity.LogisticsInfoActivity;
import com.dravomex.mine.activity.OrderDetailActivity;
import com.dravomex.mine.utils.MineParams;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.mine.OrderBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalSureCancleDialog;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends CommonAllAdapter<OrderBean> {

    public OrderAdapter(Context context, List<OrderBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_order;
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean orderBean, int pos) {
        // Only the first 10 characters of createTime are shown as the date. actualTotalPrice is
        // parsed with Double.valueOf, so it must be a numeric string, and is then formatted to two
        // decimals. Both the content area and the image area open the detail page for this order
        // id.
        holder.setText(R.id.tv_date, "下单时间：" + orderBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_productNum, "共" + orderBean.getTotalCount() + "件商品")
                .setText(R.id.tv_priceTotal, "实付￥" + StringUtil.formatTwoDecimalPlaces(Double.valueOf(orderBean.getActualTotalPrice())))
                .setOnClickListener(R.id.cl_content, v -> OrderDetailActivity.start(mContext, orderBean.getId()))
                .setOnClickListener(R.id.rl_img, v -> OrderDetailActivity.start(mContext, orderBean.getId()));
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_deleteOrder = holder.getView(R.id.tv_deleteOrder);
        TextView tv_connectService = holder.getView(R.id.tv_connectService);
        TextView tv_viewLogistics = holder.getView(R.id.tv_viewLogistics);
        TextView tv_sure = holder.getView(R.id.tv_sure);
        // All four buttons are hidden first because a recycled row keeps the visibility set for an
        // earlier order. Each case below turns on only what its status needs, and a status outside
        // -1 to 3 leaves every button hidden.
        tv_deleteOrder.setVisibility(View.GONE);
        tv_connectService.setVisibility(View.GONE);
        tv_viewLogistics.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        switch (orderBean.getOrderStatus()) {
            case -1://交易关闭
                tv_state.setText("交易关闭");
                tv_state.setTextColor(Color.parseColor("#666666"));
                tv_deleteOrder.setVisibility(View.VISIBLE);
                // The dialog is built with the prompt and a confirm callback that runs delOrder.
                // The visible list changes only through the event posted after the server
                // succeeds.
                tv_deleteOrder.setOnClickListener(v -> new NormalSureCancleDialog(mContext, "确定删除订单？", data -> {
                    delOrder(orderBean.getId());
                }));
                break;
            case 0://等待付款
                tv_state.setText("等待付款");
                tv_state.setTextColor(Color.parseColor("#FF602F"));
                tv_sure.setVisibility(View.VISIBLE);
                tv_sure.setText("立即付款");
                // Payment is not handled in this row; the button opens the order detail page just
                // as tapping the card does.
                tv_sure.setOnClickListener(v -> OrderDetailActivity.start(mContext, orderBean.getId()));
                break;
            case 1://等待发货
                tv_state.setText("等待发货");
                tv_state.setTextColor(Color.parseColor("#1FAE1F"));
                tv_connectService.setVisibility(View.VISIBLE);
                break;
            case 2://等待收货
                tv_state.setText("等待收货");
                tv_state.setTextColor(Color.parseColor("#2F91FF"));
                tv_connectService.setVisibility(View.VISIBLE);
                tv_viewLogistics.setVisibility(View.VISIBLE);
                // Passes the order's logistics data and delivery time to the logistics page.
                tv_viewLogistics.setOnClickListener(v -> LogisticsInfoActivity.start(mContext, orderBean.getLogistics(), orderBean.getDeliveryTime()));
                tv_sure.setVisibility(View.VISIBLE);
                tv_sure.setText("确认收货");
                // Confirming receipt calls finishOrder. The status change reaches the list through
                // the refresh event, not by editing this row.
                tv_sure.setOnClickListener(v -> new NormalSureCancleDialog(mContext, "确定收货？", data -> finishOrder(orderBean.getId())));
                break;
            case 3://交易完成
                tv_state.setText("交易完成");
                tv_state.setTextColor(Color.parseColor("#666666"));
                tv_sure.setVisibility(View.VISIBLE);
                tv_sure.setText("再来一单");
                // Reorder adds only the first goods entry with its first spec, at quantity "1", to
                // the cart. This needs getGoods() and that entry's getGoodsSpecs() to be
                // non-empty.
                tv_sure.setOnClickListener(v -> addShopCart(orderBean.getBrandId(), orderBean.getGoods().get(0).getGoodId(), "1", orderBean.getGoods().get(0).getGoodsSpecs().get(0).getSpecsId()));
                break;
        }
        // The listener is set for every status, but the button is visible only for statuses 1 and
        // 2.
        tv_connectService.setOnClickListener(v -> MineParams.getInstance().init2CustomerService());
        RecyclerView rlv = holder.getView(R.id.rlv);
        // A new layout manager and image adapter are made on each bind, so after recycling the
        // nested list always shows this order's goods.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlv.setLayoutManager(linearLayoutManager);
        List<OrderBean.GoodsBean> list = orderBean.getGoods();
        OrderImageAdapter radioImageAdapter = new OrderImageAdapter(mContext, list);
        rlv.setAdapter(radioImageAdapter);
        radioImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                OrderDetailActivity.start(mContext, orderBean.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String orderNo) {
        // Starts from ParamUtils' common parameters and adds orderNo. The request runs on the io
        // scheduler and its result is handled on the main thread. Only onSuccess is overridden;
        // any other outcome is left to BaseObserver.
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("orderNo", orderNo);

        RetrofitUtils.init().delOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        EventBus.getDefault().post(new MessageEvent("mineUpdateMyOrder"));
                    }
                });
    }

    /**
     * 确认收货
     */
    private void finishOrder(String orderNo) {
        // Same request shape as delOrder. On success it posts the same event, so the list reloads
        // with the order's new status.
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("orderNo", orderNo);

        RetrofitUtils.init().finishOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        EventBus.getDefault().post(new MessageEvent("mineUpdateMyOrder"));
                    }
                });
    }

    /**
     * 添加商品到购物车
     */
    private void addShopCart(String brandId, String goodId, String num, String specsId) {
        // Sends brand, good, quantity and spec ids. ARouter opens "/shop/shoppingCart" only inside
        // onSuccess, so the cart appears only after the add went through.
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("brandId", brandId);
        params.put("goodId", goodId);
        params.put("num", num);
        params.put("specsId", specsId);

        RetrofitUtils.init().addShopCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        ARouter.getInstance().build("/shop/shoppingCart").navigation();
                    }
                });
    }
}
