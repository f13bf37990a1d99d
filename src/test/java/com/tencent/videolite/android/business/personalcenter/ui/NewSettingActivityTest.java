package com.tencent.videolite.android.business.personalcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.flags.KvConfig;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 59: settings: autoplay on mobile data needs a confirmation, given by the button that names it; background play switches off at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NewSettingActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void autoplayIsStoredOnlyAfterConfirmingAndBackgroundPlayTurnsOff() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/NewSettingActivity");
        assertEquals(NewSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(NewSettingActivity.class, intent).setup().get();

        assertFalse(KvConfig.operatorAutoPlayStatus.get());
        settings.findViewById(R.id.setting_auto_play_switch).performClick();
        ShadowLooper.idleMainLooper();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(KvConfig.operatorAutoPlayStatus.get());
        assertEquals("仅WiFi下", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("WiFi和移动网络", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // "WiFi only" leaves autoplay on mobile data off
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(KvConfig.operatorAutoPlayStatus.get());

        settings.findViewById(R.id.setting_auto_play_switch).performClick();
        ShadowLooper.idleMainLooper();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(KvConfig.operatorAutoPlayStatus.get());
        assertFalse(dialog.isShowing());

        assertTrue(KvConfig.isBackgroundPlay.get());
        settings.findViewById(R.id.setting_background_play_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(KvConfig.isBackgroundPlay.get());
    }
}
