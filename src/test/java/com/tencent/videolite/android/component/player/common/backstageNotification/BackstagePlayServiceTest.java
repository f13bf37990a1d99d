/*
 * Exercises the background play notification. BackstagePlayNotificationHelper's receiver is
 * registered, showNotification starts BackstagePlayService with intentIsPlay true, and the service
 * built from that intent must hold a foreground notification. ACTION_BACKSTAGE_PLAY broadcasts
 * carrying an "intent_event_flag" extra are sent as the notification's buttons send them. Each one
 * makes the helper start the service again, and the test reads the last intent queued. The close
 * intent is finally fed to the same service, which must stop itself.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 16: playing in the background shows the control notification (foreground service); its pause
 * button redraws it as paused and its close button stops the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BackstagePlayServiceTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void notificationPauseAndCloseControlTheBackgroundPlayService() {
        Application app = RuntimeEnvironment.getApplication();
        BackstagePlayNotificationHelper helper = BackstagePlayNotificationHelper.getInstance();
        // The receiver is registered before any broadcast is sent; otherwise nothing would answer
        // them and no service intent would be queued.
        helper.registerBackstagePlayReceiver();
        helper.showNotification(new Intent(app, BackstagePlayService.class), true);
        Intent start = shadowOf(app).getNextStartedService();
        // The default is false, so a missing extra fails the assert.
        assertTrue(start.getBooleanExtra(BackstagePlayService.intentIsPlay, false));
        ServiceController<BackstagePlayService> controller =
                Robolectric.buildService(BackstagePlayService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        // The notification's buttons send this broadcast (ui/DefaultUI): 200 pause, 300 close.
        app.sendBroadcast(new Intent(BackstagePlayNotificationHelper.ACTION_BACKSTAGE_PLAY).putExtra("intent_event_flag", 200));
        ShadowLooper.idleMainLooper();
        // The pause broadcast queues a new service start whose intentIsPlay is false; the default
        // here is true, so a missing extra fails.
        Intent paused = lastStartedService(app);
        assertFalse(paused.getBooleanExtra(BackstagePlayService.intentIsPlay, true));

        app.sendBroadcast(new Intent(BackstagePlayNotificationHelper.ACTION_BACKSTAGE_PLAY).putExtra("intent_event_flag", 300));
        ShadowLooper.idleMainLooper();
        // Stopping is requested by the intent's action rather than by an extra.
        Intent stop = lastStartedService(app);
        assertEquals("intent_stop_service_action", stop.getAction());
        // The stop intent goes to the same service instance, so isStoppedBySelf reports that
        // service's own stop.
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /**
     * Empties the queue of started services and returns the last intent, or null if none was
     * queued. The earlier intents are consumed, so a later call sees only newer starts.
     */
    private static Intent lastStartedService(Application app) {
        Intent last = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            last = next;
        }
        return last;
    }
}
