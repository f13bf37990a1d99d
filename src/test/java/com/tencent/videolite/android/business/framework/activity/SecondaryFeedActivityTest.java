/*
 * Opens a secondary feed from a link carrying a title, a type and exp_channel_id, and checks that
 * the title and the fragment's request take those values. It scrolls the list to its end and
 * checks the poster titles in order across the loaded cards. It then clicks a card and follows the
 * started intent through OpenActivity, which must start FloatSubFeedActivity with the card's
 * mod_id.
 */
package com.tencent.videolite.android.business.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.fragment.SecondaryFeedFragment;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.ui.FloatSubFeedActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.route.SchemeRouter;
import start.Agreed;
import start.FeedView;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 21: a secondary feed opened from a card shows the feed its link names, page by page, and its cards open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SecondaryFeedActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void feedShowsItsCardsAndACardOpensItsPage() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SecondaryFeedActivity?title=体育精选&type=sport&exp_channel_id=100103");
        SecondaryFeedActivity page = Robolectric.buildActivity(SecondaryFeedActivity.class, intent).setup().get();
        // FeedView.settle lets the first page arrive before the title and request are read.
        FeedView.settle();
        assertEquals("体育精选", page.title);

        SecondaryFeedFragment feed = (SecondaryFeedFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("sport", feed.mSecondaryFeedListRequest.type);
        // The link's exp_channel_id reaches the request as the channel_id entry of dataKeyMap.
        assertEquals("100103", feed.mSecondaryFeedListRequest.dataKeyMap.get("channel_id"));
        // Scrolling to the end loads the following pages, so the expected list is the card order
        // across pages, not only the first one.
        FeedView.scrollToEnd(feed.swipe_target);
        assertEquals(Arrays.asList("足球联赛第十轮集锦", "篮球决赛精彩回放", "赛事栏目", "城市影像合集", "海边日出航拍", "古城街巷漫步"),
                FeedView.posterTitles(feed.swipe_target));

        feed.swipe_target.scrollToPosition(1);
        // The item at position 1 is scrolled into view and the looper idled so its view holder
        // exists before the lookup.
        ShadowLooper.idleMainLooper();
        // The click goes to left_container inside the item, not to the item view itself.
        feed.swipe_target.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left_container).performClick();
        ShadowLooper.idleMainLooper();
        // The card's click starts an intent on the page, which is handed to OpenActivity; only
        // create() is run on it, and the intent it starts is then read.
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(page).getNextStartedActivity()).create().get();
        Intent opened = shadowOf(router).getNextStartedActivity();
        assertEquals(FloatSubFeedActivity.class.getName(), opened.getComponent().getClassName());
        // The opened page gets mod_id m_sport as an extra.
        assertEquals("m_sport", opened.getStringExtra("mod_id"));
    }
}
