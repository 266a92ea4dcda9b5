/*
 * Tests of the buyer's messages tab: the system notice list, chat with customer service, unread
 * counts, push notifications opened through MyMessageIntentService, and the report screen.
 * openMessagesTab logs in, waits until the customer-service group id is in preferences and
 * switches to the tab; the chat tests then use that id to read the IM client's history and unread
 * count. Push tests build notification-opened intents with opened and run the service
 * synchronously, then check which screen the driver sees next.
 */
package com.quatatra.etamine.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.im.message.CustomizeTextMessage;
import com.quatatra.etamine.im.ui.activity.ConversationActivity;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.frame.util.SPUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The messages tab, chat with customer service, system notices and push. */
public class MessagesTest extends AppTest {

    private MainNewActivity openMessagesTab() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // The group id is saved after login; the chat tests read it right after this call, so it
        // must be set first.
        AppDriver.waitFor(() -> !SPUtil.getString("service_group_id", "").isEmpty());
        main.findViewById(R.id.ll_home_bottom_message).performClick();
        AppDriver.idle();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Messages tab -> system notices: the user's notices from the server, newest first; unread count on the row. */
    @Test
    public void noticesOfTheUserAreListedFromTheMessagesTab() {
        MainNewActivity main = openMessagesTab();
        AppDriver.waitFor(() -> main.findViewById(R.id.tv_num_message).getVisibility() == View.VISIBLE);
        // The badge counts unread notices, so it reads 2 while the list below holds 3.
        assertEquals("2", text(main, R.id.tv_num_message));
        main.findViewById(R.id.ll_home_message).performClick();
        NotificationMessageListActivity list = driver.waitForActivity(NotificationMessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The wait's result is not checked, so this assertion is what fails if the count never
        // reaches 3.
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Rows 0 and 2 are the newest and oldest notices, which checks the newest-first order.
        assertEquals("新品推荐", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_notification_message_title)).getText().toString());
        assertEquals("系统维护通知", ((TextView) rv.getChildAt(2).findViewById(R.id.tv_notification_message_title)).getText().toString());
    }

    /** Messages tab -> customer service: the first message asks the server for staff; once staffed, messages go into the IM group. */
    @Test
    public void chatWithCustomerServiceFromTheMessagesTab() {
        MainNewActivity main = openMessagesTab();
        String group = SPUtil.getString("service_group_id", "");
        int before = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, group).size();

        send(openChat(main), "你好，我想咨询发货时间");
        // Before staff joins, the first message goes to the server, so the group history keeps its
        // earlier size.
        assertEquals(before, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, group).size());
        // Closes the chat so the next openChat starts a fresh chat with staff present.
        driver.top().finish();

        ConversationActivity chat = openChat(main);
        send(chat, "32支纯棉纱有现货吗");
        List<Message> history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, group);
        // Once staffed, the second message is stored in the group, so history grows by exactly
        // one.
        assertEquals(before + 1, history.size());
        assertEquals("32支纯棉纱有现货吗", ((CustomizeTextMessage) history.get(history.size() - 1).getContent()).getContent());
        android.widget.ListView shown = chat.findViewById(io.rong.imkit.R.id.rc_list);
        // The shown list must match the stored history: before + 1 rows.
        assertEquals(before + 1, shown.getAdapter().getCount());
    }

    private ConversationActivity openChat(MainNewActivity main) {
        main.findViewById(R.id.ll_home_service).performClick();
        ConversationActivity chat = driver.waitForActivity(ConversationActivity.class);
        assertTrue(AppDriver.waitFor(() -> chat.findViewById(io.rong.imkit.R.id.rc_edit_text) != null));
        return chat;
    }

    private static void send(ConversationActivity chat, String text) {
        ((EditText) chat.findViewById(io.rong.imkit.R.id.rc_edit_text)).setText(text);
        // A one-element array, because the lambda can only change a value held in an effectively
        // final variable.
        int[] polls = {0};
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        // The condition turns true on the 26th poll, so this is a bounded pause for the send to
        // finish.
        AppDriver.waitFor(() -> ++polls[0] > 25);
    }

    /** A message from customer service shows as unread on the row and on the tab; opening the chat reads it. */
    @Test
    public void incomingChatMessageIsCountedUntilTheChatIsOpened() {
        MainNewActivity main = openMessagesTab();
        String group = SPUtil.getString("service_group_id", "");
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, group, "staff-1",
                CustomizeTextMessage.obtain(null, null, "您好，请问有什么可以帮您？", null, null, null, null));
        AppDriver.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_num_customer).getVisibility());
        // The customer-service row badge and the tab's total badge are both expected to show the
        // new message.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_unRead_total).getVisibility());
        main.findViewById(R.id.ll_home_service).performClick();
        driver.waitForActivity(ConversationActivity.class);
        // The condition is never true, so the wait runs to its limit and gives the chat time to
        // mark the message read.
        AppDriver.waitFor(() -> false);
        assertEquals(0, unread(group));
    }

    private static int unread(String group) {
        // -1 stays if neither callback runs before the method returns, which the test's 0
        // assertion then catches.
        int[] n = {-1};
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, group, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                // No conversation at all counts as 0 unread.
                n[0] = c == null ? 0 : c.getUnreadMessageCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return n[0];
    }

    /**
     * Builds the intent the push SDK delivers when a notification is opened; the notice's JSON
     * travels as a string property inside the EXTRA_MAP JSON.
     */
    private static Intent opened(String messageInfo) {
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED);
        push.putExtra(MessageReceiver.EXTRA_TITLE, "通知");
        push.putExtra(MessageReceiver.EXTRA_SUMMARY, "摘要");
        com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
        // Gson escapes the inner quotes, so messageInfo arrives as one string field that the
        // service must parse again.
        extra.addProperty("messageInfo", messageInfo);
        push.putExtra(MessageReceiver.EXTRA_MAP, extra.toString());
        return push;
    }

    /** Tapping a pushed notice whose command code names the notice list opens that list. */
    @Test
    public void openedPushOpensTheScreenItsCommandCodeNames() {
        Flows.loginAsBuyer(driver);
        Intent push = opened("{\"messageContentType\":\"system\",\"commandCode\":\"06003\"}");
        // handleIntent runs the service's handler on the test thread, so any screen it starts is
        // visible right after.
        Robolectric.buildIntentService(MyMessageIntentService.class, push).handleIntent();
        assertTrue(driver.follow() instanceof NotificationMessageListActivity);
    }

    /** Rules: an unknown command code and a notice without a type open nothing. */
    @Test
    public void openedPushWithUnknownCodeOrNoTypeOpensNothing() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        Robolectric.buildIntentService(MyMessageIntentService.class, opened("{\"messageContentType\":\"system\",\"commandCode\":\"99999\"}")).handleIntent();
        // This notice has a known command code but no messageContentType.
        Robolectric.buildIntentService(MyMessageIntentService.class, opened("{\"commandCode\":\"06003\"}")).handleIntent();
        // follow still returning the shell shows neither push started a screen.
        assertEquals(main, driver.follow());
    }

    /** Rule: a push opened after logout leads to the login screen (the notice list needs a session). */
    @Test
    public void openedPushForALoggedOutUserEndsOnLogin() {
        Activity firstLogin = Flows.openLogin(driver);
        Robolectric.buildIntentService(MyMessageIntentService.class, opened("{\"messageContentType\":\"system\",\"commandCode\":\"06003\"}")).handleIntent();
        // peek leaves the request queued: the notice list is asked for even without a session.
        Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(NotificationMessageListActivity.class.getName(), started.getComponent().getClassName());
        Activity login = driver.waitForActivity(com.quatatra.etamine.ui.activity.LoginActivity.class);
        // A different LoginActivity instance than the first shows a new login screen was opened
        // for the push.
        assertTrue(login != firstLogin);
    }

    /** The report screen (nothing starts it; it reads no extras): a tapped reason is saved as a complaint. */
    @Test
    public void tappedReportReasonIsSavedAsAComplaint() {
        Flows.loginAsBuyer(driver);
        com.quatatra.etamine.im.ui.activity.ReportActivity report = driver.launch(com.quatatra.etamine.im.ui.activity.ReportActivity.class);
        RecyclerView rv = report.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        // Layout creates the reason rows so getChildAt returns them.
        rv.layout(0, 0, 1080, 1920);
        // Index 1 is the second reason in the list.
        rv.getChildAt(1).performClick();
        assertTrue(AppDriver.waitFor(() -> "投诉成功，我们会及时跟进核实并处理".equals(com.quatatra.etamine.Toasts.latest())));
    }
}
