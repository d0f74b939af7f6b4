/*
 * Shows the user's orders page by page, one status filter per tab. In init, pos maps to
 * orderStatus: 0 means all orders, and 1, 2 and 3 mean waiting for payment, shipping and receipt.
 * Pull-to-refresh and the EventBus message "mineUpdateMyOrder" both reload from page 1, while
 * load-more increments pageNum first. The PageObserver rollback lambda can step pageNum back, but
 * not below 1. Load-more stays enabled only after a full page of 10.
 */
package com.dravomex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.OrderAdapter;
import com.dravomex.mine.databinding.FragmentOrderBinding;
import com.dravomex.mine.utils.OrderEmptyView;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.mine.OrderBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends LazyFragment {
    /**
     * Status codes are sent as the orderStatus request parameter; only WAITPAY, WAITSEND and
     * WAITRECEIVE are chosen by init.
     */
    public static final int ORDER_STATUS_CLOSED=-1;//已关闭
    public static final int ORDER_STATUS_WAITPAY=0;//待支付
    public static final int ORDER_STATUS_WAITSEND=1;//待发货
    public static final int ORDER_STATUS_WAITRECEIVE=2;//待收货
    public static final int ORDER_STATUS_FINISH=3;//完成

    private FragmentOrderBinding mBinding;
    private OrderAdapter orderAdapter;
    private OrderEmptyView orderEmptyView;
    /**
     * Tab index from the arguments; it is only used to pick orderStatus.
     */
    private int pos;
    private int pageNum=1;
    private List<OrderBean>dataList=new ArrayList<>();
    // 100: all orders, no status filter
    private int orderStatus=100;

    public static OrderFragment newInstance(int pos){
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos",pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pos=getArguments().getInt("pos",0);
        // A pos outside 0 to 3 leaves orderStatus at 100, so that tab lists all orders unfiltered.
        switch (pos){
            case 0:
                orderStatus=100 ;
                break;
            case 1:
                orderStatus=ORDER_STATUS_WAITPAY;
                break;
            case 2:
                orderStatus=ORDER_STATUS_WAITSEND;
                break;
            case 3:
                orderStatus=ORDER_STATUS_WAITRECEIVE;
                break;
        }
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter=new OrderAdapter(getContext(),dataList);
        mBinding.rlv.setAdapter(orderAdapter);
        orderEmptyView=new OrderEmptyView(getContext(),mBinding.rlv);
    }

    @Override
    protected void initEvent() {

        mBinding.srl.setOnRefreshListener(refreshLayout -> {
           // Refresh resets pageNum here instead of calling lazyLoad, because lazyLoad does not
           // reset it.
           pageNum=1;
            getOrderList();
        }).setOnLoadMoreListener(refreshLayout -> {
           // The page is bumped before the request, and the PageObserver lambda can undo it.
           pageNum++;
            getOrderList();
        });
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true turns on the base class's EventBus handling, which myEvent depends on.
        return true;
    }

    @Override
    protected void lazyLoad() {
        // Loads whatever pageNum currently holds, which is 1 on the first load.
        getOrderList();
    }

    private void getOrderList(){
        Map<String,String> map=ParamUtils.getNormalParamsMap();
        map.put("page",pageNum+"");
        // The 100 sentinel means the parameter is left out entirely. For example, pos 1 gives
        // orderStatus 0, which sends orderStatus=0, while pos 0 sends no orderStatus.
        if(orderStatus!=100){
            map.put("orderStatus",orderStatus+"");
        }
        RetrofitUtils.init().findOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<OrderBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<OrderBean>> t) {
                        List<OrderBean>respData=t.getData();
                        // No pageSize is sent here, and a full page is taken to be 10 items. For
                        // example, 10 items keep load-more on and 4 items turn it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respData.size()==10);
                        if(pageNum==1){
                            dataList.clear();
                            // The empty view is attached only once the first page arrives.
                            orderAdapter.setEmptyView(orderEmptyView.getView());
                        }
                        dataList.addAll(respData);
                        orderAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent){
        // Only this exact message reloads the list from page 1; every other event is ignored.
        if(messageEvent.getMsg().equals("mineUpdateMyOrder")){
            pageNum=1;
            getOrderList();
        }
    }
}
