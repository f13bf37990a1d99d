package com.tencent.videolite.android.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.personalcenter.ui.NewSettingActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.datamodel.cctvjce.GetCloudBucketConfigResponse;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import app.config.flags.PolicyStorage;
import backend.Backend;
import start.Agreed;
import start.FeedView;
import start.WithBackend;

/**
 * Job 55's screenshot share: on the home page, a system screenshot (a new row in the media store, its
 * observers told) opens the share dialog with that picture and the share picture composed from it; its
 * switch opens the settings, where turning auto share off stops the dialog for the next screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotShareTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Shots.class, MediaStore.AUTHORITY);
        // The cloud config (no part of the backend stand-in serves it): screenshot share on for the home tabs.
        Backend.register("GetCloudBucketConfig", (request, head) -> {
            Map<String, String> data = new HashMap<>();
            data.put("screenshot_share", "[{\"scene_type\":\"index_tab\",\"scene_name\":\"home\",\"main_text\":\"Shot\"}]");
            return new GetCloudBucketConfigResponse(0, "", "1", new HashMap<>(), data);
        });
    }

    @Test
    public void aScreenshotOpensItsShareDialogUntilAutoShareIsTurnedOff() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        FeedView.settle();
        // the start may ask for the config before the test serves it; the app asks again 5 min on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        FeedView.settle();

        File shot = screenshot(home, "Screenshot_1.png");
        ScreenshotShareDialog dialog = home.screenshotShareDialog;
        assertTrue(dialog.isShowing());
        assertEquals(shot.getPath(), dialog.mImageUrl);
        assertEquals(64, ((BitmapDrawable) dialog.ivImage.getDrawable()).getBitmap().getWidth());
        assertTrue(new File(dialog.mShareImageUrl).length() > 0);
        // no WeChat, QQ or Weibo on the device: their channels are hidden
        assertEquals(View.GONE, dialog.llWX.getVisibility());
        assertEquals(View.GONE, dialog.llQQ.getVisibility());
        assertEquals(View.GONE, dialog.llWeiBo.getVisibility());

        // its switch opens the settings, where auto share is turned off
        dialog.tvSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        if (OpenActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(Robolectric.buildActivity(OpenActivity.class, next).create().get()).getNextStartedActivity();
        }
        ActivityController<NewSettingActivity> settings = Robolectric.buildActivity(NewSettingActivity.class, next).setup();
        settings.get().findViewById(R.id.setting_share_switch).performClick();
        settings.pause().stop().destroy();
        dialog.tvCancel.performClick();
        assertFalse(dialog.isShowing());

        // the store's observer lets a change through only 500 ms (wall clock) after the previous one
        Thread.sleep(600);
        screenshot(home, "Screenshot_2.png");
        assertSame(dialog, home.screenshotShareDialog);
        assertFalse(dialog.isShowing());
    }

    /** The system's screenshot: the picture saved, its row in the media store, the store's observers told. */
    private static File screenshot(Activity page, String name) throws Exception {
        File dir = new File(page.getCacheDir(), "Pictures/Screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        Shots.path = file.getPath();
        Shots.taken = System.currentTimeMillis();
        page.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeedView.settle();
        return file;
    }

    /** The device's media store: its newest picture. */
    public static class Shots extends ContentProvider {
        static String path;
        static long taken;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA: row[i] = path; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/png"; break;
                    case MediaStore.MediaColumns.DATE_TAKEN: row[i] = taken; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
