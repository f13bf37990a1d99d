package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.config.flags.PolicyStorage;
import start.Agreed;
import app.task.registry.HttpGlobalConfig;

/** Job 9: the Live tab shows the built-in live channel, asks for its event list and, offline, offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreTabTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void liveTabRequestsTheLiveListAndOffersRetryOffline() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.homeTabRecyclerView.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        LiveMoreTabFragment tab = (LiveMoreTabFragment) page.getSupportFragmentManager().findFragmentByTag("LiveMoreTabFragment2");
        assertTrue(tab.isVisible());
        assertEquals("直播", tab.mIndicatorModelList.get(0).mOriginData.title);
        LiveFeedFragment feed = (LiveFeedFragment) tab.getChildFragmentManager().getFragments().get(0);
        assertEquals("500103", feed.mFeedListRequest.channelId);
        // The failed request comes back from the request pool (one worker, first in first out).
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, feed.empty_include.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) feed.empty_include.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
