/*
 * Opens the TV tab, the second tab-bar entry, from a normal launch and confirms it starts on its
 * first channel page. It then delivers a new intent to the same HomeActivity controller, like a
 * link arriving while the app is open. The checks are that the tab moves to page 1 and that page's
 * fragment has added its bottom dialog with the link's programme and channel ids. No backend rule
 * is used here; timed main-looper idling lets the work run instead.
 */
package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.config.flags.PolicyStorage;
import start.Agreed;

/** Job 5: a TV link that reaches the open TV tab switches to its channel, whose page opens the linked programme list. */
@RunWith(RobolectricTestRunner.class)
public class TVTabNewArgumentsTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void tvLinkOnTheOpenTabSwitchesChannelAndOpensItsProgrammeList() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HomeActivity page = controller.get();
        // Six seconds of looper time let the launch's delayed work run before the tab is tapped.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.homeTabRecyclerView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TVTabFragment tab = (TVTabFragment) page.getSupportFragmentManager().findFragmentByTag("TVTabFragment1");
        // Page 0 is checked before the link, so the later move to page 1 can only come from the
        // new intent.
        assertEquals(0, tab.feedViewPager.getCurrentItem());

        // Besides the tab, channel and pid, the link carries tab data and a timestamp under
        // TvFeedFragment's own keys.
        Intent link = new Intent(page, HomeActivity.class).putExtra("switch_tab", "tv").putExtra("channel", "500105")
                .putExtra("pid", "600002").putExtra(TvFeedFragment.TAB_DATA_KEY, "k1").putExtra(TvFeedFragment.TIMESTAMP, "1700000000");
        // newIntent on the same controller delivers the link to the running activity instead of
        // building a new one, which is the case under test.
        controller.newIntent(link);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(1, tab.feedViewPager.getCurrentItem());
        // The fragment is read from the adapter at index 1, the index the pager moved to.
        TvFeedFragment satellite = (TvFeedFragment) tab.mFeedAdapter.getItem(1);
        assertNotNull(satellite.tvBottomDialog);
        assertTrue(satellite.tvBottomDialog.isAdded());
        // The dialog's arguments must carry the link's pid and channel exactly as sent.
        assertEquals("600002", satellite.tvBottomDialog.getArguments().getString(TvFeedFragment.SHOW_LIST_PID));
        assertEquals("500105", satellite.tvBottomDialog.getArguments().getString(TvFeedFragment.CHANNEL_ID));
    }
}
