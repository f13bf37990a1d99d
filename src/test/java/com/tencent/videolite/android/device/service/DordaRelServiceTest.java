package com.tencent.videolite.android.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

import app.dordarel.DordaRelManager;
import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 63: on a device with the OEM hover-card host the app starts the hover card service in the
 * foreground; with the hover card switched off (the remote default) the service stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DordaRelServiceTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void hostPresentStartsServiceWhichStopsWhileCardIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo host = new PackageInfo();
        host.packageName = "com.oplus.dordarel";
        shadowOf(app.getPackageManager()).installPackage(host);

        DordaRelManager.getInstance().startIfInstalled();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DordaRelService.class.getName(), start.getComponent().getClassName());
        assertEquals(Actions.START.name(), start.getAction());

        DordaRelService service = Robolectric.buildService(DordaRelService.class, start).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        assertEquals(DordaRelService.NOTIFICATION_ID, shadow.getLastForegroundNotificationId());

        ShadowLooper.idleMainLooper();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
        assertFalse(service.running);
    }
}
