/*
 * A pager adapter that inflates one full image view per resource and adds it to the ViewPager. The
 * inflated view itself is returned as the page key, which isViewFromObject and destroyItem both
 * rely on. Tapping a page opens the picture viewer service with the whole list, the tapped
 * position and the user name passed in at construction.
 */
package hjt.com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import hjt.com.base.R;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class ImageFullAdapter extends PagerAdapter {

    private List<CircleListBean.ResourcesBean> dataList;
    private Context mContext;
    private String userName;

    public ImageFullAdapter(Context context, List<CircleListBean.ResourcesBean> dataList, String userName) {
        this.mContext = context;
        this.dataList = dataList;
        this.userName = userName;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with a null parent, so its layout params come from
        // container.addView below. It is not attached during inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_full, null);
        ImageView img = view.findViewById(R.id.img);
        GlideUtils.loadImage(img, dataList.get(position).getOurl());

        img.setOnClickListener(v -> {
            ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPictureDisplay(dataList, position, userName);
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

}
