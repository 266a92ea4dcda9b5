package com.quatatra.etamine.register;

import static com.quatatra.etamine.register.RegisterScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashInterestActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A user without an identity is sent from the home tab to choose identity and interests. */
public class IdentityTest extends AppTest {

    private static void tapRow(RecyclerView list, int position) {
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_splash10).performClick();
        AppDriver.idle();
    }

    @Test
    public void newUserChoosesIdentityAndInterestsAndTheyAreSaved() {
        // logs in on LoginActivity itself: under the driver a finished SplashActivity stays subscribed to LoginEvent
        // (it is never destroyed) and would open a second home screen over the identity screen
        Flows.submitPassword(driver.launch(LoginActivity.class), "newbie001", "Newbie@123");
        SplashIdActivity id = driver.waitForActivity(SplashIdActivity.class);
        tap(id, R.id.btn_next);
        assertEquals("请选择您的身份", toast("请选择您的身份"));
        tapRow(id.findViewById(R.id.recyclerView), 1);
        tap(id, R.id.btn_next);
        SplashInterestActivity interest = driver.waitForActivity(SplashInterestActivity.class);
        tap(interest, R.id.btn_next);
        assertEquals("请选择感兴趣的内容", toast("请选择感兴趣的内容"));
        RecyclerView list = interest.findViewById(R.id.recyclerView);
        tapRow(list, 0);
        tapRow(list, 2);
        tap(interest, R.id.btn_next);
        AppDriver.waitFor(() -> interest.isFinishing() && id.isFinishing());
        assertTrue(interest.isFinishing() && id.isFinishing());

        JsonObject saved = AppDriver.userCenter("newbie001");
        assertTrue(saved.get("selected").getAsBoolean());
        assertEquals("2", saved.get("identity").getAsString());
        assertEquals("[\"1\",\"3\"]", saved.get("interests").toString());
    }
}
