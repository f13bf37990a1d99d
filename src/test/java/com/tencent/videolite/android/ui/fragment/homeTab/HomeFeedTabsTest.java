package com.tencent.videolite.android.ui.fragment.homeTab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.ui.fragment.HomeFeedFragment;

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
import app.task.registry.HttpGlobalConfig;
import start.Agreed;

/** Job 3: tapping a channel of the home tab shows its feed, which asks for that channel's list; offline it shows the retry view. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTabsTest {

    @Before
    public void setUp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void tappedChannelRequestsItsFeedAndShowsRetryOffline() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        settle();
        HomeTabFragment homeTab = (HomeTabFragment) home.mFragmentArray[0];
        assertEquals(0, home.mLastTabIndex);

        RecyclerView channels = homeTab.indicatorRecyclerView;
        channels.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();

        assertEquals(2, homeTab.feedViewPager.getCurrentItem());
        HomeFeedFragment feed = (HomeFeedFragment) homeTab.mFeedAdapter.getItem(2);
        assertEquals(homeTab.channelList.get(2).id, feed.mFeedListRequest.channelId);
        assertEquals("init_loading", feed.mFeedListRequest.clientContextMap.get("refresh_type"));
        assertEquals(View.VISIBLE, feed.empty_include.getVisibility());
        assertEquals("加载失败，点击重试",
                ((TextView) feed.empty_include.findViewById(R.id.text_tip_2)).getText().toString());
    }

    /** Lets the request pool (one worker, first in first out) finish what the screen queued, then runs what it posted back. */
    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }
}
