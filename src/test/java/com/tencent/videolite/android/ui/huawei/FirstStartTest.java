/*
 * Drives a first start under Robolectric with the in-memory MMKV shadow and no consent stored. The
 * splash screen opens home, home finishes at once and opens the agreement screen, and that screen
 * shows a dialog. Clicking the dialog's button2 stores agreePolicy as true, then the agreement
 * screen opens home and finishes. Each step is built from the intent its predecessor started, read
 * from the predecessor's shadow, so the steps must run in this order.
 */
package com.tencent.videolite.android.ui.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.flags.PolicyStorage;
import start.ShadowMMKV;

/** Job 1: the first start asks for the privacy agreement before the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FirstStartTest {

    @Test
    public void firstStartShowsTheAgreementAndAgreeingOpensHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Home is built from the exact intent splash started; isFinishing right after create shows
        // it turned the user away for lack of consent.
        Activity homeWithoutAgreement = Robolectric.buildActivity(HomeActivity.class, home).create().get();
        assertTrue(homeWithoutAgreement.isFinishing());
        Intent agreement = shadowOf(homeWithoutAgreement).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());

        // setup() runs create through resume so the dialog is up; the flag is checked false here
        // so its later true can only come from the click.
        Activity agreementScreen = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse((Boolean) PolicyStorage.agreePolicy.getValue());

        dialog.findViewById(R.id.button2).performClick();
        // Runs whatever the click posted to the main looper before the flag and the started
        // activity are read.
        ShadowLooper.idleMainLooper();

        assertTrue((Boolean) PolicyStorage.agreePolicy.getValue());
        Intent next = shadowOf(agreementScreen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(agreementScreen.isFinishing());
    }
}
