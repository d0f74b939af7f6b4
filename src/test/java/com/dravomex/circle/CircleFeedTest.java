package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.LOST_ROUTES;
import static com.dravomex.circle.CircleTestSupport.MAIN_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.CircleRunActivity;
import com.dravomex.circle.activity.NewDynamicDetailActivity;
import com.dravomex.circle.activity.PopularityListActivity;
import com.dravomex.circle.activity.TopicDetailActivity;
import com.dravomex.circle.fragment.CircleContentFragment;
import com.like.LikeButton;

import hjt.com.base.bean.circle.CircleListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home and follow feeds of the circle tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    private CircleRunActivity activity;

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private CircleContentFragment fragment(int num) {
        if (activity == null) {
            activity = Robolectric.buildActivity(CircleRunActivity.class).setup().get();
        }
        ViewPager vp = activity.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        vp.setCurrentItem(num);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleContentFragment && f.getArguments().getInt("num") == num) {
                return (CircleContentFragment) f;
            }
        }
        throw new AssertionError("no feed " + num);
    }

    private RecyclerView feed(int num) {
        return fragment(num).getView().findViewById(R.id.rlv_content);
    }

    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsBannerHotTopicsRankAndRecommendedDynamics() {
        RecyclerView rlv = feed(1);
        // header, the ranking row, the top dynamic, then the recommended ones with pictures
        waitFor(() -> rlv.getAdapter().getItemCount() > 3);
        View head = row(rlv, 0);
        RecyclerView hot = head.findViewById(R.id.rlv_hot);
        assertTrue(hot.getAdapter().getItemCount() > 0);

        row(rlv, 1).findViewById(R.id.img).performClick();
        assertEquals(PopularityListActivity.class.getName(), started());

        head.findViewById(R.id.tv_hotTalks).performClick();
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(1, rlv.getAdapter().getItemCount());
        row(hot, 0).findViewById(R.id.rl_content).performClick();
        assertEquals(TopicDetailActivity.class.getName(), started());
        head.findViewById(R.id.ll_recommandDynamic).performClick();
        assertTrue(rlv.getAdapter().getItemCount() > 3);
    }

    @Test
    public void likeAsksALoggedOutUserToLogInThenCountsOnceLoggedIn() {
        RecyclerView rlv = feed(1);
        waitFor(() -> rlv.getAdapter().getItemCount() > 3);
        LikeButton like = row(rlv, 2).findViewById(R.id.lb_isLike);
        TextView count = row(rlv, 2).findViewById(R.id.tv_likeNum);
        int before = Integer.parseInt(count.getText().toString());
        like.performClick();
        assertTrue(MAIN_SERVICE.contains("startLogin"));
        assertFalse(like.isSelected());

        AppTestSupport.login(AppTestSupport.PHONE);
        like.performClick();
        waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
    }

    @Test
    public void linearRowsOpenPicturesFollowAndShare() {
        RecyclerView rlv = feed(1);
        waitFor(() -> rlv.getAdapter().getItemCount() > 3);
        row(rlv, 0).findViewById(R.id.img_styleChange).performClick();
        View top = row(rlv, 2);
        top.findViewById(R.id.img_num4_2).performClick();
        assertTrue(MAIN_SERVICE.get(MAIN_SERVICE.size() - 1).startsWith("startPictureDisplay"));
        top.performClick();
        assertEquals(NewDynamicDetailActivity.class.getName(), started());
        top.findViewById(R.id.img_share).performClick();
        assertTrue(MAIN_SERVICE.contains("startLogin"));

        AppTestSupport.login(AppTestSupport.PHONE);
        top.findViewById(R.id.img_share).performClick();
        assertEquals("/main/share", LOST_ROUTES.get(0));
        TextView follow = top.findViewById(R.id.tv_follow);
        follow.performClick();
        waitFor(() -> ((TextView) row(rlv, 2).findViewById(R.id.tv_follow)).getText().toString().equals("已关注"));
    }

    @Test
    public void followFeedShowsFollowedDynamicsAndRecommendedUsersOnceLoggedIn() {
        AppTestSupport.login(AppTestSupport.PHONE);
        RecyclerView rlv = feed(0);
        waitFor(() -> rlv.getAdapter().getItemCount() > 1);
        RecyclerView users = row(rlv, 0).findViewById(R.id.rlv);
        waitFor(() -> users.getAdapter().getItemCount() > 0);
        int count = rlv.getAdapter().getItemCount();
        row(rlv, 0).findViewById(R.id.tv_notShowAgain).performClick();
        assertEquals(count - 1, rlv.getAdapter().getItemCount());
    }

    @Test
    public void aTopDynamicArrivingWhileHotTopicsShowJoinsTheParkedFeed() {
        RecyclerView rlv = feed(1);
        waitFor(() -> rlv.getAdapter().getItemCount() > 3);
        // the top dynamic comes after the page: wait for it before hot topics show
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        int count = rlv.getAdapter().getItemCount();
        View head = row(rlv, 0);
        head.findViewById(R.id.tv_hotTalks).performClick();
        fragment(1).updateTopDynamic(new CircleListBean());
        assertEquals(1, rlv.getAdapter().getItemCount());
        head.findViewById(R.id.ll_recommandDynamic).performClick();
        assertEquals(count + 1, rlv.getAdapter().getItemCount());
    }
}
