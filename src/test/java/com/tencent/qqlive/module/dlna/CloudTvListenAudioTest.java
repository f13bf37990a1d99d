/*
 * Casts a video to a cloud TV device, turns listen-on-phone on and then off, and collects what the
 * controller's audio listener receives. The main looper is idled after the cast and after each
 * switch, so posted callbacks run before the next step. Each switch call returns 0, yet the
 * refusal still arrives later through the listener as a result code paired with the switch state.
 */
package com.tencent.qqlive.module.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvania.tvclould.param.DeviceInfo;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.dlna.device.CctvDevice;
import start.Agreed;

/**
 * Job 52: while a video is cast to a cloud TV, turning listen-on-phone on or off asks the cloud-TV server; for a
 * TV bound to no signed-in user the server refuses, and each refusal (code 2, with the switch it was for) reaches
 * the listen-result observers.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTvListenAudioTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void refusedListenAudioSwitchReachesTheObservers() {
        DlnaController controller = ServiceRegistry.getInstance(DlnaController.class);
        List<String> results = new ArrayList<>();
        // The listener records each result as "result/on" in arrival order, so code, switch and
        // order are all checked by one list comparison.
        controller.addAudioPositionListener(new DlnaController.AudioPositionListener() {
            @Override public void onAudioPositionInfoChanged(DlnaController.AudioPositionInfo info) { }
            @Override public void onListenAudioResultChanged(int result, boolean on) { results.add(result + "/" + on); }
        });
        DeviceInfo tv = new DeviceInfo();
        tv.setTVDeviceID("tv-living-room");
        tv.setTVDeviceState(1);
        // The play device is set on the DlnaPlayMgr singleton before casting, wrapping the TV's
        // DeviceInfo in a CctvDevice.
        DlnaPlayMgr.getInstance().setPlayDevice(new CctvDevice(tv));
        DlnaVideoInfo video = new DlnaVideoInfo();
        video.id = "v0012abcd";
        video.title = "cast video";
        video.videoPlayUrl = "https://vod.streaming.example/v0012abcd.mp4";
        // The cast must report true; the manager's own playStateListener is passed as the state
        // listener.
        assertTrue(controller.castVideo2(RuntimeEnvironment.getApplication(), "v0012abcd", video,
                DlnaPlayMgr.getInstance().playStateListener, 0));
        ShadowLooper.idleMainLooper();

        // A return of 0 means only that the request was issued. After idling, the listener is
        // expected to hold "2/true", and after the second switch also "2/false".
        assertEquals(0, DlnaPlayMgr.getInstance().listenAudioVivid(true, true));
        ShadowLooper.idleMainLooper();
        assertEquals(0, DlnaPlayMgr.getInstance().listenAudioVivid(false, false));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("2/true", "2/false"), results);
    }
}
