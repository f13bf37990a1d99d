/*
 * Opens a campaign page the way a link does. SchemeRouter2 starts the router activity from a bare
 * host, the router's started intent must name the campaign page, and the page is built from that
 * intent. Once FeedView.settle lets the feed's first answer arrive, the test checks the request's
 * campaign id and the title. It then scrolls the feed to its end and compares the texts of all the
 * cards in their order.
 */
package com.tencent.videolite.android.business.snapshot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.route.SchemeRouter2;
import start.Agreed;
import start.FeedView;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 29: the campaign page its link names shows the campaign's title and its cards, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ActivityHomePageTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void routedPageShowsTheCampaignsCards() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/ActivityHomePageActivity?activityId=act_city");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        // Fails here if the router sends the link anywhere but the campaign page.
        assertEquals(ActivityHomePageActivity.class.getName(), screen.getComponent().getClassName());

        ActivityHomePageActivity page = Robolectric.buildActivity(ActivityHomePageActivity.class, screen).setup().get();
        FeedView.settle();
        ActivityHomePageFragment feed = page.activityHomePageFragment;
        assertEquals("act_city", feed.activityHomePageRequest.activityId);
        assertEquals("城市随手拍", feed.title.getText().toString());
        // Scrolls the list to its end before the cards are read, so every page of the feed has
        // been asked for first.
        FeedView.scrollToEnd(feed.swipe_target);
        // Only views with the content_tv id are read, in their order in the list; all three cards
        // must be there and nothing more.
        assertEquals(Arrays.asList("夜色里的城市", "早高峰的地铁口", "古城小巷的午后"), FeedView.texts(feed.swipe_target, R.id.content_tv));
    }
}
