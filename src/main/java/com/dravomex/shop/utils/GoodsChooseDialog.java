/*
 * Shows a full-screen sheet for picking a product specification and quantity, and then adds the
 * choice to the cart or opens order confirmation. The constructor builds the view from the
 * selected spec, wires the click handlers and shows the dialog. It does all of this only when a
 * product is given. The selected spec index and the quantity are fields shared by the handlers, by
 * initSelect and by the dismiss listener. Any dismissal reports the last selected spec index to
 * the callback.
 */
package com.dravomex.shop.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.ConfirmOrderActivity;
import com.dravomex.shop.adapter.ProductSpecificationsAdapter;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.mvp.Callback;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsChooseDialog {

    private Context context;
    private View view;
    /**
     * 0 shows the bottom bar with separate cart and buy buttons; any other value shows the single
     * confirm button. In initSelect, 1 adds to the cart and any other value opens order
     * confirmation.
     */
    private int type;
    private ImageView imgProduct;
    private TextView tvPrice, tvSelected, tvSure, tvProductNum;
    /**
     * Quantity to order; starts at 1 and is never lowered below 1 by the minus button.
     */
    private int productNum = 1;
    private ProductSpecificationsAdapter adapter;
    private ShopBean shopBean;
    /**
     * Index into shopBean.getShopGoodsSpecs(); it must be a valid index, or the first get in
     * initView throws.
     */
    private int selectNum;//选择的是哪个规格
    private AlertDialog dialog;
    private Callback callback;//关闭dialog执行

    public GoodsChooseDialog(Context context, int type, ShopBean shopBean, int selectNum, Callback callback) {
        this.context = context;
        this.type = type;
        this.shopBean = shopBean;
        this.selectNum = selectNum;
        this.callback = callback;

        // With no product nothing is inflated or shown, and the callback is never called.
        if (shopBean == null) {
            return;
        }
        initView();
        initEvent();
        initDialog();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_choose, null);
        imgProduct = view.findViewById(R.id.img_product);
        GlideUtils.loadConerImage(imgProduct, shopBean.getShopGoodsSpecs().get(selectNum).getIcon(), 6);

        tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText("￥" + shopBean.getShopGoodsSpecs().get(selectNum).getFinalPrice());

        tvSelected = view.findViewById(R.id.tv_selected);
        tvSelected.setText("已选择：" + shopBean.getShopGoodsSpecs().get(selectNum).getTitle());

        List<ShopBean.ShopGoodsSpecsBean> shopGoodsSpecs = shopBean.getShopGoodsSpecs();

        RecyclerView rlv = view.findViewById(R.id.rlv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rlv.setLayoutManager(manager);
        adapter = new ProductSpecificationsAdapter(context, shopGoodsSpecs);
        adapter.setSelectNum(selectNum);
        rlv.setAdapter(adapter);

        tvProductNum = view.findViewById(R.id.tv_productNum);

        tvSure = view.findViewById(R.id.tv_sure);
        View ll_bottom = view.findViewById(R.id.ll_bottom);

        // Type 0 hides the single confirm button and shows the bottom bar; other types do the
        // reverse.
        tvSure.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        ll_bottom.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        view.findViewById(R.id.rl_empty).setOnClickListener(view -> dialog.dismiss());
        // An empty listener makes the content area clickable, so taps on it are consumed and are
        // not treated like taps on the empty area that closes the dialog.
        view.findViewById(R.id.cl_content).setOnClickListener(view -> {
        });
        view.findViewById(R.id.img_close).setOnClickListener(view -> dialog.dismiss());

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Storing the new index makes the next initSelect and the dismiss callback use
                // this spec; the image, price and title are then refreshed just as initView did
                // for the first spec.
                selectNum = position;
                GlideUtils.loadConerImage(imgProduct, shopBean.getShopGoodsSpecs().get(position).getIcon(), 6);
                tvPrice.setText("￥" + shopBean.getShopGoodsSpecs().get(position).getFinalPrice());
                tvSelected.setText("已选择：" + shopBean.getShopGoodsSpecs().get(position).getTitle());
                adapter.setSelectNum(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        view.findViewById(R.id.tv_reduce).setOnClickListener(view -> {
            // Pre-decrement, then clamp: at 1 the value drops to 0 and is reset to 1, so the
            // display stays "1".
            if (--productNum < 1) {
                productNum = 1;
            }
            tvProductNum.setText(productNum + "");
        });
        view.findViewById(R.id.tv_add).setOnClickListener(view -> {
            // No upper limit is applied to the quantity here.
            tvProductNum.setText(++productNum + "");
        });
        // The confirm button keeps the type passed in, which is nonzero because this button is
        // only visible then.
        tvSure.setOnClickListener(view -> {
            if (ParamUtils.checkLogin()) {
                initSelect();
            }
        });
        view.findViewById(R.id.tv_addShoppingCart).setOnClickListener(view -> {
            if (ParamUtils.checkLogin()) {
                // Sets the type before initSelect so that the cart branch is taken; type 2 below
                // takes the order branch the same way.
                type = 1;
                initSelect();
            }
        });
        view.findViewById(R.id.tv_toBuy).setOnClickListener(view -> {
            if (ParamUtils.checkLogin()) {
                type = 2;
                initSelect();
            }
        });
    }

    private void initDialog() {
        // show() must come before getWindow(), because the window is used right away to set the
        // animation and make it full screen.
        dialog = new AlertDialog.Builder(context).setView(view)
                .show();
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);

        // Fires on every dismissal, whether from the close button, the empty area, ordering or a
        // successful cart add, and passes the spec index that was chosen last.
        dialog.setOnDismissListener(dialogInterface -> {
            callback.Success(selectNum);
        });//关闭的时候自动调用callback
    }

    private void initSelect() {
        // Adds to the cart over the network; the dialog stays open until onSuccess in addShopCart
        // closes it.
        if (type == 1) {
            ShopBean.ShopGoodsSpecsBean shopGoodsSpecsBean = shopBean.getShopGoodsSpecs().get(selectNum);
            addShopCart(shopBean.getBrandId(), shopGoodsSpecsBean.getGoodId(), productNum + "",
                    shopGoodsSpecsBean.getId());
        } else {
            // Order confirmation takes a JSON array of product maps, here a single entry holding
            // the quantity, brand, good and spec ids.
            List<Map<String, String>> list = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            ShopBean.ShopGoodsSpecsBean bean = shopBean.getShopGoodsSpecs().get(selectNum);
            map.put("num", productNum + "");
            map.put("brandId", shopBean.getBrandId());
            map.put("gooId", bean.getGoodId());
            map.put("specsId", bean.getId());
            list.add(map);
            String productArray = JsonMapper.nonEmptyMapper().toJson(list);
            ConfirmOrderActivity.start(context, productArray, "");
            // Closing here also triggers the dismiss callback with the chosen spec.
            dialog.dismiss();
        }
    }

    private void addShopCart(String brandId, String goodId, String num, String specsId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("brandId", brandId);
        map.put("goodId", goodId);
        map.put("num", num);
        map.put("specsId", specsId);
        RetrofitUtils.init().addShopCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Only a successful add closes the dialog; this observer does nothing on
                        // failure, so the sheet stays open.
                        dialog.dismiss();
                    }
                });
    }
}
