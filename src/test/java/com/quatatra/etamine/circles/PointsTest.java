/*
 * Opens the points screen through the mine tab's points button and checks the balance, the task
 * list and the ledger. list() scans the activity's support fragments for the first one of a given
 * type and returns the adapter of its recyclerView. Both lists are waited on until each holds
 * three rows.
 */
package com.quatatra.etamine.circles;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.activity.IntegralActivity;
import com.quatatra.etamine.mvp.ui.fragment.IntegralDetailFragment;
import com.quatatra.etamine.mvp.ui.fragment.IntegralTaskFragment;

import org.junit.Test;

/** The points screen from the "mine" tab shows the balance, the tasks and the ledger. */
public class PointsTest extends AppTest {

    /** The rows of the list in the fragment of the given type that the activity holds. */
    static BaseQuickAdapter<?, ?> list(Activity a, Class<?> fragment) {
        // The first fragment of the requested type wins. Its view must already exist, or getView()
        // returns null and the lookup throws.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
        }
        // An AssertionError naming the missing fragment type stops the test when none is attached.
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void pointsScreenShowsBalanceTasksAndLedger() {
        Activity main = Flows.loginAsBuyer(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.tv_btn_integral).performClick();
        IntegralActivity points = driver.waitForActivity(IntegralActivity.class);
        TextView balance = points.findViewById(R.id.tv_banlance);
        AppDriver.waitFor(() -> "120".contentEquals(balance.getText())); // 100 + 50 - 30 in the seed's ledger
        // waitFor's result is not checked, so this assertion is what fails if the balance never
        // reaches 120.
        assertEquals("120", balance.getText().toString());
        BaseQuickAdapter<?, ?> tasks = list(points, IntegralTaskFragment.class);
        BaseQuickAdapter<?, ?> ledger = list(points, IntegralDetailFragment.class);
        // The task and ledger lists load separately, so both sizes are waited for together before
        // either is asserted.
        AppDriver.waitFor(() -> tasks.getData().size() == 3 && ledger.getData().size() == 3);
        assertEquals(3, tasks.getData().size());
        assertEquals(3, ledger.getData().size());
        // The ledger's RecyclerView is fetched again because list() returns only the adapter, and
        // the row views are needed.
        RecyclerView rows = ((androidx.fragment.app.FragmentActivity) points).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntegralDetailFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Position 2 is the third ledger entry, the -30 of 100 + 50 - 30, and it is shown with its
        // sign.
        assertEquals("-30", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_detail_point)).getText().toString());
    }
}
