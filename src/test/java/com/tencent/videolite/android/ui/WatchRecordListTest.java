/*
 * Opens the watch history page in two cases. Logged out, it is reached through SchemeRouter2 and
 * OpenActivity, the login bar must show, and a tap on that bar must start the login popup. Logged
 * in, it is reached through SchemeRouter from the home page, the login bar must be gone, and the
 * adapter's WatchRecordModel items must carry the watched titles in order. @After forgets the
 * session so the login does not carry into another test.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.WatchRecordModel;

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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feed.model.SimpleItem;
import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 47: watch history lists the videos the logged-in user watched; not logged in it offers the login bar, which opens the login popup. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WatchRecordListTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutHistoryOffersLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // doAction starts OpenActivity from the application. That activity is then built from the
        // recorded intent, and the page intent it starts is taken from its shadow.
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/WatchRecordListActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(WatchRecordListActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WatchRecordListActivity.class, intent).setup().get();
        // Idles the main looper over one second of looper time, so posts delayed within that span
        // also run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View loginBar = page.findViewById(R.id.login_container);
        assertEquals(View.VISIBLE, loginBar.getVisibility());
        loginBar.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The login start may be recorded on the page's shadow or on the application's, depending
        // on which context started it, so the page is checked first and the application second.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // The class name and the action_key extra are joined, so the check passes whether
        // LoginDialogActivity is started directly or named in the action key.
        String opened = next.getComponent().getClassName() + " " + next.getStringExtra("action_key");
        assertTrue(opened, opened.contains("LoginDialogActivity"));
    }

    @Test
    public void historyListsTheVideosTheUserWatched() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Logs in and lets the session settle before the page opens, so the page loads as a
        // logged-in user.
        LoggedIn.asUser(home, "13800000001");
        LoggedIn.settle();
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/WatchRecordListActivity");
        WatchRecordListActivity page = Robolectric.buildActivity(WatchRecordListActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        assertEquals(View.GONE, page.findViewById(R.id.login_container).getVisibility());
        List<String> titles = new ArrayList<>();
        // Items are read from the adapter's data builder rather than from views, so rows not laid
        // out still count; only WatchRecordModel items give titles.
        for (SimpleItem item : ((SimpleAdapter) page.swipe_target.getAdapter()).getDataBuilder().getContentItems()) {
            if (item.getModel() instanceof WatchRecordModel) {
                titles.add(((WatchRecordModel) item.getModel()).mOriginData.poster.poster.firstLine.text);
            }
        }
        // Both watched videos are expected, in list order.
        assertEquals(Arrays.asList("城市早高峰纪实", "海边日出航拍"), titles);
    }
}
