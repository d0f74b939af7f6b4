/*
 * initModule starts ARouter first, then registerRoutes feeds it the generated route groups by
 * reflection. After that it sets up WeChat, JPush and Glide. Last, the refresh layout gets default
 * header and footer factories. The routes are added after ARouter.init and before any navigation
 * can happen. A missing generated class stops start-up with an IllegalStateException rather than
 * failing later at a route.
 */
package com.dravomex.community;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.community.util.NetUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.base.BaseApplication;

import hjt.com.base.utils.picture.GlideEngine;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app: starts the router with every route of the app, WeChat, push and the lists' pull.
 */
public class App extends BaseApplication {

    @Override
    public void initModule() {
        ARouter.init(this);
        registerRoutes();
        // The same app id is used both to create the API and to register the app.
        WXAPIFactory.createWXAPI(this, NetUtil.WX_APP_ID, true).registerApp(NetUtil.WX_APP_ID);
        JPushInterface.init(this);
        GlideEngine.register(this);
        // SmartRefreshLayout 1.x made a header and footer where a layout gave none; 2.x makes none,
        // and without them a list stays refreshing or loading after its first pull.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * ARouter finds the route classes that arouter-compiler wrote by scanning the APK's dex files,
     * which a host without dex files doesn't have: hand it each group of the app's root and of
     * arouter-api's own (its interceptor service, which every navigation to an activity goes
     * through), then let it look that service up again, as its init did before the route was known.
     */
    private void registerRoutes() {
        // loadInto fills this map from group name to group class, across both roots.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            // Each name is the suffix of a generated Root class, looked up by its full name.
            for (String root : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root)
                        .getConstructor().newInstance()).loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                // Each group is made with its no-argument constructor and its routes are added.
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            // afterInit is not public, so access must be forced.
            afterInit.setAccessible(true);
            // The receiver is null because the method is static.
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure ends start-up here: a class, constructor or method not found,
            // or a constructor that throws.
            throw new IllegalStateException("the routes written by arouter-compiler are missing", e);
        }
    }
}
