/*
 * Checks the message centre logged out and logged in. Logged out, the scheme URL goes through the
 * router's trampoline activity to the message centre, and the first fragment's visible text must
 * include the login prompt. Logged in, the page is opened after splash, home and a user login, and
 * the interactions fragment must show the follower's name, the follow line and the reply text.
 * shownText joins the text of every visible view with a separator, so the checks are substring
 * matches over one string. The after hook clears the session between tests.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.ui.fragment.MsgCenterFragment;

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

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 49: the message centre shows who followed the user and who replied to their comments; logged out, it asks the user to log in to see messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NotificationCenterTest {

    /**
     * Wraps each test, so the message requests are answered by the backend.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // Clears the login after each test so the logged-out test cannot inherit a user.
        LoggedIn.forget();
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutMessageCentreAsksToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/NotificationCenterActivity");
        // The first started intent goes to the router activity; creating it makes it start the
        // message centre, whose intent is read next.
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), intent.getComponent().getClassName());
        NotificationCenterActivity page = Robolectric.buildActivity(NotificationCenterActivity.class, intent).setup().get();
        // Idles five seconds of main-looper time so delayed posts from fragment setup run before
        // the session settles.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        LoggedIn.settle();

        Fragment first = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof MsgCenterFragment);
        // The prompt is found anywhere in the fragment's visible text, since the check is a
        // substring match.
        assertTrue(shownText(first.getView()).contains("登录后查看"));
    }

    @Test
    public void interactionsShowWhoFollowedAndWhoReplied() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Logged in on the home activity before the message centre opens, so its first load is for
        // this user.
        LoggedIn.asUser(home, "13800000001");
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/NotificationCenterActivity");
        // visible() attaches the window so the lists inside the fragment lay out and bind their
        // rows.
        NotificationCenterActivity page = Robolectric.buildActivity(NotificationCenterActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        MsgCenterFragment interactions = (MsgCenterFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Built once and reused as the message of each assertion, so any failure shows everything
        // the fragment displayed.
        String shown = shownText(interactions.getView());
        assertTrue(shown, shown.contains("远山"));
        assertTrue(shown, shown.contains("关注了你"));
        assertTrue(shown, shown.contains("同感，延时摄影很稳"));
    }

    private static String shownText(View view) {
        // getVisibility checks only this view's own flag, but since the walk stops at any view
        // that is not VISIBLE, nothing under a hidden or gone parent is read.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A view that is not a TextView starts with empty text, so containers add only separators
        // and their children's text.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each visible child adds a separator even when its text is empty: a group with a
                // TextView "a" and an empty visible view yields "|a|".
                text.append('|').append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
