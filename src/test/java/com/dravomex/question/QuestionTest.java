package com.dravomex.question;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.LOST_ROUTES;
import static com.dravomex.circle.CircleTestSupport.MAIN_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.CircleTestSupport;
import com.dravomex.question.activity.QuestionRunActivity;
import com.dravomex.question.fragment.QuestionFollowFragment;
import com.dravomex.question.fragment.QuestionHotFragment;
import com.dravomex.question.fragment.QuestionNewFragment;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.utils.NormalParamsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Q&A tab: its shell with the login gate, and the followed, hot and new questions.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    private QuestionRunActivity activity;
    private ViewPager vp;

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private void open() {
        activity = Robolectric.buildActivity(QuestionRunActivity.class).setup().get();
        vp = activity.findViewById(R.id.vp);
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page.getView().findViewById(R.id.rlv);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String title(RecyclerView rlv, int position) {
        return ((TextView) row(rlv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void shellStartsOnHotGatesTheFollowedTabAndOffersSearchAndAsking() {
        open();
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        vp.setCurrentItem(0);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(MAIN_SERVICE.contains("startLogin"));
        activity.findViewById(R.id.ll_search).performClick();
        assertEquals("/main/search", LOST_ROUTES.get(0));
        activity.findViewById(R.id.tv_putQuestions).performClick();
        assertEquals("startPublishProblem  ", MAIN_SERVICE.get(MAIN_SERVICE.size() - 1));
    }

    @Test
    public void hotShowsTheTopQuestionsOfThePetTypeThenTheList() {
        open();
        RecyclerView rlv = list(QuestionHotFragment.class);
        // the banner, the two answered dog questions at the top, then the list of them
        waitFor(() -> rlv.getAdapter().getItemCount() == 5);
        row(rlv, 1).performClick();
        assertEquals("/main/answerdetails", LOST_ROUTES.get(0));

        NormalParamsUtils.getInstance().setPetType("1");
        EventBus.getDefault().post(new MessageEvent("updatePetType"));
        waitFor(() -> rlv.getAdapter().getItemCount() == 5 && title(rlv, 1).contains("猫"));
        for (int i = 1; i < 5; i++) {
            assertTrue(title(rlv, i), title(rlv, i).contains("猫"));
        }
    }

    @Test
    public void followedQuestionsKeepTheirLikeAndOpenTheAnswer() {
        AppTestSupport.login(AppTestSupport.PHONE);
        open();
        vp.setCurrentItem(0);
        RecyclerView rlv = list(QuestionFollowFragment.class);
        waitFor(() -> rlv.getAdapter().getItemCount() == 1);
        String before = ((TextView) row(rlv, 0).findViewById(R.id.tv_likeNum)).getText().toString();
        row(rlv, 0).findViewById(R.id.lb_isLike).performClick();
        // a redrawn row shows the like as tapped
        rlv.getAdapter().notifyDataSetChanged();
        assertEquals(before.equals("点赞") ? "已点赞" : "点赞",
                ((TextView) row(rlv, 0).findViewById(R.id.tv_likeNum)).getText().toString());
        row(rlv, 0).performClick();
        assertEquals("startAnswerDetails q3", MAIN_SERVICE.get(MAIN_SERVICE.size() - 1));
    }

    @Test
    public void newQuestionsLeadToAnswering() {
        open();
        vp.setCurrentItem(2);
        RecyclerView rlv = list(QuestionNewFragment.class);
        // the banner, then the three dog questions
        waitFor(() -> rlv.getAdapter().getItemCount() == 4);
        row(rlv, 1).findViewById(R.id.tv_toAnswer).performClick();
        int n = MAIN_SERVICE.size();
        assertTrue(MAIN_SERVICE.get(n - 2).startsWith("startAnswerDetails"));
        assertTrue(MAIN_SERVICE.get(n - 1).startsWith("startPublishComments2"));
    }
}
