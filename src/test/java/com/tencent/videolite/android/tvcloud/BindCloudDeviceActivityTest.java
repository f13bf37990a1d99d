/*
 * Signs a cellphone account in through LoginStorage, then runs three scans through the bind page.
 * The scanner's result is injected with receiveResult; the bind page forwards the code to
 * BindCloudDeviceResultActivity and finishes, and the result page binds the code. Two device codes
 * bind and close their result pages, while a third code leaves its page open with a retry view.
 * The test then reads the bind list for USER, sets the first device as the play device, and checks
 * that a cast and a pause reach that device's record in CloudTvDevices.
 */
package com.tencent.videolite.android.tvcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.param.DeviceInfo;
import com.pelvania.tvclould.result.BaseCallback;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.scan.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.dlna.device.CctvDevice;
import app.login.account.LoginStorage;
import app.route.SchemeRouter;
import request.CloudTvDevices;
import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 53: a signed-in user binds two cloud TVs by scanning their device codes; each scanned code goes from the
 * scanner to the bind page, which binds it and closes; both TVs then list for the user, and a cast to one reaches
 * the TV. A code that is no device code (a harmless mistake) is refused: the bind page shows its retry view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BindCloudDeviceActivityTest {
    /**
     * Used as the account's inner token id and as the user id for the bind list and the cast.
     */
    private static final String USER = "20240053";

    @Before
    public void signedIn() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        CellphoneUserAccount account = new CellphoneUserAccount();
        account.setOpenId("openid-53");
        account.setAccessToken("access-53");
        account.setInnerTokenId(USER);
        account.setInnerTokenValue("token-53");
        account.setNickName("Viewer");
        // A create time of now and an expiry span of seven days in milliseconds.
        account.setCreateTime(System.currentTimeMillis());
        account.setInnerExpiresIn(TimeUnit.DAYS.toMillis(7));
        LoginStorage.saveCellphoneAccount(account);
        // Saves the cellphone account as the major login type; the test relies on this saved
        // account for the sign-in.
        LoginStorage.saveMajorLoginType(5);
    }

    @Test
    public void scannedTvCodesBindListAndTakeACastWhileAWrongCodeIsRefused() {
        // Two codes in UUID form that are expected to bind; the third code, tv-device-42, is
        // expected to be refused.
        String first = "1b4e28ba-2fa1-11d2-883f-0016d3cca427";
        String second = "6fa459ea-ee8a-3ca4-894e-db77e160355e";

        Activity bound = scanOnBindPage(first);
        // A successful bind closes the result page and shows the success toast.
        assertTrue(bound.isFinishing());
        assertEquals("关联成功，设备已绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(scanOnBindPage(second).isFinishing());

        Activity refused = scanOnBindPage("tv-device-42");
        // The refused code keeps its page open and makes the retry container visible.
        assertFalse(refused.isFinishing());
        assertEquals("设备绑定失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.bind_result_container_layout).getVisibility());

        List<DeviceInfo> listed = new ArrayList<>();
        // listed is read straight after this call, so the test relies on the callback having run
        // by the time getBindList returns.
        CCTVCloudDVManager.getInstance().getBindList(USER, new BaseCallback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> devices) {
                listed.addAll(devices);
            }

            @Override
            public void onError(int code, String message) {
                // Any error from the bind list fails the test with its code and message.
                throw new AssertionError(code + " " + message);
            }
        });
        // Only the first two entries are checked: first, then second, in the order they were
        // bound.
        assertEquals(Arrays.asList(first, second), Arrays.asList(listed.get(0).getTVDeviceID(), listed.get(1).getTVDeviceID()));
        assertEquals(1, listed.get(0).getTVDeviceState());

        DlnaController controller = ServiceRegistry.getInstance(DlnaController.class);
        // Wraps the first listed DeviceInfo in a CctvDevice and makes it the play device before
        // the cast.
        DlnaPlayMgr.getInstance().setPlayDevice(new CctvDevice(listed.get(0)));
        DlnaVideoInfo video = new DlnaVideoInfo();
        video.id = "v0053abcd";
        video.title = "cast to a cloud TV";
        video.videoPlayUrl = "https://vod.streaming.example/v0053abcd.mp4";
        // castVideo2 must accept the cast for USER, reporting through DlnaPlayMgr's
        // playStateListener, with 0 as its last argument.
        assertTrue(controller.castVideo2(RuntimeEnvironment.getApplication(), USER, video,
                DlnaPlayMgr.getInstance().playStateListener, 0));
        ShadowLooper.idleMainLooper();
        // CloudTvDevices keeps a record per device id; after the cast, the first device's record
        // holds the video's play url and the Play state.
        assertEquals(video.videoPlayUrl, CloudTvDevices.get(first).getUrl());
        assertEquals("Play", CloudTvDevices.get(first).getState());
        // A pause issued through DlnaPlayMgr must reach the same device's record as the Pause
        // state.
        DlnaPlayMgr.getInstance().pause();
        ShadowLooper.idleMainLooper();
        assertEquals("Pause", CloudTvDevices.get(first).getState());
    }

    /** Opens the bind page, scans the code, and opens the bind-result page it hands the code to. */
    private static Activity scanOnBindPage(String code) {
        // Each call builds a fresh bind page, so every scan in the test goes through the whole
        // flow.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/BindCloudDeviceActivity");
        assertEquals(BindCloudDeviceActivity.class.getName(), intent.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindCloudDeviceActivity.class, intent).setup().get();

        // The scan button starts ScanActivity for a result rather than as a plain start.
        bind.findViewById(R.id.scan_cloud_device_qr).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(bind);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan intent must carry 10001 under SCAN_FROM_KEY; the default of 0 makes a missing
        // extra fail the assert.
        assertEquals(10001, scan.intent.getIntExtra(ScanActivity.SCAN_FROM_KEY, 0));
        // Hands the bind page an OK result with the code, as if ScanActivity had returned it; no
        // real scan runs.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(BindCloudDeviceActivity.SCAN_QR_CODE_RESULT, code));
        ShadowLooper.idleMainLooper();

        // The bind page passes the code on to the result page under the same extra key, and then
        // finishes.
        Intent result = shadow.getNextStartedActivity();
        assertEquals(BindCloudDeviceResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(code, result.getStringExtra(BindCloudDeviceActivity.SCAN_QR_CODE_RESULT));
        assertTrue(bind.isFinishing());
        Activity page = Robolectric.buildActivity(BindCloudDeviceResultActivity.class, result).setup().get();
        // the bind's QR code state is polled one second after the bind call
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The caller decides from the returned page's finishing state and toast whether the bind
        // went through.
        return page;
    }
}
