/*
 * Logs in against the test server, opens the certification entries from the mine tab and checks
 * the screen and extras each entry starts. It then opens the expert application from its entry and
 * waits for the published-question count and the label list from the server. Submitting is refused
 * while a condition is unmet, and the invitation code opens a dialog.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.started;
import static com.dravomex.community.CommunityTestSupport.startedName;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.DaRenAuthenticationActivity;
import com.dravomex.community.activity.IdAuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Certification (IdAuthenticationActivity, DaRenAuthenticationActivity) from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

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
    public void theExpertApplicationShowsItsConditionsAndIsRefusedWhileOneIsUnmet() {
        // The tap only queues an intent. started() takes it, and the activity is built from it so
        // it gets the same extras.
        click(MineTabTest.mineTab(), R.id.lin_tabfour_sfrz);
        IdAuthenticationActivity entries = Robolectric.buildActivity(IdAuthenticationActivity.class, started()).setup().get();
        click(entries, R.id.lin_idrz_sy);
        Intent vet = started();
        assertEquals("com.dravomex.community.activity.VeterinaryCertificationActivity", vet.getComponent().getClassName());
        // The vet entry passes validateType "1" as a string extra.
        assertEquals("1", vet.getStringExtra("validateType"));
        click(entries, R.id.lin_idrz_official);
        // The name is compared without its package, as startedName strips it.
        assertEquals("OfiicialCertificationActivity", startedName());
        // This intent stays queued until started() takes it on the next line.
        click(entries, R.id.lin_idrz_cwdr);

        DaRenAuthenticationActivity expert = Robolectric.buildActivity(DaRenAuthenticationActivity.class, started()).setup().get();
        TextView questions = expert.findViewById(R.id.tv_sqrz_question);
        RecyclerView labels = expert.findViewById(R.id.rlv_talent);
        // u1 asked q1 and q5 and answered q2 and q4; of the labels, those of type 0 but "ZMT"
        waitFor(() -> questions.getText().toString().equals("发布问答（4/50）") && labels.getAdapter().getItemCount() == 2);
        // Read once the wait has passed: the question condition shows as unmet.
        assertEquals("未完成", ((TextView) expert.findViewById(R.id.tv_sqrz_qfb)).getText().toString());
        click(expert, R.id.tv_sqrz_tjsq);
        // The submit is refused in the app with a toast, because of the unmet question count.
        assertEquals("问题发布数不足", toast());

        click(expert, R.id.img_invitationCode);
        // The invitation code image opens a dialog. Robolectric's ShadowDialog reports the latest
        // one shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
