package com.tencent.videolite.android.offlinevideo.choose;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.community.Shown;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 51 (implementation B): the picker lists the album's episodes from the backend; a tapped free episode is queued, a charged one only after the copyright check (which the backend refuses with its tips). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ChooseOfflineVideoActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheAlbumsEpisodesAndQueuesFreeOnesButChecksCopyrightOfChargedOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseOfflineVideoActivity.class)
                .putExtra("groupId", "c2000002").putExtra("scenes", "0");
        int mark = Backend.LOG.size();
        ChooseOfflineVideoActivity picker = Robolectric.buildActivity(ChooseOfflineVideoActivity.class, intent).setup().get();
        Shown.await(mark, "GetCacheList");

        // The album's two episodes of the backend's data: a free one and a charged one.
        RecyclerView list = picker.findViewById(R.id.choose_panel_list);
        assertEquals(2, list.getChildCount());
        assertEquals("第2集", ((TextView) list.getChildAt(1).findViewById(R.id.offline_row_title)).getText().toString());
        assertEquals("已缓存0个", ((TextView) picker.findViewById(R.id.has_cache_num_view)).getText().toString());

        // A free episode goes straight to the download queue.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(R.string.offline_module_added_to_cache), ShadowToast.getTextOfLatestToast());

        // A charged one needs the download copyright check first, which the backend refuses with its tips.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        mark = Backend.LOG.size();
        list.getChildAt(1).performClick();
        Shown.await(mark, "CheckDownloadCopyright");
        assertEquals("付费内容暂不支持缓存", ShadowToast.getTextOfLatestToast());
    }
}
