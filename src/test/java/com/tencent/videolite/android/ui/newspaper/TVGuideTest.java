package com.tencent.videolite.android.ui.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.newspaper.album.TVGuideAlbumActivity;
import com.tencent.videolite.android.ui.newspaper.column.TVGuideColumnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.route.SchemeRouter;
import start.Agreed;
import app.task.registry.HttpGlobalConfig;
import java.util.concurrent.TimeUnit;

/** Job 8: the TV-guide album and column routes open their pages, which load the guide feed and, offline, offer a retry; back closes. */
@RunWith(RobolectricTestRunner.class)
public class TVGuideTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumAndColumnPagesOfferRetryOfflineAndBackCloses() throws Exception {
        Activity album = open("TVGuideAlbumActivity", TVGuideAlbumActivity.class);
        Activity column = open("TVGuideSectionActivity", TVGuideColumnActivity.class);
        assertEquals(View.VISIBLE, column.findViewById(R.id.column_view).getVisibility());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        album.findViewById(R.id.back_view_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(album.isFinishing());
    }

    private static Activity open(String key, Class<? extends Activity> page) throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/" + key + "?dataKey=guide1");
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The failed request comes back from the request pool (one worker, first in first out).
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        View empty = activity.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        return activity;
    }
}
