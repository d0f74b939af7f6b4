package com.dravomex.circle;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.circle.CircleTestSupport.row;
import static com.dravomex.circle.CircleTestSupport.next;
import static com.dravomex.circle.CircleTestSupport.MAIN_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.circle.activity.PopularityListActivity;
import com.dravomex.circle.activity.ReportActivity;
import com.dravomex.circle.activity.TopicDetailActivity;
import com.dravomex.circle.activity.VideoGifActivity;

import hjt.com.base.utils.ArouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The topic detail, the popularity ranking, the report form and the video cover screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {

    @Before
    public void start() throws Exception {
        CircleTestSupport.start();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    @Test
    public void topicDetailSortsAndJoins() {
        Intent intent = new Intent().putExtra("id", "t1").putExtra("title", "遛狗日记");
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() > 1);
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);

        View header = row(rlv, 0);
        header.findViewById(R.id.ll_selected).performClick();
        assertTrue(header.findViewById(R.id.ll_selected).isSelected());
        assertTrue(activity.findViewById(R.id.ll_selected).isSelected());
        activity.findViewById(R.id.tv_joinTopic).performClick();
        String topic = title.getText().toString().replace("#", "");
        assertEquals("startPublishDynamics #" + topic + " t1", MAIN_SERVICE.get(MAIN_SERVICE.size() - 1));
    }

    @Test
    public void popularityRankingShowsThePodiumAndTheList() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ArouterUtils.navigation("/circle/popularityList");
        PopularityListActivity activity = next(PopularityListActivity.class);
        TextView first = activity.findViewById(R.id.tv_authorNameNo1);
        waitFor(() -> first.getText().length() > 0);
        TextView follow = activity.findViewById(R.id.tv_folowNo1);
        String before = follow.getText().toString();
        follow.performClick();
        assertTrue(!follow.getText().toString().equals(before));
    }

    @Test
    public void reportIsSentThenTheFormCloses() {
        AppTestSupport.login(AppTestSupport.PHONE);
        ArouterUtils.report("d1", "0");
        ReportActivity activity = next(ReportActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideoCoverRunsToTheEncoderAndSaysItFailed() {
        android.app.Activity host = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("id", "t1").putExtra("title", "t")).setup().get();
        VideoGifActivity.call(host, "/sdcard/movie.mp4");
        VideoGifActivity activity = next(VideoGifActivity.class);
        TextView cover = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.trimmer_view)).getChildAt(2);
        cover.performClick();
        waitFor(() -> "获取封面失败！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
