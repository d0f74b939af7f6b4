/*
 * ARouter provider contract through which other modules reach shop features.
 */
package hjt.com.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShopService extends IProvider {
    Class<?> getShopClass();

    void initAgainOneOrder();
}
