/*
 * Fills one grid cell per resource of a feed row, drawing the resource's image from getOurl into
 * the cell's ImageView through GlideUtils. The cell layout comes from getLayoutId, and convert
 * binds each cell.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/**
 * The picture grid of a feed row with three or more than four pictures; a tap is reported with the
 * picture's index.
 */
public class CircleListOtherContentAdapter extends CommonAllAdapter<CircleListBean.ResourcesBean> {

    public CircleListOtherContentAdapter(Context context, List<CircleListBean.ResourcesBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_circle_list_other_content;
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean.ResourcesBean bean, int position) {
        // Only the image is bound and position is not used, so a recycled cell is redrawn entirely
        // from its new resource.
        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img), bean.getOurl(), 5);
    }
}
