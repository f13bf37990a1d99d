package com.tencent.videolite.android.tvcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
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

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 53: binding a cloud TV opens the scanner for a device code and hands the scanned code to the bind-result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BindCloudDeviceActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scanningTheTvCodeOpensTheBindResultWithThatCode() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/BindCloudDeviceActivity");
        assertEquals(BindCloudDeviceActivity.class.getName(), intent.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindCloudDeviceActivity.class, intent).setup().get();

        bind.findViewById(R.id.scan_cloud_device_qr).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(bind);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(10001, scan.intent.getIntExtra(ScanActivity.SCAN_FROM_KEY, 0));

        Intent scanned = new Intent().putExtra(BindCloudDeviceActivity.SCAN_QR_CODE_RESULT, "tv-device-42");
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, scanned);
        ShadowLooper.idleMainLooper();

        Intent result = shadow.getNextStartedActivity();
        assertEquals(BindCloudDeviceResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("tv-device-42", result.getStringExtra(BindCloudDeviceActivity.SCAN_QR_CODE_RESULT));
        assertTrue(bind.isFinishing());
    }
}
