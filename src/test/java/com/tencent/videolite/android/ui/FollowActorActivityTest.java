package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.route.SchemeRouter;
import app.task.registry.HttpEngine;
import start.Agreed;
import start.ShadowMMKV;

/** Job 45: the actor page requests the actor's page by the key from the link; with no answer (offline) it shows the error tips. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FollowActorActivityTest {
    private final RequestFilter engineFilter = HttpEngine.getInterceptor();

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        HttpEngine.setInterceptor(engineFilter);
    }

    @Test
    public void actorPageRequestsTheActorAndShowsTheOfflineError() {
        List<String> sentKeys = new ArrayList<>();
        // Records each request and runs its task here, so the offline failure arrives before the checks.
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                if (data.tag instanceof FollowActorTabPageRequest) {
                    sentKeys.add(((FollowActorTabPageRequest) data.tag).dataKey);
                }
                task.run();
                return true;
            }
        });
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D12345");
        FollowActorActivity page = Robolectric.buildActivity(FollowActorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("12345"), sentKeys);
        FollowActorFragment actor = (FollowActorFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, actor.mEmptyView.getVisibility());
        assertEquals(CommonTipsView.TYPE_ERROR, actor.mCommonTipsView.tipType);
    }
}
