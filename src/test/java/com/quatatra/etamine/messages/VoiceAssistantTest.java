package com.quatatra.etamine.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.popwindow.IsWakeUpPop;

import org.junit.Test;

import java.time.Duration;

/** J38: the voice assistant pop (nothing in the code shows it; opened on the shell as a caller would) hears a phrase and opens the page the server names for it. */
public class VoiceAssistantTest extends AppTest {

    private IsWakeUpPop pop;

    private MainNewActivity listen(String phrase) {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        pop = new IsWakeUpPop(main);
        SpeechRecognizer.speak(phrase);
        pop.show(main.getWindow().getDecorView(), IsWakeUpPop.CLICK_WAKEUP_STATUS, "我在，请说", "打开我的订单");
        return main;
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
        assertEquals("“打开我的订单”", ((TextView) content.findViewById(R.id.tv_recording)).getText().toString());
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
}
