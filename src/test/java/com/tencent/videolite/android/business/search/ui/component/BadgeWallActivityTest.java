/*
 * Drives the badge wall page under Robolectric against the backend of the WithBackend rule, and
 * records every request body the HTTP engine is handed so the tests can inspect what was sent. One
 * test logs in through the splash and home screens, checks the wall's tabs, gives the page a worn
 * badge card, opens its detail dialog and wears the badge. The other stays logged out, checks the
 * head-info request and the login prompt, then opens a badge the backend lacks and expects the
 * error toast and a closed dialog. LoggedIn.settle must run after each action before its results
 * are read.
 */
package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.badge.BadgeDetailDialog;
import com.tencent.videolite.android.business.framework.model.item.BadgeWallUserInfoModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallUserInfoItem;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.RequestFilter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;

/**
 * Job 50: the badge wall counts the user's badges in its tabs; a tap on the worn badge opens its detail, where the
 * user wears it; a badge the stand-in doesn't know is refused, the dialog tells so and closes. The wall's own cards
 * are feed items of types the client's table doesn't name, so the worn badge's card is handed to the page as its
 * head info would carry it.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeWallActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    /**
     * Request bodies in the order the engine hands them to the filter installed in setUp; the
     * logged-out test searches them by type. JUnit builds a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * The filter that was in place before setUp. The wrapper delegates to it so requests still
     * reach the backend, and tearDown puts it back so no later test keeps recording into this
     * instance's list.
     */
    private RequestFilter original;

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        original = HttpEngine.getInterceptor();
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                // Records the body first, then returns whatever the previous filter decides, so
                // recording never changes whether a request goes through.
                sent.add(data.getRequestBody());
                return original.accept(data, task);
            }
        });
    }

    @After
    public void tearDown() {
        // Restoring the filter and clearing the login that the first test set keeps neither from
        // leaking into later tests.
        HttpEngine.setInterceptor(original);
        LoggedIn.forget();
    }

    @Test
    public void userWearsTheirBadgeFromItsDetail() throws Exception {
        // Only create runs on the splash screen; that is enough for it to start the next activity,
        // whose intent builds the home screen below.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The login is done before the wall exists, so the wall is created with a user already
        // logged in.
        LoggedIn.asUser(home, "13800000001");
        BadgeWallActivity wall = Robolectric.buildActivity(BadgeWallActivity.class, new Intent(home, BadgeWallActivity.class)).setup().visible().get();
        // Lets the wall's head-info request come back before its tab list is read.
        LoggedIn.settle();
        List<String> tabs = new ArrayList<>();
        for (NavTabInfo tab : wall.headInfoResponse.navTabList) {
            tabs.add(tab.tabName);
        }
        // Exactly two tabs, in order: the tab of all badges and the tab of lit badges, whose name
        // ends in the count 1.
        assertEquals(Arrays.asList("全部勋章", "已点亮勋章1"), tabs);

        showWornBadge(wall, "badge7");
        // Moves the Robolectric system clock on a second before the badge is tapped; both tests
        // take this same step before the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        wall.badgeContainer.performClick();
        LoggedIn.settle();
        // The detail dialog is looked up by its fragment tag once the detail request has settled;
        // the name, obtained count and wear button are all read from its view.
        View detail = ((DialogFragment) wall.getSupportFragmentManager().findFragmentByTag("BadgeDetailDialog")).getView();
        assertEquals("观影达人", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1人已获得", ((TextView) detail.findViewById(R.id.tv_badge_obtain_num)).getText().toString());
        TextView wear = detail.findViewById(R.id.tv_wear);
        assertEquals("佩戴", wear.getText().toString());

        // Tapping wear sends the request; once it settles, the same button must offer to take the
        // badge off.
        wear.performClick();
        LoggedIn.settle();
        assertEquals("取消佩戴", wear.getText().toString());
    }

    @Test
    public void unknownBadgeIsRefusedAndItsDetailCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeWallActivity.class);
        BadgeWallActivity wall = Robolectric.buildActivity(BadgeWallActivity.class, intent).setup().get();
        LoggedIn.settle();

        // Picks the first head-info request out of the recorded bodies; get() fails the test if
        // none was sent.
        BadgeWallHeadInfoRequest head = (BadgeWallHeadInfoRequest) sent.stream().filter(r -> r instanceof BadgeWallHeadInfoRequest).findFirst().get();
        assertEquals("", head.tabName);
        // Logged out, the page also asks for a login.
        Intent login = Shadows.shadowOf(wall).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, so a missing login prompt
        // fails here.
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());

        // An id the backend has no detail for, so the detail request below is refused.
        showWornBadge(wall, "badge404");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        wall.badgeContainer.performClick();
        LoggedIn.settle();
        BadgeDetailRequest detail = (BadgeDetailRequest) sent.stream().filter(r -> r instanceof BadgeDetailRequest).findFirst().get();
        // The detail request carries the id that was put into the worn badge card.
        assertEquals("badge404", detail.badgeID);
        // The refusal shows as the page's network-error string in the latest toast.
        assertEquals(wall.getString(R.string.badge_net_error), ShadowToast.getTextOfLatestToast());
        // Runs a second of main-looper time so anything posted after the toast has run before the
        // dialog's state is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(BadgeDetailDialog.isShowing());
    }

    /** Hands the page the worn badge's card as the head info carries it. */
    private static void showWornBadge(BadgeWallActivity wall, String badgeId) throws Exception {
        // Builds a user-info item marked as worn, whose badge has the given id and an image url.
        ONABadgeWallUserInfoItem info = new ONABadgeWallUserInfoItem();
        info.isWear = true;
        info.badge = new ONABadgeWallDetailItem();
        info.badge.badgeID = badgeId;
        info.badge.image = new ImageInfo();
        info.badge.image.url = "http://api.video.example/img/poster.png";
        // The handler is private to the page, so it is reached by reflection. Renaming it or
        // changing its parameter type makes getDeclaredMethod throw NoSuchMethodException.
        Method onUserInfo = BadgeWallActivity.class.getDeclaredMethod("onGetUserInfoModel", BadgeWallUserInfoModel.class);
        onUserInfo.setAccessible(true);
        onUserInfo.invoke(wall, new BadgeWallUserInfoModel(info));
        // Runs what the handler posted to the main looper, so badgeContainer is ready to be tapped
        // when this returns.
        ShadowLooper.idleMainLooper();
    }
}
