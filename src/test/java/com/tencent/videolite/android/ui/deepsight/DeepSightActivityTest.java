package com.tencent.videolite.android.ui.deepsight;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 24: the deep-vision page opens its channel feed asking for the route's content, the deep-reading page asks for its scene; offline both show the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DeepSightActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void channelFeedAsksForTheRouteContentAndShowsEmptyOffline() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/DeepSightActivity?contentID=c1&modID=m2&itemID=i3");
        assertEquals(DeepSightActivity.class.getName(), intent.getComponent().getClassName());
        DeepSightActivity page = Robolectric.buildActivity(DeepSightActivity.class, intent).setup().get();
        DeepSightFragment feed = null;
        View empty = null;
        // The channel list and the feed fail offline on the http pool thread.
        for (long end = System.currentTimeMillis() + 10_000; (empty == null || empty.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.deep_sight_root);
            for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
                if (child instanceof DeepSightFragment && child.getView() != null) {
                    feed = (DeepSightFragment) child;
                    empty = child.getView().findViewById(R.id.empty_include);
                }
            }
        }

        FeedListRequest request = (FeedListRequest) feed.createCustomFeedRequest(1003);
        assertEquals("c1", request.clientContextMap.get("contentID"));
        assertEquals("m2", request.clientContextMap.get("modID"));
        assertEquals("i3", request.clientContextMap.get("itemID"));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void deepReadingPageAsksForItsSceneAndShowsEmptyOffline() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/DeepReadingActivity");
        DeepReadingDetailActivity page = Robolectric.buildActivity(DeepReadingDetailActivity.class, intent).setup().get();
        View empty = page.findViewById(R.id.empty_include);
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }

        DeepReadingDetailFragment reading = (DeepReadingDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.deep_sight_root);
        assertEquals("deep_read", ((TitleFeedListRequest) reading.createCustomFeedRequest(1003)).bizId);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
