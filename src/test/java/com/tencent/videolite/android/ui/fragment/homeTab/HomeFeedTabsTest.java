/*
 * Launches home through the splash intent and reads the home tab at mFragmentArray[0]. It checks
 * the channel titles, the first channel's two pages of posters, and the red dots on the indicators
 * over time. It then selects the third channel and checks its request and cards, and finally the
 * route one card opens. FeedView.settle follows each step that sends requests or scrolls. Red dots
 * are read from the indicator adapter's models through redDots, not from views. The final route is
 * followed through OpenActivity to the secondary feed page.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.activity.SecondaryFeedActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.data.model.IndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.ui.fragment.HomeFeedFragment;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.flags.PolicyStorage;
import app.feed.model.SimpleItem;
import start.Agreed;
import start.FeedView;
import start.WithBackend;

/**
 * Job 3: the home tab shows the channels of the backend's channel list with their red dots, each channel's feed
 * shows its cards page by page, and a card opens the page its action names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTabsTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void channelsShowTheirCardsPageByPageAndACardOpensItsPage() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        FeedView.settle();
        HomeTabFragment homeTab = (HomeTabFragment) home.mFragmentArray[0];
        List<String> titles = new ArrayList<>();
        // channelList is read in order, so the expected list checks both the titles and their
        // order.
        for (ChannelItem channel : homeTab.channelList) {
            titles.add(channel.title);
        }
        assertEquals(Arrays.asList("推荐", "热点", "体育"), titles);

        // The first channel's two pages: the list's preloading asks for the second page itself.
        HomeFeedFragment first = (HomeFeedFragment) homeTab.mFeedAdapter.getItem(0);
        // Six titles across two pages mean the second page came in without the test scrolling.
        assertEquals(Arrays.asList("城市夜景延时摄影", "城市影像合集", "山区茶园春采", "春日专题", "城市早高峰纪实", "随手拍活动"),
                FeedView.posterTitles(first.swipe_target));

        // The channels' red dots come a second after the start: the second channel has one; tapping the
        // channel erases it, and the next answer leaves it off.
        RecyclerView channels = homeTab.indicatorRecyclerView;
        // One second of clock plus an idle runs the delayed red-dot work; the dots are checked
        // only after this.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        FeedView.settle();
        assertEquals(Arrays.asList(false, true, false), redDots(homeTab));
        // Tapping channel 1 both switches to it and clears its dot.
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        FeedView.settle();
        assertEquals(Arrays.asList(false, false, false), redDots(homeTab));
        // After thirty more minutes, every dot is still off, not only the tapped one.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        ShadowLooper.idleMainLooper();
        FeedView.settle();
        assertEquals(Arrays.asList(false, false, false), redDots(homeTab));

        // Channel 2 is scrolled in and laid out before its holder is read; the holder is null for
        // a row that has not been laid out.
        channels.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        FeedView.settle();
        // Selecting the indicator moves the pager to the same index.
        assertEquals(2, homeTab.feedViewPager.getCurrentItem());
        HomeFeedFragment sport = (HomeFeedFragment) homeTab.mFeedAdapter.getItem(2);
        assertEquals("100103", sport.mFeedListRequest.channelId);
        assertEquals(Arrays.asList("足球联赛第十轮集锦", "篮球决赛精彩回放", "赛事栏目", "体育精选"),
                FeedView.posterTitles(sport.swipe_target));

        // A card's poster opens the page its action names.
        sport.swipe_target.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        // The click goes to right_container inside row 1's card, not to the row itself.
        sport.swipe_target.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.right_container).performClick();
        ShadowLooper.idleMainLooper();
        // The card starts OpenActivity. Creating it with that intent yields the screen the action
        // names: a secondary feed with type sport.
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(home).getNextStartedActivity()).create().get();
        Intent opened = shadowOf(router).getNextStartedActivity();
        assertEquals(SecondaryFeedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("sport", opened.getStringExtra("type"));
    }

    /**
     * Reads isShowRedDot from each content item's model in adapter order, so index i is channel i.
     * Each content item's model is cast to IndicatorModel.
     */
    private static List<Boolean> redDots(HomeTabFragment homeTab) {
        List<Boolean> dots = new ArrayList<>();
        for (SimpleItem item : homeTab.mIndicatorAdapter.getDataBuilder().getContentItems()) {
            dots.add(((IndicatorModel) item.getModel()).isShowRedDot);
        }
        return dots;
    }
}
