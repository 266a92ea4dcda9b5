/*
 * Drives the review of a received order, DD00000003, found through the helpers in OrdersTest. The
 * test sets the three star ratings and the text on the goods row, and answers the photo picker's
 * request with a PNG file written on the spot. It then waits for the picture list to hold that
 * photo, commits, confirms the dialog, and expects the success screen and the order's new status
 * "已完成".
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;
import com.quatatra.etamine.mvp.ui.activity.CommentSucceedActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Rate a received order (DD00000003): stars, text and a photo uploaded to the stand-in, then the success screen. */
public class CommentTest extends AppTest {

    @Test
    public void ratingAnOrderUploadsThePhotoSavesTheReviewAndShowsTheSuccessScreen() throws Exception {
        OrderManageActivity orders = OrdersTest.myOrders(driver);
        // The order's row with status "待评价" carries the review button, tv_success.
        OrdersTest.orderRow(orders, 4, "DD00000003", "待评价").findViewById(R.id.tv_success).performClick();
        CommentActivity comment = driver.waitForActivity(CommentActivity.class);
        RecyclerView list = comment.findViewById(R.id.recyclerView);
        View item = OrderScreens.row(list, "32S combed cotton yarn");
        ((RatingBar) item.findViewById(R.id.rb_star_agree)).setRating(5);
        ((RatingBar) item.findViewById(R.id.rb_star_quality)).setRating(4);
        ((RatingBar) item.findViewById(R.id.rb_star_manner)).setRating(5);
        ((EditText) item.findViewById(R.id.et_content)).setText("Even yarn, fast delivery");

        RecyclerView pictures = item.findViewById(R.id.recyclerView_picture);
        // The result is ignored; the call only scrolls and lays out each picture cell, so that
        // child 0 exists to be tapped.
        OrderScreens.row(pictures, "");
        pictures.getChildAt(0).performClick();
        // the gallery is another app's screen here: it answers with the photo it was asked for
        ShadowActivity.IntentForResult gallery = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(gallery.intent.getComponent(), shadowOf(comment).getNextStartedActivity().getComponent());
        // PictureSelector.putIntentResult packs the photo list into a result intent in the form
        // the picker returns.
        shadowOf(comment).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photo()));
        // Two cells: the chosen photo plus the cell for adding another.
        AppDriver.waitFor(() -> pictureCells(list) == 2);
        assertEquals("the uploaded photo and the add cell", 2, pictureCells(list));

        comment.findViewById(R.id.tv_btn_commit).performClick();
        OrderScreens.confirm(comment);
        driver.waitForActivity(CommentSucceedActivity.class);
        assertTrue(comment.isFinishing());
        // After the review, the order is listed again with the status "已完成".
        assertTrue(OrdersTest.orderRow(orders, 0, "DD00000003", "已完成") != null);
    }

    /**
     * The row is looked up again on each call, because the outer list may rebind its rows between
     * polls.
     */
    private static int pictureCells(RecyclerView list) {
        RecyclerView pictures = OrderScreens.row(list, "32S combed cotton yarn").findViewById(R.id.recyclerView_picture);
        return pictures.getAdapter().getItemCount();
    }

    /**
     * Writes a 40×30 ARGB PNG to a temporary file and wraps it as one LocalMedia, with both its
     * path and its real path set to that file.
     */
    private static List<LocalMedia> photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }
}
