/*
 * Checks the activity sheet on the snapshot publish page against the in-test backend. A logged-in
 * user gets a real PNG on disk and reaches the publish page through the media preview launcher.
 * The sheet is opened, the test waits for the activity list call, and the sheet's dialog is laid
 * out so its texts can be read. Tapping one entry must put that name, hash-tagged, in the page's
 * activity field, and publishing must store a snapshot carrying that activity's id.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.album.permission.MediaPreviewLauncher;
import backend.Backend;
import backend.Store;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: the snapshot publish page's activity sheet lists the stand-in's activities, and the one picked goes with the snapshot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotActivitySheetTest {

    /**
     * The rule brings up the backend whose call log and store the test reads.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // Runs after the handler is set, so anything thrown on start threads is only printed.
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activityPickedInTheSheetGoesWithTheSnapshot() throws Exception {
        // Logs in on a throwaway activity before the publish page exists, so the page starts as
        // that user.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/tea.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG is written so the page has a real, decodable file to show.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent the launcher starts on album is read back and used to build the publish page.
        MediaPreviewLauncher.openPreview(album, 2, null, "SnapshotPublishActivity", photo.getPath());
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        LoggedIn.settle();

        // Backend.LOG only grows; its size before the click is the mark from which Shown.await
        // looks for the named call, so earlier entries cannot satisfy the wait.
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.snapshot_publish_activity).performClick();
        Shown.await(mark, "SnapshotActList");
        DialogFragment sheet = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("SnapshotPublishActivityBottomSheetDialog");
        View root = sheet.getDialog().getWindow().getDecorView();
        // The dialog's views are not laid out until measured; 1080x2000 exactly gives the list
        // room to bind its rows so their texts exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        List<String> texts = Shown.texts(root);
        assertTrue(texts.toString(), texts.contains("城市随手拍") && texts.contains("春茶季"));

        View entry = find(root, "春茶季");
        // The matched TextView may carry no listener; climbing parents reaches the row that
        // handles the tap.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        LoggedIn.settle();
        // The picked activity shows in the field with a leading '#'.
        assertEquals("#春茶季", publish.mActivityView.getText().toString());

        publish.mTitle.setText("新茶");
        mark = Backend.LOG.size();
        publish.findViewById(R.id.snapshot_publish_publish).performClick();
        Shown.await(mark, "SnapshotCreate");
        // The snapshot just posted is read back from the backend's store at index 0.
        JsonObject posted = Store.<JsonObject>of("community/snapshots").get(0);
        assertEquals("a8000002", posted.get("actId").getAsString());
    }

    /**
     * Depth-first, children in order; returns the first TextView whose whole text equals text, or
     * null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
