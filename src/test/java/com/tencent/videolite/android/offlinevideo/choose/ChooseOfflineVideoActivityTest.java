package com.tencent.videolite.android.offlinevideo.choose;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.datamodel.cctvjce.CacheItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetCacheListResponse;
import com.tencent.videolite.android.offlinevideo.R;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.ShadowMMKV;

/** Job 51 (implementation B): the picker asks for the album's episodes and lists them; a tapped free episode is queued, a charged one only after the copyright check (refused offline). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ChooseOfflineVideoActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheAlbumsEpisodesAndQueuesFreeOnesButChecksCopyrightOfChargedOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseOfflineVideoActivity.class)
                .putExtra("groupId", "album7").putExtra("scenes", "0");
        ChooseOfflineVideoActivity picker = Robolectric.buildActivity(ChooseOfflineVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("album7", picker.choosePanel.mCacheListRequest.cid);

        // The backend's answer to that request: a free and a charged episode of the album.
        GetCacheListResponse response = new GetCacheListResponse();
        response.cacheList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            CacheItem episode = new CacheItem();
            episode.cid = "album7";
            episode.vid = "ep" + i;
            episode.index = i;
            episode.isCharge = i - 1;
            response.cacheList.add(episode);
        }
        picker.choosePanel.onCacheListLoaded(response);
        ShadowLooper.idleMainLooper();

        RecyclerView list = picker.findViewById(R.id.choose_panel_list);
        assertEquals(2, list.getChildCount());
        assertEquals("第2集", ((TextView) list.getChildAt(1).findViewById(R.id.offline_row_title)).getText().toString());
        assertEquals("已缓存0个", ((TextView) picker.findViewById(R.id.has_cache_num_view)).getText().toString());

        // A free episode goes straight to the download queue.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(R.string.offline_module_added_to_cache), ShadowToast.getTextOfLatestToast());

        // A charged one needs the download copyright check first, which is refused offline.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(1).performClick();
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(R.string.offline_module_copyright_check_failed), ShadowToast.getTextOfLatestToast());
    }
}
