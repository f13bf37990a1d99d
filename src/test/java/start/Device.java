package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import app.task.registry.HttpGlobalConfig;

/** Test host: the state of the device that live playback depends on, and waiting for the app's answers. */
public final class Device {

    private Device() {
    }

    /**
     * The device is on Wi-Fi (Robolectric's default network is mobile data, on which the player
     * stops first to ask), and frames are drawn as the clock advances: an endless animation (the
     * live marker) would otherwise push the clock on in every idle of the main looper.
     */
    public static void onWifi(Context context) {
        ShadowChoreographer.setPaused(true);
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Lets the request pool (one worker, first in first out) finish what the screen queued and the
     * player stand-in's video-info request come back, then runs what they posted, a few rounds.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }
}
