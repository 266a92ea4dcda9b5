/*
 * Drives the business circle: liking and favouriting a post and undoing both, publishing a post
 * with a gallery photo, listing and deleting one's own posts, and refusing to delete another
 * user's post through the Flutter method channel. Static helpers find a fragment's RecyclerView,
 * read its BaseQuickAdapter rows as CirclesListResult, find a row by moment id and click a child
 * view after forcing a layout, while openCircles goes from the home page through MainOldActivity.
 * Changes are checked on the row objects the adapter holds and again, after reopen, on freshly
 * loaded rows.
 */
package com.quatatra.etamine.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.HomeTest;
import com.quatatra.etamine.home.MainOldActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.ui.activity.CirclesActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.MyPublishActivity;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.fragment.CirclesDemandFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyDemandFragment;
import com.quatatra.etamine.utils.CommandCodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

/** The business circle from the old home page, publishing a post, and one's own posts from the "mine" tab. */
public class CirclesTest extends AppTest {

    /**
     * Matches the exact fragment class, not subclasses, and throws AssertionError if none is
     * attached; the fragment's view must already exist.
     */
    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getClass() == type) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static List<CirclesListResult> rows(RecyclerView rv) {
        // The cast holds only for adapters whose data are CirclesListResult rows.
        return (List<CirclesListResult>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static int indexOf(RecyclerView rv, String momentId) {
        List<CirclesListResult> rows = rows(rv);
        // Returns the first row with that moment id, or -1; a row with a null moment id met before
        // the match throws.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getMomentId().equals(momentId)) return i;
        return -1;
    }

    /** Taps a child view of the row as a finger would. */
    static void tap(RecyclerView rv, int row, int id) {
        // Measuring and laying out at 1080 by 6000 creates view holders for the rows that fit; a
        // row outside that area has no holder, and the lookup returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    static CirclesActivity openCircles(AppDriver driver) {
        // Any dialog over the home page is dismissed first; the outline button then leads, after
        // two seconds of clock, to MainOldActivity, whose options_comment entry opens the circle.
        Activity main = HomeTest.home(driver);
        Dialog outlook = AppDriver.topDialog(main);
        if (outlook != null) outlook.dismiss();
        main.findViewById(R.id.home_outline).performClick();
        AppDriver.advance(Duration.ofSeconds(2));
        MainOldActivity old = driver.waitForActivity(MainOldActivity.class);
        old.findViewById(R.id.options_comment).performClick();
        return driver.waitForActivity(CirclesActivity.class);
    }

    /** Leaves the circle and opens it again from the old home page: the lists load anew. */
    private CirclesActivity reopen(CirclesActivity circles) {
        // After finishing, the top activity must be MainOldActivity, whose options_comment entry
        // is clicked again.
        circles.finish();
        AppDriver.idle();
        driver.top().findViewById(R.id.options_comment).performClick();
        return driver.waitForActivity(CirclesActivity.class);
    }

    private static CirclesListResult post(RecyclerView demand, String id) {
        // Waits for the row to load; if it never does, indexOf gives -1 and get throws.
        AppDriver.waitFor(() -> indexOf(demand, id) >= 0);
        return rows(demand).get(indexOf(demand, id));
    }

    @Test
    public void likeAndFavouriteAPostAndUndoThem() {
        CirclesActivity circles = openCircles(driver);
        RecyclerView demand = list(circles, CirclesDemandFragment.class);
        CirclesListResult post = post(demand, "M1001");
        // The later waits poll this same row object, which each tap is expected to update in
        // place.
        int likes = post.getLikeNum();
        tap(demand, indexOf(demand, "M1001"), R.id.iv_circles_like);
        assertTrue(AppDriver.waitFor(post::isIsLike));
        assertEquals(likes + 1, post.getLikeNum());
        tap(demand, indexOf(demand, "M1001"), R.id.iv_circles_collect);
        assertTrue(AppDriver.waitFor(post::isIsFavorite));
        // Reopening loads fresh rows, so the count and both flags now come from the server's
        // state.
        circles = reopen(circles); // the stand-in kept both
        RecyclerView again = list(circles, CirclesDemandFragment.class);
        CirclesListResult reloaded = post(again, "M1001");
        assertEquals(likes + 1, reloaded.getLikeNum());
        assertTrue(reloaded.isIsLike() && reloaded.isIsFavorite());
        // Tapping the same icons again undoes each, and a further reopen must show the original
        // count with both flags cleared.
        tap(again, indexOf(again, "M1001"), R.id.iv_circles_like);
        assertTrue(AppDriver.waitFor(() -> !reloaded.isIsLike()));
        tap(again, indexOf(again, "M1001"), R.id.iv_circles_collect);
        assertTrue(AppDriver.waitFor(() -> !reloaded.isIsFavorite()));
        circles = reopen(circles);
        CirclesListResult undone = post(list(circles, CirclesDemandFragment.class), "M1001");
        assertEquals(likes, undone.getLikeNum());
        assertFalse(undone.isIsLike() || undone.isIsFavorite());
    }

    @Test
    public void publishingATextWithAPhotoListsItFirstAndOpensItsPage() throws Exception {
        CirclesActivity circles = openCircles(driver);
        RecyclerView demand = list(circles, CirclesDemandFragment.class);
        circles.findViewById(R.id.tv_btn_commit).performClick();
        PostMessageActivity post = driver.waitForActivity(PostMessageActivity.class);
        EditText text = post.findViewById(R.id.et_content);
        text.setText("短");
        post.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("求购信息描述必须超过20个汉字，请补充描述！", Toasts.latest()); // too short: nothing is sent
        // a photo from the gallery is uploaded to the stand-in
        RecyclerView pics = post.findViewById(R.id.recyclerView);
        pics.measure(0, 0);
        pics.layout(0, 0, 1080, 1000);
        // Clicking the first tile starts the gallery picker, and the started intent is captured so
        // a result can be delivered for it.
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 200 by 200 PNG is written to the cache so the upload has a file to send.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        // The photo is returned as PictureSelector's RESULT_OK result for the captured intent, as
        // if picked in the gallery.
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppDriver.waitFor(() -> pics.getAdapter().getItemCount() == 2); // the photo and the "add" tile
        assertEquals(2, pics.getAdapter().getItemCount());
        // nanoTime makes the text unique, so the post found at row 0 is this run's.
        String content = "求购螺纹钢HRB400E二十五毫米一百吨，送到上海宝山，" + System.nanoTime();
        text.setText(content);
        post.findViewById(R.id.iv_check).performClick(); // don't share to WeChat moments: open the post's page
        AppDriver.idle(); // ButterKnife takes one click per frame
        post.findViewById(R.id.tv_btn_commit).performClick();
        // With the share box unchecked, publishing opens MarketDetailActivity on the new post's
        // page, whose URL is the detail address plus a moment id starting with M-10001-.
        MarketDetailActivity page = driver.waitForActivity(MarketDetailActivity.class);
        String url = HomeTest.loadedUrl(page);
        assertTrue(url, url.startsWith(Api.CIRCLE_DETAIL_H5 + "M-10001-"));
        // The new post must also be row 0 of the circle list, with the moment id found in the
        // opened page's URL.
        AppDriver.waitFor(() -> !rows(demand).isEmpty() && content.equals(rows(demand).get(0).getContent()));
        assertEquals(url, Api.CIRCLE_DETAIL_H5 + rows(demand).get(0).getMomentId());
    }

    @Test
    public void myPostsListOnlyMineAndDeleteOneAfterConfirming() {
        Activity main = Flows.loginAsBuyer(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        // The issue entry on the mine tab opens MyPublishActivity.
        main.findViewById(R.id.tv_btn_issue).performClick();
        MyPublishActivity mine = driver.waitForActivity(MyPublishActivity.class);
        RecyclerView rv = list(mine, MyDemandFragment.class);
        AppDriver.waitFor(() -> !rows(rv).isEmpty());
        // Every row must carry the buyer's phone, showing the list holds only the buyer's posts.
        for (CirclesListResult r : rows(rv)) assertEquals(Flows.BUYER_PHONE, r.getPhone());
        String id = rows(rv).get(0).getMomentId();
        // The size before deletion lets the wait check that exactly one row went and that it was
        // this id.
        int before = rows(rv).size();
        tap(rv, 0, R.id.tv_delete);
        AppDriver.idle();
        // Delete asks for confirmation in a dialog, and only its confirm button sends the request.
        AppDriver.topDialog(mine).findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> rows(rv).size() == before - 1 && indexOf(rv, id) < 0));
        assertEquals("删除成功", Toasts.latest());
    }

    @Test
    public void deletingAnotherUsersPostIsRefused() {
        Activity main = Flows.loginAsBuyer(driver);
        // The command code is expected to open FlutterAttachActivity; the delete is then started
        // as if Dart had called deleteDialog on etamine_method_channel for M1001.
        CommandCodeUtils.getCommandCode(main, "08000", null, null, null, null, 0, null, false, null);
        Activity publishList = driver.waitForActivity(com.quatatra.etamine.ui.activity.FlutterAttachActivity.class);
        DartExecutor.callFromDart("etamine_method_channel", "deleteDialog", "M1001", null); // the seller's post
        AppDriver.idle();
        // Confirming sends the delete, which the server must refuse with its own-posts-only toast.
        AppDriver.topDialog(publishList).findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> "只能删除自己发布的信息".equals(Toasts.latest())));
    }
}
