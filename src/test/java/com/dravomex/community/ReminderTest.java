/*
 * Tests the reminder editor, built from the same extras the reminder type list passes. It checks
 * the save's required fields and the plan time moving into next year when past. It also checks the
 * remind and pet pickers, the rows written to the stubbed phone calendar, the server task count,
 * and an existing reminder shown for editing and deleted. The pickers are dialogs, turned through
 * their first NumberPicker and confirmed by their submit button.
 */
package com.dravomex.community;

import static com.dravomex.AppTestSupport.waitFor;
import static com.dravomex.community.CommunityTestSupport.click;
import static com.dravomex.community.CommunityTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravomex.AppTestSupport;
import com.dravomex.community.activity.AddReminder2Activity;
import com.google.gson.JsonElement;

import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubhost.PhoneCalendar;

/** The reminder editor (AddReminder2Activity), opened as the reminder type list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
        // The calendar permissions are granted up front, so a save writes to the phone calendar
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        // PhoneCalendar.rows is static. Clearing it makes indexes 0, 1 and 2 belong to this test's
        // save.
        PhoneCalendar.rows.clear();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Only id, state, isEdit, plantime and title vary. The new reminder uses "", "0", "1", "" with
     * its own title. The edit uses the server id, "1", "0" and a stored time. The other extras are
     * fixed, including reminder "4" and cycle "2".
     */
    private static AddReminder2Activity editor(String id, String state, String isEdit, String planTime, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReminder2Activity.class)
                .putExtra("id", id).putExtra("state", state).putExtra("typeId", "t1").putExtra("title", title)
                .putExtra("icon", "").putExtra("reminder", "4").putExtra("cycle", "2").putExtra("plantime", planTime)
                .putExtra("remarks", "").putExtra("isEdit", isEdit).putExtra("linkPetId", "")
                .putExtra("synchronizationJournal", "0").putExtra("petName", "");
        return Robolectric.buildActivity(AddReminder2Activity.class, intent).setup().get();
    }

    /**
     * Depth first, the first NumberPicker found. Returns null when the view holds none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The loop only runs for a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** Turns the picker's first wheel to the option (none: as it stands) and taps its submit. */
    private static void submitPicker(int option) {
        // The latest dialog is the picker the last click opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (option >= 0) {
            firstWheel(picker).setValue(option);
        }
        ArrayList<View> submit = new ArrayList<>();
        // Finds the submit by its label text. get(0) throws if the dialog has no such button.
        picker.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
    }

    @Test
    public void aNewReminderNeedsItsTitleAndTimeWhichRollsIntoNextYearWhenPast() {
        AddReminder2Activity editor = editor("", "0", "1", "", "自定义");
        click(editor, R.id.lin_addreminder2_save);
        // The title is checked before the time, so each toast shows only after the previous field
        // is filled.
        assertEquals("请填写标题", toast());
        editor.<EditText>findViewById(R.id.et_item_reminder2).setText("驱虫");
        click(editor, R.id.lin_addreminder2_save);
        assertEquals("请设置计划时间", toast());

        // the time wheels stand at now, which is past by the submit
        click(editor, R.id.lin_item_reminder2_plantime);
        submitPicker(-1);
        String planTime = ((TextView) editor.findViewById(R.id.tv_item_reminder2_plantime)).getText().toString();
        // The expected year comes from the test's clock: in year Y the text must start with Y+1
        // followed by "-".
        assertTrue(planTime.startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        click(editor, R.id.lin_item_reminder2_remindtime);
        // Option 4 is expected to show the same text as the edit test expects for the reminder
        // extra "4".
        submitPicker(4);
        assertEquals("提前1天", ((TextView) editor.findViewById(R.id.tv_item_reminder2_remindtime)).getText().toString());
        // the pets come from the server after "不指定宠物"
        TextView pet = editor.findViewById(R.id.tv_item_reminder2_connectpet);
        waitFor(() -> {
            // Each check opens the pet picker again and picks index 1, until the server's pets
            // have arrived.
            click(editor, R.id.lin_item_reminder2_connectpet);
            submitPicker(1);
            return pet.getText().toString().equals("豆豆");
        });
        // The note row is expected to be visible once a pet is chosen.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lin_item_reminder2_addnote).getVisibility());

        click(editor, R.id.lin_addreminder2_save);
        // the phone's calendar got a local calendar, the event and its alert
        assertEquals("驱虫", PhoneCalendar.rows.get(1).getAsString(CalendarContract.Events.TITLE));
        // 1440 minutes is one day.
        assertEquals(1440, (int) PhoneCalendar.rows.get(2).getAsInteger(CalendarContract.Reminders.MINUTES));
        waitFor(editor::isFinishing);
        assertEquals("提醒成功", toast());
        // the sign-in task 设置提醒 is done
        for (JsonElement task : AppTestSupport.call("GET", "mp/getTaskNum?token=" + ParamUtils.AccessToken).getAsJsonArray("data")) {
            if ("setReminders".equals(task.getAsJsonObject().get("code").getAsString())) {
                assertEquals("1", task.getAsJsonObject().get("completionTimes").getAsString());
            }
        }
    }

    @Test
    public void anEditedReminderShowsItsValuesAndIsDeleted() {
        // Creates the plan on the server first, so the editor opens an id the server knows.
        String id = AppTestSupport.call("POST", "mp/addTaskPlan?title=%E9%A9%B1%E8%99%AB&token=" + ParamUtils.AccessToken)
                .getAsJsonObject("data").get("id").getAsString();
        AddReminder2Activity editor = editor(id, "1", "0", "2030-01-02T08:30:00", "驱虫");
        // The T between date and time in the extra is shown as a space.
        assertEquals("2030-01-02 08:30:00", ((TextView) editor.findViewById(R.id.tv_item_reminder2_plantime)).getText().toString());
        assertEquals("提前1天", ((TextView) editor.findViewById(R.id.tv_item_reminder2_remindtime)).getText().toString());
        assertEquals("每周", ((TextView) editor.findViewById(R.id.tv_item_reminder2_cycle)).getText().toString());
        // The save button is hidden while editing. Delete is the action the test uses.
        assertEquals(View.GONE, editor.findViewById(R.id.lin_addreminder2_save).getVisibility());
        click(editor, R.id.lin_addreminder2_delete);
        // The screen finishes after the server's delete, so the test waits before reading the
        // toast.
        waitFor(editor::isFinishing);
        assertEquals("删除成功", toast());
    }
}
