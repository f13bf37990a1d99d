/*
 * Runs a video snapshot end to end under Robolectric. Each test writes a real MP4 with mp4parser
 * and lists it through Gallery, a content provider registered under the media store authority, so
 * the album finds it as it would a scanned video. pickInAlbum goes from the publish page to the
 * album, ticks the video, taps next, and brings the editor up with a surface for its player. The
 * first test exports, checks the exported length, gives the decoder a cover frame and publishes,
 * then looks for the uploaded bytes on disk. The second deletes the file before export and expects
 * a failure toast with the editor left open.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import app.route.SchemeRouter2;
import backend.Backend;
import backend.Store;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 38: a video snapshot: a video picked in the snapshot album opens the snapshot editor with its length, "next" exports it to the publish page, and it is stored and posted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotVideoEditTest {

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
        Agreed.agree(RuntimeEnvironment.getApplication());
        // Gallery.videos is static, so it is cleared before each test or videos from an earlier
        // test would still be listed.
        Gallery.videos.clear();
        // Granting storage up front keeps the album from opening its permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Media store queries from the album now reach Gallery, so they see only the videos the
        // test wrote.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aPickedVideoIsEditedExportedAndPosted() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        // Twelve one-second frames make a 12 s file, which the editor shows as 12S.
        video("street.mp4", 12);
        SnapshotVideoEditActivity edit = pickInAlbum();
        assertEquals("12S", ((TextView) edit.findViewById(R.id.tv_snapshot_time)).getText().toString());

        // The export finishes after the tap, so the started intent is polled from the application
        // shadow by await, then passed through the router hop.
        edit.findViewById(R.id.iv_snapshot_ok).performClick();
        Intent next = routed(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals(SnapshotPublishActivity.class.getName(), next.getComponent().getClassName());
        // The publish page gets mediaType "1" and a JSON array of paths; the first path is the
        // exported file.
        assertEquals("1", next.getStringExtra("mediaType"));
        String exported = new Gson().fromJson(next.getStringExtra("mediaBeanList"), String[].class)[0];
        // Read from the exported file's own movie header, so this checks that the export kept all
        // 12 s.
        assertEquals(12_000L, durationMs(exported));

        // the device's decoder: the frame the publish page takes as the cover (0.5 s in)
        ShadowMediaMetadataRetriever.addFrame(exported, 500_000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class, next).setup().get();
        LoggedIn.settle();
        publish.mTitle.setText("街景");
        // Marks the log before publishing, so the wait below sees only the create call this tap
        // causes.
        int mark = Backend.LOG.size();
        publish.findViewById(R.id.snapshot_publish_publish).performClick();
        Shown.await(mark, "SnapshotCreate");

        JsonObject posted = Store.<JsonObject>of("community/snapshots").get(0);
        assertEquals("街景", posted.get("title").getAsString());
        // The upload's stored name is not known here, so every regular file under files/cos is
        // compared byte for byte with the export.
        byte[] bytes = Files.readAllBytes(new File(exported).toPath());
        try (Stream<java.nio.file.Path> stored = Files.walk(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cos").toPath())) {
            assertTrue(stored.filter(Files::isRegularFile).anyMatch(path -> {
                try {
                    return Arrays.equals(bytes, Files.readAllBytes(path));
                } catch (IOException e) {
                    // IOException cannot leave the lambda, so it is rethrown as an AssertionError
                    // and fails the test.
                    throw new AssertionError(e);
                }
            }));
        }
    }

    @Test
    public void aVideoGoneBeforeExportShowsTheFailureAndStays() throws Exception {
        // An 8 s video, so the editor shows 8S before the file is removed.
        File video = video("gone.mp4", 8);
        SnapshotVideoEditActivity edit = pickInAlbum();
        assertEquals("8S", ((TextView) edit.findViewById(R.id.tv_snapshot_time)).getText().toString());

        // Deleting after the editor has loaded leaves its length on screen but gives the export
        // nothing to read.
        video.delete();
        edit.findViewById(R.id.iv_snapshot_ok).performClick();

        // await returns the first non-null toast text, so the comparison waits until the export
        // has failed.
        assertEquals("视频合成失败", await(ShadowToast::getTextOfLatestToast));
        // Nothing started and the editor not finishing means the user stays in the editor after
        // the failure.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(edit.isFinishing());
    }

    /** From the publish page's "+", as the user does: the snapshot album, the video ticked, "next"; returns the editor shown. */
    private static SnapshotVideoEditActivity pickInAlbum() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapshotPublishActivity");
        // The publish page is reached through the router like a real link, so it gets the same
        // intent the app would build.
        SnapshotPublishActivity start = Robolectric.buildActivity(SnapshotPublishActivity.class, routed(shadowOf(host).getNextStartedActivity())).setup().get();
        RecyclerView photos = start.findViewById(R.id.snapshot_publish_photos);
        // The tile at position 0 starts the album, whose intent is read from the publish page's
        // shadow next.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SnapshotAlbumActivity album = Robolectric.buildActivity(SnapshotAlbumActivity.class, routed(shadowOf(start).getNextStartedActivity())).setup().get();

        // The grid fills only after the album's media query returns, so the check box is polled;
        // the first row that has one is taken.
        RecyclerView grid = album.findViewById(R.id.rcv_snapshot_album_select_list);
        View check = await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View found = grid.getChildAt(i).findViewById(R.id.mTvCheck);
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next button in the video bottom bar starts the editor; its intent lands on the
        // application shadow.
        album.findViewById(R.id.video_bottom_select).findViewById(R.id.mTvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = routed(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SnapshotVideoEditActivity.class.getName(), open.getComponent().getClassName());
        // The editor is only created here, because its TextureView must get a surface between
        // create and start, and Robolectric never provides one.
        ActivityController<SnapshotVideoEditActivity> controller = Robolectric.buildActivity(SnapshotVideoEditActivity.class, open).create();
        // The screen's display: the player's TextureView gets its surface (Robolectric draws no TextureView).
        ViewGroup player = controller.get().findViewById(R.id.mPlayerContainer);
        TextureView view = (TextureView) player.getChildAt(0);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        // The rest of the lifecycle; postCreate(null) matches a fresh start with no saved state.
        SnapshotVideoEditActivity edit = controller.start().postCreate(null).resume().visible().get();
        // the user watches for a few seconds before tapping "next" (which takes no tap within 2 s of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return edit;
    }

    /** The router's hop: an intent for OpenActivity is handed on to the screen it names. */
    private static Intent routed(Intent intent) {
        // A null intent means nothing was started, so the test fails here with an assertion rather
        // than a NullPointerException below.
        assertNotNull(intent);
        // An intent already aimed at a screen is returned as it is, so any started intent can be
        // passed in.
        if (!OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return intent;
        }
        Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
        return shadowOf(router).getNextStartedActivity();
    }

    /**
     * Up to 200 rounds, each advancing the main looper 50 ms and then sleeping 25 ms of real time
     * so other threads can progress. That gives up after 10 s of looper time and at least 5 s of
     * wall time, throwing AssertionError.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }

    /**
     * Duration in timescale units times 1000 over the timescale, multiplied first to keep the
     * fraction; 12000 at a timescale of 1000 gives 12000 ms.
     */
    private static long durationMs(String path) throws IOException {
        try (IsoFile file = new IsoFile(path)) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000L / header.getTimescale();
        }
    }

    /** Puts an MP4 of one-second frames in the device's camera folder and in its media store. */
    private static File video(String name, int seconds) throws IOException {
        // Each frame is one byte holding its index under an avc1 640x360 entry, so the container
        // and its timing are exact while the frames are not real pictures.
        VisualSampleEntry entry = new VisualSampleEntry("avc1");
        entry.setWidth(640);
        entry.setHeight(360);
        List<Sample> frames = new ArrayList<>();
        long[] durations = new long[seconds];
        for (int i = 0; i < seconds; i++) {
            frames.add(new SampleImpl(ByteBuffer.wrap(new byte[] {(byte) i}), entry));
        }
        // Every frame lasts 1000 units at a timescale of 1000, one second each, so seconds frames
        // give a track seconds long.
        Arrays.fill(durations, 1000L);
        TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(1000L);
        meta.setWidth(640);
        meta.setHeight(360);
        // A minimal track built from the entry, durations and frames above; the "vide" handler
        // makes it a video track.
        AbstractTrack track = new AbstractTrack("video") {
            @Override public List<SampleEntry> getSampleEntries() { return Collections.singletonList(entry); }
            @Override public long[] getSampleDurations() { return durations; }
            @Override public TrackMetaData getTrackMetaData() { return meta; }
            @Override public String getHandler() { return "vide"; }
            @Override public List<Sample> getSamples() { return frames; }
            @Override public void close() { }
        };
        // The file goes in the public DCIM folder, the path that Gallery then reports for it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(new Movie(Collections.singletonList(track))).writeContainer(out.getChannel());
        }
        // The length is recorded in milliseconds for Gallery's DURATION column; 12 becomes 12000.
        Gallery.videos.put(file, seconds * 1000L);
        return file;
    }

    /** The device's media store: the videos the test put on the device, as the media scanner lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * A LinkedHashMap keeps the order the videos were added, which fixes their row order and
         * ids.
         */
        static final Map<File, Long> videos = new LinkedHashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has exactly the columns the caller asked for, in its order.
            MatrixCursor cursor = new MatrixCursor(projection);
            long id = 0;
            for (Map.Entry<File, Long> video : videos.entrySet()) {
                // Ids start at 1 and follow map order.
                id++;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = video.getKey().getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = "video/mp4"; break;
                        case MediaStore.MediaColumns.DURATION: row[i] = video.getValue(); break;
                        case MediaStore.MediaColumns.WIDTH: row[i] = 640; break;
                        case MediaStore.MediaColumns.HEIGHT: row[i] = 360; break;
                        // The bucket id is the hash of the parent path and its name is the folder
                        // name, so videos in one folder form one album bucket.
                        case MediaStore.MediaColumns.BUCKET_ID: row[i] = video.getKey().getParent().hashCode(); break;
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = video.getKey().getParentFile().getName(); break;
                        case MediaStore.MediaColumns._ID: row[i] = id; break;
                        // Any other requested column is null.
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only query is served; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
