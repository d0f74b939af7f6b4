/*
 * Tests the remaining mine screens through the MineTestSupport helpers: tap by text, page for the
 * shown tab, rows, next, routed and server. Each screen is reached as a user reaches it, from the
 * mine tab or by its route. Deletes and undos are checked on screen and, where it matters, with a
 * server query. The certification test feeds pictures through pick, which waits out the picker's
 * time guard and answers with temporary files.
 */
package com.dravomex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.dravomex.mine.activity.MineRunActivity;
import com.dravomex.mine.activity.MyOrderActivity;
import com.dravomex.mine.activity.OfiicialCertificationActivity;
import com.dravomex.mine.activity.OrderDetailActivity;
import com.dravomex.mine.utils.MyJavascript;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.constant.UrlConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My questions and answers, the shield and block lists, the pet picker, system messages, the
 * official certification, the web page's bridge and the module's runner. */
public class MineScreensJobsTest extends MineTestSupport {

    @Test
    public void questionsAndAnswersDeleteOnesOwn() {
        Activity qa = fromMineTabGrid(3);
        waitFor(() -> rows(page(qa), R.id.rlv) == 2);
        // Tapping a question routes to /main/answerdetails. The ellipsis menu's 删除 then removes
        // the question on screen and on the server.
        tap(page(qa), "狗狗挑食怎么办？");
        assertTrue(routed("/main/answerdetails"));
        page(qa).findViewById(R.id.img_ellipsis).performClick();
        tapDialog("删除");
        waitFor(() -> rows(page(qa), R.id.rlv) == 1);
        assertEquals(1, server("mp/findMyQuestion?page=1").getAsJsonArray("data").size());

        tap(qa, "回答");
        waitFor(() -> rows(page(qa), R.id.rlv) > 0);
        // The answer count is read at run time, so the check that follows holds whatever number of
        // answers the server starts with.
        int answers = rows(page(qa), R.id.rlv);
        page(qa).findViewById(R.id.lin_item_wdtwhhd_more).performClick();
        tapDialog("删除");
        waitFor(() -> rows(page(qa), R.id.rlv) == answers - 1);
    }

    /** The settings of the mine tab open the lists. */
    @Test
    public void shieldAndBlockListsUndo() {
        Activity settings = fromMineTab(R.id.lin_tabfour_setting);
        settings.findViewById(R.id.tv_setting_shield).performClick();
        Activity lists = next();
        waitFor(() -> rows(page(lists), R.id.rlv) == 2);
        tap(page(lists), "路人甲");
        assertTrue(routed("/main/personalCenter"));
        // Undoing a shield drops one row. The 拉黑列表 tab is then checked the same way, and also on
        // the server.
        tap(page(lists), "取消屏蔽");
        waitFor(() -> rows(page(lists), R.id.rlv) == 1);

        tap(lists, "拉黑列表");
        waitFor(() -> rows(page(lists), R.id.rlv) == 2);
        tap(page(lists), "取消拉黑");
        waitFor(() -> rows(page(lists), R.id.rlv) == 1);
        assertEquals(1, server("mp/v3/findBlackListByUser?page=1").getAsJsonArray("data").size());
    }

    /** No screen of the app opens the picker: it opens by its route, as a caller would. */
    @Test
    @SuppressWarnings("unchecked")
    public void petPickerHandsBackTheChosenPets() {
        Activity pets = route("/mine/myPetChoose");
        waitFor(() -> rows(pets, R.id.rlv) == 2);
        pets.findViewById(R.id.img_right).performClick();
        assertTrue(routed("/main/addPets"));
        // Each tap toggles a pet: 豆豆 on, 咪咪 on, then 豆豆 off. Only 咪咪 is left, and it comes back
        // under petList with result code 100.
        tap(pets, "豆豆");
        tap(pets, "咪咪");
        tap(pets, "豆豆");
        tap(pets, "确定");
        ShadowActivity shadow = shadowOf(pets);
        assertEquals(100, shadow.getResultCode());
        List<PetBean> chosen = (List<PetBean>) shadow.getResultIntent().getSerializableExtra("petList");
        assertEquals(1, chosen.size());
        assertEquals("咪咪", chosen.get(0).getPetName());
    }

    /** The message center of the mine tab opens the system room. */
    @Test
    public void systemMessagesAreMarkedReadAndOpenTheirOrder() {
        Activity center = fromMineTab(R.id.img_tabfour_msg);
        center.findViewById(R.id.lin_msgcenter_system).performClick();
        Activity messages = next();
        waitFor(() -> rows(messages, R.id.rlv) == 3);
        // Opening the room marks its messages read, so the server's unread system count drops to
        // "0".
        waitFor(() -> "0".equals(server("mp/v2/findNoReadletterCount").getAsJsonObject("data").get("systemMsgNoReadCount").getAsString()));
        tap(messages, "您的订单o5已发货");
        OrderDetailActivity order = next();
        waitFor(() -> "o5".equals(text(order, R.id.tv_orderNum)));
    }

    private static Intent picked(int count) throws IOException {
        List<LocalMedia> pictures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("picture", ".jpg");
            // Each file gets three bytes, the last one being its index, so no two picked files
            // have the same content.
            Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            pictures.add(media);
        }
        return PictureSelector.putIntentResult(pictures);
    }

    /** Picks pictures in the grid as PictureSelector hands them back. */
    private static void pick(Activity screen, int grid, int count) throws IOException {
        try {
            Thread.sleep(850); // the picker takes no second tap within 0.8 s of the clock
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The + 添加图片 tile in the given grid starts the picker for a result, which is answered with
        // count pictures.
        tap(screen.findViewById(grid), "+ 添加图片");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, picked(count));
    }

    /** The identity page of the mine tab opens it; each check holds until it is met. */
    @Test
    public void certificationChecksUploadsAndApplies() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity identity = fromMineTab(R.id.lin_tabfour_sfrz);
        identity.findViewById(R.id.lin_idrz_official).performClick();
        OfiicialCertificationActivity apply = next();
        waitFor(() -> rows(apply, R.id.rlv_talent) > 0);

        // Each submit stops at the first unmet check, in this order: the name, then 5 site
        // pictures (4 is refused), then the licence. Only with all three does the screen finish.
        tap(apply, "提交申请");
        assertEquals("请输入机构名称", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_organizationName)).setText("星河宠物医院");
        pick(apply, R.id.rlv_organization, 4);
        tap(apply, "提交申请");
        assertEquals("请上传5张机构场所图片", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.rlv_organization, 5);
        tap(apply, "提交申请");
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.rlv_license, 1);
        tap(apply, "提交申请");
        waitFor(apply::isFinishing);
    }

    /** The mine tab's invitation opens its page, which shares through the bridge. */
    @Test
    public void webPageSharesThroughItsBridge() {
        Activity page = fromMineTabGrid(5);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(UrlConstants.URL_INVITATION, shadowOf(web).getLastLoadedUrl());
        ((MyJavascript) shadowOf(web).getJavascriptInterface("myjavascript")).shareInvitationUrl("http://127.0.0.1/i/u1");
        assertTrue(routed("/main/share"));
    }

    /** The module's own start: the order list at once, and again from its button. */
    @Test
    public void runnerOpensTheOrders() {
        // Building the runner alone starts MyOrderActivity, and its 我的订单 button starts it again.
        Activity runner = Robolectric.buildActivity(MineRunActivity.class).setup().get();
        assertTrue(next() instanceof MyOrderActivity);
        tap(runner, "我的订单");
        assertTrue(next() instanceof MyOrderActivity);
    }
}
