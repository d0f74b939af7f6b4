package com.dravomex.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tong.lib.utils.AppContextUtil;

import hjt.com.base.service.MainService;
import hjt.com.base.utils.NormalParamsUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the circle and question tests add to AppTestSupport: the router started on this test's app
 * with every route of the app, as the app's start does; MainService, whose screens are other
 * issues' work, standing as a recorder of what the module asks of it; and the routes that no
 * screen of the build answers yet, recorded as they are asked for.
 */
public final class CircleTestSupport {

    /** The MainService calls, in order: the method's name, then its arguments, space-separated. */
    public static final List<String> MAIN_SERVICE = new ArrayList<>();

    /** The paths asked for that no screen answers, in order. */
    public static final List<String> LOST_ROUTES = new ArrayList<>();

    private CircleTestSupport() {
    }

    /** A fresh server stand-in, the router on this test's app, and empty records. */
    public static void start() throws Exception {
        AppTestSupport.startServer();
        MAIN_SERVICE.clear();
        LOST_ROUTES.clear();
        // The app's start (BaseApplication) keeps the application context for the utils.
        AppContextUtil.init(RuntimeEnvironment.getApplication());
        NormalParamsUtils.getInstance().setPetType("0");
        ARouter.init(RuntimeEnvironment.getApplication());
        // ARouter starts once per process; later tests run on a new app.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (String root : new String[]{"app", "arouterapi"}) {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root)
                    .getConstructor().newInstance()).loadInto(groups);
        }
        for (Class<? extends IRouteGroup> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
        }
        // Without a dex scan the router's start found no interceptor service, which every screen
        // route passes through: hand it the one of ARouter's own routes.
        Field interceptors = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        interceptors.set(null, ARouter.getInstance().build("/arouter/service/interceptor").navigation());
        provide(MainService.class, "/main/service", (name, args) -> MAIN_SERVICE.add(name + (args == null ? ""
                : " " + String.join(" ", Arrays.stream(args).map(String::valueOf).toArray(String[]::new)))));
        provide(DegradeService.class, "/test/degrade", (name, args) -> {
            if (name.equals("onLost")) {
                LOST_ROUTES.add(((Postcard) args[1]).getPath());
            }
        });
    }

    interface Recorder {
        void call(String method, Object[] args);
    }

    /** Puts a recorder as the provider of the path and of the service type. */
    @SuppressWarnings("unchecked")
    private static <T extends IProvider> void provide(Class<T> type, String path, Recorder recorder) throws Exception {
        Object provider = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (!method.getName().equals("init")) {
                recorder.call(method.getName(), args);
            }
            return null;
        });
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, provider.getClass(), path,
                path.substring(1, path.indexOf('/', 1)), null, -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) warehouse("routes")).put(path, meta);
        ((Map<String, RouteMeta>) warehouse("providersIndex")).put(type.getName(), meta);
        ((Map<Class<?>, IProvider>) warehouse("providers")).put(provider.getClass(), (IProvider) provider);
    }

    private static Object warehouse(String name) throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Pulls the list up to its end, as a person asks for the next page. */
    public static void loadMore(SmartRefreshLayout srl) throws Exception {
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(srl)).onLoadMore(srl);
    }

    /** Pulls the list down, as a person asks for it anew. */
    public static void refresh(SmartRefreshLayout srl) throws Exception {
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(srl)).onRefresh(srl);
    }

    /** The row at the position, with the list laid out as the screen shows it. */
    public static View row(RecyclerView rlv, int position) {
        rlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 1080, 20000);
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that the last tap started, built from its intent. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
