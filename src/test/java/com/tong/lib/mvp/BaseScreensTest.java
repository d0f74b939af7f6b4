/*
 * Checks the lifecycle of the lib's base screens with small subclasses that append each callback
 * they receive to the shared calls list. TestScreen asserts the order BaseMvpActivity calls its
 * steps in, that its presenter is attached before init, and that it is on EventBus from creation
 * until destroy. TestPage asserts that LazyFragment sets itself up when its view is made but runs
 * lazyLoad only the first time it becomes visible.
 */
package com.tong.lib.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tong.lib.R;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Static so the nested screen classes, which the test does not construct itself, can write to
     * it; cleared before each test because it outlives them.
     */
    static final List<String> calls = new ArrayList<>();

    public static class TestPresenter extends BasePresenter<IBaseView> {
    }

    public static class TestScreen extends BaseMvpActivity<TestPresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in place before anything in the base
            // class's creation uses it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutResID() {
            calls.add("getLayoutResID");
            return R.layout.empty;
        }

        @Override
        protected void initDataBinding(int layoutResID) {
            calls.add("initDataBinding");
            // Sets the layout itself, which is all the test needs; calls records that the base
            // passed the id from getLayoutResID here.
            setContentView(layoutResID);
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            // Records whether the presenter's view already is this screen when init runs, that is,
            // the presenter was made and attached earlier.
            calls.add(getP().getView() == this ? "init with presenter" : "init without presenter");
        }

        @Override
        protected void initEvent() {
            calls.add("initEvent");
        }

        @Override
        protected boolean isUseEventBus() {
            // True makes the base register the screen with EventBus, which the test checks by
            // posting to myEvent.
            return true;
        }

        @Subscribe
        public void myEvent(MessageEvent event) {
            calls.add(event.getMsg());
        }
    }

    public static class TestPage extends LazyFragment {
        @Override
        protected int getLayoutResID() {
            return R.layout.empty;
        }

        @Override
        protected View initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(layoutId, container, false);
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            calls.add("init");
        }

        @Override
        protected void initEvent() {
            calls.add("initEvent");
        }

        @Override
        protected void lazyLoad() {
            calls.add("lazyLoad");
        }
    }

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void screenStartsInOrderWithItsPresenterAndHearsEventsUntilDestroyed() {
        ActivityController<TestScreen> controller = Robolectric.buildActivity(TestScreen.class).setup();
        TestScreen screen = controller.get();
        assertEquals(Arrays.asList("getLayoutResID", "initDataBinding", "init with presenter", "initEvent"), calls);

        EventBus.getDefault().post(new MessageEvent("updatePetType"));
        // EventBus's default thread mode delivers on the posting thread, so the message is in
        // calls as soon as post returns.
        assertEquals("updatePetType", calls.get(calls.size() - 1));

        controller.destroy();
        // destroy() makes the base unregister, so later events no longer reach this screen.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void pageLoadsOnceWhenFirstSeen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestPage page = new TestPage();
        // Hidden before it is added, so attaching it runs only init and initEvent and not
        // lazyLoad.
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(Arrays.asList("init", "initEvent"), calls);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Becoming visible twice still gives one lazyLoad; going hidden in between does not reset
        // it.
        assertEquals(Arrays.asList("init", "initEvent", "lazyLoad"), calls);
        assertTrue(page.isResumed());
    }
}
