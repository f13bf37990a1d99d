package com.tencent.videolite.android.business.search.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.badge.BadgeDetailDialog;
import com.tencent.videolite.android.business.framework.model.item.BadgeWallUserInfoModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallUserInfoItem;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;

import org.junit.After;
import org.junit.Before;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.RequestFilter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import start.Agreed;

/** Job 50: the badge wall asks for its head info, shows the error view offline, and a tap on the worn badge opens its detail dialog. */
@RunWith(RobolectricTestRunner.class)
public class BadgeWallActivityTest {

    private final List<Object> sent = new ArrayList<>();
    private RequestFilter original;

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        original = HttpEngine.getInterceptor();
        HttpEngine.setInterceptor(new RequestFilter() {
            @Override
            public boolean accept(RequestData data, AbsHttpTask task) {
                sent.add(data.getRequestBody());
                return original.accept(data, task);
            }
        });
    }

    @After
    public void tearDown() {
        HttpEngine.setInterceptor(original);
    }

    @Test
    public void wallRequestsHeadInfoAndWornBadgeOpensDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeWallActivity.class);
        BadgeWallActivity wall = Robolectric.buildActivity(BadgeWallActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        BadgeWallHeadInfoRequest head = (BadgeWallHeadInfoRequest) sent.stream().filter(r -> r instanceof BadgeWallHeadInfoRequest).findFirst().get();
        assertEquals("", head.tabName);
        assertEquals(View.VISIBLE, wall.emptyOrErrorView.getVisibility());
        // Logged out, the page also asks for a login.
        Intent login = Shadows.shadowOf(wall).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());

        // The head info names the worn badge; its card then opens that badge's detail.
        ONABadgeWallUserInfoItem info = new ONABadgeWallUserInfoItem();
        info.isWear = true;
        info.badge = new ONABadgeWallDetailItem();
        info.badge.badgeID = "badge7";
        info.badge.image = new ImageInfo();
        info.badge.image.url = "https://img.example/badge7.png";
        Method onUserInfo = BadgeWallActivity.class.getDeclaredMethod("onGetUserInfoModel", BadgeWallUserInfoModel.class);
        onUserInfo.setAccessible(true);
        onUserInfo.invoke(wall, new BadgeWallUserInfoModel(info));
        ShadowLooper.idleMainLooper();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        wall.badgeContainer.performClick();
        ShadowLooper.idleMainLooper();
        BadgeDetailRequest detail = (BadgeDetailRequest) sent.stream().filter(r -> r instanceof BadgeDetailRequest).findFirst().get();
        assertEquals("badge7", detail.badgeID);
        // Offline the detail request fails: the dialog tells so and closes.
        assertEquals(wall.getString(R.string.badge_net_error), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(BadgeDetailDialog.isShowing());
    }
}
