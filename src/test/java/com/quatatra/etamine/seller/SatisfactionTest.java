package com.quatatra.etamine.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.mvp.ui.activity.CommitSatisfactionActivity;

import org.junit.Test;

/** The satisfaction survey row of the seller home and the form it opens; the form's feedback mode. */
public class SatisfactionTest extends AppTest {

    /** Types the text and taps "提交" in the toolbar. */
    private static void submit(CommitSatisfactionActivity form, String text) {
        ((EditText) form.findViewById(R.id.et_signature)).setText(text);
        Seller.find(Seller.root(form), "提交").performClick();
    }

    /** Adapter position of the survey row (type 2), or -1. */
    private static int surveyRow(RecyclerView feed) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((HomeRecommendBean) adapter.getData().get(i)).getType() == 2) return i + adapter.getHeaderLayoutCount();
        }
        return -1;
    }

    @Test
    public void dissatisfiedOpensTheFormWhichNeedsATextAndSavesTheSurvey() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        RecyclerView feed = home.findViewById(R.id.home_recyclerview);
        AppDriver.waitFor(() -> surveyRow(feed) >= 0);
        feed.scrollToPosition(surveyRow(feed));
        AppDriver.idle();
        View dissatisfied = Seller.find(feed, "不满意");
        assertNotNull("survey row of an account that has not answered", dissatisfied);
        dissatisfied.performClick();
        CommitSatisfactionActivity form = driver.waitForActivity(CommitSatisfactionActivity.class);

        submit(form, "  ");
        AppDriver.idle();
        assertEquals("请输入您的建议", Toasts.latest());

        submit(form, "More yarn prices, please");
        assertTrue(AppDriver.waitFor(form::isFinishing));
        assertEquals("保存成功", Toasts.latest());
    }

    /** "满意" saves the survey at once and the row leaves the feed (the second seller: the first one's survey is the test above's). */
    @Test
    public void satisfiedSavesTheSurveyAndRemovesTheRow() {
        MainHomeActivity home = Seller.loginAsSeller(driver, Seller.SECOND_SELLER);
        RecyclerView feed = home.findViewById(R.id.home_recyclerview);
        AppDriver.waitFor(() -> surveyRow(feed) >= 0);
        feed.scrollToPosition(surveyRow(feed));
        AppDriver.idle();
        View satisfied = Seller.find(feed, "满意");
        assertNotNull("survey row of an account that has not answered", satisfied);
        satisfied.performClick();
        AppDriver.waitFor(() -> surveyRow(feed) < 0);
        assertEquals(-1, surveyRow(feed));
        assertEquals("提交成功", Toasts.latest());
    }

    /** Nothing in the code starts the feedback mode; started with the "type" extra it reads, it saves feedback. */
    @Test
    public void feedbackModeSavesTheFeedback() {
        Seller.loginAsSeller(driver);
        Intent intent = new Intent(Seller.root(driver.top()).getContext(), CommitSatisfactionActivity.class);
        intent.putExtra("type", CommitSatisfactionActivity.FEEDBACK_TYPE);
        CommitSatisfactionActivity form = driver.launch(CommitSatisfactionActivity.class, intent);
        submit(form, "");
        AppDriver.idle();
        assertEquals("请输入您的反馈", Toasts.latest());
        submit(form, "The app starts quickly");
        assertTrue(AppDriver.waitFor(form::isFinishing));
        assertEquals("感谢您的反馈，我们会尽力做得更好", Toasts.latest());
    }
}
