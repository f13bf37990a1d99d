package com.tencent.videolite.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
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

/** Job 42: the mine tab shows a guest the not-logged-in header, whose tap opens the login popup; a user logged in by phone sees their name and age. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
    }

    @Before
    public void setUp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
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
        tabs.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();

        PersonalCenterFragment mine = (PersonalCenterFragment) home.mFragmentArray[4];
        assertTrue(mine.isVisible());
        assertFalse(mine.mMineTabLoginModel.isLogin);
        View page = mine.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.un_login_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.login_view).getVisibility());
        assertEquals("点击登录", ((TextView) mine.mineTabTopView.findViewById(R.id.user_name)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.findViewById(R.id.unlogin_root_view).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void loggedInUserSeesTheirNameAndAge() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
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
        assertEquals("晨光", ((TextView) page.findViewById(R.id.login_nickname_tv)).getText().toString());
        assertEquals("27岁", ((TextView) page.findViewById(R.id.login_user_age)).getText().toString());
    }
}
