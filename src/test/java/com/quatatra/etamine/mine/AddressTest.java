/*
 * Drives the delivery-address screens from the Mine tab: it opens the list, adds, edits and
 * deletes entries on the edit screen, and reads back what the list's adapter holds after each
 * server round trip. The main field is set by openList and is later used by the picking-mode test
 * as the activity that starts the list itself. A change on the edit screen reaches the list only
 * through save or delete, which wait for the edit screen to finish and then hand its result to the
 * list with Mine.returnResult. Rows are found by consignee name, and byName returns the first
 * match, so each test gives its addresses a name of its own.
 */
package com.quatatra.etamine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.AddressListAdapter;
import com.quatatra.etamine.address.AddressNewActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.home.MainNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Delivery addresses, from the Mine tab through the list and the edit screen to the stand-in. */
public class AddressTest extends AppTest {

    /**
     * Set by openList. The picking-mode test uses it to start the list; it stays null until
     * openList has run.
     */
    private MainNewActivity main;

    /**
     * The wait needs at least one row, so it cannot succeed for a buyer with no saved addresses.
     */
    private AddressListActivity openList() {
        main = Mine.openMineTab(driver);
        main.findViewById(R.id.tv_btn_address).performClick();
        AddressListActivity list = driver.waitForActivity(AddressListActivity.class);
        AppDriver.waitFor(() -> adapter(list).getData().size() > 0);
        return list;
    }

    /**
     * Reads the adapter straight from the RecyclerView, so the checks see the data the list has
     * bound.
     */
    private static AddressListAdapter adapter(AddressListActivity list) {
        return (AddressListAdapter) ((RecyclerView) list.findViewById(R.id.address_list)).getAdapter();
    }

    /**
     * Scans the rows in order and returns the first whose consignee name matches, or null. Tests
     * wait on null or non-null to see a save or a delete arrive.
     */
    private static UserAddressBean byName(AddressListActivity list, String name) {
        for (UserAddressBean b : adapter(list).getData()) if (name.equals(b.getRealName())) return b;
        return null;
    }

    /**
     * The right-hand title button on the list opens the edit screen with no address filled in.
     */
    private AddressNewActivity openNew(AddressListActivity list) {
        list.findViewById(R.id.tv_right).performClick();
        AddressNewActivity edit = driver.waitForActivity(AddressNewActivity.class);
        // the labels and the province list (which the area sheet needs) arrive by separate requests
        AppDriver.waitFor(() -> Mine.find(edit.findViewById(R.id.label), "仓库") != null && provincesLoaded(edit));
        return edit;
    }

    /**
     * Treats a non-null private beanList as proof that the provinces have arrived. If that field
     * is renamed, this fails at once with an AssertionError instead of timing out.
     */
    private static boolean provincesLoaded(AddressNewActivity edit) {
        try {
            java.lang.reflect.Field f = AddressNewActivity.class.getDeclaredField("beanList");
            f.setAccessible(true);
            return f.get(edit) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tapping the area row opens the sheet. The idle lets it show before pickArea taps the
     * province, the city and the district one after another.
     */
    private static void fill(AddressNewActivity edit, String name, String phone) {
        ((EditText) edit.findViewById(R.id.consignee)).setText(name);
        ((EditText) edit.findViewById(R.id.phone)).setText(phone);
        edit.findViewById(R.id.area).performClick();
        AppDriver.idle();
        Mine.pickArea(edit, "浙江省", "杭州市", "滨江区");
        ((EditText) edit.findViewById(R.id.address)).setText("8 Yarn Street");
    }

    /**
     * The right-hand title button submits the form. returnResult waits until the edit screen is
     * finishing and only then delivers its result to the list.
     */
    private static void save(AddressNewActivity edit, AddressListActivity list) {
        edit.findViewById(R.id.tv_right).performClick();
        Mine.returnResult(edit, list);
    }

    /**
     * The scan-id view opens a confirm dialog. Its confirm button must be tapped before the screen
     * finishes and its result goes back to the list.
     */
    private static void delete(AddressNewActivity edit, AddressListActivity list) {
        edit.findViewById(R.id.tv_scan).performClick();
        AppDriver.idle();
        AppDriver.topDialog(edit).findViewById(R.id.tv_confirm).performClick();
        Mine.returnResult(edit, list);
    }

    /**
     * The expected full address is province, city, district and street joined with no separator.
     * The area code is the one tied to the district picked in fill.
     */
    @Test
    public void newAddressIsSavedWithItsAreaAndTagAndListed() {
        AddressListActivity list = openList();
        AddressNewActivity edit = openNew(list);
        fill(edit, "Wang Wu", "13900000011");
        Mine.tapText(edit.findViewById(R.id.label), "仓库");
        ((android.widget.Switch) edit.findViewById(R.id.default_switch)).setChecked(true);
        save(edit, list);
        AppDriver.waitFor(() -> byName(list, "Wang Wu") != null);
        UserAddressBean saved = byName(list, "Wang Wu");
        assertEquals("浙江省杭州市滨江区8 Yarn Street", saved.getFullAddress());
        assertEquals("330108", saved.getAreaCode());
        assertEquals("仓库", saved.getAddressTag());
        assertEquals(1, saved.getDefaultFlag());
        // A new default address must come first: the saved row's id has to equal row 0's id.
        assertEquals(saved.getUserDeliveryAddressId(), adapter(list).getData().get(0).getUserDeliveryAddressId());
    }

    @Test
    public void editedAddressIsUpdatedAndDeletedOneLeavesTheList() {
        AddressListActivity list = openList();
        AddressNewActivity edit = openNew(list);
        fill(edit, "Zhao Liu", "13900000012");
        save(edit, list);
        AppDriver.waitFor(() -> byName(list, "Zhao Liu") != null);
        // The count is taken after the first save, so the rename must leave it unchanged and the
        // delete must lower it by exactly one.
        int count = adapter(list).getData().size();

        edit = editFromRow(list, "Zhao Liu");
        // The edit screen opened from a row comes back filled with that row's values.
        assertEquals("13900000012", ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.consignee)).setText("Zhao Qi");
        save(edit, list);
        AppDriver.waitFor(() -> byName(list, "Zhao Qi") != null);
        assertNull(byName(list, "Zhao Liu"));
        assertEquals(count, adapter(list).getData().size());

        delete(editFromRow(list, "Zhao Qi"), list);
        AppDriver.waitFor(() -> byName(list, "Zhao Qi") == null);
        assertEquals(count - 1, adapter(list).getData().size());
    }

    /**
     * Relies on a saved address, already on the server, whose tag is the one checked as selected.
     * The wait for the labels must come first, because selection can only be read once the labels
     * are shown.
     */
    @Test
    public void editScreenShowsTheSavedTagSelected() {
        AddressListActivity list = openList();
        AddressNewActivity edit = editFromRow(list, "Zhang San");
        AppDriver.waitFor(() -> Mine.find(edit.findViewById(R.id.label), "仓库") != null);
        assertTrue(Mine.find(edit.findViewById(R.id.label), "公司").isSelected());
        assertFalse(Mine.find(edit.findViewById(R.id.label), "家").isSelected());
    }

    /** Taps the row's edit view, as the user does. */
    private AddressNewActivity editFromRow(AddressListActivity list, String name) {
        // Measuring and laying out the list at 1080×1920 makes the RecyclerView create its view
        // holders. Without that step, findViewHolderForAdapterPosition returns null. A missing
        // name gives index -1 and then a null holder.
        RecyclerView rv = list.findViewById(R.id.address_list);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        int pos = adapter(list).getData().indexOf(byName(list, name));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        holder.itemView.findViewById(R.id.edit).performClick();
        return driver.waitForActivity(AddressNewActivity.class);
    }

    @Test
    public void emptyNameOrInvalidPhoneIsRefusedAndNothingIsSaved() {
        AddressListActivity list = openList();
        int count = adapter(list).getData().size();
        AddressNewActivity edit = openNew(list);
        fill(edit, "", "13900000013");
        edit.findViewById(R.id.tv_right).performClick();
        // The empty-name toast is read right after the tap, while the bad-phone toast is waited
        // for below.
        assertEquals("收货人不能为空", Toasts.latest());

        ((EditText) edit.findViewById(R.id.consignee)).setText("Sun Ba");
        ((EditText) edit.findViewById(R.id.phone)).setText("12345");
        edit.findViewById(R.id.tv_right).performClick();
        AppDriver.waitFor(() -> "请输入正确的手机号".equals(Toasts.latest()));
        assertEquals("请输入正确的手机号", Toasts.latest());
        // If the screen is still on top, the refusal kept the edit screen open.
        assertTrue(driver.top() == edit);
        edit.finish();
        list.findViewById(R.id.tv_right).performClick();
        driver.waitForActivity(AddressNewActivity.class).finish();
        assertEquals(count, adapter(list).getData().size());
    }

    public static class Picked {
        final List<UserAddressEvent> events = new ArrayList<>();

        @Subscribe
        public void on(UserAddressEvent e) {
            events.add(e);
        }
    }

    /**
     * First saves a new default address. The list is then restarted in picking mode, with the
     * confirmOrder extra and the id of that address. Deleting the chosen address must post the new
     * first row, flagged as default, and tapping row 0 must post it again and close the picker.
     */
    @Test
    public void pickingModeSendsTheChosenAddressAndDeletingTheChosenDefaultSendsTheNextOne() {
        AddressListActivity list = openList();
        AddressNewActivity edit = openNew(list);
        fill(edit, "Qian Jiu", "13900000014");
        ((android.widget.Switch) edit.findViewById(R.id.default_switch)).setChecked(true);
        save(edit, list);
        AppDriver.waitFor(() -> byName(list, "Qian Jiu") != null);
        UserAddressBean chosen = byName(list, "Qian Jiu");
        // Closes the first list so that only the picking-mode list is left open.
        list.finish();

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
        // shared default bus for later tests.
        try {
            // as the order confirmation screens start it: picking mode, with the address they show
            Activity caller = main;
            Intent pick = new Intent(caller, AddressListActivity.class).putExtra("confirmOrder", "confirmOrder")
                    .putExtra("addressId", chosen.getUserDeliveryAddressId());
            caller.startActivity(pick);
            AddressListActivity picker = driver.waitForActivity(AddressListActivity.class);
            AppDriver.waitFor(() -> byName(picker, "Qian Jiu") != null);

            delete(editFromRow(picker, "Qian Jiu"), picker);
            AppDriver.waitFor(() -> !picked.events.isEmpty());
            UserAddressBean next = picked.events.get(0).getBean();
            assertEquals(adapter(picker).getData().get(0).getUserDeliveryAddressId(), next.getUserDeliveryAddressId());
            assertEquals(1, next.getDefaultFlag());

            // The picker's list needs the same measure and layout before its holders can be found.
            RecyclerView rv = picker.findViewById(R.id.address_list);
            rv.measure(1080, 1920);
            rv.layout(0, 0, 1080, 1920);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Exactly two events are expected: one from the delete and one from the tap.
            assertEquals(2, picked.events.size());
            assertEquals(next.getUserDeliveryAddressId(), picked.events.get(1).getBean().getUserDeliveryAddressId());
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
