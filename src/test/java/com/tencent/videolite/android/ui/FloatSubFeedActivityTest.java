/*
 * Opens FloatSubFeedActivity for module m_sport on channel 100103. It checks the fragment in the
 * content container, the panel title, and the card titles after a scroll loads the second page. A
 * click on the main view must then finish the activity. The 400 ms idles give the slide-in and the
 * slide-out time to run on the main looper's clock before the checks.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.ui.fragment.FloatSubFeedFragment;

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
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import start.Agreed;
import start.FeedView;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 21: the floating sub-feed panel slides in with the module its link names, and a tap outside slides it out and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FloatSubFeedActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void panelShowsItsModuleAndClosesOnAnOutsideTap() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/FloatSubFeedActivity?mod_id=m_sport&channel_id=100103");
        FloatSubFeedActivity panel = Robolectric.buildActivity(FloatSubFeedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        // The content container id comes from a different R class than the title id and the main
        // view id, so each id is taken from its own class.
        Fragment feed = panel.getSupportFragmentManager().findFragmentById(com.elvomex.icc.R.id.content);
        assertTrue(feed instanceof FloatSubFeedFragment);
        // Being resumed shows that the fragment transaction ran during the idle.
        assertTrue(feed.isResumed());
        // The channel id from the link reaches the fragment as an argument.
        assertEquals("100103", feed.getArguments().getString("channel_id"));
        // Settling lets the feed's first answer arrive before the title is read.
        FeedView.settle();
        FloatSubFeedFragment panelFeed = (FloatSubFeedFragment) feed;
        assertEquals("赛事栏目", ((TextView) panelFeed.getView().findViewById(com.pelvania.yangshipin.app.androidp.R.id.tv_title)).getText().toString());
        // Scrolling to the end of the first page loads the second.
        FeedView.scrollToEnd(panelFeed.swipe_target);
        // The three titles, in order, span both pages of the module.
        assertEquals(Arrays.asList("足球联赛第十轮集锦", "篮球决赛精彩回放", "海边日出航拍"), FeedView.cardTitles(panelFeed.swipe_target));
        // The panel is still open here, so finishing below can only come from the tap.
        assertFalse(panel.isFinishing());

        panel.findViewById(com.example.evvivo.R.id.main).performClick();
        // Another 400 ms lets the slide-out end and the finish run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel.isFinishing());
    }
}
