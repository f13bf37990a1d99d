/*
 * Builds the sub feed route intent with SchemeRouter and opens SubFeedActivity on it. It checks
 * that the module page request carries the route's mod_id and channel_id, that the list holds the
 * cards of both pages of the module, and that a tap on the second card starts VideoDetailActivity
 * with that card's vid. ShadowMMKV stands in for the key-value store for the whole run.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;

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

/** Job 21: the sub feed opened by its route shows the module the route names, page by page, and a card opens its video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SubFeedActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void subFeedShowsTheRouteModuleAndACardOpensItsVideo() throws Exception {
        // The query's mod_id and channel_id must come out as the request's modId and channelId;
        // the scene "phone_sublist" is not part of the route.
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SubFeedActivity?mod_id=m_city&channel_id=100101");
        assertEquals(SubFeedActivity.class.getName(), intent.getComponent().getClassName());
        SubFeedActivity page = Robolectric.buildActivity(SubFeedActivity.class, intent).setup().get();
        // FeedView.settle lets the first page arrive, and the preloading request for the second
        // page complete, before the list is read.
        FeedView.settle();

        ModulePageRequest request = page.subFeedFragment.modulePageRequest;
        assertEquals("m_city", request.modId);
        assertEquals("100101", request.channelId);
        assertEquals("phone_sublist", request.scene);
        // Both pages of the module: the list's preloading asks for the second itself.
        RecyclerView list = page.subFeedFragment.swipe_target;
        assertEquals(Arrays.asList("城市夜景延时摄影", "城市早高峰纪实", "古城街巷漫步"), FeedView.cardTitles(list));

        // Position 1 is the second card; poster_container is the view whose click opens the video.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.poster_container).performClick();
        // Runs the work the click posted to the main looper, so the started activity is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1000002", video.getStringExtra("vid"));
    }
}
