package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.ArticleActivity;
import com.dravomex.circle.activity.CircleRunActivity;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.circle.activity.DynamicUserActivity;
import com.dravomex.circle.activity.EncyclopediasSearchActivity;
import com.dravomex.circle.fragment.DynamicFragment;
import com.dravomex.circle.fragment.EncyclopediasFragment;
import com.dravomex.circle.fragment.SearchUserFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The search with its history and its four result tabs, the channel feed and the encyclopedia.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private static void search(Activity activity, String keyword) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void searchKeepsItsHistoryAndItsTabsFollowTheNewestKeyword() {
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(search, "公园");
        assertEquals(1, ((TagFlowLayout) search.findViewById(R.id.flowLayout)).getChildCount());

        DynamicUserActivity results = next(DynamicUserActivity.class);
        RecyclerView dynamics = page(results, com.dravomex.circle.fragment.SearchDynamicFragment.class)
                .getView().findViewById(R.id.rlv);
        waitFor(() -> dynamics.getAdapter().getItemCount() == 1);

        search(results, "阿黄");
        ViewPager vp = results.findViewById(R.id.vp);
        vp.setCurrentItem(2);
        RecyclerView users = page(results, SearchUserFragment.class).getView().findViewById(R.id.rlv);
        waitFor(() -> users.getAdapter().getItemCount() == 1
                && ((TextView) row(users, 0).findViewById(R.id.tv_authorName)).getText().toString().equals("阿黄"));

        AppTestSupport.login(AppTestSupport.PHONE);
        TextView follow = row(users, 0).findViewById(R.id.tv_follow);
        String before = follow.getText().toString();
        follow.performClick();
        waitFor(() -> !((TextView) row(users, 0).findViewById(R.id.tv_follow)).getText().toString().equals(before));

        search.findViewById(R.id.img_garbage).performClick();
        assertEquals(0, ((TagFlowLayout) search.findViewById(R.id.flowLayout)).getChildCount());
    }

    @Test
    public void channelFeedAndEncyclopediaLoadFromTheirTabs() {
        CircleRunActivity activity = Robolectric.buildActivity(CircleRunActivity.class).setup().get();
        ViewPager vp = activity.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        vp.setCurrentItem(2);
        RecyclerView channel = page(activity, DynamicFragment.class).getView().findViewById(R.id.rlv_content);
        // the 新手养宠 header, then the channel's two dog dynamics
        waitFor(() -> channel.getAdapter().getItemCount() == 3);
        row(channel, 0).findViewById(R.id.img).performClick();
        assertEquals("com.dravomex.mine.activity.WebViewActivity", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        vp.setCurrentItem(5);
        RecyclerView articles = page(activity, EncyclopediasFragment.class).getView().findViewById(R.id.rlv);
        waitFor(() -> articles.getAdapter().getItemCount() > 1);
        RecyclerView kinds = row(articles, 0).findViewById(R.id.rlv);
        waitFor(() -> kinds.getAdapter().getItemCount() == 2);
        row(kinds, 1).performClick();
        ArticleActivity list = next(ArticleActivity.class);
        assertEquals("狗狗训练", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView training = list.findViewById(R.id.rlv);
        waitFor(() -> training.getAdapter().getItemCount() == 2);
    }

    @Test
    public void encyclopediaSearchRefusesAnEmptySearch() {
        EncyclopediasSearchActivity activity = Robolectric.buildActivity(EncyclopediasSearchActivity.class,
                new Intent().putExtra("searchContent", "狗狗")).setup().get();
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        search(activity, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(activity, "猫");
        // no dog article speaks of cats: the empty view stands alone
        waitFor(() -> rlv.getAdapter().getItemCount() == 1 && row(rlv, 0).findViewById(R.id.tv_name) == null);
    }
}
