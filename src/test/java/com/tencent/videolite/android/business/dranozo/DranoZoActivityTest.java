package com.tencent.videolite.android.business.dranozo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

/** Job 12: the moment-live page asks for its schedule navigation with the route's tab and program ids; offline its empty view retries, and a new route relocates it. */
@RunWith(RobolectricTestRunner.class)
public class DranoZoActivityTest {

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
    public void pageRequestsNavigationForRouteIdsAndRetriesOffline() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/DranoZoActivity?defaultTabID=tab2&locateProgramID=prog7");
        assertEquals(DranoZoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DranoZoActivity> controller = Robolectric.buildActivity(DranoZoActivity.class, intent).setup();
        DranoZoActivity page = controller.get();
        ShadowLooper.idleMainLooper();

        List<ATMNavRequest> navs = navRequests();
        assertEquals(1, navs.size());
        assertEquals("tab2", navs.get(0).defaultTabID);
        assertEquals("prog7", navs.get(0).locateProgramID);
        // Offline the navigation fails: the page shows its empty view, whose tap asks again.
        View empty = page.dranoZoFragment.commonEmptyView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        empty.findViewById(R.id.center_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, navRequests().size());
        assertEquals("prog7", navRequests().get(1).locateProgramID);
        // The page is single-instance: a second route to it asks for the newly located program.
        controller.newIntent(SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/DranoZoActivity?locateProgramID=prog8"));
        ShadowLooper.idleMainLooper();
        assertEquals("prog8", navRequests().get(2).locateProgramID);
    }

    private List<ATMNavRequest> navRequests() {
        List<ATMNavRequest> navs = new ArrayList<>();
        for (Object tag : sent) {
            if (tag instanceof ATMNavRequest) {
                navs.add((ATMNavRequest) tag);
            }
        }
        return navs;
    }
}
