package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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

import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import start.Agreed;

/** Job 5: the TV tab lists the built-in channels offline, each page asks for its channel's feed; picking 卫视 switches page and is remembered. */
@RunWith(RobolectricTestRunner.class)
public class TVTabTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void tvTabShowsChannelsAndSwitchesChannel() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.homeTabRecyclerView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        TVTabFragment tab = (TVTabFragment) page.getSupportFragmentManager().findFragmentByTag("TVTabFragment1");
        assertTrue(tab.isVisible());
        assertEquals(3, tab.mIndicatorModelList.size());
        assertEquals("CCTV", tab.mIndicatorModelList.get(0).mOriginData.title);
        assertEquals(Tv4kFeedFragment.class, tab.mFeedFragmentClassList.get(2));
        TvFeedFragment cctv = (TvFeedFragment) tab.mFeedAdapter.getItem(0);
        assertEquals("500102", cctv.mFeedListRequest.channelId);
        assertEquals("init_loading", cctv.mFeedListRequest.clientContextMap.get("refresh_type"));

        tab.indicatorRecyclerView.scrollToPosition(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tab.indicatorRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(1, tab.feedViewPager.getCurrentItem());
        assertEquals("500105", KvConfig.tvLastSelectChannel.get());
        assertEquals(true, KvConfig.tvCctvChannelIsSelected.get());
    }
}
