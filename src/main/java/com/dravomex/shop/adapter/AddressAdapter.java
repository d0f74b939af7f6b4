/*
 * Shows the user's shipping addresses in a swipeable RecyclerView and lets the user pick, edit or
 * delete one. Binding marks the row whose id matches selectedId (set through setId) and shows the
 * default tag when isDefault is 1. Tapping a row posts a "shopUpdateAddress" EventBus event and
 * finishes the host Activity. The edit icon opens AddAddressActivity. The delete button asks for
 * confirmation, then removes the row locally and calls the delete endpoint. Each row's views also
 * serve as the swipe layout that WeSwipeHelper uses.
 */
package com.dravomex.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.AddAddressActivity;
import com.dravomex.shop.activity.AddressActivity;
import com.tong.lib.adapter.recyclerview.helper.WeSwipeHelper;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.RecViewHolder> {
    private Context mContext;
    private List<AddressBean> dataList;
    /**
     * Starts empty, so no row shows the check mark until setId supplies a non-empty id; each
     * bean's id is compared to it with equals.
     */
    private String selectedId = "";

    public AddressAdapter(Context context, List<AddressBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(mContext).inflate(R.layout.rlv_address, parent, false);
        return new RecViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecViewHolder holder, int position) {
        AddressBean bean = dataList.get(position);
        holder.imgSelect.setVisibility(selectedId.equals(bean.getId()) ? View.VISIBLE : View.GONE);
        holder.tvNameAndPhone.setText(bean.getContactName() + "   " + bean.getContactInfo());
        holder.tvDefault.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        holder.tvAddressDetail.setText(bean.getProvinceCity() + bean.getDetailAddress());
        holder.clContent.setOnClickListener(v -> {
            // Packs the choice into one string with ",shop," between three parts: the id, the
            // name-and-phone text and the full address. Receivers of the event must split on the
            // same separator.
            String result = bean.getId() + ",shop," + bean.getContactName() + "   " + bean.getContactInfo() + ",shop," + bean.getProvinceCity() + bean.getDetailAddress();
            // After posting, the context is cast to Activity and finished, so this adapter must be
            // built with an Activity context.
            EventBus.getDefault().post(new MessageEvent("shopUpdateAddress", result));
            ((Activity) mContext).finish();
        });
        holder.imgEdit.setOnClickListener(v -> AddAddressActivity.start(mContext, bean.getId()));
        holder.tvDelete.setOnClickListener(v -> initDelete(position, bean));
    }

    /**
     * Only the positive button changes anything. The row is removed from dataList and the list is
     * redrawn right after the request is sent, without waiting for its result. When the last row
     * goes, the context is cast to AddressActivity to show its empty state, so that activity must
     * be the host.
     */
    private void initDelete(int position, AddressBean bean) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    delShopUserAddress(bean.getId());
                    dataList.remove(position);
                    notifyDataSetChanged();
                    if (dataList.size() == 0) {
                        ((AddressActivity) mContext).setEmptyVisibility();
                    }
                }).show();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Sends the id together with the common parameter map on an io thread. The success callback is
     * empty, so the local removal in initDelete is the only visible effect.
     */
    private void delShopUserAddress(String id) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", id);
        RetrofitUtils.init().delShopUserAddress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> myBaseRespone) {
                    }
                });
    }

    /**
     * Also acts as WeSwipeHelper's callback: rlContent is the layout that slides, clContent is the
     * part shown on screen, and the swipe opens 67 dp converted to pixels.
     */
    public class RecViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        View rlContent, clContent;
        TextView tvNameAndPhone, tvAddressDetail, tvDelete, tvDefault;
        ImageView imgSelect, imgEdit;

        public RecViewHolder(@NonNull View itemView) {
            super(itemView);
            rlContent = itemView.findViewById(R.id.rl_content);
            clContent = itemView.findViewById(R.id.cl_content);
            imgSelect = itemView.findViewById(R.id.img_select);
            tvNameAndPhone = itemView.findViewById(R.id.tv_nameAndPhone);
            tvAddressDetail = itemView.findViewById(R.id.tv_addressDetail);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvDefault = itemView.findViewById(R.id.tv_default);
            imgEdit = itemView.findViewById(R.id.img_edit);
        }

        @Override
        public float getSwipeWidth() {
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

    /**
     * Input that StringUtil.isEmpty reports as empty is ignored, keeping the current selection. No
     * redraw is triggered, so set the id before rows are bound.
     */
    public void setId(String selectId) {
        if (StringUtil.isEmpty(selectId)) {
            return;
        }
        this.selectedId = selectId;
    }
}
