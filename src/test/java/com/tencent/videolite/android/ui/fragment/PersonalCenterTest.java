/*
 * Checks the mine tab, which is both the fifth child of HomeActivity's tab bar and
 * mFragmentArray[4], in three states. A guest sees the logged-out header, and tapping it starts
 * the login dialog. The tiles open the cache, settings and feedback pages. A phone login shows the
 * user's name and age. Each test reaches HomeActivity through the intent the splash activity
 * starts, advances the clock a second before each tap, and idles the main looper so clicks and
 * their posted work complete. tile finds a view by its text and climbs to its clickable ancestor;
 * opened follows a route through OpenActivity to its final screen.
 */
package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.personalcenter.ui.NewSettingActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.downloadvideo.manage.ui.MyCacheActivity;
import com.tencent.videolite.android.ui.FeedBackActivity;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.config.flags.PolicyStorage;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;

/** Job 42: the mine tab shows a guest the not-logged-in header, whose tap opens the login popup; its tiles open their pages; a user logged in by phone sees their name and age. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // This runs after every test, pass or fail, so the phone login from one test does not
        // carry into the next.
        LoggedIn.forget();
    }

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void guestSeesUnLoginHeaderAndTapOpensLogin() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView tabs = home.findViewById(R.id.home_tab_recycler_view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The cast below holds only if child 4 of the tab bar and mFragmentArray[4] are the same
        // tab.
        tabs.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();

        PersonalCenterFragment mine = (PersonalCenterFragment) home.mFragmentArray[4];
        assertTrue(mine.isVisible());
        // Both the model flag and the two header layouts are checked, so a model saying logged out
        // while the logged-in layout shows still fails.
        assertFalse(mine.mMineTabLoginModel.isLogin);
        View page = mine.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.un_login_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.login_view).getVisibility());
        assertEquals("点击登录", ((TextView) mine.mineTabTopView.findViewById(R.id.user_name)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // A guest's tap on the header root must start LoginDialogActivity directly; no
        // OpenActivity hop is followed here.
        page.findViewById(R.id.unlogin_root_view).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void tilesOpenCacheSettingsAndFeedback() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((RecyclerView) home.findViewById(R.id.home_tab_recycler_view)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        View page = ((PersonalCenterFragment) home.mFragmentArray[4]).getView();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The tile is kept in a variable so the very same view can be tapped twice.
        View cache = tile(page, "我的缓存");
        cache.performClick();
        assertEquals(MyCacheActivity.class.getName(), opened(home).getComponent().getClassName());
        // a second tap at once is taken as the same tap: nothing more opens
        cache.performClick();
        // Null means no further activity was started; the clock was not advanced between the two
        // taps.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A second passes before each of the following tiles, so each tap counts on its own.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tile(page, "设置").performClick();
        assertEquals(NewSettingActivity.class.getName(), opened(home).getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tile(page, "用户反馈").performClick();
        assertEquals(FeedBackActivity.class.getName(), opened(home).getComponent().getClassName());
    }

    /** The clickable tile that shows this title. */
    private static View tile(View root, String title) {
        // On a text match, the search climbs from the TextView itself to the first view with a
        // click listener. The returned view is therefore the one whose listener handles the tile.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Children are searched in order and the first match wins; null means nothing under root
        // shows the title.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen that a link opened from this activity lands on (through the link router's activity). */
    private static Intent opened(Activity from) {
        // Idling first runs any posted start so the started intent is there to read. The helper
        // expects a tap to have started something.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only a route hop is followed: when the started screen is OpenActivity, it is created
        // with that intent and the screen it starts is returned. Any other screen is returned as
        // it is.
        if (OpenActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(Robolectric.buildActivity(OpenActivity.class, next).create().get()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void loggedInUserSeesTheirNameAndAge() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The login is done after home is built but before the mine tab is tapped; LoggedIn.settle
        // then takes the place of the looper idling the other tests use.
        LoggedIn.asUser(home, "13800000001");
        RecyclerView tabs = home.findViewById(R.id.home_tab_recycler_view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tabs.getChildAt(4).performClick();
        LoggedIn.settle();

        PersonalCenterFragment mine = (PersonalCenterFragment) home.mFragmentArray[4];
        assertTrue(mine.mMineTabLoginModel.isLogin);
        View page = mine.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.login_view).getVisibility());
        assertEquals("晨光", ((TextView) mine.mineTabTopView.findViewById(R.id.user_name)).getText().toString());
        // The name must show in both the top view and the page's nickname field, and the age
        // carries its unit suffix.
        assertEquals("晨光", ((TextView) page.findViewById(R.id.login_nickname_tv)).getText().toString());
        assertEquals("27岁", ((TextView) page.findViewById(R.id.login_user_age)).getText().toString());
    }
}
