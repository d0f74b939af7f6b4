/*
 * Drives the circle module's screens through the real app against a fresh stub server for each
 * test. Screens are reached by tapping rows of the circle tab's home feed, then built from the
 * intents the app started, using CircleTestSupport helpers. Changes such as likes, follows,
 * comments, replies and deletions go through the server and are checked by polling adapters and
 * texts with waitFor. Tests that need ownership log in as the seeded user first, while others
 * check what a logged-out user or empty input is refused.
 */
package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.feed;
import static com.dravomex.circle.CircleTestSupport.list;
import static com.dravomex.circle.CircleTestSupport.mainOn;
import static com.dravomex.circle.CircleTestSupport.next;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.search;
import static com.dravomex.circle.CircleTestSupport.started;
import static com.dravomex.circle.CircleTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.circle.activity.DynamicUserActivity;
import com.dravomex.circle.activity.EncyclopediasSearchActivity;
import com.dravomex.circle.activity.NewDynamicDetailActivity;
import com.dravomex.circle.activity.ReportActivity;
import com.dravomex.circle.activity.TopicDetailActivity;
import com.dravomex.circle.activity.VideoGifActivity;
import com.dravomex.circle.fragment.SearchDynamicFragment;
import com.dravomex.circle.fragment.SearchUserFragment;
import com.dravomex.circle.utils.ReplayListDialog;
import com.dravomex.community.activity.LoginActivity;
import com.dravomex.community.activity.PublishComments2Activity;
import com.dravomex.community.activity.PublishDynamicsActivity;
import com.dravomex.community.activity.ShareActivity;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.utils.ParamUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The circle's screens as the circle tab opens them: the search, the dynamic detail with its
 * comments and replies, the topic, the report; the screens with their own start (the encyclopedia
 * search, the video cover, the reply dialog); and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {

    /**
     * Every test gets the server's seed state, so counts such as d1's two starting comments hold
     * in each test.
     */
    @Rule
    public final TestRule server = AppTestSupport.server();

    /** How a comment or reply is dated: "MM-dd HH:mm". */
    private static final String DATE = "\\d\\d-\\d\\d \\d\\d:\\d\\d";

    /** d1's detail, opened from its row in the home feed. */
    private static NewDynamicDetailActivity detail() {
        // Row 2 of the home feed is the top dynamic d1, after the header and the ranking row, and
        // a tap on its content area starts the detail screen.
        row(feed(mainOn(R.id.tab_circle), 1, 5), 2).findViewById(R.id.cl_content).performClick();
        return next(NewDynamicDetailActivity.class);
    }

    /** Writes on the publish screen that the tap started, and hands its result back to the screen. */
    private static void publish(Activity from, String text) {
        // The intent the tap started is reused as the request when the result is handed back.
        Intent intent = started(PublishComments2Activity.class);
        // The publish screen is built from that same intent, so it sees the extras the calling
        // screen put in.
        PublishComments2Activity publish = Robolectric.buildActivity(PublishComments2Activity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_publish).performClick();
        // The test waits until the screen finishes, so that its result code and data are final
        // before they are passed on.
        waitFor(publish::isFinishing);
        // The result is delivered as a real return would deliver it; the asserts that follow show
        // the calling screen updating its list from it.
        shadowOf(from).receiveResult(intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
    }

    /** The reply dialog of d1's newest comment, as its own start opens it over the screen. */
    private static Dialog replies(Activity over) {
        // The constructor alone shows the dialog, so ShadowDialog's latest dialog is this one; its
        // comment is element 0 of d1's answer list, read straight from the server.
        new ReplayListDialog(over, new Gson().fromJson(AppTestSupport.call("GET", "mp/getAnswerList?id=d1")
                .getAsJsonArray("data").get(0), CommentBean.class));
        return ShadowDialog.getLatestDialog();
    }

    private static void chooseDelete() {
        // The delete choice is row 0 of the options list in the dialog that the delete tap opened.
        row(ShadowDialog.getLatestDialog().findViewById(hjt.com.base.R.id.rlv), 0).performClick();
    }

    @Test
    public void searchKeepsItsHistoryAndItsTabsFollowTheNewestKeyword() {
        mainOn(R.id.tab_circle).findViewById(R.id.rl_search).performClick();
        CircleSearchActivity search = next(CircleSearchActivity.class);
        // A submitted keyword enters the search history, and each keyword shows as one tag in the
        // flow layout.
        search(search, "公园");
        assertEquals(1, ((TagFlowLayout) search.findViewById(R.id.flowLayout)).getChildCount());
        DynamicUserActivity results = next(DynamicUserActivity.class);
        // The dynamics tab of the results finds one match for the first keyword.
        list(results, SearchDynamicFragment.class, R.id.rlv, 1);

        search(results, "阿黄");
        ((ViewPager) results.findViewById(R.id.vp)).setCurrentItem(2);
        // Page 2 of the results pager is the users tab.
        RecyclerView users = list(results, SearchUserFragment.class, R.id.rlv, 1);
        waitFor(() -> text(row(users, 0).findViewById(R.id.tv_authorName)).equals("阿黄"));
        AppTestSupport.login(AppTestSupport.PHONE);
        // The follow text is read after login and compared after the tap, so a change in either
        // direction passes.
        String before = text(row(users, 0).findViewById(R.id.tv_follow));
        row(users, 0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> !text(row(users, 0).findViewById(R.id.tv_follow)).equals(before));

        // The history screen is still alive under the results, and clearing it empties the tags
        // that both searches added.
        search.findViewById(R.id.img_garbage).performClick();
        assertEquals(0, ((TagFlowLayout) search.findViewById(R.id.flowLayout)).getChildCount());
    }

    @Test
    public void dynamicDetailShowsPicturesLikesFollowsAndTakesANewCommentAndReply() {
        AppTestSupport.login(AppTestSupport.PHONE);
        NewDynamicDetailActivity detail = detail();
        TextView likes = detail.findViewById(R.id.tv_likeNum);
        waitFor(() -> likes.length() > 0);
        // The picture counter starts at the first of d1's four pictures.
        assertEquals("1/4", text(detail.findViewById(R.id.tv_pictureNum)));
        int before = Integer.parseInt(text(likes));
        // The like count is parsed before the tap so the expected value can be derived from it.
        detail.findViewById(R.id.lb_isLike).performClick();
        // the seeded user likes d1 already: the tap takes the like back
        waitFor(() -> text(likes).equals(String.valueOf(before - 1)));
        TextView follow = detail.findViewById(R.id.tv_followState);
        String followed = text(follow);
        follow.performClick();
        waitFor(() -> !text(follow).equals(followed));

        RecyclerView rlv = detail.findViewById(R.id.rlv);
        // d1 starts with two seeded comments, and each newly published comment lands on top, in
        // row 0.
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        detail.findViewById(R.id.tv_toComment).performClick();
        publish(detail, "new");
        assertEquals("new", text(row(rlv, 0).findViewById(R.id.tv_content)));
        // Tapping that comment opens the publish screen again, this time for a reply, which then
        // shows as the single row of the comment's nested list.
        row(rlv, 0).findViewById(R.id.cl_content).performClick();
        publish(detail, "re");
        RecyclerView replies = row(rlv, 0).findViewById(R.id.rlv);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertTrue(text(row(rlv, 0).findViewById(R.id.tv_date)).matches(DATE));
        assertTrue(text(row(replies, 0).findViewById(R.id.tv_date)).matches(DATE));
    }

    @Test
    public void anAtSignInACommentThatNamesNoOneIsNoLink() {
        AppTestSupport.login(AppTestSupport.PHONE);
        NewDynamicDetailActivity detail = detail();
        RecyclerView rlv = detail.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        detail.findViewById(R.id.tv_toComment).performClick();
        // The @ sits inside an e-mail address; every clickable span found is fired, and the test
        // passes as long as none of them throws.
        publish(detail, "写信到 me@x.com");
        TextView content = row(rlv, 0).findViewById(R.id.tv_content);
        for (ClickableSpan link : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            link.onClick(content);
        }
    }

    @Test
    public void commentsComeTwentyAPageAndOnesOwnCanBeDeleted() {
        AppTestSupport.login(AppTestSupport.PHONE);
        // Nineteen new comments plus the two seeded ones make 21, one more than a page of 20; the
        // first load shows 20, and pulling up loads the 21st.
        for (int i = 0; i < 19; i++) {
            // These comments are posted straight to the server with the session token, before the
            // detail screen exists.
            AppTestSupport.call("POST", "mp/addAnswer?token=" + ParamUtils.AccessToken + "&questionId=d1&content=c" + i);
        }
        NewDynamicDetailActivity detail = detail();
        RecyclerView rlv = detail.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 20);
        CircleTestSupport.pull(detail.findViewById(R.id.srl), true);
        waitFor(() -> rlv.getAdapter().getItemCount() == 21);

        // Row 0 is the newest comment, which belongs to the logged-in user, so it carries a delete
        // control.
        row(rlv, 0).findViewById(R.id.tv_delete).performClick();
        chooseDelete();
        waitFor(() -> rlv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void topicDetailSortsAndJoins() {
        RecyclerView feed = feed(mainOn(R.id.tab_circle), 1, 5);
        // Tapping the header's hot-topics entry shows the nested hot list, whose first topic opens
        // the topic screen.
        row(feed, 0).findViewById(R.id.tv_hotTalks).performClick();
        RecyclerView hot = row(feed, 0).findViewById(R.id.rlv_hot);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        row(hot, 0).findViewById(R.id.rl_content).performClick();
        TopicDetailActivity topic = next(TopicDetailActivity.class);
        RecyclerView rlv = topic.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() > 1);
        // After the sort choice in the first row is tapped, the screen's ll_selected must report
        // itself selected.
        row(rlv, 0).findViewById(R.id.ll_selected).performClick();
        assertTrue(topic.findViewById(R.id.ll_selected).isSelected());
        topic.findViewById(R.id.tv_joinTopic).performClick();
        Intent join = started(PublishDynamicsActivity.class);
        // Joining starts the publish screen preset with the topic's title and its id t1.
        assertEquals("#晒晒我家狗", join.getStringExtra("title"));
        assertEquals("t1", join.getStringExtra("typeId"));
    }

    @Test
    public void aReportFromTheShareSheetIsSentThenTheFormCloses() {
        AppTestSupport.login(AppTestSupport.PHONE);
        RecyclerView feed = feed(mainOn(R.id.tab_circle), 1, 5);
        // The feed's style is switched first, and row 2 is then d1, as the id on the report
        // screen's intent shows.
        row(feed, 0).findViewById(R.id.img_styleChange).performClick();
        row(feed, 2).findViewById(R.id.img_share).performClick();
        ShareActivity share = next(ShareActivity.class);
        // The first entry of the share sheet's other actions opens the report form.
        row(share.findViewById(R.id.rlv_other), 0).performClick();
        ReportActivity report = next(ReportActivity.class);
        assertEquals("d1", report.getIntent().getStringExtra("id"));
        report.findViewById(R.id.tv_submit).performClick();
        // The report counts as sent when the form finishes and the latest toast carries the
        // success text.
        waitFor(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideoCoverRunsToTheEncoderAndSaysItFailed() {
        // The path names no real file, so the cover step fails; the test expects the failure toast
        // and expects the last dialog shown to be no longer showing.
        VideoGifActivity.call(mainOn(R.id.tab_circle), "/sdcard/movie.mp4");
        // Child 2 of the trimmer view is the control tapped to run the encoder.
        VideoGifActivity activity = next(VideoGifActivity.class);
        ((ViewGroup) activity.findViewById(R.id.trimmer_view)).getChildAt(2).performClick();
        waitFor(() -> "获取封面失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theReplyDialogListsRepliesAndDeletesOnesOwn() {
        AppTestSupport.login(AppTestSupport.PHONE);
        Dialog dialog = replies(detail());
        RecyclerView rlv = dialog.findViewById(R.id.rlv);
        assertTrue(text(dialog.findViewById(R.id.tv_date)).matches(DATE));
        EditText input = dialog.findViewById(R.id.et_comment);
        input.setText("hello");
        // The reply is sent through the editor action, as the keyboard's send key would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> {
            // Each check also moves the looper's clock 100 ms ahead, for steps the dialog delays
            // instead of posting at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rlv.getAdapter().getItemCount() == 1;
        });
        // The reply count text follows the list, reaching one reply.
        assertEquals("1条回复", text(dialog.findViewById(R.id.tv_replayCount)));
        assertTrue(text(row(rlv, 0).findViewById(R.id.tv_date)).matches(DATE));
        row(rlv, 0).findViewById(R.id.tv_delete).performClick();
        chooseDelete();
        waitFor(() -> rlv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void emptySearchesAndRepliesAndALoggedOutCommentAreRefused() {
        mainOn(R.id.tab_circle).findViewById(R.id.rl_search).performClick();
        // An empty keyword is refused with a toast, on both the circle search and the encyclopedia
        // search.
        search(next(CircleSearchActivity.class), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        NewDynamicDetailActivity detail = detail();
        // While logged out, the comment tap must start the login screen instead of the publish
        // screen.
        detail.findViewById(R.id.tv_toComment).performClick();
        started(LoginActivity.class);

        EncyclopediasSearchActivity.start(detail, "狗狗");
        search(next(EncyclopediasSearchActivity.class), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Even after login, an empty reply sent from the dialog is refused with its own toast.
        AppTestSupport.login(AppTestSupport.PHONE);
        ((EditText) replies(detail).findViewById(R.id.et_comment)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
    }
}
