package com.quatatra.etamine.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Steps through the goods screens: lists, scrolling, taps and typed searches. */
final class GoodsScreens {

    private GoodsScreens() {
    }

    /** Types the words into the search screen's field and presses the keyboard's search key. */
    static void search(SearchActivity search, String words) {
        EditText field = search.findViewById(R.id.search_bar).findViewById(R.id.search_text);
        field.requestFocus();
        // Robolectric's activity shadow answers getCurrentFocus() from its own field, not the window.
        shadowOf(search).setCurrentFocus(field);
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle();
    }

    /** Lets answers that might still come arrive (for checks that nothing more happens). */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            AppDriver.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        AppDriver.idle();
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<Object, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<Object, ?>) list.getAdapter();
    }

    /** Waits until the list shows the given number of goods. */
    static List<ProductBean> waitForGoods(RecyclerView list, int count) {
        AppDriver.waitFor(() -> goods(list).size() == count);
        return goods(list);
    }

    static List<ProductBean> goods(RecyclerView list) {
        List<ProductBean> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (Object o : adapter(list).getData()) if (o instanceof ProductBean) out.add((ProductBean) o);
        return out;
    }

    static List<String> ids(List<ProductBean> goods) {
        List<String> out = new ArrayList<>();
        for (ProductBean g : goods) out.add(g.getId());
        return out;
    }

    static double price(ProductBean g) {
        return Double.parseDouble(g.getCommofityDetailList().get(0).getTaxInclusivePrice());
    }

    /** Scrolls to the last row, as a finger would, so the adapter binds it (and asks for the next page). */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        AppDriver.idle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps the row at the adapter position (the row must be laid out). */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + adapter(list).getHeaderLayoutCount());
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        holder.itemView.performClick();
        AppDriver.idle();
    }

    /** A single tap (down, up) in the middle of the view. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        float x = Math.max(1, v.getWidth() / 2f), y = Math.max(1, v.getHeight() / 2f);
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        AppDriver.idle();
    }

    /** The first visible view below root whose text is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment of the given class the activity holds (first one). */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The last activity the app asked for (the ones asked for before it are dropped, not started). */
    static Intent lastStarted() {
        Intent last = null, next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        return last;
    }

    /** Logs the buyer in through the screens and returns the main shell. */
    static MainNewActivity home(AppDriver driver) {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        settle();
        return main;
    }
}
