/*
 * Exercises the mine tab's message, chat, pet and reminder screens against the test server, logged
 * in as u1 before each test. Each test starts from mineTab, clicks a row there, takes the started
 * intent with next() and builds the target with open. Lists are read through row, which lays the
 * RecyclerView out at a fixed size first so its view holders exist. The router and the server
 * answers arrive later on the main looper, so reads of lists and texts go through
 * AppTestSupport.waitFor rather than plain asserts. Several tests read the server's state back
 * with AppTestSupport.call, using the token kept in ParamUtils.
 */
package com.dravomex.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.AppTestSupport;
import com.dravomex.community.R;
import com.dravomex.mine.activity.SystemMsgActivity;
import com.dravomex.mine.utils.MineParams;
import com.google.gson.JsonArray;

import hjt.com.base.utils.ParamUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message, chat, pet and reminder screens against the server stand-in, signed in as the seeded user 小橘 (u1). */
@RunWith(RobolectricTestRunner.class)
public class MessagesPetsRemindersTest {

    @Before
    public void start() {
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and clickable.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen started next (the router may start its screens later, on the main looper). */
    private static Intent next() {
        // A lambda can't assign a local, so the one-element array carries the intent out of the
        // poll.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive next() calls yield
        // successive screens rather than the same one twice.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list's row at a position, laid out. */
    private static View row(Activity screen, int list, int position) {
        RecyclerView recyclerView = screen.findViewById(list);
        // An exact 1080 by 4000 size makes the list lay out its first rows;
        // findViewHolderForAdapterPosition returns null for a position not laid out, and the
        // itemView read would then throw.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen, int list) {
        // Counts the adapter's items, not the laid-out children, so rows outside the laid-out area
        // count too.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The main screen's mine tab, once it shows the user's pets. */
    private static View mineTab() {
        // Built without an intent, as the app's entry screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ViewGroup pets = main.findViewById(R.id.linear_tabfour_mypet);
        // The pets load from the server after the tab opens; a child in the chip row means they
        // arrived, and the tab's other rows are ready too.
        AppTestSupport.waitFor(() -> pets.getChildCount() > 0);
        // The decor view lets callers find any view of the main screen, not only views inside the
        // pet chips.
        return main.getWindow().getDecorView();
    }

    @Test
    public void messageCenterShowsTheUnreadCountsAndOpensTheRooms() {
        mineTab().findViewById(R.id.img_tabfour_msg).performClick();
        MessageCenterActivity center = open(MessageCenterActivity.class, next());
        // seeded: two unread system messages (a gift, an order) and two unread likes/comments
        AppTestSupport.waitFor(() -> "2".equals(text(center.getWindow().getDecorView(), R.id.tv_msgcenter_system)));
        // The social count is read directly because it comes with the same load that set the
        // system count waited for above.
        assertEquals("2", text(center.getWindow().getDecorView(), R.id.tv_msgcenter_social));

        center.findViewById(R.id.lin_msgcenter_social).performClick();
        Intent letters = next();
        assertEquals(LetterListActivity.class.getName(), letters.getComponent().getClassName());
        // The social and system rooms are opened by fixed room ids rather than by ids fetched from
        // the server.
        assertEquals("social", letters.getStringExtra("roomId"));
        center.findViewById(R.id.lin_msgcenter_system).performClick();
        Intent system = next();
        assertEquals(SystemMsgActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("system", system.getStringExtra("roomId"));
    }

    /**
     * Asks the server for the room between the current user and uid, then opens that room as the
     * app does; the current login decides whose side of the room this is.
     */
    private ChatDetailsActivity chat(String uid, String uname) {
        String roomId = AppTestSupport.call("GET", "mp/getRoomIdByUserId?userId=" + uid + "&token=" + ParamUtils.AccessToken)
                .getAsJsonObject("data").get("id").getAsString();
        // as MineParams.init2CustomerService opens the room with customer service
        ARouter.getInstance().build("/main/chatDetails").withString("uid", uid).withString("roomId", roomId)
                .withString("uname", uname).navigation();
        return open(ChatDetailsActivity.class, next());
    }

    private static void send(ChatDetailsActivity chat, String letter) {
        ((EditText) chat.findViewById(R.id.et_chat_content)).setText(letter);
        // The send button takes the typed text from the input field, so the text must be set
        // before the click.
        chat.findViewById(R.id.tv_chat_send).performClick();
    }

    @Test
    public void chatWithCustomerServiceSendsLettersIntoTheRoom() {
        // as an order's "contact customer service" opens it, once the mine tab asked for the service's id
        mineTab();
        Intent[] service = new Intent[1];
        // init2CustomerService is retried on every poll because it starts no screen until the mine
        // tab's request for the service id has answered.
        AppTestSupport.waitFor(() -> {
            MineParams.getInstance().init2CustomerService();
            return (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals("客服", service[0].getStringExtra("uname"));
        ChatDetailsActivity chat = open(ChatDetailsActivity.class, service[0]);
        // The button reads 发送 once the room has loaded as an open one; in a request-only room it
        // reads differently, as the next test shows.
        AppTestSupport.waitFor(() -> "发送".equals(text(chat.getWindow().getDecorView(), R.id.tv_chat_send)));
        send(chat, "订单什么时候发货？");
        AppTestSupport.waitFor(() -> count(chat, R.id.rlv_chat) == 1);
        View letter = row(chat, R.id.rlv_chat, 0);
        assertEquals("订单什么时候发货？", text(letter, R.id.tv_chat_content));
        // The user's own letters carry a name starting with 我 followed by a space.
        assertTrue(text(letter, R.id.tv_chat_name).startsWith("我 "));
        // A successful send clears the input field.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_chat_content));
    }

    @Test
    public void aLetterToAnotherUserIsARequestUntilTheOtherAgrees() {
        ChatDetailsActivity asking = chat("u2", "阿黄");
        // Until u2 agrees, the button offers a letter request instead of a plain send.
        AppTestSupport.waitFor(() -> "发送私信请求".equals(text(asking.getWindow().getDecorView(), R.id.tv_chat_send)));
        send(asking, "在吗");
        AppTestSupport.waitFor(() -> count(asking, R.id.rlv_chat) == 1);
        // The agree controls of a request are hidden on the sender's own side.
        assertEquals(View.GONE, row(asking, R.id.rlv_chat, 0).findViewById(R.id.ll_chat_req).getVisibility());

        // Switching the session to another seeded phone; opening its chat with u1 reaches the same
        // room from the receiving side.
        AppTestSupport.login("13800000002");
        ChatDetailsActivity asked = chat("u1", "小橘");
        AppTestSupport.waitFor(() -> count(asked, R.id.rlv_chat) == 1);
        // The receiver's row shows the request's agree button; tapping it turns the room into an
        // open one.
        row(asked, R.id.rlv_chat, 0).findViewById(R.id.tv_chat_agree).performClick();
        AppTestSupport.waitFor(() -> "发送".equals(text(asked.getWindow().getDecorView(), R.id.tv_chat_send)));
        // After agreement the server marks the request letter's content with a suffix, and the row
        // shows the marked text.
        AppTestSupport.waitFor(() -> text(row(asked, R.id.rlv_chat, 0), R.id.tv_chat_content).equals("在吗（已同意）"));
        assertEquals(View.GONE, row(asked, R.id.rlv_chat, 0).findViewById(R.id.ll_chat_req).getVisibility());
    }

    @Test
    public void myPetsOpenTheirRecordAndTheAddForm() {
        // the mine tab's chips: the pets, then "+"
        ViewGroup chips = mineTab().findViewById(R.id.linear_tabfour_mypet);
        // The chips are the pets followed by a final "+", so the last child opens the pet list.
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        MyPetActivity pets = open(MyPetActivity.class, next());
        // u1 has two seeded pets.
        AppTestSupport.waitFor(() -> count(pets, R.id.rlv_titlelist) == 2);
        View first = row(pets, R.id.rlv_titlelist, 0);
        assertEquals("豆豆", text(first, R.id.tv_tabfour_petname));
        first.performClick();
        Intent record = next();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // A pet row opens its record by pet id.
        assertEquals("p1", record.getStringExtra("id"));

        pets.findViewById(R.id.tv_titlelist_action).performClick();
        Intent form = next();
        assertEquals(AddPetsActivity.class.getName(), form.getComponent().getClassName());
        // The list's action opens the form for a new pet, marked by isEdit "0".
        assertEquals("0", form.getStringExtra("isEdit"));
    }

    @Test
    public void addPetsSavesANewPetAndCloses() {
        mineTab().findViewById(R.id.lin_tabfour1_addpet).performClick();
        AddPetsActivity form = open(AddPetsActivity.class, next());
        // A new pet's form hides the weight field; it shows only when editing.
        assertEquals(View.GONE, form.findViewById(R.id.et_addpets_weight).getVisibility());
        ((EditText) form.findViewById(R.id.et_addpets_name)).setText("团子");
        ((RadioButton) form.findViewById(R.id.rb_addpets_cat)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_addpets_birthday)).setText("2024-02-02");
        // Saving goes to the server, and the form closes after the answer arrives.
        form.findViewById(R.id.tv_addpets_save).performClick();
        AppTestSupport.waitFor(form::isFinishing);

        JsonArray mine = AppTestSupport.call("GET", "mp/findPetListByUser?token=" + ParamUtils.AccessToken).getAsJsonArray("data");
        // The new pet comes third after the two seeded ones, stored with petType "1" for the cat
        // choice.
        assertEquals(3, mine.size());
        assertEquals("团子", mine.get(2).getAsJsonObject().get("petName").getAsString());
        assertEquals("1", mine.get(2).getAsJsonObject().get("petType").getAsString());
    }

    @Test
    public void recordShowsThePetWithItsJournalAndEditsTheWeight() {
        ((ViewGroup) mineTab().findViewById(R.id.linear_tabfour_mypet)).getChildAt(0).performClick();
        // The controller is kept so that the record screen's lifecycle can be driven again after
        // the edit.
        ActivityController<RecordActivity> back = Robolectric.buildActivity(RecordActivity.class, next()).setup();
        RecordActivity record = back.get();
        // the header, then the one reminder of 豆豆 synced to its journal
        AppTestSupport.waitFor(() -> count(record, R.id.rlv_titlelist) == 2 && "豆豆".equals(text(row(record, R.id.rlv_titlelist, 0), R.id.tv_record_name)));
        // The second row is the pet's reminder, titled by its type and the pet's name.
        assertEquals("驱虫 · 豆豆", text(row(record, R.id.rlv_titlelist, 1), R.id.tv_remind_title));

        row(record, R.id.rlv_titlelist, 0).findViewById(R.id.tv_record_weight).performClick();
        Intent intent = next();
        // Tapping the weight opens the form in edit mode (isEdit "1") for pet p1.
        assertEquals("1", intent.getStringExtra("isEdit"));
        assertEquals("p1", intent.getStringExtra("id"));
        AddPetsActivity form = open(AddPetsActivity.class, intent);
        EditText weight = form.findViewById(R.id.et_addpets_weight);
        assertEquals(View.VISIBLE, weight.getVisibility());
        // The pet's details load after the form opens; the weight is typed only once they have
        // arrived.
        AppTestSupport.waitFor(() -> "豆豆".equals(text(form.getWindow().getDecorView(), R.id.et_addpets_name)));
        weight.setText("8.5");
        form.findViewById(R.id.tv_addpets_save).performClick();
        AppTestSupport.waitFor(form::isFinishing);

        // Pausing and resuming makes the record screen fetch again, and that fetch is how the new
        // weight reaches the header.
        back.pause().resume();
        AppTestSupport.waitFor(() -> "体重 8.5 kg".equals(text(row(record, R.id.rlv_titlelist, 0), R.id.tv_record_weight)));
    }

    @Test
    public void remindItemListsTheRemindersAndOpensTheEditorOnThem() {
        mineTab().findViewById(R.id.lin_tabfour_setremind).performClick();
        RemindItemActivity reminders = open(RemindItemActivity.class, next());
        AppTestSupport.waitFor(() -> count(reminders, R.id.rlv_titlelist) == 2);
        // A tap opens the editor on an existing reminder with its id, state, reminder value and
        // linked pet.
        row(reminders, R.id.rlv_titlelist, 0).performClick();
        Intent change = next();
        assertEquals(AddReminder2Activity.class.getName(), change.getComponent().getClassName());
        assertEquals("tp1", change.getStringExtra("id"));
        assertEquals("1", change.getStringExtra("state"));
        assertEquals("1", change.getStringExtra("isEdit"));
        assertEquals("4", change.getStringExtra("reminder"));
        assertEquals("p1", change.getStringExtra("linkPetId"));
        assertEquals("豆豆", change.getStringExtra("petName"));

        // A long press starts the same kind of screen, but with isEdit "0".
        row(reminders, R.id.rlv_titlelist, 1).performLongClick();
        Intent delete = next();
        assertEquals("tp2", delete.getStringExtra("id"));
        assertEquals("0", delete.getStringExtra("isEdit"));

        reminders.findViewById(R.id.tv_titlelist_action).performClick();
        // The list's action opens the reminder type picker for a new reminder.
        assertEquals(AddReminder1Activity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void addReminder1OpensTheEditorOnANewReminderOfTheChosenType() {
        mineTab().findViewById(R.id.lin_tabfour_tjtx).performClick();
        AddReminder1Activity types = open(AddReminder1Activity.class, next());
        // The picker offers five reminder types.
        assertEquals(5, count(types, R.id.rlv_titlelist));
        row(types, R.id.rlv_titlelist, 0).performClick();
        Intent intent = next();
        assertEquals("0", intent.getStringExtra("state"));
        assertEquals("1", intent.getStringExtra("isEdit"));
        assertEquals("1", intent.getStringExtra("typeId"));
        // A new reminder carries an empty id, with state "0" and the chosen type's typeId.
        assertEquals("", intent.getStringExtra("id"));
        // The picker closes itself once a type is chosen.
        assertTrue(types.isFinishing());

        AddReminder2Activity editor = open(AddReminder2Activity.class, intent);
        assertEquals("驱虫", text(editor.getWindow().getDecorView(), R.id.tv_item_reminder2));
        // The editor shows the chosen type's name, and the plan time still asks to be set.
        assertEquals("请设置计划时间", text(editor.getWindow().getDecorView(), R.id.tv_item_reminder2_plantime));
    }

    @Test
    public void chosePetsListsTheNoticesAndSharesOne() {
        mineTab().findViewById(R.id.lin_tabfour_xcxx).performClick();
        ChosePetsActivity notices = open(ChosePetsActivity.class, next());
        AppTestSupport.waitFor(() -> count(notices, R.id.rlv_titlelist) == 2);
        row(notices, R.id.rlv_titlelist, 0).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Tapping a notice opens the share sheet with type "2" and the notice's id.
        assertEquals("2", share.getStringExtra("type"));
        assertEquals("sp2", share.getStringExtra("id"));
    }
}
