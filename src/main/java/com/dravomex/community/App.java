package com.dravomex.community;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.community.util.NetUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.base.BaseApplication;

import hjt.com.base.utils.picture.GlideEngine;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app: starts the router with every route of the app, WeChat and push.
 */
public class App extends BaseApplication {

    @Override
    public void initModule() {
        ARouter.init(this);
        registerRoutes();
        WXAPIFactory.createWXAPI(this, NetUtil.WX_APP_ID, true).registerApp(NetUtil.WX_APP_ID);
        JPushInterface.init(this);
        GlideEngine.register(this);
    }

    /**
     * ARouter finds the route classes that arouter-compiler wrote by scanning the APK's dex files,
     * which a host without dex files doesn't have: hand it each group of the app's root.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                    .getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the routes written by arouter-compiler are missing", e);
        }
    }
}
