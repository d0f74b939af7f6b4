/*
 * Application subclass whose initModule hook is empty, so it adds no setup beyond BaseApplication.
 */
package com.dravomex.shop.base;

import com.tong.lib.base.BaseApplication;

public class ShopApp extends BaseApplication {
    @Override
    public void initModule() {

    }
}
