package com.tencent.videolite.android.business.portraitlive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListRequest;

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

/** Job 11: the portrait live page asks for the stream list and the first stream's detail by the route's pid; offline the stream's tips view retries. */
@RunWith(RobolectricTestRunner.class)
public class PortraitLiveActivityTest {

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
    public void portraitLiveRequestsListAndDetailForRoutePidAndRetriesOffline() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/PortraitLiveActivity?pid=plive9");
        assertEquals(PortraitLiveActivity.class.getName(), intent.getComponent().getClassName());
        PortraitLiveActivity page = Robolectric.buildActivity(PortraitLiveActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        PortraitLiveListRequest list = (PortraitLiveListRequest) sent.stream().filter(t -> t instanceof PortraitLiveListRequest).findFirst().get();
        assertEquals("plive9", list.pid);
        assertEquals(1, detailRequests().size());
        assertEquals("plive9", detailRequests().get(0).pid);
        PortraitLiveFragment stream = (PortraitLiveFragment) page.portraitLivesFragment.getChildFragmentManager().getFragments().get(0);
        View empty = stream.liveTipsView.emptyView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        empty.findViewById(R.id.center_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, detailRequests().size());
        assertEquals("plive9", detailRequests().get(1).pid);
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
