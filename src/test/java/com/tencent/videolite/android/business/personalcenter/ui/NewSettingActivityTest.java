/*
 * Drives the settings and privacy screens through scheme links and checks what they store. The
 * first test clicks the autoplay switch twice, answering its confirmation dialog once with each
 * button, then clicks the background-play switch, reading the KvConfig values after each step. The
 * second test logs a user in, opens the privacy page and turns one switch off through its dialog.
 * It waits for the backend request that records the change, then reopens the page to read the
 * switch back. privacyRow scrolls through the list one position at a time because a RecyclerView
 * binds only the rows it has laid out.
 */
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
import com.tencent.videolite.android.business.personalcenter.simpledata.PrivacySwitchSettingModel;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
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
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 59: settings: autoplay on mobile data needs a confirmation, given by the button that names it; background play switches off at once; a privacy switch turned off is kept on the backend for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NewSettingActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void autoplayIsStoredOnlyAfterConfirmingAndBackgroundPlayTurnsOff() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/NewSettingActivity");
        // Checking the resolved component first shows that the link itself, not just the class,
        // reaches this page.
        assertEquals(NewSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(NewSettingActivity.class, intent).setup().get();

        // Autoplay on mobile data starts off. Clicking the switch only opens the dialog and leaves
        // the value unchanged.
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

        // The buttons below are clicked on the dialog object fetched after the first click, so
        // this relies on the page showing that same dialog again.
        settings.findViewById(R.id.setting_auto_play_switch).performClick();
        ShadowLooper.idleMainLooper();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the negative button, the one naming both networks, turns autoplay on mobile data
        // on, and that click also closes the dialog.
        assertTrue(KvConfig.operatorAutoPlayStatus.get());
        assertFalse(dialog.isShowing());

        // Background play starts on, and a single click turns it off with no dialog in between.
        assertTrue(KvConfig.isBackgroundPlay.get());
        settings.findViewById(R.id.setting_background_play_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(KvConfig.isBackgroundPlay.get());
    }

    /** The row of the privacy page's list that shows the switch of that type, laid out. */
    private static RecyclerView.ViewHolder privacyRow(Activity page, int type) {
        RecyclerView list = page.findViewById(R.id.root);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // This is null when the position was not laid out, and such a position is skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.getTag() instanceof PrivacySwitchSettingModel
                    && ((PrivacySwitchSettingModel) row.itemView.getTag()).type == type) {
                return row;
            }
        }
        throw new AssertionError("no privacy switch of type " + type);
    }

    @Test
    public void privacySwitchTurnedOffIsKeptForTheUser() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000001");
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/PrivacyAuthoritySettingsActivity");
        // The log size taken before the page opens is a mark. Shown.await waits for a PersonalConf
        // request logged after it, so requests from earlier steps cannot satisfy the wait.
        int mark = Backend.LOG.size();
        Activity privacy = Robolectric.buildActivity(PrivacyAuthoritySettingsActivity.class, intent).setup().get();
        Shown.await(mark, "PersonalConf");
        RecyclerView.ViewHolder recommend = privacyRow(privacy, 1);
        // The switch of type 1 is on as first loaded from the backend.
        assertTrue(((PrivacySwitchSettingModel) recommend.itemView.getTag()).switchOn);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        recommend.itemView.findViewById(R.id.setting_switch).performClick();
        ShadowLooper.idleMainLooper();
        mark = Backend.LOG.size();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shown.await(mark, "PersonalConfFix");

        mark = Backend.LOG.size();
        // A new page instance loads the switches from the backend again, so the off state read
        // here comes from what was stored, not from the first page's memory.
        Activity again = Robolectric.buildActivity(PrivacyAuthoritySettingsActivity.class, intent).setup().get();
        Shown.await(mark, "PersonalConf");
        assertFalse(((PrivacySwitchSettingModel) privacyRow(again, 1).itemView.getTag()).switchOn);
    }
}
