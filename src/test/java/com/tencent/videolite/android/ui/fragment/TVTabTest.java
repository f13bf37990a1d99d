/*
 * Walks the TV tab from launch. It checks the two channel indicators and the first channel's
 * request, then finds the station list inside the first page. Through the player context it
 * follows three station taps: the selected stream playing, a tapped stream replacing it, and a
 * refused stream ending in the player's inner error state. Last, it taps the second indicator and
 * checks the page switch, the stored channel and that page's stations. Before each tap its row is
 * scrolled into place, the clock is advanced a second and the looper idled; Device.settle follows.
 * find is a depth-first search by view type, shared with LiveMoreTabTest.
 */
package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.videolite.android.business.framework.model.view.TVLiveListView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 5: the TV tab shows the backend's TV channels and the channel's stations; the selected station's stream plays, a tapped one plays instead, one off the air shows the player's error; picking 卫视 switches page and is remembered. */
@RunWith(RobolectricTestRunner.class)
public class TVTabTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void tvTabPlaysTheChannelsStationsAndSwitchesChannel() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Device.settle();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.homeTabRecyclerView.getChildAt(1).performClick();
        Device.settle();

        // Tapping child 1 of the tab bar registers the TV tab under the tag TVTabFragment1.
        TVTabFragment tab = (TVTabFragment) page.getSupportFragmentManager().findFragmentByTag("TVTabFragment1");
        assertTrue(tab.isVisible());
        assertEquals(2, tab.mIndicatorModelList.size());
        assertEquals("CCTV", tab.mIndicatorModelList.get(0).mOriginData.title);
        assertEquals("卫视", tab.mIndicatorModelList.get(1).mOriginData.title);
        TvFeedFragment cctv = (TvFeedFragment) tab.mFeedAdapter.getItem(0);
        // The first page must request channel 500102; the second page's channel is checked later
        // through the stored selection.
        assertEquals("500102", cctv.mFeedListRequest.channelId);

        TVLiveListView stations = find(cctv.getView(), TVLiveListView.class);
        // The board holds three stations: two that play and a third that the backend refuses.
        assertEquals(3, stations.boardBottom.getAdapter().getItemCount());
        assertEquals("CCTV-1 综合", cctv.mTvLiveListModel.mOriginData.tvLiveList.get(0).titleInfo.text);
        assertEquals("CCTV-2 财经", cctv.mTvLiveListModel.mOriginData.tvLiveList.get(1).titleInfo.text);
        // The player context is read again after each tap rather than kept, so each check sees
        // whatever context the list holds at that point.
        PlayerContext player = stations.zalreZoApi.getPlayerContext();
        assertEquals("cctv1hd", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());

        // Scrolling and idling give the row a view holder; findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out.
        stations.boardBottom.scrollToPosition(1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        stations.boardBottom.findViewHolderForAdapterPosition(1).itemView.performClick();
        Device.settle();
        player = stations.zalreZoApi.getPlayerContext();
        // The tap must change both the programme id and the stream id of the playing context.
        assertEquals("600001800", player.getPid());
        assertEquals("cctv2hd", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());

        // A station off the air: the video-info host refuses its stream and the player shows its error layer.
        stations.boardBottom.scrollToPosition(2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        stations.boardBottom.findViewHolderForAdapterPosition(2).itemView.performClick();
        Device.settle();
        player = stations.zalreZoApi.getPlayerContext();
        assertEquals("cctv4hd", player.getStreamId());
        // A live stream is tried again a number of times before the player gives up.
        for (int i = 0; i < 10 && !player.isErrorLayer(); i++) {
            Device.settle();
        }
        assertEquals(PlayerState.ERROR_PLAYER_INNER, player.getPlayerInfo().getState());

        // The second indicator is picked the same way as a station: scroll it into place, advance
        // the clock, idle, then tap.
        tab.indicatorRecyclerView.scrollToPosition(1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        tab.indicatorRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Device.settle();
        assertEquals(1, tab.feedViewPager.getCurrentItem());
        // Remembering the pick means the second channel's id, 500105, is written to
        // KvConfig.tvLastSelectChannel.
        assertEquals("500105", KvConfig.tvLastSelectChannel.get());
        TvFeedFragment weishi = (TvFeedFragment) tab.mFeedAdapter.getItem(1);
        assertEquals("东方卫视", weishi.mTvLiveListModel.mOriginData.tvLiveList.get(0).titleInfo.text);
        assertEquals("浙江卫视", weishi.mTvLiveListModel.mOriginData.tvLiveList.get(1).titleInfo.text);
    }

    /**
     * Returns the view itself when it is of the given type, otherwise the first match among its
     * descendants, depth first and in child order. It returns null when there is no match,
     * including for a null view, since isInstance(null) is false.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
