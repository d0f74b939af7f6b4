/*
 * Application subclass for this module; its initModule hook does nothing.
 */
package com.dravomex.mine.base;

import com.tong.lib.base.BaseApplication;

public class MineApp extends BaseApplication {

    @Override
    public void initModule() {

    }
}
