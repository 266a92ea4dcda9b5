/*
 * Covers voice search from the search screen: with the audio-recording permission granted through
 * Robolectric's application shadow, a tap on the voice view either searches the words given to
 * SpeechRecognizer.speak or, with no words given, leaves no dialog open.
 */
package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechRecognizer;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.utils.MmkvUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search by voice: the recognised words are kept in the history and searched. */
public class VoiceSearchTest extends AppTest {

    @Test
    public void spokenWordsAreSearched() {
        GoodsScreens.home(driver).findViewById(R.id.home_search_bar).performClick();
        SearchActivity search = driver.waitForActivity(SearchActivity.class);
        // The permission is granted before the voice tap, so the voice path runs with audio
        // recording allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The words given here must come back as the search: a single result, f01, and "poplin"
        // stored in the search history.
        SpeechRecognizer.speak("poplin");
        search.findViewById(R.id.view_voice).performClick();
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        ProductBean found = GoodsScreens.waitForGoods(rv, 1).get(0);
        assertEquals("f01", found.getId());
        assertTrue(MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY").contains("poplin"));
    }

    @Test
    public void unheardVoiceClosesTheListeningDialog() {
        GoodsScreens.home(driver).findViewById(R.id.home_search_bar).performClick();
        SearchActivity search = driver.waitForActivity(SearchActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // No words are given to speak in this test, so after the tap and idle the screen must have
        // no dialog on top.
        search.findViewById(R.id.view_voice).performClick();
        AppDriver.idle();
        assertNull(AppDriver.topDialog(search));
    }
}
