package com.tencent.videolite.android.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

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
import org.robolectric.shadows.ShadowService;

import app.config.flags.RemoteConfig;
import app.dordarel.DordaRelManager;
import app.route.BracketCardGate;
import app.watchrecord.WatchRecordFactory;
import backend.Backend;
import backend.community.Shown;
import n.z.h0.a.watchrecord.WatchRecordManager;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 63: on a device with the OEM hover-card host the app starts the hover card service in the
 * foreground; with the hover card switched on, a video watched (its history uploaded) sends the
 * local watch history for a hover card and the stand-in's card is taken; with the hover card
 * switched off (the remote default) the service stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DordaRelServiceTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
        // the kept remote config outlives the test: back to its default (no hover card config)
        RemoteConfig.saveConfigJson("oppo_hover_card", "");
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    private DordaRelService startOnHost() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo host = new PackageInfo();
        host.packageName = "com.oplus.dordarel";
        shadowOf(app.getPackageManager()).installPackage(host);

        DordaRelManager.getInstance().startIfInstalled();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DordaRelService.class.getName(), start.getComponent().getClassName());
        assertEquals(Actions.START.name(), start.getAction());
        return Robolectric.buildService(DordaRelService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void watchedVideoBecomesTheHoverCard() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RemoteConfig.saveConfigJson("oppo_hover_card", "{\"switch\":1}");
        DordaRelService service = startOnHost();
        // nothing watched yet: the stand-in has no card to give
        Shown.await(0, "FoldingScreenHoverCard");
        assertEquals(-1, (int) BracketCardGate.cardTypeConfig.getValue());
        LoggedIn.asUser(home, "13800000001");
        LoggedIn.settle();

        // What playback writes when a video is left at 1:30.
        int mark = Backend.LOG.size();
        VideoInfo watched = new VideoInfo();
        watched.setVid("v1000001");
        watched.setCid("c2000001");
        watched.setCurrentPosition(90_000);
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(watched));
        WatchRecordManager.getManager().clearRecords();
        Shown.await(mark, "FoldingScreenHoverCard");
        // the card the stand-in made of the history sent (the watched video the latest): taken
        assertEquals(BracketCardGate.CARD_TYPE_ON, (int) BracketCardGate.cardTypeConfig.getValue());
        boolean sent = false;
        for (WatchRecordV1 record : service.recordManager.getRecordPage(0, 100)) {
            sent |= record.vid.equals("v1000001") && record.videoTime == 90;
        }
        assertTrue(sent);
    }

    @Test
    public void hostPresentStartsServiceWhichStopsWhileCardIsOff() {
        DordaRelService service = startOnHost();
        ShadowService shadow = shadowOf(service);
        assertEquals(DordaRelService.NOTIFICATION_ID, shadow.getLastForegroundNotificationId());

        ShadowLooper.idleMainLooper();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
        assertFalse(service.running);
    }
}
