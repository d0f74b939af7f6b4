/*
 * Base for the shop's Robolectric screen tests. start() and stop() bring the test server up and
 * down and clear the ShopParams singleton around each test. The open helpers build on one another,
 * openProduct on openMall on openShopTab, each tapping a view, taking the started screen through
 * next() and waiting until server data has filled it. Robolectric only records started screens and
 * runs posted work when idled, so taps idle and started Intents are built into Activities here.
 */
package com.dravomex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.dravomex.shop.activity.SelfOperatedMallActivity;
import com.dravomex.shop.fragment.ShopFragment;
import com.dravomex.shop.utils.ShopParams;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the shop's tests share: the server stand-in, the app started as a person starts it and its
 * shop tab opened, the screens the taps start, and views found as a person sees them.
 */
public abstract class ShopTestBase {

    @Before
    public void start() throws ReflectiveOperationException {
        AppTestSupport.startServer();
        forgetTheLastApp();
    }

    @After
    public void stop() throws ReflectiveOperationException {
        AppTestSupport.stopServer();
        // Set back to null so a payment result that one test chose for PayTask does not reach the
        // next.
        PayTask.setResultStatusForTests(null);
        forgetTheLastApp();
    }

    /** ShopParams lives as long as the process, while each test starts the app anew. */
    private static void forgetTheLastApp() throws ReflectiveOperationException {
        Field instance = ShopParams.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The app's main screen with its shop tab open, once the tabs have come from the server. */
    protected View openShopTab() {
        // setup() runs the activity through create, start and resume, so its tab views exist
        // before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(com.dravomex.community.R.id.tab_shop));
        View shop = null;
        // Keeps the last ShopFragment among the attached fragments; if there is none, shop stays
        // null and the next line throws NullPointerException.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            shop = tab instanceof ShopFragment ? tab.getView() : shop;
        }
        ViewPager vp = shop.findViewById(R.id.vp);
        // A single page is not enough; more than one means the tabs have arrived.
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() > 1);
        return shop;
    }

    /** The self-operated mall, as the shop tab's banner opens it. */
    protected SelfOperatedMallActivity openMall() {
        // Row 0 of the first page's list is the header holding the banner, whose first child is
        // the ViewPager of its pages.
        View head = row(page(openShopTab(), 0).findViewById(R.id.rlv), 0);
        ViewPager banner = (ViewPager) ((ViewGroup) head.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        SelfOperatedMallActivity mall = next(SelfOperatedMallActivity.class);
        // More than two rows, because openProduct taps the row at position 2.
        waitFor(() -> mallList(mall).getAdapter().getItemCount() > 2);
        return mall;
    }

    protected static RecyclerView mallList(Activity mall) {
        // Scoped to fl_container so another view with id rlv on the screen is not found first.
        return mall.findViewById(R.id.fl_container).findViewById(R.id.rlv);
    }

    /** A product of the mall's feed (the first is 成犬全价狗粮, specs 2kg and 5kg), its details loaded. */
    protected ProductDetailActivity openProduct() {
        SelfOperatedMallActivity mall = openMall();
        tap(row(mallList(mall), 2).findViewById(R.id.cl_content));
        ProductDetailActivity product = next(ProductDetailActivity.class);
        waitFor(() -> text(row(product.findViewById(R.id.rlv), 0), R.id.tv_productName).length() > 0);
        return product;
    }

    /** The page of the shop tab's pager at that position, its view laid out. */
    protected static View page(View shop, int position) {
        ViewPager vp = shop.findViewById(R.id.vp);
        // Selecting the page and idling lets the pager make its fragment, so its view exists when
        // instantiateItem is asked for it.
        vp.setCurrentItem(position);
        idle();
        return ((Fragment) vp.getAdapter().instantiateItem(vp, position)).getView();
    }

    /**
     * The screen the last tap started (of several, the last one first): checks its class, then
     * starts it as the system would.
     */
    protected static <T extends Activity> T next(Class<T> screen) {
        return nextController(screen).get();
    }

    protected static <T extends Activity> ActivityController<T> nextController(Class<T> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric never launches the recorded Intent, so it is replayed into a new Activity of
        // that class, run to resumed.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen of another module that the last tap started, by its class name. */
    protected static Intent next(String screen) {
        Intent intent = nextIntent();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent;
    }

    protected static Intent nextIntent() {
        // Idles first so a start posted to the main looper is recorded; getNextStartedActivity
        // removes what it returns, so each call uses up one started screen.
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    protected static void waitFor(BooleanSupplier condition) {
        AppTestSupport.waitFor(condition);
    }

    protected static void idle() {
        // Robolectric's main looper runs queued work only when idled, so posted clicks, callbacks
        // and starts wait for this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The row at an adapter position (headers counted), scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        // Nothing draws here and a RecyclerView makes holders only when laid out, so after
        // scrolling it is measured and laid out by hand; otherwise the lookup below gives null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The binding of a screen: its own views, where list rows use the same ids. */
    protected static <T extends ViewDataBinding> T binding(Activity screen) {
        // The content frame's first child is the root setContentView added; its binding is found
        // on that root.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first view below the parent that shows this text. */
    protected static View withText(View parent, String text) {
        // Depth-first, the parent before its children, exact text only; null means nothing below
        // shows it.
        if (parent instanceof TextView && ((TextView) parent).getText().toString().equals(text)) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = withText(((ViewGroup) parent).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
