/*
 * Opens UserInformationActivity through its route in three cases. Logged out, the nickname is
 * empty, the tips show user_info_checking, save is disabled, and a tap on the nickname shows a
 * CommonDialog. Logged in, a blank nickname is not sent, while a new one is saved, toasted, and
 * returned by a fresh user info request. In the crop case, the crop screen writes a JPEG from the
 * cache dir to a second file. NATIVE graphics mode gives real bitmap encoding, and @After forgets
 * the session so a login does not carry into the next test.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.ui.view.CircleShadowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.photo.PhotoUtils;
import backend.Backend;
import app.route.SchemeRouter;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/**
 * Job 43: edit profile, not logged in: the empty user info reads as "under review", so editing the nickname is
 * refused with a hint; logged in, an empty nickname is not sent and a new one is saved and shows on the mine tab;
 * the crop screen the page starts returns the cropped photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMMKV.class)
public class UserInformationActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
    }

    @Before
    public void agree() {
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
        // The Robolectric clock moves one second on before the tap, as it does before the save tap
        // in the logged-in test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.nick.performClick();
        ShadowLooper.idleMainLooper();
        // The hint is the latest dialog the shadows recorded; the cast fails if it is not a
        // CommonDialog.
        CommonDialog hint = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
    }

    @Test
    public void cropScreenWritesTheCroppedPhotoAndReturnsIt() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/UserInformationActivity");
        UserInformationActivity page = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        File photo = new File(page.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64 by 48 ARGB bitmap, JPEG-encoded at quality 90, serves as the source photo the
            // crop screen reads.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File cropped = new File(page.getCacheDir(), "photoCore.jpg");
        // The crop screen is started for a result with the page's CODE_RESULT_REQUEST; the shadow
        // records the intent rather than starting it.
        PhotoUtils.startCropActivity(page, photo.getPath(), cropped.getPath(), 1, 1, 480, 480,
                CircleShadowView.ShadowShape.SHAPE_CIRCLE, UserInformationActivity.CODE_RESULT_REQUEST);
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        // visible() attaches the window, so the crop views are laid out before the pick button is
        // tapped.
        PhotoSimpleCropActivity cropPage = Robolectric.buildActivity(PhotoSimpleCropActivity.class, crop).setup().visible().get();
        ShadowLooper.idleMainLooper();
        cropPage.findViewById(R.id.crop_photo_pick).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(cropPage).getResultCode());
        // The cropped file exists and holds bytes, so the crop was written to the target path.
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void newNicknameIsSavedAndShowsOnTheMineTab() throws Exception {
        // Splash and home are built first, so the login has a home activity to run from.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000003");
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/UserInformationActivity");
        UserInformationActivity page = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        LoggedIn.settle();
        // The nickname comes from the logged-in account's user info.
        assertEquals("小溪", page.nick.getText().toString());

        // A nickname of only spaces counts as empty: ModifyUserInfo is never sent, and the page
        // stays open.
        page.nick.setText("  ");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.saveButton.performClick();
        LoggedIn.settle();
        assertFalse(Backend.LOG.contains("ModifyUserInfo"));
        assertFalse(page.isFinishing());

        page.nick.setText("溪水长流");
        // The save button takes no second tap within half a second (by the wall clock).
        Thread.sleep(600);
        page.saveButton.performClick();
        LoggedIn.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // The account's user info, which the mine tab shows (PersonalCenterTest), now carries the new name.
        com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper[] info =
                new com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper[1];
        // The one-element array holds the callback's result, since a lambda may only capture
        // effectively final locals.
        new com.tencent.videolite.android.account.data.AccountUserInfoDataCenter().requestUserInfo(wrapper -> info[0] = wrapper);
        LoggedIn.settle();
        assertEquals("溪水长流", info[0].accountUserInfo.strNick);
        // The age is still the account's own, so saving the nickname left the other fields as they
        // were.
        assertEquals("22岁", info[0].accountUserInfo.strAge);
    }
}
