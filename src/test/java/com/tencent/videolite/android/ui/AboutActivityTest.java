/*
 * Opens AboutActivity through its scheme route. Five logo taps offer a log upload; choosing upload
 * must show the page's loading dialog and pack xlog files into log.zip in the temp log dir. With
 * the device's task list set so the app is in the foreground, the AppUpdate answer shows version
 * 3.1.2 on the page, and tapping that row opens a dialog with its text.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingTipDialog;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import app.eventbus.index.log.impl.LogWriterImpl;

import app.route.SchemeRouter;
import start.Agreed;
import java.util.Collections;

import backend.Backend;
import backend.community.Shown;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 60: About: a newer release of the backend's data is offered as an upgrade; five taps on the logo offer the log upload; choosing upload shows the uploading dialog and packs the app's log files. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AboutActivityTest {

    /**
     * The tests read Backend.LOG, which this rule feeds, through size marks and Shown.await.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fiveLogoTapsOfferLogUploadAndUploadShowsProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Also confirms that the scheme route resolves to AboutActivity.
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/AboutActivity");
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The five taps are made back to back, with no looper idle in between.
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.logo_iv).performClick();
        }
        ShadowLooper.idleMainLooper();
        CommonDialog logDialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(logDialog.isShowing());
        // The neutral button is the upload choice in this dialog.
        logDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The "uploading logs" dialog was shown (offline the upload ends at once and it may be gone again).
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading instanceof LoadingTipDialog);
        // The latest dialog must be the very instance the page keeps in mLoadingDialog.
        assertTrue(uploading == about.mLoadingDialog);

        // The app's log files are packed into log.zip, which the upload then sends.
        File zip = new File(LogTools.getTempLogDir(app), "log.zip");
        // Polls for up to 200 rounds of 25 ms, which is 5 s, idling the looper each round; it
        // stops as soon as log.zip exists, and if the file never appears, opening the ZipFile
        // below throws.
        for (int i = 0; i < 200 && !zip.exists(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        List<String> names = new ArrayList<>();
        // try-with-resources closes the zip after its entry names are read.
        try (ZipFile packed = new ZipFile(zip)) {
            Collections.list(packed.entries()).forEach(e -> names.add(e.getName()));
        }
        // At least one entry must start with LogWriterImpl.LOG_PREFIX and end in .xlog; the full
        // name list is the failure message.
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith(LogWriterImpl.LOG_PREFIX) && n.endsWith(".xlog")));
        // A 压缩失败 toast would mean the packing failed.
        assertNotEquals("压缩失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerReleaseIsOfferedAsUpgrade() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/AboutActivity");
        // The app is in the foreground, as the device's task list tells (the upgrade offers its dialog only then).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The top activity is set to AboutActivity's component, so the task list reports the app
        // in the foreground.
        task.topActivity = intent.getComponent();
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // The mark makes the wait below match only the AppUpdate request this page sends.
        int mark = Backend.LOG.size();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        Shown.await(mark, "AppUpdate");
        // The upgrade row shows the version 3.1.2 taken from the AppUpdate answer.
        assertEquals("发现新版本3.1.2", ((TextView) about.findViewById(R.id.mTvUpgradeContent)).getText().toString());

        about.findViewById(R.id.mRlUpgrade).performClick();
        ShadowLooper.idleMainLooper();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // Collects every text under the dialog's decor view, so the checks below do not depend on
        // its layout ids.
        String shown = Shown.texts(upgrade.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("新版本3.1.2上线") && shown.contains("修复了已知问题，播放更流畅"));
    }
}
