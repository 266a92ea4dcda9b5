package com.quatatra.etamine.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.iflytek.cloud.SpeechRecognizer;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.popwindow.IsWakeUpPop;
import com.quatatra.etamine.mvvm.viewmodel.AssistantViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** MainActivity's voice assistant pop hears a phrase and opens the page the server names for it. */
public class VoiceAssistantTest extends AppTest {

    private IsWakeUpPop pop;

    /** MainActivity with the assistant's tips from the server. */
    private MainActivity openMain() {
        MainActivity main = Flows.openMainActivity(driver, Flows.BUYER, Flows.BUYER_PASSWORD);
        AssistantViewModel assistant = new ViewModelProvider(main).get(AssistantViewModel.class);
        AppDriver.waitFor(() -> assistant.getAssistantWakeUpBeanResult().getValue() != null);
        return main;
    }

    /** The record button opens the pop, which listens at once. */
    private void listen(String phrase) {
        MainActivity main = openMain();
        SpeechRecognizer.speak(phrase);
        main.findViewById(R.id.home_bottom_record).performClick();
        pop = (IsWakeUpPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The recognised text is sent after a second; the answer's command code runs. */
    private void answer() {
        AppDriver.idle();
        AppDriver.advance(Duration.ofSeconds(1));
    }

    @Test
    public void unknownPhraseShowsTheSuggestedPhraseAndListensAgain() {
        listen("今天天气怎么样");
        answer();
        View content = pop.getContentView();
        assertTrue(AppDriver.waitFor(() -> content.findViewById(R.id.tv_fail_greet).getVisibility() == View.VISIBLE));
        assertEquals("“打开购物车”", ((TextView) content.findViewById(R.id.tv_recording)).getText().toString());
        assertTrue(pop.isShowing());
    }

    @Test
    public void phraseNamingACommandOpensItsScreenAlsoOnTheSecondTry() {
        listen("今天天气怎么样");
        SpeechRecognizer.speak("打开我的订单");
        answer();
        AppDriver.waitFor(() -> false, 1500);
        answer();
        driver.waitForActivity(OrderManageActivity.class);
        assertFalse(pop.isShowing());
    }

    @Test
    public void phraseWithAPageUrlOpensThatWebPage() {
        listen("看看棉花行情");
        answer();
        MarketDetailActivity page = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals("https://h5.example/market/cotton", page.getIntent().getStringExtra("web_url"));
        assertFalse(pop.isShowing());
    }

    /** Closing the pop before the phrase goes out leaves the user where they are. */
    @Test
    public void closingThePopBeforeThePhraseIsSentOpensNothing() {
        listen("看看棉花行情");
        AppDriver.idle();
        pop.getContentView().findViewById(R.id.iv_close).performClick();
        answer();
        AppDriver.waitFor(() -> false, 1500);
        assertTrue(driver.follow() instanceof MainActivity);
    }

    /** A pass-through push wakes the assistant with the pushed greeting. */
    @Test
    public void pushedMessageWakesTheAssistantWithItsText() {
        openMain();
        Robolectric.buildIntentService(MyMessageIntentService.class, new Intent(MessageReceiver.ACTION_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "需要帮您找货吗？")).handleIntent();
        AppDriver.idle();
        pop = (IsWakeUpPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // the greeting (auto mode only); with no one speaking the pop then shows the suggested phrase
        assertEquals("需要帮您找货吗？", ((TextView) pop.getContentView().findViewById(R.id.tv_greet)).getText().toString());
    }
}
