package com.quatatra.etamine.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.aliyun.PopupPushActivity;
import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.fragment.MessageCenterFragment;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.etamine.upush.UMessageHandler;
import com.umeng.message.entity.UMessage;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The push receivers the SDKs hand messages to, each driven as its SDK would. */
public class PushReceiversTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static boolean messagesTabShown(MainActivity shell) {
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageCenterFragment) return !f.isHidden();
        }
        return false;
    }

    /** Command 06000 (message centre) opens the buyer shell on its messages tab. */
    @Test
    public void openedPushForTheMessageCentreOpensTheShellOnTheMessagesTab() {
        Flows.loginAsBuyer(driver);
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED);
        push.putExtra(MessageReceiver.EXTRA_TITLE, "通知");
        push.putExtra(MessageReceiver.EXTRA_MAP, "{\"messageInfo\":\"{\\\"messageContentType\\\":\\\"system\\\",\\\"commandCode\\\":\\\"06000\\\"}\"}");
        Robolectric.buildIntentService(MyMessageIntentService.class, push).handleIntent();
        MainActivity shell = driver.waitForActivity(MainActivity.class);
        assertTrue(messagesTabShown(shell));
    }

    private static String messageInfo(String commandCode) {
        return "{\"messageContentType\":\"system\",\"commandCode\":\"" + commandCode + "\"}";
    }

    /** The push SDK hands a notification opened from the tray to the app's receiver, which passes it to the service the app registered. */
    private static void openFromTray(String commandCode) {
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName());
        push.putExtra(MessageReceiver.EXTRA_MAP, "{\"messageInfo\":\"" + messageInfo(commandCode).replace("\"", "\\\"") + "\"}");
        app().sendBroadcast(push);
        AppDriver.idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(MyMessageIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(MyMessageIntentService.class, started).handleIntent();
    }

    /** A system-channel notice (vendor channel) opens PopupPushActivity with the notice's extras. */
    private PopupPushActivity openPopup(String commandCode) {
        Intent intent = new Intent(app(), PopupPushActivity.class);
        intent.putExtra(MessageReceiver.EXTRA_TITLE, "系统通知");
        intent.putExtra(MessageReceiver.EXTRA_SUMMARY, "您有新的消息");
        Bundle extra = new Bundle();
        extra.putString("messageInfo", messageInfo(commandCode));
        intent.putExtra(MessageReceiver.EXTRA_MAP, extra);
        return driver.launch(PopupPushActivity.class, intent);
    }

    /** Command 06003 opened from the tray opens the notices list. */
    @Test
    public void noticePushOpenedFromTheTrayOpensTheNoticesList() {
        Flows.loginAsBuyer(driver);
        openFromTray("06003");
        driver.waitForActivity(NotificationMessageListActivity.class);
    }

    /** Command 13000 (cart) needs a screen to open its Flutter page from: from the tray it opens nothing, through the popup the cart. */
    @Test
    public void cartPushOpensTheFlutterCartThroughThePopupAndNothingFromTheTray() {
        Flows.loginAsBuyer(driver);
        openFromTray("13000");
        assertNull(shadowOf(app()).peekNextStartedActivity());
        openPopup("13000");
        assertEquals("shoppingCartListPage", driver.waitForActivity(OrderListFlutterActivity.class).targetPage);
    }

    /** A system-channel notice opens PopupPushActivity: it starts the shell, then the screen the notice names, and closes. */
    @Test
    public void popupOfASystemChannelNoticeOpensTheShellAndTheNoticeTarget() {
        Flows.loginAsBuyer(driver);
        PopupPushActivity popup = openPopup("06003");
        assertTrue(popup.isFinishing());
        java.util.Set<String> started = new java.util.HashSet<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(MainActivity.class.getName(), NotificationMessageListActivity.class.getName())), started);
    }

    private static Intent imClick(PushType channel) {
        Intent click = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED).setPackage(app().getPackageName());
        click.putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, channel.name());
        click.putExtra(PushMessageReceiver.EXTRA_TARGET_ID, "service-10001");
        return click;
    }

    /** An IM push tapped on the Xiaomi channel opens the shell on its messages tab; other channels are left to the SDK. */
    @Test
    public void tappedImPushOpensTheMessagesTabOnlyOnTheXiaomiChannel() {
        Flows.loginAsBuyer(driver);
        app().sendBroadcast(imClick(PushType.RONG));
        AppDriver.idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());

        app().sendBroadcast(imClick(PushType.XIAOMI));
        AppDriver.idle();
        MainActivity shell = driver.waitForActivity(MainActivity.class);
        assertEquals("service-10001", shell.getIntent().getStringExtra("targetId"));
        assertTrue(messagesTabShown(shell));
    }

    /** U-Push custom message with signId 3001 (signed in elsewhere) while the app is in front: the notice dialog shows. */
    @Test
    public void uPushSignedInElsewhereShowsTheNoticeOnTheScreenInFront() throws Exception {
        Flows.loginAsBuyer(driver);
        UMessage message = new UMessage(new JSONObject(
                "{\"msg_id\":\"m1\",\"display_type\":\"custom\",\"body\":{\"custom\":\"\"},\"extra\":{\"signId\":\"3001\"}}"));
        new UMessageHandler().handleMessage(app(), message);
        AppDriver.idle();
        // among the shown dialogs: the home's own, which arrive from the network, may show after it
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) != null
                && "您的账号已在其他设备登录".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));
    }
}
