/*
 * Binds the cart items of one shop into rows and sends quantity edits and deletions to the server
 * with Retrofit and RxJava. Each row has a select toggle, a quantity stepper, a price, and a
 * layout for invalid items. The item list is held by reference and changed in place: clicks flip
 * the select flag or rewrite the count, and a confirmed delete removes the item. After each change
 * the code calls the parent ShoppingCartAdapter's myNotifyDataSetChanged rather than this
 * adapter's own notify methods. Row holders implement WeSwipeHelper's callback, which tells the
 * swipe helper how far the row slides and which views it moves.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.tong.lib.adapter.recyclerview.helper.WeSwipeHelper;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/*
 * 购物车里每个店铺的商品列表
 */
public class ShopCartContentAdapter extends RecyclerView.Adapter<ShopCartContentAdapter.RecViewHolder> {

    /**
     * Used to inflate rows and to start ProductDetailActivity from a row click.
     */
    private Context context;
    /**
     * The same list object the caller passed in. Click handlers and the delete callback change it
     * in place, so the caller sees every change.
     */
    private List<ShopCartBean.ShopCartsBean> dataList;
    /**
     * Parent adapter that every change here reports to.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    public ShopCartContentAdapter(Context context, List<ShopCartBean.ShopCartsBean> dataList, ShoppingCartAdapter shoppingCartAdapter) {
        this.context = context;
        this.dataList = dataList;
        this.shoppingCartAdapter = shoppingCartAdapter;
    }

    @NonNull
    @Override
    public RecViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rlv_shop_cart_content, viewGroup, false);
        return new RecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecViewHolder holder, int position) {
        // The lambdas below capture this bean object, not the position, so a later click acts on
        // the same item even if rows have shifted since binding.
        ShopCartBean.ShopCartsBean bean = dataList.get(position);
        ShopBean.ShopGoodsSpecsBean shopGoodsSpecs = bean.getShopGoodsSpecs();

        holder.imgSelect.setImageResource(bean.isSelect()?R.mipmap.ic_circle_yellow_selected:R.mipmap.ic_circle_grey_unselected);
        // Only the flag is flipped here; the icon changes when the parent's redraw binds this row
        // again.
        holder.imgSelect.setOnClickListener((v)->{
            bean.setSelect(!bean.isSelect());
            shoppingCartAdapter.myNotifyDataSetChanged();
        });

        GlideUtils.loadConerImage(holder.imgProduct,shopGoodsSpecs.getIcon(),3);
        holder.tvProductName.setText(bean.getShopGoods().getTitle());
        holder.tvSpecifications.setText("规格："+shopGoodsSpecs.getTitle());
        // The count is kept as a string and parsed again in each stepper click and in the
        // over-stock check.
        holder.tvProductNum.setText(bean.getNum());
        holder.tvPrice.setText("￥"+ StringUtil.formatTwoDecimalPlaces(Double.valueOf(shopGoodsSpecs.getFinalPrice())));
        // The count is decremented and clamped at 1. From "1" it becomes 0, is clamped back to 1,
        // and the edit request is still sent with "1". The bean is updated before the server
        // answers.
        holder.imgReduce.setOnClickListener((v)->{
            int intNum = Integer.parseInt(bean.getNum());
            intNum -= 1;
            if(intNum<1){
                intNum =1;
            }
            bean.setNum(""+intNum);
            eidtShopCart(bean.getId(),""+intNum);
            shoppingCartAdapter.myNotifyDataSetChanged();
        });
        // There is no upper bound here; a count past stock is only flagged by isOverStock on the
        // next bind.
        holder.imgAdd.setOnClickListener((v)->{
            int intNum = Integer.parseInt(bean.getNum());
            intNum += 1;
            bean.setNum(""+intNum);
            eidtShopCart(bean.getId(),bean.getNum());
            shoppingCartAdapter.myNotifyDataSetChanged();
        });


        //默认全部有效状态
        holder.tvInvalid.setVisibility(View.GONE);
        // Every view the invalid branch changes is reset first. Holders are recycled, so a row
        // that last showed a delisted item would otherwise keep its hidden and grey state.
        holder.imgSelect.setVisibility(View.VISIBLE);
        holder.imgProductState.setVisibility(View.GONE);
        holder.tvProductName.setTextColor(Color.parseColor("#333333"));
        holder.rlSpecifications.setVisibility(View.VISIBLE);
        holder.tvProductState.setVisibility(View.GONE);
        holder.tvPrice.setVisibility(View.VISIBLE);
        holder.llNum.setVisibility(View.VISIBLE);

        // Delisted or sold-out items lose the select toggle, specification, price and stepper, and
        // show a state icon and text instead.
        if(bean.isDismount()||bean.isShortSale()){
            holder.tvInvalid.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the toggle's space, so the row content stays
            // aligned with valid rows.
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.imgProductState.setVisibility(View.VISIBLE);
            holder.tvProductName.setTextColor(Color.parseColor("#cccccc"));
            holder.rlSpecifications.setVisibility(View.GONE);
            holder.tvProductState.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.llNum.setVisibility(View.GONE);
            // When both flags are set, the delisted icon and message win over sold out.
            if(bean.isDismount()){
                holder.imgProductState.setImageResource(R.mipmap.ic_shop_dismount);
                holder.tvProductState.setText("该商品已下架");
            }else {
                holder.imgProductState.setImageResource(R.mipmap.ic_shop_short_sale);
                holder.tvProductState.setText("该商品已售空");
            }
        }else {
            //判断是否是超过最大上限
            int num1 = Integer.parseInt(holder.tvProductNum.getText().toString());
            // The count is read back from the TextView, which holds bean.getNum() from above. Only
            // the over-stock badge is added; the row stays selectable and editable.
            if(bean.isOverStock(num1)){
                holder.imgProductState.setVisibility(View.VISIBLE);
                holder.imgProductState.setImageResource(R.mipmap.ic_shop_over_stock);
            }

        }

        //删除按钮
        holder.tvDelete.setOnClickListener((v)->delShopCart(bean.getId()));
        //商品内容
        holder.clContent.setOnClickListener((v)->ProductDetailActivity.start(context,bean.getGoodId(),shopGoodsSpecs.getId()));

        // The last row's delete button gets a drawable background and every other row a plain
        // color. Both branches are needed because holders are reused at different positions.
        if(position==dataList.size()-1){
            holder.tvDelete.setBackgroundResource(R.drawable.shape_shop_cart_delete);
        }else {
            holder.tvDelete.setBackgroundColor(Color.parseColor("#FF5C30"));
        }
    }

    @Override
    public int getItemCount() {
        // Tracks dataList directly, so a removal in the delete callback shows once the parent
        // notifies.
        return dataList.size();
    }



    /**
     * Caches the row's views. Through the swipe callback it tells WeSwipeHelper the swipe width,
     * the layout to move, and the part kept on screen.
     */
    public class RecViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack{
        TextView tvInvalid;
        ImageView imgSelect;
        View rlContent;
        View clContent;
        ImageView imgProduct;
        ImageView imgProductState;
        TextView tvDelete;
        TextView tvProductName;
        View rlSpecifications;
        TextView tvSpecifications;
        TextView tvProductState;
        TextView tvPrice;
        View llNum;
        ImageView imgReduce;
        TextView tvProductNum;
        ImageView imgAdd;
        public RecViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInvalid=itemView.findViewById(R.id.tv_invalid);
            imgSelect=itemView.findViewById(R.id.img_select);
            rlContent=itemView.findViewById(R.id.rl_content);
            clContent=itemView.findViewById(R.id.cl_content);
            imgProduct=itemView.findViewById(R.id.img_product);
            imgProductState=itemView.findViewById(R.id.img_productState);
            tvDelete=itemView.findViewById(R.id.tv_delete);
            tvProductName=itemView.findViewById(R.id.tv_productName);
            rlSpecifications=itemView.findViewById(R.id.rl_specifications);
            tvSpecifications=itemView.findViewById(R.id.tv_specifications);
            tvProductState=itemView.findViewById(R.id.tv_productState);
            tvPrice=itemView.findViewById(R.id.tv_price);
            llNum=itemView.findViewById(R.id.ll_Num);
            imgReduce=itemView.findViewById(R.id.img_reduce);
            tvProductNum=itemView.findViewById(R.id.tv_productNum);
            imgAdd=itemView.findViewById(R.id.img_add);
        }

        @Override
        public float getSwipeWidth() {
            // The swipe distance is 67dp converted to pixels, which uncovers the delete button.
            return SizeUtils.dp2px(67);
        }

        @Override
        public View needSwipeLayout() {
            return rlContent;
        }

        @Override
        public View onScreenView() {
            return clContent;
        }
    }


    /*
    * 编辑购物车商品数量
    * */
    private void eidtShopCart (String cartId,String num){
        // Sends the cart id and new count, subscribing on the io scheduler and delivering on the
        // main thread. onSuccess does nothing because the bean was already updated locally.
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        normalParamsMap.put("id", cartId);
        normalParamsMap.put("num", num);
        RetrofitUtils.init().editShopCart(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                @Override
                public void onSuccess(BaseRespone<Object> respone) {

                }
        });
    }

    /*
    * 删除购物车
    * */
    private void delShopCart(String cartId){
        // The request runs off the main thread; the row is removed only in onSuccess, on the main
        // thread.
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        normalParamsMap.put("id", cartId);
        RetrofitUtils.init().delShopCart(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The item is looked up again by its cart id, since other removals may have
                        // shifted the rows. It leaves the list only after the server reports success.
                        for (int i = 0; i < dataList.size(); i++) {
                            // TextUtils.equals treats two nulls as equal and does not throw on a
                            // null id.
                            if (TextUtils.equals(cartId, dataList.get(i).getId())) {
                                dataList.remove(i);
                                break;
                            }
                        }
                        // The parent is notified even when no matching id was found.
                        shoppingCartAdapter.myNotifyDataSetChanged();
                    }
                });
    }
}
