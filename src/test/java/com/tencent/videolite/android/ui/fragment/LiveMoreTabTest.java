/*
 * Launches the app from the splash activity and follows the intent it starts into HomeActivity. It
 * then taps the third tab and checks the live tab's channel title, its feed's channel id, and the
 * rooms list found inside the feed's view. Finally it taps the first room and follows the route
 * through OpenActivity to the live page and its pid. The clock moves one second before every tap,
 * and Device.settle follows each step so requests and layout finish before the checks.
 */
package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListView;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentListItem;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.config.flags.PolicyStorage;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 9: the Live tab shows the backend's live channel and its rooms, on air first; a room opens its live page. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreTabTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        // Wifi, agreement and the firstGuide flag are all set before any activity is built, so
        // home starts with them in place.
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void liveTabListsTheRoomsAndOneOpensItsPage() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The splash activity is only created; the intent it starts is read from its shadow and
        // used to build HomeActivity, so home starts as the splash asked.
        Intent home = shadowOf(splash).getNextStartedActivity();
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Device.settle();

        // Moving the clock a second keeps this tap from counting as a repeat of an earlier one;
        // PersonalCenterTest shows that a second tap at once opens nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.homeTabRecyclerView.getChildAt(2).performClick();
        Device.settle();

        // Tapping child 2 of the tab bar registers the live tab under the tag
        // LiveMoreTabFragment2.
        LiveMoreTabFragment tab = (LiveMoreTabFragment) page.getSupportFragmentManager().findFragmentByTag("LiveMoreTabFragment2");
        assertTrue(tab.isVisible());
        assertEquals("直播", tab.mIndicatorModelList.get(0).mOriginData.title);
        LiveFeedFragment feed = (LiveFeedFragment) tab.getChildFragmentManager().getFragments().get(0);
        assertEquals("500103", feed.mFeedListRequest.channelId);
        // The rooms list is found by type anywhere in the feed's view, using the depth-first
        // search from TVTabTest.
        AtThisMomentListView rooms = TVTabTest.find(feed.getView(), AtThisMomentListView.class);
        ONAAtThisMomentListItem list = ((AtThisMomentListModel) rooms.mModel).mOriginData;
        // Checking the first and last posters' titles checks the order the rooms arrive in, not
        // only that they are present.
        assertEquals("城市马拉松全程直播", list.posterList.get(0).poster.poster.firstLine.text);
        assertEquals("跨年晚会", list.posterList.get(list.posterList.size() - 1).poster.poster.firstLine.text);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The click goes to the poster container inside the first row, not to the row itself.
        rooms.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_container).performClick();
        Intent route = shadowOf(page).getNextStartedActivity();
        // The room's tap starts OpenActivity. Creating that activity with the route intent makes
        // it start the real destination, whose class and pid extra are checked.
        Intent room = shadowOf(Robolectric.buildActivity(OpenActivity.class, route).create().get()).getNextStartedActivity();
        assertEquals(VideoLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("700001", room.getStringExtra("pid"));
    }
}
