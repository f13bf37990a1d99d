/*
 * Posts a picture snapshot as a logged-in user, then opens its detail page through the router and
 * deletes it from the more panel after confirming. The backend must log the delete call, and
 * reopening the page must meet a refused answer. A snapshot with a fixed id, written by someone
 * else, is opened last, and its more panel must not list the delete entry. detail waits for the
 * named backend answer, more opens the panel dialog, texts lays a dialog out to read its strings,
 * and click finds and taps an entry by its text.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.album.permission.MediaPreviewLauncher;
import app.route.SchemeRouter2;
import backend.Backend;
import backend.Store;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 38: the writer deletes his snapshot from its page's more panel; another's snapshot offers no delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotDeleteTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theWriterDeletesHisSnapshotAndNoOneElseCan() throws Exception {
        // Logs in on a throwaway activity before the publish page exists, so the post is made as
        // that user.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/street.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG is written so the snapshot has a real, decodable picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewLauncher.openPreview(album, 2, null, "SnapshotPublishActivity", photo.getPath());
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        LoggedIn.settle();
        publish.mTitle.setText("街角");
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.snapshot_publish_publish).performClick();
        Shown.await(mark, "SnapshotPostInfo");
        // The post id comes from the backend, read from the snapshot it stored first.
        String postId = Store.<JsonObject>of("community/snapshots").get(0).get("postId").getAsString();

        Activity page = detail(postId, "GetSnapshotDetail");
        // The delete label comes from the app's own resources, so both checks follow that string.
        String delete = page.getString(R.string.oper_delete);
        Dialog more = more(page);
        mark = Backend.LOG.size();
        click(more, delete);
        // Delete asks again in a second dialog, and only the confirm button there sends the delete
        // call.
        click(ShadowDialog.getLatestDialog(), "确定");
        Shown.await(mark, "SnapshotDel");
        // The log slice from the mark is shown in the message, so a failure lists the calls that
        // were made.
        assertTrue(Backend.LOG.toString(), Backend.LOG.subList(mark, Backend.LOG.size()).contains("SnapshotDel"));
        // Reopening the same id must now meet the refused detail answer, or the wait fails.
        detail(postId, "GetSnapshotDetail refused");

        assertFalse(texts(more(detail("s6000001", "GetSnapshotDetail"))).contains(delete));
    }

    /** The snapshot's page, opened through the app's router, once the stand-in has answered as expected. */
    private static Activity detail(String snapshotId, String answered) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The snapshot id travels in the link's query.
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapShotDetailActivity?snapshotId=" + snapshotId);
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        // The mark is taken before building, so the wait sees the detail call made during setup.
        int mark = Backend.LOG.size();
        Activity page = Robolectric.buildActivity(SnapshotPicTxtDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        Shown.await(mark, answered);
        return page;
    }

    /** The page's more panel, opened from its header's button. */
    private static Dialog more(Activity page) throws Exception {
        // The header button opens the panel, which is then the latest dialog.
        page.findViewById(R.id.share_detail_btn).performClick();
        LoggedIn.settle();
        return ShadowDialog.getLatestDialog();
    }

    private static java.util.List<String> texts(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // Exact width with height AT_MOST 2000 lets the dialog keep its natural height, which is
        // then used for the layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return Shown.texts(root);
    }

    /** Clicks the dialog's entry that shows the text (its clickable view). */
    private static void click(Dialog dialog, String text) throws Exception {
        // texts also lays the dialog out; listing them in the message shows what it held when the
        // text is missing.
        assertTrue(texts(dialog).toString(), texts(dialog).contains(text));
        View entry = find(dialog.getWindow().getDecorView(), text);
        // The matched TextView may carry no listener, so parents are climbed to the view that
        // handles the tap.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        LoggedIn.settle();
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
