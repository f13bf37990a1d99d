/*
 * Drives one snapshot publish from start to finish under Robolectric. A user is signed in and a
 * small PNG is written under the app's external files directory. The intent the album preview
 * launcher starts is used to build the publish activity, and the test sets a title and clicks
 * publish. It waits for the post command in the backend log, then compares the stored image's
 * bytes with the photo's. Last, it routes a detail link through the scheme router and OpenActivity
 * and checks that the detail page shows the title.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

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
import java.nio.file.Files;
import java.util.List;

import app.album.permission.MediaPreviewLauncher;
import app.route.SchemeRouter2;
import backend.Backend;
import backend.Store;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 38: a snapshot with a photo picked in the album is uploaded to storage, posted, and shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotUploadTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void photoSnapshotIsStoredPostedAndShows() throws Exception {
        // Signs in before the publish page is built, using a bare FragmentActivity as the host the
        // helper needs.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/street.png");
        // The DCIM subdirectory may not exist yet under the external files directory, and
        // FileOutputStream does not create parent directories.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 ARGB bitmap compressed to PNG at quality 100 gives real image bytes, which
            // the byte-for-byte comparison further down checks against the uploaded copy.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the album's "next" hands on for the picked photo
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewLauncher.openPreview(album, 2, null, "SnapshotPublishActivity", photo.getPath());
        // Under Robolectric the album activity only records the intent the launcher started, and
        // its shadow hands that intent over to build the publish activity.
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        LoggedIn.settle();
        publish.mTitle.setText("街角");
        // The mark is the log size before the click; it is passed to Shown.await together with the
        // command name to wait for.
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.snapshot_publish_publish).performClick();
        Shown.await(mark, "SnapshotPostInfo");

        // The first record in the community/snapshots store is read as the post that was just
        // made.
        JsonObject posted = Store.<JsonObject>of("community/snapshots").get(0);
        String stored = posted.getAsJsonArray("images").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The stored imageUrl is parsed as a Uri whose path is a local file, so upload success
        // means the same bytes as the picked photo.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(Uri.parse(stored).getPath()).toPath()));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapShotDetailActivity?snapshotId=" + posted.get("postId").getAsString());
        // The router activity is only created; the intent it starts toward the detail page is then
        // read from its shadow.
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        // The mark is taken again so the next wait looks for GetSnapshotDetail after the detail
        // page opens.
        mark = Backend.LOG.size();
        SnapshotPicTxtDetailActivity page = Robolectric.buildActivity(SnapshotPicTxtDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        Shown.await(mark, "GetSnapshotDetail");
        // Texts are gathered from the whole decor view, and the list itself becomes the failure
        // message.
        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("街角"));
    }
}
