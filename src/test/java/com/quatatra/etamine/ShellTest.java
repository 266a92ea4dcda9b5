/*
 * Checks the buyer shells after a password login: MainNewActivity switching among its four bottom
 * tabs, handing over to MainOldActivity, and a command code opening MainActivity on its orders
 * tab. A tab counts as open only when shown finds its fragment added, not hidden and with a view,
 * so a fragment that stays in the manager while hidden does not pass.
 */
package com.quatatra.etamine;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.home.MainOldActivity;
import com.quatatra.etamine.home.fragment.HomeNewFragment;
import com.quatatra.etamine.mvp.ui.fragment.HomeOrderFragment;
import com.quatatra.etamine.home.fragment.MessageCenterFragment;
import com.quatatra.etamine.home.fragment.MineFragment;
import com.quatatra.etamine.utils.CommandCodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The buyer shells: MainNewActivity's four tabs, the old home it switches to, MainActivity from a command code. */
public class ShellTest extends AppTest {

    /**
     * Returns true if any fragment of the type or a subclass is added, not hidden and has a
     * created view; an empty fragment list gives false.
     */
    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null) return true;
        }
        return false;
    }

    @Test
    public void mainShellShowsEachOfItsFourTabs() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        assertTrue(shown(main, HomeNewFragment.class));
        // Each tap is followed by idle so the fragment change has run before shown inspects the
        // fragment manager.
        main.findViewById(R.id.ll_home_bottom_message).performClick();
        AppDriver.idle();
        assertTrue(shown(main, MessageCenterFragment.class));
        main.findViewById(R.id.home_bottom_order).performClick();
        AppDriver.idle();
        assertTrue(shown(main, HomeOrderFragment.class));
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        assertTrue(shown(main, MineFragment.class));
    }

    @Test
    public void newHomeSwitchesToTheOldHome() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // The switch to the old home is time-driven, so the clock is advanced two seconds before
        // waiting for MainOldActivity.
        main.findViewById(R.id.home_outline).performClick();
        AppDriver.advance(Duration.ofSeconds(2));
        driver.waitForActivity(MainOldActivity.class);
    }

    @Test
    public void commandCodeOpensMainActivityOnTheOrdersTab() {
        Flows.loginAsBuyer(driver);
        // The command code is run with the application context and nulls, zero and false for the
        // other arguments; all that is relied on is that it starts MainActivity with
        // HomeOrderFragment showing.
        CommandCodeUtils.getCommandCode(RuntimeEnvironment.getApplication(), "02000", null, null, null, null, 0, null, false, null);
        MainActivity main = driver.waitForActivity(MainActivity.class);
        assertTrue(shown(main, HomeOrderFragment.class));
    }
}
