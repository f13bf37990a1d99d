package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 43: edit profile, not logged in: the empty user info reads as "under review", so editing the nickname is refused with a hint. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserInformationActivityTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void notLoggedInNicknameEditShowsTheReviewHint() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/UserInformationActivity");
        UserInformationActivity page = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("", page.nick.getText().toString());
        assertEquals(page.getString(R.string.user_info_checking), page.tips.getText().toString());
        assertFalse(page.saveButton.isEnabled());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.nick.performClick();
        ShadowLooper.idleMainLooper();
        CommonDialog hint = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
    }
}
