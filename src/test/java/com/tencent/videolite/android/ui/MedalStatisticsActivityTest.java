package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsRequest;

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

/** Job 27: the medal table and a team's medal details ask for the route's ids; offline they show their empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MedalStatisticsActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void medalListRequestCarriesRouteIdsAndOfflineShowsEmpty() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/MedalStatisticsActivity?matchID=m100&boardID=b7");
        assertEquals(MedalStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        MedalStatisticsActivity page = Robolectric.buildActivity(MedalStatisticsActivity.class, intent).setup().get();
        View header = page.findViewById(R.id.statistics_header);
        // The offline failure comes back from the http pool thread.
        for (long end = System.currentTimeMillis() + 10_000; header.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }

        MedalStatisticsRequest request = (MedalStatisticsRequest) page.medalStatisticsFragment.createCustomFeedRequest(1003);
        assertEquals("m100", request.matchID);
        assertEquals("b7", request.boardID);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void teamMedalDetailsRequestCarriesRouteIds() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/MedalDetailActivity?matchID=m100&teamID=CHN&scoreID=s3");
        MedalDetailActivity page = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        View empty = page.findViewById(R.id.empty_include);
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }

        MedalDetailsRequest request = (MedalDetailsRequest) page.medalDetailFragment.createCustomFeedRequest(1003);
        assertEquals("m100", request.matchID);
        assertEquals("CHN", request.teamID);
        assertEquals("s3", request.scoreID);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
