/*
 * Sends ACTION_HEADSET_PLUG broadcasts with "state" 1 and then 0, and checks the HeadsetManager
 * singleton. isHeadsetOn must follow each broadcast, and an observer registered on
 * getHeadsetObserver must receive true and then false. The music stream is set to its maximum just
 * before the unplug, and afterwards it must be at max / 2 by integer division; a maximum of 15
 * would expect 7.
 */
package com.tencent.videolite.android.component.player.common.headset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 16 (headset): plugging a wired headset in and out is reported to the player's listeners;
 * the first unplug with music at full volume halves the volume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HeadsetPlugTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wiredPlugAndUnplugReachListenersAndUnplugAtFullVolumeHalvesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Read from the shadowed audio service, so the expected half follows whatever maximum it
        // reports.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        HeadsetManager manager = HeadsetManager.getInstance();
        List<Boolean> reported = new ArrayList<>();
        // Reports are appended in arrival order, so the list records both their order and their
        // count.
        manager.getHeadsetObserver().registerObserver(reported::add);

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isHeadsetOn());

        // Full volume is set only before the unplug, the case that halves it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isHeadsetOn());

        assertEquals(List.of(true, false), reported);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
