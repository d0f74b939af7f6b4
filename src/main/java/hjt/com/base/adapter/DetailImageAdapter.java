/*
 * Shows each product detail image at a fixed width, with the height scaled by the image's own
 * aspect ratio and loaded without center-crop. Tapping an image looks up the main service through
 * the router and opens the picture viewer with only that one image and the stored user name.
 */
package hjt.com.base.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.SPUtils;
import com.tong.lib.utils.SizeUtils;

import hjt.com.base.R;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片
 */

public class DetailImageAdapter extends CommonAllAdapter<ShopBean.ResourcesBean> {

    public DetailImageAdapter(Context context, List<ShopBean.ResourcesBean> resources) {
        super(context, resources);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_detail_img;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean.ResourcesBean bean, int position) {
        ImageView img = holder.getView(R.id.img);
        // Height is computed as the resource's height over its width, in float, times the
        // converted screen value. For example, 400 over 800 gives 0.5, and 0.5 times 1080 gives
        // 540. Float math keeps the 0.5 from truncating to 0.
        img.getLayoutParams().height = (int) (((float) bean.getHeight() / bean.getWidth()) * SizeUtils.dp2px(SizeUtils.getScreenWeight()));
        GlideUtils.loadImageNoCenterCrop(img, bean.getOurl());

        img.setOnClickListener(v -> {
            // The URL is wrapped in a one-element list of the viewer's resource type, so the
            // viewer opens at index 0 showing just this image.
            List<CircleListBean.ResourcesBean> list = new ArrayList<>();
            CircleListBean.ResourcesBean resourcesBean = new CircleListBean.ResourcesBean();
            resourcesBean.setOurl(bean.getOurl());
            list.add(resourcesBean);
            ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPictureDisplay(list, 0, (String) SPUtils.get("userName", ""));
        });
    }
}
