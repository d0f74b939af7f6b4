package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.LOST_ROUTES;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.NewDynamicDetailActivity;
import com.dravomex.circle.utils.ReplayListDialog;
import com.google.gson.Gson;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.utils.ParamUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dynamic detail: pictures, like, follow, comments page by page, deleting one's own comment,
 * the comment coming back from the publish screen, and the reply dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private static void comment(String content) {
        AppTestSupport.call("POST", "mp/addAnswer?token=" + ParamUtils.AccessToken + "&questionId=d1&content=" + content);
    }

    /** The detail of d1, as the feed's row opens it. */
    private static NewDynamicDetailActivity open() {
        Intent intent = new Intent().putExtra("id", "d1");
        return Robolectric.buildActivity(NewDynamicDetailActivity.class, intent).setup().get();
    }

    /** Taps the first entry ("删除") of the bottom list that is showing. */
    private static void chooseDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(hjt.com.base.R.id.rlv), 0).performClick();
    }

    @Test
    public void showsPicturesLikesFollowsAndGoesToComment() {
        NewDynamicDetailActivity activity = open();
        TextView likes = activity.findViewById(R.id.tv_likeNum);
        waitFor(() -> likes.getText().length() > 0);
        assertEquals("1/4", ((TextView) activity.findViewById(R.id.tv_pictureNum)).getText().toString());
        int before = Integer.parseInt(likes.getText().toString());

        activity.findViewById(R.id.lb_isLike).performClick();
        // the seeded user likes d1 already: the tap takes the like back
        waitFor(() -> likes.getText().toString().equals(String.valueOf(before - 1)));
        TextView follow = activity.findViewById(R.id.tv_followState);
        String followed = follow.getText().toString();
        follow.performClick();
        waitFor(() -> !follow.getText().toString().equals(followed));

        activity.findViewById(R.id.tv_toComment).performClick();
        assertEquals("/main/publishComment2", LOST_ROUTES.get(0));
    }

    @Test
    public void commentsComeTwentyAPageAndOnesOwnCanBeDeleted() throws Exception {
        for (int i = 0; i < 21; i++) {
            comment("c" + i);
        }
        NewDynamicDetailActivity activity = open();
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 20);
        CircleTestSupport.loadMore(activity.findViewById(R.id.srl));
        waitFor(() -> rlv.getAdapter().getItemCount() > 20);
        int all = rlv.getAdapter().getItemCount();

        row(rlv, 0).findViewById(R.id.tv_delete).performClick();
        chooseDelete();
        waitFor(() -> rlv.getAdapter().getItemCount() == all - 1);

        CommentBean published = new Gson().fromJson("{id:'a9',content:'new',createTime:'2024-01-01 10:00:00',"
                + "user:{userId:'u1',userName:'me'},replays:[]}", CommentBean.class);
        shadowOf(activity).callOnActivityResult(1, 10, new Intent().putExtra("content", published));
        assertEquals("new", ((TextView) row(rlv, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theReplyDialogListsRefusesAnEmptyReplyThenRepliesAndDeletes() {
        comment("first");
        CommentBean comment = new Gson().fromJson(AppTestSupport.call("GET", "mp/getAnswerList?id=d1")
                .getAsJsonArray("data").get(0), CommentBean.class);
        NewDynamicDetailActivity activity = open();
        new ReplayListDialog(activity, comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rlv = dialog.findViewById(R.id.rlv);
        EditText input = dialog.findViewById(R.id.et_comment);

        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        input.setText("hello");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rlv.getAdapter().getItemCount() == 1;
        });
        assertEquals("1条回复", ((TextView) dialog.findViewById(R.id.tv_replayCount)).getText().toString());

        row(rlv, 0).findViewById(R.id.tv_delete).performClick();
        chooseDelete();
        waitFor(() -> rlv.getAdapter().getItemCount() == 0);
    }
}
