/*
 * Walks the profile screen reached from the Mine tab. It covers the name and nickname editors on
 * their own screens, the gender and birthday wheels in dialogs, the identity and area sheets, and
 * an avatar picked from the album and cropped. Each change is checked by waiting for the row's
 * centre text on UserInfoActivity. The name is then also checked in the Mine tab header after
 * switching tabs, and the avatar on the stored user info, not on screen.
 */
package com.quatatra.etamine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.allen.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNameActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNickNameActivity;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.frame.util.MemberUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The profile screen and its editors, from the Mine tab to saveUserInfo on the stand-in and back. */
public class ProfileTest extends AppTest {

    /**
     * Set by openProfile and by the test that logs in with another account. It is used to switch
     * tabs after the profile closes.
     */
    private MainNewActivity main;

    /**
     * A non-empty phone row is taken as the sign that the profile has loaded.
     */
    private UserInfoActivity openProfile() {
        main = Mine.openMineTab(driver);
        main.findViewById(R.id.ll_mine_msg).performClick();
        UserInfoActivity info = driver.waitForActivity(UserInfoActivity.class);
        AppDriver.waitFor(() -> !shown(info, R.id.stv_phone).isEmpty());
        return info;
    }

    /**
     * SuperTextView rows show their value in the centre text view, which is what every check
     * reads.
     */
    private static String shown(UserInfoActivity info, int id) {
        return ((SuperTextView) info.findViewById(id)).getCenterTextView().getText().toString();
    }

    /**
     * Acts on the most recent dialog, tapping the button by its label.
     */
    private static void submitDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        Mine.tapText(d.getWindow().getDecorView(), button);
    }

    @Test
    public void editedProfileValuesAreSavedAndShownOnReturnAndOnTheMineTab() {
        UserInfoActivity info = openProfile();
        assertEquals("13800000001", shown(info, R.id.stv_phone));

        info.findViewById(R.id.stv_name).performClick();
        UserInfoNameActivity name = driver.waitForActivity(UserInfoNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("Zhang Xiaosan");
        name.findViewById(R.id.tv_right).performClick();
        AppDriver.waitFor(() -> "Zhang Xiaosan".equals(shown(info, R.id.stv_name)));
        assertEquals("保存成功", Toasts.latest());
        assertTrue(name.isFinishing());

        info.findViewById(R.id.stv_gender).performClick();
        ((NumberPicker) Mine.findPicker(ShadowDialog.getLatestDialog())).setValue(0);
        submitDialog("确定");
        AppDriver.waitFor(() -> "男".equals(shown(info, R.id.stv_gender)));

        info.findViewById(R.id.stv_birthday).performClick();
        ((DatePicker) Mine.findPicker(ShadowDialog.getLatestDialog())).updateDate(1991, 4, 20);
        submitDialog("确定");
        AppDriver.waitFor(() -> shown(info, R.id.stv_birthday).startsWith("1991-05-20"));

        info.findViewById(R.id.stv_identity).performClick();
        AppDriver.waitFor(() -> AppDriver.topDialog(info) != null);
        // pickArea is reused to tap the identity entry, which then still needs the sheet's own
        // confirm button.
        Mine.pickArea(info, "Trader");
        AppDriver.topDialog(info).findViewById(R.id.tv_comfirm).performClick();
        AppDriver.waitFor(() -> "Trader".equals(shown(info, R.id.stv_identity)));

        info.findViewById(R.id.stv_address).performClick();
        AppDriver.idle();
        Mine.pickArea(info, "江苏省", "苏州市", "吴江区");
        AppDriver.waitFor(() -> "江苏省苏州市吴江区".equals(shown(info, R.id.stv_address)));
        // Later saves must not overwrite the earlier gender and name.
        assertEquals("男", shown(info, R.id.stv_gender));
        assertEquals("Zhang Xiaosan", shown(info, R.id.stv_name));

        // Closing the profile and switching to the home tab and back makes the Mine tab show the
        // header again, where the new name must appear.
        info.finish();
        main.findViewById(R.id.home_bottom_home).performClick();
        AppDriver.idle();
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.waitFor(() -> "Zhang Xiaosan".equals(Mine.text(main, R.id.me_name)));
        assertEquals("Zhang Xiaosan", Mine.text(main, R.id.me_name));
    }

    @Test
    public void nicknameIsCutToThirtyCharactersWithoutSpecialOnesAndOneCharacterIsRefused() {
        UserInfoActivity info = openProfile();
        info.findViewById(R.id.stv_nickanme).performClick();
        UserInfoNickNameActivity nick = driver.waitForActivity(UserInfoNickNameActivity.class);
        EditText field = nick.findViewById(R.id.et_nickname);

        // A single character is refused with a toast, and the editor stays open.
        field.setText("a");
        nick.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入正确的字符", Toasts.latest());
        assertTrue(!nick.isFinishing());

        field.setText("");
        // Appending one character at a time runs the field's input filters on each one. The two
        // specials are dropped, leaving 50 characters, which are cut to 30: the ten letters before
        // them plus the first 20 of the repeated run.
        for (char c : ("Yarn!Trader@" + "abcdefghij".repeat(4)).toCharArray()) field.append(String.valueOf(c));
        String kept = field.getText().toString();
        assertEquals(30, kept.length());
        assertEquals(("YarnTrader" + "abcdefghij".repeat(4)).substring(0, 30), kept);
        nick.findViewById(R.id.tv_right).performClick();
        AppDriver.waitFor(() -> kept.equals(shown(info, R.id.stv_nickanme)));
        assertEquals(kept, shown(info, R.id.stv_nickanme));
        assertTrue(nick.isFinishing());
    }

    /** buyer003 never chose a sex: a nickname save sends none, and the saved profile loads again. */
    @Test
    public void aNicknameSavedWithoutAChosenSexShowsOnTheProfile() {
        // Uses a different account from the other tests and reaches its profile along the same
        // path as openProfile.
        main = Flows.loginWithPassword(driver, "buyer003", Flows.BUYER_PASSWORD);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.waitFor(() -> Mine.text(main, R.id.tv_mine_integral).startsWith("会员积分"));
        main.findViewById(R.id.ll_mine_msg).performClick();
        UserInfoActivity info = driver.waitForActivity(UserInfoActivity.class);
        AppDriver.waitFor(() -> !shown(info, R.id.stv_phone).isEmpty());
        info.findViewById(R.id.stv_nickanme).performClick();
        UserInfoNickNameActivity nick = driver.waitForActivity(UserInfoNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Yarn Buyer");
        nick.findViewById(R.id.tv_right).performClick();
        AppDriver.waitFor(() -> "Yarn Buyer".equals(shown(info, R.id.stv_nickanme)));
        assertEquals("Yarn Buyer", shown(info, R.id.stv_nickanme));
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        UserInfoActivity info = openProfile();
        info.findViewById(R.id.stv_avatar).performClick();
        AppDriver.idle();
        AppDriver.topDialog(info).findViewById(R.id.tv_picture).performClick();
        AppDriver.idle();

        // the album (PictureSelector) answers with the photo picked, then uCrop with the cropped file
        ShadowActivity screen = shadowOf(info);
        // The first intent started for a result is the album. It is answered with one LocalMedia
        // pointing at a generated PNG.
        Intent album = screen.getNextStartedActivityForResult().intent;
        File photo = png(new File(info.getCacheDir(), "album.png"));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        screen.receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The crop screen's intent comes next. Its output URI must hold a file before the crop is
        // answered as done.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        png(new File(cropped.getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the album and crop screens were answered above
        }

        // the upload endpoint (picture/uploadPublicImage, multipart, answer in "data") is the one FinanceEndpoints serves
        String uploaded = BackendServer.baseUrl() + "picture/";
        // String.valueOf turns a null avatar path into text, so the wait keeps polling and does
        // not throw.
        AppDriver.waitFor(() -> String.valueOf(MemberUtils.getUserInfo().getAvatarPath()).startsWith(uploaded));
        assertTrue(MemberUtils.getUserInfo().getAvatarPath().startsWith(uploaded));
    }

    /**
     * Writes a 300×300 solid blue PNG to the given file and returns that file. PNG is lossless, so
     * the quality argument has no effect.
     */
    private static File png(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
