/*
 * Drives the cast screen end to end against two UPnP media renderers started in this JVM. Setup
 * names the loopback interface for the UPnP network layer and makes the phone report a connected
 * Wi-Fi network. The test then opens the screen through the scheme router and waits until both
 * device names are in the list. It taps one, then casts, pauses, seeks and stops through
 * DlnaPlayMgr, reading the renderer's own state back after each step. The renderers field is
 * shared by start and the @After method, so each renderer still listed there is stopped even when
 * an assertion fails.
 */
package com.tencent.videolite.android.dlna.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.dlna.DlnaHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import org.cybergarage.upnp.std.av.renderer.MediaRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.NetworkInterface;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.net.util.NetworkUtil;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 52: with two renderer stand-ins answering SSDP on this machine, the cast screen lists both; the one
 * tapped gets the video, is paused, sought and stopped, and the position reads back; a seek to a negative
 * position is refused; a renderer that was listed but has gone off when the cast starts fails as the code
 * reports it. The test host is a phone on Wi-Fi whose UPnP control point uses the loopback interface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ProjectTvActivityTest {
    private final List<MediaRenderer> renderers = new ArrayList<>();

    @Before
    public void phoneOnWifi() throws Exception {
        // Every loopback interface that is up is written to the org.jupnp.network.useInterfaces
        // property; each setProperty overwrites the last, so if several qualify the last one found
        // is the one kept.
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (iface.isLoopback() && iface.isUp()) {
                System.setProperty("org.jupnp.network.useInterfaces", iface.getName());
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // The shadowed ConnectivityManager reports an active network that is connected, of type
        // TYPE_WIFI, subtype 0 and available; ShadowNetworkInfo.newInstance takes detailed state,
        // type, subtype, availability and state in that order.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connection info with SSID "home" is set on the WifiManager, so code reading the
        // current Wi-Fi network finds one.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Called only after both system services report Wi-Fi, so the refresh reads the connected
        // state set above.
        NetworkUtil.refreshNetwork();
        Agreed.agree(app);
    }

    @After
    public void stopRenderers() {
        for (MediaRenderer renderer : renderers) {
            renderer.stop();
        }
        DlnaHelper.getMediaController().B0();
    }

    @Test
    public void bothRenderersAreListedOneIsCastToAndOneGoneOffFails() throws Exception {
        MediaRenderer living = start("Living room TV");
        MediaRenderer bedroom = start("Bedroom TV");
        Application app = RuntimeEnvironment.getApplication();
        DlnaController controller = ServiceRegistry.getInstance(DlnaController.class);

        ProjectTvActivity page = openCastScreen(app);
        RecyclerView list = page.findViewById(R.id.dlna_recycler_view);
        // Discovery runs on network threads, so the list is polled until exactly two rows are laid
        // out; sorting before the comparison makes the check independent of the order the
        // renderers answer in.
        waitFor(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("Bedroom TV", "Living room TV"), sorted(names(list)));

        // The tap closes the cast screen and leaves the tapped device as the controller's last
        // device, which is then made DlnaPlayMgr's play device before casting.
        tap(list, "Living room TV");
        assertTrue(page.isFinishing());
        AbsDlnaDevice tv = controller.getLastDevice();
        assertEquals("Living room TV", tv.getDeviceName());
        DlnaPlayMgr.getInstance().setPlayDevice(tv);
        List<String> states = new ArrayList<>();
        DlnaVideoInfo video = video("v0052a", "https://vod.streaming.example/v0052a.mp4");
        // castVideo2 returns true when the cast is started; the outcome arrives later through the
        // listener, which records each state as text, e.g. state 4 with no info becomes "4".
        assertTrue(controller.castVideo2(app, "v0052a", video, stateListener(states), 0));
        // Both sides are checked together: the renderer's own transport state and the state code
        // the listener received, 4 with PLAYING, 5 with PAUSED_PLAYBACK and 6 with STOPPED below.
        waitFor(() -> "PLAYING".equals(living.getState()) && states.contains("4"));
        assertEquals(video.videoPlayUrl, living.getUri());

        DlnaPlayMgr.getInstance().pause();
        waitFor(() -> "PAUSED_PLAYBACK".equals(living.getState()) && states.contains("5"));
        List<Integer> seeks = new ArrayList<>();
        // The callback gets one result code per seek; 0 arrives here once the renderer has
        // accepted the target of 65 seconds.
        DlnaPlayMgr.getInstance().setPosition(65, seeks::add);
        waitFor(() -> seeks.contains(0));
        assertEquals(65, living.getPositionSeconds());
        // the position polled back from the renderer: the code counts one second ahead of its answer
        waitFor(() -> DlnaPlayMgr.getInstance().getPosition() == 66);
        // A negative target is refused: the callback gets -1 and the renderer still reports 65
        // seconds, so after two seeks the list holds [0, -1].
        DlnaPlayMgr.getInstance().setPosition(-5, seeks::add);
        waitFor(() -> seeks.size() == 2);
        assertEquals(Arrays.asList(0, -1), seeks);
        assertEquals(65, living.getPositionSeconds());

        DlnaPlayMgr.getInstance().quit();
        waitFor(() -> "STOPPED".equals(living.getState()) && states.contains("6"));

        // A new cast screen is opened while both renderers are still running, so both are listed
        // again.
        ProjectTvActivity again = openCastScreen(app);
        RecyclerView listAgain = again.findViewById(R.id.dlna_recycler_view);
        waitFor(() -> names(listAgain).size() == 2);
        tap(listAgain, "Bedroom TV");
        AbsDlnaDevice gone = controller.getLastDevice();
        assertEquals("Bedroom TV", gone.getDeviceName());
        // The bedroom renderer is stopped after it was tapped but before the cast, and removed
        // from renderers so @After does not stop it a second time.
        bedroom.stop();
        renderers.remove(bedroom);
        DlnaPlayMgr.getInstance().setPlayDevice(gone);
        List<String> failed = new ArrayList<>();
        assertTrue(controller.castVideo2(app, "v0052b", video("v0052b", "https://vod.streaming.example/v0052b.mp4"),
                stateListener(failed), 0));
        // The failure reaches the listener as state 8 followed by the error message, "8
        // setAVTransportURI error", even though castVideo2 above returned true.
        waitFor(() -> failed.contains("8 setAVTransportURI error"));
        // The failed cast to the other device leaves the first renderer as it was, STOPPED.
        assertEquals("STOPPED", living.getState());
    }

    private MediaRenderer start(String name) throws Exception {
        MediaRenderer renderer = MediaRenderer.start(name);
        renderers.add(renderer);
        return renderer;
    }

    /**
     * The intent is built from the route URI, not the class, and the check confirms the router
     * maps it to ProjectTvActivity before the activity is created and resumed.
     */
    private static ProjectTvActivity openCastScreen(Application app) {
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/ProjectTvActivity");
        assertEquals(ProjectTvActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProjectTvActivity.class, intent).setup().get();
    }

    /**
     * Only id, title, play URL and a duration of 600 are set; the play URL is what the renderer is
     * later checked to have received.
     */
    private static DlnaVideoInfo video(String id, String url) {
        DlnaVideoInfo video = new DlnaVideoInfo();
        video.id = id;
        video.title = "cast video " + id;
        video.videoPlayUrl = url;
        video.duration = 600;
        return video;
    }

    private static DlnaController.PlayStateListener stateListener(List<String> states) {
        // Each callback is stored as its state alone, or as state, a space and info.message when
        // info is present.
        return (videoInfo, state, info) -> states.add(info == null ? String.valueOf(state) : state + " " + info.message);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Measure and layout run on every call so the RecyclerView creates rows for what the
        // adapter currently holds; only laid-out children, within 1080 by 1920, are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_item_device)).getText().toString());
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    /**
     * The laid-out rows are searched by device-name text and the matching row's container view is
     * clicked; draining the main looper then runs the click's handling, and a name not among the
     * children fails the test.
     */
    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name_item_device)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.layout_device_item_container).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Lets the main looper's clock and the network run until the condition holds (at most 20 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real wall-clock time bounds the wait at 20 seconds; each round advances the main
        // looper's clock by 100 ms and then sleeps 20 ms of real time so background threads can
        // progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
