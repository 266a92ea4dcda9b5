package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.quatatra.etamine.mvp.ui.activity.ChangeEnvironmentActivity;
import com.quatatra.etamine.utils.SharedPreferencesUtils;

import org.junit.Test;

/** J49: the environment switch stores the choice that Api reads at the next start. */
public class EnvironmentTest extends AppTest {

    @Test
    public void chosenEnvironmentIsStoredAndShownAgain() {
        ChangeEnvironmentActivity screen = driver.launch(ChangeEnvironmentActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_release)).isChecked());
        ((RadioButton) screen.findViewById(R.id.rb_qa)).setChecked(true);
        assertEquals("qa", SharedPreferencesUtils.getInstance().getSP("environment", "master"));
        screen.finish();

        ChangeEnvironmentActivity again = driver.launch(ChangeEnvironmentActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_qa)).isChecked());
    }
}
