/*
 * Tests of the assistant chat screen, built on the RongIM kit with the app's own message types,
 * plus the chat opened from a goods page. openAssistant logs in only on its first call in a test,
 * since the main field remembers that, and stores the group id from preferences in group, which
 * history then reads from the IM client. openStaffedAssistant adds a first send and a reopen, so
 * tests that need messages stored in the group start from a staffed chat. Tests either call the
 * app's hooks directly or insert incoming messages into the IM client, then check history or build
 * list rows with row.
 */
package com.quatatra.etamine.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.im.message.CustomizeFAQMessage;
import com.quatatra.etamine.im.message.CustomizeIMGMessage;
import com.quatatra.etamine.im.message.CustomizeVoiceMessage;
import com.quatatra.etamine.im.ui.activity.ConversationActivity;
import com.quatatra.etamine.im.ui.fragment.ConversationFragmentEx;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.VoiceMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** In the assistant chat (the customer-service group is MessagesTest's): photos, voice, FAQ, recall, a failed send; the goods inquiry chat's goods card. */
public class ChatTest extends AppTest {

    /**
     * Null until the first openAssistant call, so it also marks whether this test has already
     * logged in.
     */
    private MainNewActivity main;
    private String group;

    private ConversationActivity openAssistant() {
        if (main == null) {
            main = Flows.loginAsBuyer(driver);
            // The help group id is written to preferences after login; reading it before it is
            // non-empty would leave group without a usable target.
            AppDriver.waitFor(() -> !SPUtil.getString("service_help_id", "").isEmpty());
            group = SPUtil.getString("service_help_id", "");
            main.findViewById(R.id.ll_home_bottom_message).performClick();
            AppDriver.idle();
        }
        main.findViewById(R.id.ll_home_assistant).performClick();
        ConversationActivity chat = driver.waitForActivity(ConversationActivity.class);
        // The kit inflates its input area after the activity starts, so the edit text may be
        // missing at first.
        assertTrue(AppDriver.waitFor(() -> chat.findViewById(io.rong.imkit.R.id.rc_edit_text) != null));
        return chat;
    }

    /** Staff joins once the user has written to the group: a first message (to the server) is sent if needed and the chat opened again. */
    private ConversationActivity openStaffedAssistant() {
        ConversationActivity chat = openAssistant();
        int before = history().size();
        send(chat, "你好");
        // If the greeting was stored, staff had already joined and the open chat is used; if
        // history stayed at, say, 5 messages, the greeting went to the server and the chat is
        // closed and opened again.
        if (history().size() > before) return chat;
        chat.finish();
        return openAssistant();
    }

    private List<Message> history() {
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, group);
    }

    private static void send(ConversationActivity chat, String text) {
        ((EditText) chat.findViewById(io.rong.imkit.R.id.rc_edit_text)).setText(text);
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        // The condition is never true, so the call only pauses for up to 500 to let the send
        // finish.
        AppDriver.waitFor(() -> false, 500);
    }

    private static ConversationFragmentEx fragment(ConversationActivity chat) {
        return (ConversationFragmentEx) chat.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View row(ConversationActivity chat, int position) {
        ListView list = chat.findViewById(io.rong.imkit.R.id.rc_list);
        // A null convertView makes the adapter build and bind a fresh view for the position
        // without laying out the ListView.
        return list.getAdapter().getView(position, null, list);
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    @Test
    public void pickedPhotoIsUploadedAndSentToTheGroup() throws Exception {
        ConversationActivity chat = openStaffedAssistant();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400 by 300 bitmap is written as a real PNG so the upload path gets a decodable
            // image.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = history().size();
        LinkedHashMap<String, Integer> picked = new LinkedHashMap<>();
        // One entry keyed by the photo's file URI, in the shape onImageResult takes.
        picked.put("file://" + photo.getAbsolutePath(), 1);
        fragment(chat).onImageResult(picked, false); // as the kit's image plugin hands back the pick
        // (a finished chat screen isn't destroyed here and still takes the pick too, so only the latest message is checked)
        assertTrue(AppDriver.waitFor(() -> history().size() > before));
        String url = ((CustomizeIMGMessage) history().get(history().size() - 1).getContent()).getUrl();
        // The URL is passed as the assertion message so a failure shows the address that came
        // back.
        assertTrue(url, url.startsWith(BackendServer.baseUrl() + "picture/public/10001-"));
    }

    @Test
    public void recordedVoiceIsConvertedUploadedAndSentWithItsLength() throws Exception {
        // Every media source reports a duration of 3000, which is the figure the app reads when
        // converting the clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ConversationActivity chat = openStaffedAssistant();
        // The file holds only the AMR header, enough for a file to exist at the URI handed to the
        // kit.
        File clip = file("voice.amr", "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1));
        int before = history().size();
        // the kit's voice input sends the recording; the app takes it over (upload, then its own message)
        RongIM.getInstance().sendMessage(Message.obtain(group, Conversation.ConversationType.GROUP, VoiceMessage.obtain(Uri.fromFile(clip), 3)), null, null, null);
        // Exactly one new message means the kit's VoiceMessage is not stored beside the app's own
        // voice message.
        assertTrue(AppDriver.waitFor(() -> history().size() == before + 1));
        CustomizeVoiceMessage voice = (CustomizeVoiceMessage) history().get(before).getContent();
        assertTrue(voice.getUrl(), voice.getUrl().startsWith(BackendServer.baseUrl() + "file/10001-") && voice.getUrl().endsWith(".mp3"));
        // The stored duration is the player's 3000, not the 3 passed to VoiceMessage.obtain.
        assertEquals("3000", voice.getDuration());
    }

    @Test
    public void tappedFaqQuestionIsAskedOfTheServerForTheGroup() {
        ConversationActivity chat = openAssistant();
        // Two questions: q1 is one the server answers, and q9 gets the "问题不存在" toast, as the
        // assertions below show.
        String faq = "{\"content\":\"常见问题\",\"tags\":[\"FAQ\"],\"questionList\":[{\"id\":\"q1\",\"title\":\"如何下单？\"},{\"id\":\"q9\",\"title\":\"已下架的问题\"}]}";
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, group, "system",
                new CustomizeFAQMessage(faq.getBytes(StandardCharsets.UTF_8)));
        AppDriver.idle();
        ListView list = chat.findViewById(io.rong.imkit.R.id.rc_list);
        // The last list row is the FAQ just inserted; its questions sit in a nested RecyclerView
        // inside that row.
        RecyclerView questions = row(chat, list.getAdapter().getCount() - 1).findViewById(R.id.recyclerView);
        questions.measure(0, 0);
        // Laying out the nested list creates its child views so getChildAt returns them.
        questions.layout(0, 0, 1080, 600);
        assertEquals("如何下单？", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_customize_message)).getText().toString());
        questions.getChildAt(0).performClick();
        // A fixed one-second pause: the q1 answer produces no toast to wait for, so only the
        // absence of "不存在" can be checked.
        AppDriver.waitFor(() -> false, 1000);
        assertTrue(Toasts.latest() == null || !Toasts.latest().contains("不存在"));
        questions.getChildAt(1).performClick();
        assertTrue(AppDriver.waitFor(() -> "问题不存在".equals(Toasts.latest())));
    }

    /** Two FAQ messages on screen: a question tapped in the earlier one is the one asked, not the later one's. */
    @Test
    public void questionTappedInAnEarlierFaqIsAskedFromThatFaq() {
        ConversationActivity chat = openAssistant();
        // The earlier FAQ holds q9 and the later holds q1, so the "问题不存在" toast shows which FAQ's
        // question was sent.
        for (String question : new String[] {"{\"id\":\"q9\",\"title\":\"已下架的问题\"}", "{\"id\":\"q1\",\"title\":\"如何下单？\"}"}) {
            String faq = "{\"content\":\"常见问题\",\"tags\":[\"FAQ\"],\"questionList\":[" + question + "]}";
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, group, "system",
                    new CustomizeFAQMessage(faq.getBytes(StandardCharsets.UTF_8)));
        }
        AppDriver.idle();
        int last = ((ListView) chat.findViewById(io.rong.imkit.R.id.rc_list)).getAdapter().getCount() - 1;
        // The earlier row is built first and the later one after it, so any state the later
        // binding leaves behind would affect the earlier row's click.
        RecyclerView earlier = row(chat, last - 1).findViewById(R.id.recyclerView);
        row(chat, last); // the later FAQ row is bound after it
        earlier.measure(0, 0);
        earlier.layout(0, 0, 1080, 600);
        earlier.getChildAt(0).performClick();
        assertTrue(AppDriver.waitFor(() -> "问题不存在".equals(Toasts.latest())));
    }

    @Test
    public void messageRecalledByStaffShowsAsRecalledAndItsEditLinkExpires() {
        ConversationActivity chat = openAssistant();
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, group, "staff-1",
                new RecallNotificationMessage("staff-1", System.currentTimeMillis(), false));
        AppDriver.idle();
        ListView list = chat.findViewById(io.rong.imkit.R.id.rc_list);
        View recalled = row(chat, list.getAdapter().getCount() - 1);
        assertEquals("对方撤回了一条消息", ((TextView) recalled.findViewById(R.id.rc_msg)).getText().toString());
        assertEquals(View.VISIBLE, recalled.findViewById(R.id.rc_edit).getVisibility());
        // The same row view is checked again, so the screen must update it in place once the clock
        // has advanced.
        AppDriver.advance(Duration.ofSeconds(301));
        assertEquals(View.GONE, recalled.findViewById(R.id.rc_edit).getVisibility());
    }

    @Test
    public void messageSentWhileTheImConnectionIsDownIsNotDelivered() {
        ConversationActivity chat = openStaffedAssistant();
        int before = history().size();
        // Sending while disconnected must leave both the stored history and the list's row count
        // unchanged.
        RongIMClient.getInstance().disconnect();
        try {
            send(chat, "现在有货吗");
            assertEquals(before, history().size());
            // The list's row count is compared with the history size, since the chat list shows
            // exactly the group's stored messages here.
            assertEquals(before, ((ListView) chat.findViewById(io.rong.imkit.R.id.rc_list)).getAdapter().getCount());
        } finally {
            // In finally so the connection is restored even when an assertion fails.
            RongIMClient.getInstance().reconnect();
        }
    }

    @Test
    public void goodsInquiryChatShowsTheGoodsCardAndItsOrderButtonStartsAnInquiry() {
        main = Flows.loginAsBuyer(driver);
        MarketDetailActivity.startGoodsDetail(main, "G2001");
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        // The JSON gives the fields the goods card reads: the name for its title and brandName for
        // the brand line.
        detail.contactCustomerService("{\"id\":\"G2001\",\"name\":\"Cotton yarn 32S\",\"supplierId\":\"S01\",\"invalid\":false,"
                + "\"category\":{\"code\":\"MS01\"},\"brandName\":\"Brand A\"}");
        ConversationActivity chat = driver.waitForActivity(ConversationActivity.class);
        // The goods card is shown only once the chat has read the goods data.
        AppDriver.waitFor(() -> chat.findViewById(R.id.ll_service_goods).getVisibility() == View.VISIBLE);
        assertEquals("Cotton yarn 32S", ((TextView) chat.findViewById(R.id.item1_title)).getText().toString());
        assertEquals("品牌：Brand A", ((TextView) chat.findViewById(R.id.tv_descript2)).getText().toString());
        chat.findViewById(R.id.tv_conversation_order).performClick();
        ConfirmInquiryActivity inquiry = driver.waitForActivity(ConfirmInquiryActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<CartToInquiryBean> goods = (ArrayList<CartToInquiryBean>) inquiry.getIntent().getSerializableExtra("goodsIds");
        assertEquals("G2001", goods.get(0).getGoodsId());
        assertEquals(10000, goods.get(0).getNumber());
    }
}
