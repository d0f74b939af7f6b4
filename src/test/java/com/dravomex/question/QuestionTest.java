/*
 * Tests the main screen's Q&A tab through the circle tests' helpers, with a fresh server per test
 * and no login unless a test logs in. open() switches the main screen to the tab and keeps the
 * screen and its three-page ViewPager in fields for the checks. Without a login, the followed page
 * refuses to show and a login screen starts instead. answering() checks that a tap started both
 * the answer screen and the screen for writing an answer for the same question. The new page shows
 * a banner and then ten questions a page.
 */
package com.dravomex.question;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.chooseCat;
import static com.dravomex.circle.CircleTestSupport.list;
import static com.dravomex.circle.CircleTestSupport.mainOn;
import static com.dravomex.circle.CircleTestSupport.page;
import static com.dravomex.circle.CircleTestSupport.pull;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.started;
import static com.dravomex.circle.CircleTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.community.activity.AnswerDetailsActivity;
import com.dravomex.community.activity.LoginActivity;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.PublishComments2Activity;
import com.dravomex.community.activity.PublishProblemActivity;
import com.dravomex.question.activity.QuestionRunActivity;
import com.dravomex.question.fragment.QuestionFollowFragment;
import com.dravomex.question.fragment.QuestionFragment;
import com.dravomex.question.fragment.QuestionHotFragment;
import com.dravomex.question.fragment.QuestionNewFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hjt.com.base.utils.ParamUtils;

import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's Q&A tab: its shell with the login gate, the followed, hot and new questions
 * with their paging; and the module's own runner.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Set by open(), which each test calls before using them.
     */
    private MainActivity main;
    private ViewPager vp;

    @Rule
    public final TestRule server = AppTestSupport.server();

    /** The Q&A shell of the main screen, after a tap on its tab. */
    private View open() {
        main = mainOn(R.id.tab_question);
        View shell = page(main, QuestionFragment.class).getView();
        vp = shell.findViewById(R.id.vp);
        return shell;
    }

    private static String title(RecyclerView rlv, int position) {
        // A row's tv_title text.
        return text(row(rlv, position).findViewById(R.id.tv_title));
    }

    /** The answer screen and over it the answering screen, that a tap started for the question. */
    private static void answering(String id) {
        Intent publish = started(PublishComments2Activity.class);
        assertEquals(id, publish.getStringExtra("questionId"));
        assertEquals("0", publish.getStringExtra("type"));
        // Both screens must have started with the question's id, and the publishing one also with
        // type "0".
        assertEquals(id, started(AnswerDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void shellStartsOnHotGatesTheFollowedTabSearchesAndAsks() {
        View shell = open();
        assertEquals(3, vp.getAdapter().getCount());
        // The shell opens on the hot page, index 1.
        assertEquals(1, vp.getCurrentItem());
        vp.setCurrentItem(0);
        // Logged out, moving to the followed page is refused and a login screen starts.
        assertEquals(1, vp.getCurrentItem());
        started(LoginActivity.class);
        shell.findViewById(R.id.ll_search).performClick();
        assertEquals(0, started(CircleSearchActivity.class).getIntExtra("type", -1));
        shell.findViewById(R.id.tv_putQuestions).performClick();
        // Logged out, asking a question passes an empty user id.
        assertEquals("", started(PublishProblemActivity.class).getStringExtra("uId"));

        AppTestSupport.login(AppTestSupport.PHONE);
        vp.setCurrentItem(0);
        // Once logged in, the followed page can be shown.
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void hotShowsTheTopQuestionsOfThePetTypeThenTheList() {
        View shell = open();
        // the banner, the two answered dog questions at the top, then the list of them
        RecyclerView rlv = list(main, QuestionHotFragment.class, R.id.rlv, 5);
        assertEquals(5, rlv.getAdapter().getItemCount());
        row(rlv, 1).performClick();
        // Row 1 is one of the two answered dog questions, q1 or q3.
        assertTrue(started(AnswerDetailsActivity.class).getStringExtra("id").matches("q[13]"));

        chooseCat(shell.findViewById(R.id.ll_petType));
        // After switching to cats, all four rows after the banner have titles with 猫.
        waitFor(() -> rlv.getAdapter().getItemCount() == 5 && IntStream.range(1, 5).allMatch(i -> title(rlv, i).contains("猫")));
    }

    @Test
    public void followedQuestionsKeepTheirLikeOpenTheAnswerAndLeadToComment() {
        AppTestSupport.login(AppTestSupport.PHONE);
        open();
        vp.setCurrentItem(0);
        RecyclerView rlv = list(main, QuestionFollowFragment.class, R.id.rlv, 1);
        String before = text(row(rlv, 0).findViewById(R.id.tv_likeNum));
        row(rlv, 0).findViewById(R.id.lb_isLike).performClick();
        // a redrawn row shows the like as tapped
        rlv.getAdapter().notifyDataSetChanged();
        // The label flips: 点赞 becomes 已点赞, and 已点赞 becomes 点赞.
        assertEquals(before.equals("点赞") ? "已点赞" : "点赞", text(row(rlv, 0).findViewById(R.id.tv_likeNum)));
        row(rlv, 0).findViewById(R.id.cl_content).performClick();
        // The only followed question is q3.
        assertEquals("q3", started(AnswerDetailsActivity.class).getStringExtra("id"));
        row(rlv, 0).findViewById(R.id.img_comment).performClick();
        answering("q3");
    }

    @Test
    public void newQuestionsLeadToAnsweringAndComeTenAPageAnewOnRefresh() {
        AppTestSupport.login(AppTestSupport.PHONE);
        open();
        vp.setCurrentItem(2);
        // the banner, then the three dog questions, newest first
        RecyclerView rlv = list(main, QuestionNewFragment.class, R.id.rlv, 4);
        row(rlv, 1).findViewById(R.id.tv_toAnswer).performClick();
        // Row 1, just after the banner, is the newest dog question, q5.
        answering("q5");

        for (int i = 0; i < 8; i++) {
            AppTestSupport.call("POST", "mp/addQuestion?token=" + ParamUtils.AccessToken + "&qType=0&title=n" + i);
        }
        SmartRefreshLayout srl = page(main, QuestionNewFragment.class).getView().findViewById(R.id.srl);
        pull(srl, false);
        // Three questions plus eight new ones make eleven; a refresh loads the first page of ten
        // after the banner, 11 items, and loading more adds the eleventh question, 12.
        waitFor(() -> rlv.getAdapter().getItemCount() == 11);
        pull(srl, true);
        waitFor(() -> rlv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void theRunnerHostsTheQuestions() {
        QuestionRunActivity runner = Robolectric.buildActivity(QuestionRunActivity.class).setup().get();
        ViewPager pager = runner.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        // The runner's hot page loads the same five items as the tab.
        list(runner, QuestionHotFragment.class, R.id.rlv, 5);
    }
}
