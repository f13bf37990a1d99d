package com.tencent.videolite.android.business.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.route.SchemeRouter;
import app.task.registry.HttpEngine;
import start.Agreed;

/** Job 10: the live room asks for the live detail of the route's pid; offline its tips view shows the error, whose tap asks again. */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveActivityTest {

    private final List<Object> sent = new ArrayList<>();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                sent.add(data.getTag());
                return false;
            }
        });
    }

    @Test
    public void liveRoomRequestsDetailForRoutePidAndRetriesOffline() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/VideoLiveActivity?pid=live42");
        assertEquals(VideoLiveActivity.class.getName(), intent.getComponent().getClassName());
        VideoLiveActivity page = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        List<LiveDetailRequest> details = detailRequests();
        assertEquals(1, details.size());
        assertEquals("live42", details.get(0).pid);
        View empty = page.videoLiveFragment.commonTipsView.emptyView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        empty.findViewById(R.id.center_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, detailRequests().size());
        assertEquals("live42", detailRequests().get(1).pid);
    }

    @Test
    public void aiTabOfTheDetailOpensLiveAiTabThatAsksForTheGames() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/VideoLiveActivity?pid=live42");
        VideoLiveActivity page = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        LiveDetailResponse detail = new LiveDetailResponse();
        detail.liveStatus = 1;
        detail.tabList = new ArrayList<>();
        detail.tabList.add(new LiveTabInfo("AI", 5, true, "", null, "", "", ""));
        page.videoLiveFragment.onDetailLoadListener.onSuccess(detail);
        ShadowLooper.idleMainLooper();

        assertTrue(page.videoLiveFragment.pagerAdapter.getItem(0) instanceof LiveAiTabFragment);
        boolean askedGames = false;
        for (Object tag : sent) {
            askedGames |= tag instanceof LiveRoomGameListRequest && "live42".equals(((LiveRoomGameListRequest) tag).pid);
        }
        assertTrue(askedGames);
    }

    private List<LiveDetailRequest> detailRequests() {
        List<LiveDetailRequest> details = new ArrayList<>();
        for (Object tag : sent) {
            if (tag instanceof LiveDetailRequest) {
                details.add((LiveDetailRequest) tag);
            }
        }
        return details;
    }
}
