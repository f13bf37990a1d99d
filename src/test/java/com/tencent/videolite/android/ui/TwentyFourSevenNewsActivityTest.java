package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.NewsListRequest;

import org.junit.Before;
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
import start.ShadowMMKV;

/** Job 22: the 24/7 news list and the "two sessions" list ask for what the route names; offline they show empty. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TwentyFourSevenNewsActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newsListRequestsTheRouteFiltersAndShowsEmptyOffline() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TwentyFourSevenNewsActivity?optionIDs=12,34");
        assertEquals(TwentyFourSevenNewsActivity.class.getName(), intent.getComponent().getClassName());
        TwentyFourSevenNewsActivity page = Robolectric.buildActivity(TwentyFourSevenNewsActivity.class, intent).setup().get();
        awaitEmpty(page.findViewById(R.id.empty_include));

        NewsListRequest request = (NewsListRequest) page.twentyFourSevenNewsFragment.createCustomFeedRequest(1003);
        assertEquals(Arrays.asList("12", "34"), request.optionIDs);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    @Test
    public void twoSessionsListRequestsTheRouteModule() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TwoMeetingFeedActivity?modid=npc2&title=Sessions");
        TwoMeetingFeedActivity page = Robolectric.buildActivity(TwoMeetingFeedActivity.class, intent).setup().get();
        awaitEmpty(page.findViewById(R.id.empty_include));

        assertEquals("modid=npc2", page.operationPageListRequest.dataKey);
        assertEquals("cctv_npc_list", page.operationPageListRequest.type);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    /** The offline failure comes back from the http pool thread. */
    private static void awaitEmpty(View empty) {
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
    }
}
