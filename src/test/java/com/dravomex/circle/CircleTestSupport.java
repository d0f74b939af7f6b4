/*
 * Helpers for the Robolectric circle and question tests. They build the main screen and switch
 * tabs, find a feed or page fragment and wait until its list holds enough rows, and type a search
 * or pick a pet type. They also read the screen a tap started, pull a refresh layout, and lay out
 * a list so a row's view can be read. Waits go through AppTestSupport.waitFor. The started screen
 * comes from the application shadow's queue, and each read takes one intent off that queue.
 */
package com.dravomex.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.fragment.CircleContentFragment;
import com.dravomex.community.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the circle and question tests add to AppTestSupport: the main screen on one of its tabs,
 * the screen a tap started, and the rows and pages as they show.
 */
public final class CircleTestSupport {

    /**
     * No instances; every helper is static.
     */
    private CircleTestSupport() {
    }


    /** The app's main screen after a tap on the tab (R.id.tab_circle, R.id.tab_question). */
    public static MainActivity mainOn(int tab) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    /**
     * The feed of the circle tab (0 follow, 1 home) on the main screen, once it holds more rows
     * than the count (the home feed: its header, the ranking row, the top dynamic d1 and three
     * recommended dog dynamics).
     */
    public static RecyclerView feed(MainActivity main, int num, int count) {
        ViewPager vp = main.findViewById(R.id.vp);
        // The pager gets its adapter later than the activity is set up, so setting the page any
        // earlier would have nothing to act on.
        AppTestSupport.waitFor(() -> vp.getAdapter() != null);
        // Selecting the page makes the pager create its fragment, so the search below can find it.
        vp.setCurrentItem(num);
        // The search goes only one level down: the activity's fragments (the tabs) and their child
        // fragments. It returns the first CircleContentFragment whose "num" argument matches.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof CircleContentFragment && f.getArguments().getInt("num") == num) {
                    RecyclerView rlv = f.getView().findViewById(R.id.rlv_content);
                    // Strictly more rows than count: a count of 5 waits for the sixth row, which
                    // is the full home feed described above.
                    AppTestSupport.waitFor(() -> rlv.getAdapter().getItemCount() > count);
                    return rlv;
                }
            }
        }
        // Reached only when no tab holds a content fragment for that index.
        throw new AssertionError("no feed " + num);
    }

    /** Types the keyword into the screen's search field and searches, as the keyboard's key does. */
    public static void search(Activity activity, String keyword) {
        EditText input = activity.findViewById(R.id.et_search);
        // The text is set first, because the search action reads the field when it fires.
        input.setText(keyword);
        // Calls the field's editor-action handling directly with the search action, the same path
        // a keyboard search key takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the pet-type switch and chooses cats in the list it shows. */
    public static void chooseCat(View petType) {
        petType.performClick();
        // The click shows a popup window. The application shadow holds the latest one, and its cat
        // row is looked up by the base module's id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(hjt.com.base.R.id.ll_cat).performClick();
    }

    /** The intent of the next screen started, checked to open the class. */
    public static Intent started(Class<?> type) {
        // Takes the intent off the queue, so a second call sees the next started screen, or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent is compared as null, so the assertion fails with the expected class
        // name instead of a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that the last tap started, built from its intent. */
    public static <T extends Activity> T next(Class<T> type) {
        // Building from the started intent passes its extras to the new activity. This also takes
        // that intent off the queue.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The first fragment of the type showing on the screen, at any depth, once it is there. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Searches again after the wait, which finds the same fragment the wait found.
        AppTestSupport.waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Depth first, a fragment before its children. Only fragments that are added are
            // searched inside, so a fragment that is not attached yields null here.
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the page of the type, with at least the count of rows. */
    public static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id, int count) {
        RecyclerView rlv = page(activity, type).getView().findViewById(id);
        // Unlike feed, this waits for at least count rows, and it also waits for the adapter to be
        // set.
        AppTestSupport.waitFor(() -> rlv.getAdapter() != null && rlv.getAdapter().getItemCount() >= count);
        return rlv;
    }

    /** Pulls the list down to refresh it (up false) or up past its end for the next page (up true). */
    public static void pull(SmartRefreshLayout srl, boolean up) {
        if (up) {
            srl.autoLoadMore();
        } else {
            srl.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The row at the position, with the list laid out as the screen shows it. */
    public static View row(RecyclerView rlv, int position) {
        // An exact 1080 by 20000 pixel frame, so the list binds every row that fits in that
        // height. Without measure and layout, findViewHolderForAdapterPosition returns null and
        // the next line throws.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Measure and layout run on every call, so rows added by a later pull are laid out too.
        rlv.layout(0, 0, 1080, 20000);
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }
}
