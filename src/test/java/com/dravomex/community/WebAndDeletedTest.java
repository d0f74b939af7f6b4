/*
 * Opens WebActivity by the two ways the app uses and DeletedActivity by ARouter, each built from
 * the intent started() returns, with the server provided by the rule. From the mine tab's pet row
 * the page is titled by its type, and back just closes it without starting anything. From the
 * welcome screen's banner the page gets an empty title, and back starts MainActivity instead.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.DeletedActivity;
import com.dravomex.community.activity.MainActivity;
import com.dravomex.community.activity.WebActivity;

import hjt.com.base.constant.UrlConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page (WebActivity) and the page of deleted content (DeletedActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebAndDeletedTest {

    @Rule
    public final TestRule server = AppTestSupport.server();

    @Test
    public void thePageIsTitledByItsTypeAndAWelcomeLinkGoesBackToTheMainScreen() {
        MainActivity main = MineTabTest.mineTab();
        click(main, R.id.lin_layout_pet1);
        // The pet row's click records the intent; building WebActivity on it shows the article
        // page.
        WebActivity article = Robolectric.buildActivity(WebActivity.class, started()).setup().get();
        // The title comes from the page's type, not from the web content.
        assertEquals("养宠物前的准备", ((TextView) article.findViewById(R.id.tv_name_net)).getText().toString());
        click(article, R.id.lin_webview_back);
        assertTrue(article.isFinishing());
        // Nothing else was started, so back on this page only closes it.
        assertNull(started());

        // the welcome screen's banner opens its link
        Activity splash = AppTestSupport.launch();
        // The banner's text view turns visible only after the launch data arrives, so the click
        // waits for it.
        waitFor(() -> splash.findViewById(R.id.tv_welcome).getVisibility() == View.VISIBLE);
        click(splash, R.id.img_welcome);
        Intent link = started();
        // The banner's link is the server URL plus the launch image path with an empty token
        // parameter, passed as the str_url extra.
        assertEquals(UrlConstants.getServerUrl() + "img/launch.png?token=", link.getStringExtra("str_url"));
        WebActivity welcomeLink = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        // The banner's link carries no type, and the title stays empty.
        assertEquals("", ((TextView) welcomeLink.findViewById(R.id.tv_name_net)).getText().toString());
        click(welcomeLink, R.id.lin_webview_back);
        // Back on a page opened from the welcome screen starts the main screen; startedName gives
        // the started class's simple name.
        assertEquals("MainActivity", startedName());
    }

    @Test
    public void theDeletedPageClosesOnBack() {
        ARouter.getInstance().build("/main/deleted").navigation();
        DeletedActivity deleted = Robolectric.buildActivity(DeletedActivity.class, started()).setup().get();
        click(deleted, R.id.lin_deletecontent_back);
        // Back on the deleted page only finishes it.
        assertTrue(deleted.isFinishing());
    }
}
