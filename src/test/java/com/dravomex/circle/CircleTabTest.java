/*
 * Checks the main screen's circle tab against the stub server's seed. The areas covered are the
 * tab pager and its titles, the login gate on the follow page, the home feed with its ranking, hot
 * topics and latest-first list, the follow feed, a channel page, and the encyclopedia with its
 * search. It also checks CircleRunActivity, which hosts the circle on its own. Most tests call
 * open, which builds MainActivity on the circle tab and waits for the pager's adapter; they then
 * reach rows through CircleTestSupport helpers and poll the adapters, because data arrives from
 * the server on other threads.
 */
package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.chooseCat;
import static com.dravomex.circle.CircleTestSupport.feed;
import static com.dravomex.circle.CircleTestSupport.list;
import static com.dravomex.circle.CircleTestSupport.mainOn;
import static com.dravomex.circle.CircleTestSupport.next;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.search;
import static com.dravomex.circle.CircleTestSupport.started;
import static com.dravomex.circle.CircleTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.ArticleActivity;
import com.dravomex.circle.activity.CircleRunActivity;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.circle.activity.EncyclopediasSearchActivity;
import com.dravomex.circle.activity.NewDynamicDetailActivity;
import com.dravomex.circle.activity.PopularityListActivity;
import com.dravomex.circle.fragment.CircleContentFragment;
import com.dravomex.circle.fragment.DynamicFragment;
import com.dravomex.circle.fragment.EncyclopediasFragment;
import com.dravomex.community.activity.LoginActivity;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.PictureDisplayActivity;
import com.dravomex.community.activity.ShareActivity;
import com.dravomex.community.activity.VideoFullPlayActivity;
import com.dravomex.mine.activity.WebViewActivity;
import com.like.LikeButton;

import hjt.com.base.bean.circle.CircleListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's circle tab: its shell, the home and follow feeds, a channel, the encyclopedia
 * and the popularity ranking; and the module's own runner.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {

    /**
     * open sets these two fields, and each test gets a new instance of them.
     */
    private MainActivity main;
    private ViewPager vp;

    @Rule
    public final TestRule server = AppTestSupport.server();

    private void open() {
        main = mainOn(R.id.tab_circle);
        vp = main.findViewById(R.id.vp);
        // open returns only once the pager has an adapter, so page counts and titles can be read
        // right away.
        waitFor(() -> vp.getAdapter() != null);
    }

    @Test
    public void shellShowsTheChannelsGatesTheFollowTabSearchesAndSwitchesThePetType() {
        open();
        // There are six pages, and page 1, the home feed, is the one shown first.
        assertEquals(6, vp.getAdapter().getCount());
        assertEquals("新手养宠", vp.getAdapter().getPageTitle(2));
        assertEquals("百科", vp.getAdapter().getPageTitle(5));
        assertEquals(1, vp.getCurrentItem());
        // While logged out, a move to page 0, the follow feed, is undone and the login screen
        // starts instead; after login the same move stays.
        vp.setCurrentItem(0);
        assertEquals(1, vp.getCurrentItem());
        started(LoginActivity.class);
        AppTestSupport.login(AppTestSupport.PHONE);
        vp.setCurrentItem(0);
        assertEquals(0, vp.getCurrentItem());

        main.findViewById(R.id.rl_search).performClick();
        // The search is started with type 0 from this tab, while -1 would mean the extra is
        // missing.
        assertEquals(0, started(CircleSearchActivity.class).getIntExtra("type", -1));
        // After a cat is chosen in the pet-type picker, the icon must come from the cat resource.
        chooseCat(main.findViewById(R.id.ll_petType));
        assertEquals(R.mipmap.ic_type_cat, shadowOf(((ImageView) main.findViewById(R.id.img_petType))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeFeedOpensTheRankingAndParksItsDynamicsWhileHotTopicsShow() {
        open();
        // header, the ranking row, the top dynamic d1, then the three recommended dog dynamics
        RecyclerView rlv = feed(main, 1, 5);
        // The full count is kept so that a later assert can check the feed coming back whole after
        // the hot topics.
        int count = rlv.getAdapter().getItemCount();
        View head = row(rlv, 0);
        row(rlv, 1).findViewById(R.id.img).performClick();
        PopularityListActivity ranking = next(PopularityListActivity.class);
        TextView follow = ranking.findViewById(R.id.tv_folowNo1);
        waitFor(() -> ((TextView) ranking.findViewById(R.id.tv_authorNameNo1)).length() > 0);
        // While logged out, the follow tap starts the login screen; after login the same tap
        // changes the text at once, before any wait.
        follow.performClick();
        started(LoginActivity.class);
        AppTestSupport.login(AppTestSupport.PHONE);
        String before = text(follow);
        follow.performClick();
        assertNotEquals(before, text(follow));

        // Showing the hot topics shrinks the feed to the header row alone while the other rows are
        // held back.
        head.findViewById(R.id.tv_hotTalks).performClick();
        RecyclerView hot = head.findViewById(R.id.rlv_hot);
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(1, rlv.getAdapter().getItemCount());
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // a top dynamic arriving now joins the parked feed
        FragmentManager.<CircleContentFragment>findFragment(rlv).updateTopDynamic(new CircleListBean());
        assertEquals(1, rlv.getAdapter().getItemCount());
        head.findViewById(R.id.ll_recommandDynamic).performClick();
        // Going back to the dynamics restores every held-back row plus the top dynamic that
        // arrived meanwhile, which gives count + 1.
        assertEquals(count + 1, rlv.getAdapter().getItemCount());
    }

    @Test
    public void latestRowsInLinesOpenPicturesVideoTheDynamicAndShareLikeAndFollowOnceLoggedIn() {
        open();
        RecyclerView rlv = feed(main, 1, 5);
        View head = row(rlv, 0);
        // The style change and then the recommend toggle switch the list to the latest dynamics,
        // as the label shows.
        head.findViewById(R.id.img_styleChange).performClick();
        head.findViewById(R.id.ll_recommandDynamic).performClick();
        assertEquals("最新动态", text(head.findViewById(R.id.tv_recommandDynamic)));
        // header, ranking, the top d1, then d1, d2 (a video), d3 and d7, newest first
        waitFor(() -> rlv.getAdapter().getItemCount() == 7);
        // Row 4 is d2, a video, and its tap starts full-screen play with d2's video URL.
        row(rlv, 4).findViewById(R.id.rl_height).performClick();
        assertTrue(started(VideoFullPlayActivity.class).getStringExtra("url").endsWith("video-d2.mp4"));
        View top = row(rlv, 2);
        // The second picture in d1's grid opens the viewer at index 1.
        top.findViewById(R.id.img_num4_2).performClick();
        assertEquals(1, started(PictureDisplayActivity.class).getIntExtra("pos", -1));
        top.findViewById(R.id.cl_content).performClick();
        assertEquals("d1", started(NewDynamicDetailActivity.class).getStringExtra("id"));
        LikeButton like = top.findViewById(R.id.lb_isLike);
        // Like and share both need a session, so while logged out each tap starts the login
        // screen.
        like.performClick();
        started(LoginActivity.class);
        top.findViewById(R.id.img_share).performClick();
        started(LoginActivity.class);

        AppTestSupport.login(AppTestSupport.PHONE);
        top.findViewById(R.id.img_share).performClick();
        assertEquals("d1", started(ShareActivity.class).getStringExtra("id"));
        int before = Integer.parseInt(text(top.findViewById(R.id.tv_likeNum)));
        like.performClick();
        // Row 2 is looked up again inside each check, because the adapter may bind a new view for
        // the row once the data changes.
        waitFor(() -> text(row(rlv, 2).findViewById(R.id.tv_likeNum)).equals(String.valueOf(before + 1)));
        top.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> text(row(rlv, 2).findViewById(R.id.tv_follow)).equals("已关注"));
    }

    @Test
    public void followFeedShowsFollowedDynamicsAndRecommendedUsersOnceLoggedIn() {
        // Logging in before open lets the follow page load instead of being turned away.
        AppTestSupport.login(AppTestSupport.PHONE);
        open();
        RecyclerView rlv = feed(main, 0, 1);
        RecyclerView users = row(rlv, 0).findViewById(R.id.rlv);
        waitFor(() -> users.getAdapter().getItemCount() > 0);
        int count = rlv.getAdapter().getItemCount();
        // Hiding the recommended users removes their row, which leaves one row fewer.
        row(rlv, 0).findViewById(R.id.tv_notShowAgain).performClick();
        assertEquals(count - 1, rlv.getAdapter().getItemCount());
    }

    @Test
    public void channelFeedAndEncyclopediaLoadFromTheirTabsAndTheEncyclopediaSearches() {
        open();
        vp.setCurrentItem(2);
        // the 新手养宠 header, then the channel's two dog dynamics
        RecyclerView channel = list(main, DynamicFragment.class, R.id.rlv_content, 3);
        assertEquals(3, channel.getAdapter().getItemCount());
        // The channel header's image opens a web page.
        row(channel, 0).findViewById(R.id.img).performClick();
        started(WebViewActivity.class);

        vp.setCurrentItem(5);
        // The first row of the encyclopedia page holds the nested list of two kinds.
        RecyclerView articles = list(main, EncyclopediasFragment.class, R.id.rlv, 2);
        RecyclerView kinds = row(articles, 0).findViewById(R.id.rlv);
        waitFor(() -> kinds.getAdapter().getItemCount() == 2);
        // The second kind opens its article screen, titled with that kind's name and listing two
        // articles.
        row(kinds, 1).performClick();
        ArticleActivity training = next(ArticleActivity.class);
        assertEquals("狗狗训练", text(training.findViewById(R.id.tv_title)));
        RecyclerView rlv = training.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);

        EncyclopediasSearchActivity.start(training, "狗狗");
        EncyclopediasSearchActivity search = next(EncyclopediasSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.rlv);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        search(search, "猫");
        // no dog article speaks of cats: the empty view stands alone
        waitFor(() -> found.getAdapter().getItemCount() == 1 && row(found, 0).findViewById(R.id.tv_name) == null);
    }

    @Test
    public void theRunnerHostsTheCircle() {
        // CircleRunActivity is built directly, without the main screen, and must still fill its
        // pager with the same six pages.
        CircleRunActivity runner = Robolectric.buildActivity(CircleRunActivity.class).setup().get();
        ViewPager pager = runner.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
    }
}
