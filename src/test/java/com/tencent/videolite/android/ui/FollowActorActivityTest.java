/*
 * Covers FollowActorActivity in two ways. In one test a RequestFilter on HttpEngine records the
 * dataKey of each FollowActorTabPageRequest and runs the task at once; for actor 12345 the page
 * must show the empty view with the error tips. In the other, a user logs in from a HomeActivity
 * started by the splash, follows actor 4000002 on their page, and drains the follow service's own
 * thread. MyFollowActivity must then list that actor first of two. The engine's interceptor and
 * the login session are static state shared across tests, so each test restores the interceptor
 * and forgets the session afterwards.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.personalcenter.ui.MyFollowActivity;
import com.tencent.videolite.android.business.publicperson.FollowActorNoTabFragment;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONASingleFollowActorItemItem;
import com.tencent.videolite.android.followimpl.FollowBackgroundThread;

import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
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
import java.util.concurrent.TimeUnit;

import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.route.SchemeRouter;
import app.task.registry.HttpEngine;
import app.feed.model.SimpleItem;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 45: an actor's page shows the actor and their videos, and an actor followed there heads one's follow list; an actor the stand-in doesn't know gets the error tips. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FollowActorActivityTest {
    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // Forgetting the session means the next test does not start logged in as this user.
        LoggedIn.forget();
    }

    private final RequestFilter engineFilter = HttpEngine.getInterceptor();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        // Without this, the recording filter would stay on HttpEngine for the tests that follow.
        HttpEngine.setInterceptor(engineFilter);
    }

    @Test
    public void actorPageRequestsTheActorAndShowsTheErrorWhenRefused() {
        List<String> sentKeys = new ArrayList<>();
        // Records each request and runs its task here, so the refusal arrives before the checks.
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                if (data.tag instanceof FollowActorTabPageRequest) {
                    // The route's dataKey "id%3D12345" reaches the request as just 12345, as the
                    // assertion below expects.
                    sentKeys.add(((FollowActorTabPageRequest) data.tag).dataKey);
                }
                // Running the task on the calling thread delivers the refusal before the page's
                // checks.
                task.run();
                return true;
            }
        });
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D12345");
        FollowActorActivity page = Robolectric.buildActivity(FollowActorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Exactly one page request is sent, and it carries the actor id.
        assertEquals(Collections.singletonList("12345"), sentKeys);
        FollowActorFragment actor = (FollowActorFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, actor.mEmptyView.getVisibility());
        // The tips show the error type, not just an empty state.
        assertEquals(CommonTipsView.TYPE_ERROR, actor.mCommonTipsView.tipType);
    }

    @Test
    public void actorFollowedOnTheirPageHeadsTheFollowList() throws Exception {
        // SplashActivity is created only for the intent it starts, and HomeActivity is built from
        // that intent.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000003");
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D4000002");
        // Unlike the first test, this build also makes the page visible.
        FollowActorActivity page = Robolectric.buildActivity(FollowActorActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        LoggedIn.settle();
        FollowActorFragment actor = (FollowActorFragment) page.getSupportFragmentManager().getFragments().get(0);
        FollowActorNoTabFragment feed = actor.mFollowActorNoTabFragment;
        assertEquals("茶山日记", feed.mTitleText.getText().toString());
        // the header and one row of the actor's two videos
        assertEquals(2, ((SimpleAdapter) ((androidx.recyclerview.widget.RecyclerView) feed.getView().findViewById(R.id.swipe_target)).getAdapter()).getDataBuilder().getContentItems().size());

        // A second of clock time lets delayed main-thread work run before the follow tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        feed.getView().findViewById(R.id.add_like_ll).performClick();
        // The follow service sends a state half a second after its last change, from its own thread.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The follow service posts to its own looper, which idling the main looper does not drain,
        // so that looper is idled directly.
        shadowOf(FollowBackgroundThread.sInstance.getLooper()).idle();
        LoggedIn.settle();

        Intent follows = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/MyFollowActivity");
        MyFollowActivity list = Robolectric.buildActivity(MyFollowActivity.class, follows).setup().visible().get();
        LoggedIn.settle();
        List<SimpleItem> items = ((SimpleAdapter) list.swipeTarget.getAdapter()).getDataBuilder().getContentItems();
        // Two follows are listed: the actor just followed and one that was followed before.
        assertEquals(2, items.size());
        // The newly followed actor sits at index 0, ahead of the earlier follow.
        assertEquals("茶山日记", ((ONASingleFollowActorItemItem) items.get(0).getModel()).followActorItem.actorItem.nickName.text);
        assertEquals("远山", ((ONASingleFollowActorItemItem) items.get(1).getModel()).followActorItem.actorItem.nickName.text);
    }
}
