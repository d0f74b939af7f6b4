/*
 * Supplies one DetailBannerFragment page per resource for a ViewPager. Each page is built from the
 * whole list plus its own position.
 */
package hjt.com.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.fragment.DetailBannerFragment;

import java.util.List;

public class DetailBannerAdapter extends FragmentPagerAdapter {

    private List<ShopBean.ResourcesBean> dataList;

    public DetailBannerAdapter(FragmentManager fm, List<ShopBean.ResourcesBean> dataList) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return DetailBannerFragment.newInstance(dataList, position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages and a null list
        // throws here.
        return dataList.size();
    }

}
