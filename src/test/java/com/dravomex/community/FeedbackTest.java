/*
 * Logs in, opens the feedback screen from the mine tab and submits it twice. A blank description
 * is refused with a toast and the screen stays open. A filled one is sent to the test server, and
 * the screen finishes with a success toast.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback (FeedbackActivity) from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void anEmptyDescriptionIsRefusedAndASentOneClosesTheScreen() {
        click(MineTabTest.mineTab(), R.id.lin_tabfour_yjfk);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started()).setup().get();
        // Whitespace only: the test expects it to count as empty.
        feedback.<EditText>findViewById(R.id.et_feedback_describe).setText("  ");
        click(feedback, R.id.tv_feedback_sub);
        assertEquals("请填写问题描述", toast());
        // The refused submit leaves the screen open.
        assertFalse(feedback.isFinishing());

        feedback.<EditText>findViewById(R.id.et_feedback_describe).setText("提醒时间不准");
        // The contact field is filled with the logged-in phone.
        feedback.<EditText>findViewById(R.id.et_feedback_contact).setText(AppTestSupport.PHONE);
        click(feedback, R.id.tv_feedback_sub);
        // The screen finishes only after the submit is handled, so the test waits for it.
        waitFor(feedback::isFinishing);
        assertEquals("success", toast());
    }
}
