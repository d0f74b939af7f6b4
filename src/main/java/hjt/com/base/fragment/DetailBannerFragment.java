/*
 * Shows one image from a goods item's resource list and, when tapped, hands the whole list to a
 * picture display. newInstance stores the list and selected index in the arguments Bundle. init
 * reads them back and loads the image at that index with GlideUtils. The click listener in
 * initEvent copies every entry's URL into the circle resource type and passes the list, the same
 * index and the stored user name to MainService, which it looks up through ARouter.
 */
package hjt.com.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.utils.SPUtils;

import hjt.com.base.R;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.databinding.FragmentDetailBannerBinding;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailBannerFragment extends LazyFragment {
    private FragmentDetailBannerBinding mBinding;

    private List<ShopBean.ResourcesBean> imgList;
    private int pos;

    /**
     * The list must really be Serializable, or this cast throws ClassCastException; an ArrayList
     * is. pos should index into it, because init uses it unchecked.
     */
    public static DetailBannerFragment newInstance(List<ShopBean.ResourcesBean> imgList, int pos) {
        DetailBannerFragment fragment = new DetailBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("imgList", (Serializable) imgList);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_detail_banner;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle bundle) {
        // getArguments() is null unless arguments were set, as newInstance does, so a fragment
        // built directly fails here with a NullPointerException.
        imgList = (List<ShopBean.ResourcesBean>) getArguments().getSerializable("imgList");
        pos = getArguments().getInt("pos", 0);
        // An empty list, or pos outside 0..size-1, throws IndexOutOfBoundsException; for example
        // pos 3 with two images.
        GlideUtils.loadImage(mBinding.img, imgList.get(pos).getOurl());
    }

    @Override
    protected void initEvent() {
        // imgList and pos are read when the image is clicked, not when the listener is set. Only
        // ourl is copied into each CircleListBean.ResourcesBean, so no other field of a shop
        // resource reaches the display.
        mBinding.img.setOnClickListener(v -> {
            List<CircleListBean.ResourcesBean> list = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                CircleListBean.ResourcesBean bean = new CircleListBean.ResourcesBean();
                bean.setOurl(imgList.get(i).getOurl());
                list.add(bean);
            }
            // The service is resolved by this route on every tap and cast to MainService.
            MainService circleService = (MainService) ARouter.getInstance().build("/main/service").navigation();
            circleService.startPictureDisplay(list, pos, (String) SPUtils.get("userName", ""));
        });
    }

    @Override
    protected void lazyLoad() {

    }
}
