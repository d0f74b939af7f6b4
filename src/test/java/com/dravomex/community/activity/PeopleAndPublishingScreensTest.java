/*
 * Drives the people, question, publishing, picture, video, coupon and list screens under
 * Robolectric. Each test starts a screen the way its caller does, through a MainService start
 * method, an ARouter path or a hand-built Intent, then takes the recorded Intent and builds the
 * activity from it. It then clicks and types on views and checks the outcome both on screen and by
 * querying the server directly with call. setUp starts the server and logs the seeded phone in
 * before every test, and tearDown stops it. Values that arrive asynchronously, such as names and
 * row counts, are checked through waitFor rather than at once.
 */
package com.dravomex.community.activity;

import static com.dravomex.AppTestSupport.call;
import static com.dravomex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.activity.CircleSearchActivity;
import com.dravomex.circle.activity.DynamicUserActivity;
import com.dravomex.circle.fragment.QuestionsAndAnswersFragment;
import com.dravomex.AppTestSupport;
import com.dravomex.community.App;
import com.dravomex.community.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The people, question, publishing, picture, video and coupon screens, each opened as its caller opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PeopleAndPublishingScreensTest {

    /**
     * Looked up through ARouter by the "/main/service" path once the server is up and the user is
     * logged in. Its start methods only record an activity start under Robolectric, so each call
     * is followed by next() to build the screen.
     */
    private MainService service;

    @Before
    public void setUp() throws Exception {
        // Started first, so the login and every query in the tests find it running.
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
        service = (MainService) ARouter.getInstance().build("/main/service").navigation();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Removes and returns the oldest activity start the application has recorded and no test has
     * taken yet, or null when none is left. Every call consumes one start, so the starts must be
     * taken in the order they happened.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails at once unless the Intent names the expected screen, so a wrong start shows up here
     * rather than later as a missing view. setup() creates, starts and resumes the activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains every start-for-result the screen made while coming up. After this, a
        // getNextStartedActivityForResult call in a test sees only what a later click started.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // what opened this screen is not what it opens
        }
        return activity;
    }

    /**
     * Item count of the RecyclerView with id rlv. This throws if the layout has no such view or
     * its adapter is not set yet.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // An id that is not in the layout gives an empty string instead of throwing, so a waitFor
        // condition simply stays false while the screen is still loading.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Reads the server's own state through a GET and returns its data array, independent of what
     * any screen shows.
     */
    private static JsonArray data(String path) {
        return call("GET", path).getAsJsonArray("data");
    }

    @Test
    public void personalCenterShowsTheUserAndTheirDynamicsAndFollows() {
        // The follow button is expected to start as 已关注, so the tap unfollows u2. The server's
        // follow list for u1 should then hold 2 entries.
        service.startPersonalCenter("u2");
        PersonalCenterActivity screen = open(PersonalCenterActivity.class, next());
        waitFor(() -> text(screen, R.id.tv_authorName).equals("阿黄") && rows(screen) == 2);
        assertEquals("已关注", text(screen, R.id.tv_follow));
        screen.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> text(screen, R.id.tv_follow).equals("+ 关注"));
        assertEquals(2, data("mp/v2/findFollowList?type=gz&uid=u1").size());
    }

    @Test
    public void answerDetailsShowsTheQuestionAndTakesANewAnswer() {
        service.startAnswerDetails("q1");
        AnswerDetailsActivity screen = open(AnswerDetailsActivity.class, next());
        waitFor(() -> text(screen, R.id.tv_content).equals("狗狗挑食怎么办？") && rows(screen) == 2);
        // tv_bottom starts the answer editor for a result with request code 1. The editor's result
        // is handed back by hand with receiveResult, because Robolectric does not pass results
        // between activities by itself.
        screen.findViewById(R.id.tv_bottom).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        PublishComments2Activity editor = open(PublishComments2Activity.class, asked.intent);
        assertEquals("写回答", text(editor, R.id.tv_title));
        ((EditText) editor.findViewById(R.id.et_content)).setText("多带它运动");
        editor.findViewById(R.id.tv_publish).performClick();
        waitFor(editor::isFinishing);
        assertEquals(10, shadowOf(editor).getResultCode());
        // Feeding the editor's result code 10 and result Intent back makes the question screen add
        // the new answer. The 2 seeded rows become 3, matching the server's answer count for q1.
        shadowOf(screen).receiveResult(asked.intent, 10, shadowOf(editor).getResultIntent());
        assertEquals(3, rows(screen));
        assertEquals(3, data("mp/getAnswerList?id=q1").size());
    }

    @Test
    public void publishComments2RepliesToAComment() {
        // The reply count is taken before publishing, so the final check holds whatever number of
        // replies the server starts with.
        int replies = data("mp/getReplayByLinkCode?answerId=a1").size();
        // The extras a reply editor receives: fromType 1, type "2", answer a1 and an empty PId.
        // position 3 must come back unchanged in the result Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishComments2Activity.class)
                .putExtra("fromType", 1).putExtra("type", "2").putExtra("answerId", "a1").putExtra("PId", "").putExtra("position", 3);
        PublishComments2Activity editor = open(PublishComments2Activity.class, intent);
        // A publish with empty text must leave the editor open. Only the second publish, made
        // after text is typed, finishes it with result code 20.
        editor.findViewById(R.id.tv_publish).performClick();
        assertTrue(!editor.isFinishing());
        ((EditText) editor.findViewById(R.id.et_content)).setText("谢谢");
        editor.findViewById(R.id.tv_publish).performClick();
        waitFor(editor::isFinishing);
        assertEquals(20, shadowOf(editor).getResultCode());
        assertEquals(3, shadowOf(editor).getResultIntent().getIntExtra("position", 0));
        assertEquals(replies + 1, data("mp/getReplayByLinkCode?answerId=a1").size());
    }

    @Test
    public void publishProblemAsksTheChosenUser() throws Exception {
        service.startPublishProblem("u2", "阿黄");
        PublishProblemActivity screen = open(PublishProblemActivity.class, next());
        // The heading is built from the name passed to startPublishProblem.
        assertEquals("向 @阿黄 提问", text(screen, R.id.tv_to));
        ((EditText) screen.findViewById(R.id.et_content)).setText("狗狗多久洗一次澡？");
        screen.findViewById(R.id.tv_publish).performClick();
        waitFor(screen::isFinishing);
        // The new question is found by searching for part of its text. The keyword is URL-encoded
        // because it is not ASCII and goes into a query string.
        assertEquals(1, data("mp/getQuestionList?keyword=" + URLEncoder.encode("洗一次澡", "UTF-8")).size());
    }

    @Test
    public void publishDynamicsUploadsThePickedPictures() throws Exception {
        service.startPublishDynamics("#晒晒我家狗", "t1");
        PublishDynamicsActivity screen = open(PublishDynamicsActivity.class, next());
        // The topic title passed to startPublishDynamics is prefilled into the text box.
        assertEquals("#晒晒我家狗", text(screen, R.id.et_content));
        // Storage permissions are granted before the tap. The first grid cell is then expected to
        // start PictureSelectorActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = screen.findViewById(R.id.rlv);
        pictures.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A small temporary png file is returned as the picked media in the result format
        // PictureSelector reads. Publishing uploads it, and the stored resource URL must contain
        // /oss/1/.
        File file = File.createTempFile("dog", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        screen.findViewById(R.id.tv_publish).performClick();
        waitFor(screen::isFinishing);
        // Takes index 0 of u1's dynamics as the one just published. Its type title is expected
        // without the leading # of the prefilled text.
        CircleListBean dynamic = new Gson().fromJson(data("mp/v2/findUserDynamicList?type=0&uid=u1").get(0), CircleListBean.class);
        assertEquals("晒晒我家狗", dynamic.getDynamicType().getTitle());
        assertTrue(dynamic.getResources().get(0).getOurl().contains("/oss/1/"));
    }

    @Test
    public void publishSelectionOpensTheQuestionEditor() {
        // Opened only by its ARouter path. Tapping the question entry must start
        // PublishProblemActivity and finish the selection screen.
        ARouter.getInstance().build("/main/publishSelection").navigation();
        PublishSelectionActivity screen = open(PublishSelectionActivity.class, next());
        screen.findViewById(R.id.tv_question).performClick();
        assertEquals(PublishProblemActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureDisplayShowsThePictureAskedFor() {
        // Three pictures are passed with index 1. The counter shows the 1-based position over the
        // total, so 1 + 1 = 2 of 3 gives "2/3".
        List<CircleListBean.ResourcesBean> list = new ArrayList<>();
        for (String url : new String[]{"a.png", "b.png", "c.png"}) {
            CircleListBean.ResourcesBean picture = new CircleListBean.ResourcesBean();
            picture.setOurl(url);
            list.add(picture);
        }
        service.startPictureDisplay(list, 1, "小橘");
        PictureDisplayActivity screen = open(PictureDisplayActivity.class, next());
        assertEquals("2/3", text(screen, R.id.tv_num));
        assertEquals("小橘", text(screen, R.id.tv_name));
    }

    @Test
    public void videoFullPlayPlaysTheUrl() {
        service.startVideoFullPlay("http://127.0.0.1/v.mp4");
        VideoFullPlayActivity screen = open(VideoFullPlayActivity.class, next());
        StandardGSYVideoPlayer video = screen.findViewById(R.id.video);
        assertEquals("http://127.0.0.1/v.mp4", video.getUrl());
        // The player's own back button finishes the screen.
        video.getBackButton().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void couponDetailsOpensTheCouponLink() {
        // The bean comes from the first item of favorites fd1 on the server, so the title and the
        // link checked below come from the same data the screen receives.
        JsonElement item = data("mp/findV2FavoritesItem?favoritesId=fd1").get(0);
        ShopTaoBean bean = new Gson().fromJson(item, ShopTaoBean.class);
        service.startCouponDetails(bean);
        CouponDetailsActivity screen = open(CouponDetailsActivity.class, next());
        assertEquals(bean.getTitle(), text(screen, R.id.tv_goods_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_coupon).getVisibility());
        screen.findViewById(R.id.tv_buy).performClick();
        // Buying starts a screen that carries the coupon click URL in str_url.
        assertEquals(bean.getCouponClickUrl(), next().getStringExtra("str_url"));
    }

    @Test
    public void allTopicsListsThePetTypesTopics() {
        service.startAllTopics();
        AllTopicsActivity screen = open(AllTopicsActivity.class, next());
        waitFor(() -> rows(screen) == 2);
    }

    @Test
    public void mineListsShowTheirDynamicsAndPeople() {
        // Reads the details of d3 with the logged-in token before any list opens. The single row
        // expected in NearBrowseActivity follows from this read.
        call("GET", "mp/v2/findDynamic/deatils?id=d3&token=" + hjt.com.base.utils.ParamUtils.AccessToken);
        // Pairs of a screen class and the row count it must reach. Each screen is opened with a
        // bare Intent that carries no extras.
        Object[][] lists = {{MyDynamicsActivity.class, 2}, {MyCollectionActivity.class, 2}, {MyThumbsActivity.class, 2},
                {NearBrowseActivity.class, 1}, {GetThumbsUpActivity.class, 4}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked") Class<Activity> screen = (Class<Activity>) list[0];
            Activity activity = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
            // Each iteration captures its own list, and the cast unboxes the expected Integer
            // count.
            waitFor(() -> rows(activity) == (int) list[1]);
        }
        // type fs with user u1 selects the fans list, which is titled 我的粉丝.
        Intent fans = new Intent(RuntimeEnvironment.getApplication(), FollowAndFansActivity.class).putExtra("userId", "u1").putExtra("type", "fs");
        FollowAndFansActivity screen = open(FollowAndFansActivity.class, fans);
        assertEquals("我的粉丝", text(screen, R.id.tv_title));
        waitFor(() -> rows(screen) == 3);
    }

    @Test
    public void questionSearchOpensTheCircleSearch() {
        // The question list of the search results asks for "/main/search"; the circle search does it.
        DynamicUserActivity results = open(DynamicUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DynamicUserActivity.class).putExtra("searchContent", "狗"));
        ((ViewPager) results.findViewById(com.dravomex.circle.R.id.vp)).setCurrentItem(1);
        // Idles the main looper so the page at index 1 creates its fragment view before the
        // fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the search bar of every QuestionsAndAnswersFragment found. The next recorded
        // start must be the circle search screen.
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionsAndAnswersFragment) {
                fragment.getView().findViewById(com.dravomex.circle.R.id.rl_search).performClick();
            }
        }
        assertEquals(CircleSearchActivity.class.getName(), next().getComponent().getClassName());
    }
}
