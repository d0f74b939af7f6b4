/*
 * Shows a paged coupon list with a header row where a redeem code can be entered. The pos argument
 * chooses the source: 2 loads coupons usable against the current payment's original price, and any
 * other value loads the user's coupons with type=pos. Refresh goes through lazyLoad, which resets
 * pageNum to 1, while load-more increments pageNum before requesting. The lambda passed to each
 * PageObserver decrements pageNum again, but not below 1. Both loaders fill the same dataList,
 * which the adapter holds, and then call notifyDataSetChanged.
 */
package com.dravomex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.CouponAdapter;
import com.dravomex.mine.databinding.FragmentCouponBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;
import hjt.com.base.utils.PayParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponFragment extends LazyFragment {
    private FragmentCouponBinding mBinding;
    /**
     * The adapter gets this exact list, so the list is only cleared and refilled in place and
     * never reassigned.
     */
    private List<CouponBean> dataList = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * Read from arguments in init; 2 selects findAvailableList, and every other value is sent as
     * the coupon type.
     */
    private int pos;
    /**
     * One-based page counter; a response for page 1 replaces the list, and later pages append to
     * it.
     */
    private int pageNum = 1;

    /**
     * The tab index goes into the arguments Bundle, which Android keeps when the fragment is
     * recreated.
     */
    public static CouponFragment newInstance(int pos) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos",pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0 when the key is absent, but it needs arguments to exist, as newInstance
        // provides.
        pos=getArguments().getInt("pos",0);

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter=new CouponAdapter(getContext(),dataList,pos);
        mBinding.rlv.setAdapter(couponAdapter);
        // The header holds the redeem input, so it is not part of dataList.
        couponAdapter.addHeaderView(initHead());
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reuses lazyLoad, so it always restarts from page 1.
        mBinding.srl.setOnRefreshListener(refreshLayout -> lazyLoad())
                .setOnLoadMoreListener(refreshLayout -> {
                    // The page number is bumped before the request is sent; the rollback lambda in
                    // PageObserver can step it back, but not below 1.
                    pageNum++;
                    if(pos==2){
                        findAvailableList();
                    }else{
                        findUserCoupon();
                    }
                }).setEnableOverScrollDrag(true);
    }

    private View initHead(){
        // The view is inflated without a parent because the adapter attaches it as a header.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_coupon,null);
        EditText et_couponNo=view.findViewById(R.id.et_couponNo);
        TextView tv_exchange=view.findViewById(R.id.tv_exchange);
        tv_exchange.setOnClickListener(v -> {
            // An empty code is rejected with a prompt, and no request is sent.
            if(et_couponNo.getText().toString().equals("")){
                show("请输入优惠券兑换码");
                return;
            }
            ((BaseActivity)getActivity()).hideSolfKeyboard(et_couponNo);
            exchangeCoupon(et_couponNo.getText().toString());
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        pageNum=1;
        if(pos==2){
            findAvailableList();
        }else{
            findUserCoupon();
        }
    }

    /**
     * 我的->优惠券->优惠券-->查询优惠券
     */
    private void findUserCoupon(){
        Map<String,String>map=ParamUtils.getNormalParamsMap();
        map.put("page",pageNum+"");
        // The tab index itself is sent as the coupon type filter.
        map.put("type",pos+"");
        RetrofitUtils.init().findUserCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CouponBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CouponBean>> t) {
                        List<CouponBean>respData=t.getData();
                        // A full page of 20 means there may be more, so load-more stays enabled.
                        // For example, 20 items keep it on and 13 items turn it off. Both finish
                        // calls are made because either gesture may have started the request.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respData.size()==20);
                        if(pageNum==1){
                            dataList.clear();
                        }
                        dataList.addAll(respData);
                        couponAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 我的->优惠券->优惠券-->兑换优惠券
     * @param exchangeCode--优惠券兑换码
     */
    private void exchangeCoupon(String exchangeCode){
        Map<String,String>map=ParamUtils.getNormalParamsMap();
        map.put("exchangeCode",exchangeCode);
        RetrofitUtils.init().exchangeCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> t) {
                        // After a successful redeem, the server message is shown and the list
                        // reloads from page 1 so the new coupon can appear.
                        show(t.getMsg());
                        lazyLoad();

                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> t) {
                        // The base handling is kept, and the server's message is also shown to the
                        // user.
                        super.onOtherCodeResult(t);
                        show(t.getMsg());
                    }
                });
    }

    /**功能描述：获取可使用的优惠券列表
     */
    private void findAvailableList(){
        Map<String,String>map=ParamUtils.getNormalParamsMap();
        // achieve is taken from the PayParams singleton's original price, so the result depends on
        // the payment currently in progress.
        map.put("achieve",PayParams.getInstance().getOriginPrice()+"");
        map.put("page",pageNum+"");
        RetrofitUtils.init().findAvailableList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<CouponBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<CouponBean>> t) {
                        List<CouponBean>respData=t.getData();
                        // The same 20-item threshold decides whether load-more stays enabled.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(respData.size()==20);
                        if(pageNum==1){
                            dataList.clear();
                        }
                        dataList.addAll(respData);
                        couponAdapter.notifyDataSetChanged();
                    }
                });
    }

}
