/*
 * Exercises the album, edit and publish flow with real MP4 files. Each test writes an MP4 of
 * one-second frames into DCIM and records it in Gallery, a content provider registered under the
 * media store authority, so that the album lists it. pickInAlbum routes to the album, ticks the
 * first cell, taps next and brings up the edit screen with a surface given to its player. The
 * tests check the shown length, then tap OK and either measure the exported file's duration from
 * its movie header, or, when the source is gone, expect a failure toast and no new screen.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.VideoPublishActivity;
import com.pelvania.yangshipin.app.androidp.gpai.edit.VideoEditActivity;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoPublishBean;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 36: upload a video — a video picked in the album is shown with its length on the edit screen and exported for publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class VideoEditTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
        // Gallery.videos is static and outlives a test; clearing it keeps earlier tests' files out
        // of the album.
        Gallery.videos.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Gallery under the media store's authority, so media store queries made by the
        // app are answered by Gallery.query.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aPickedVideoShowsItsLengthAndNextExportsItForPublishing() throws Exception {
        // 12 s is under the limit, so the shown length and the exported duration both stay at 12
        // s.
        video("trip.mp4", 12);
        VideoEditActivity edit = pickInAlbum();
        assertEquals("12S", ((TextView) edit.findViewById(R.id.mTvTime)).getText().toString());

        edit.findViewById(R.id.mBtnEditOk).performClick();
        // The publish intent may not exist right after the click, so await advances the looper and
        // polls for it.
        Intent publish = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(VideoPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The exported file's path comes from the intent, and its header duration must equal the
        // 12000 ms that Gallery reported.
        assertEquals(12_000L, durationMs(publish.getStringExtra(VideoPublishBean.VIDEO_PATH)));
    }

    @Test
    public void aVideoLongerThanTheLimitIsCutToTheLimit() throws Exception {
        // 70 s is over the limit, and both the shown length and the exported file come out at 60
        // s.
        video("match.mp4", 70);
        VideoEditActivity edit = pickInAlbum();
        assertEquals("60S", ((TextView) edit.findViewById(R.id.mTvTime)).getText().toString());

        edit.findViewById(R.id.mBtnEditOk).performClick();
        Intent publish = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(60_000L, durationMs(publish.getStringExtra(VideoPublishBean.VIDEO_PATH)));
    }

    @Test
    public void aVideoGoneBeforeExportShowsTheFailureAndStays() throws Exception {
        File video = video("deleted.mp4", 10);
        VideoEditActivity edit = pickInAlbum();
        assertEquals("10S", ((TextView) edit.findViewById(R.id.mTvTime)).getText().toString());

        // The file is deleted after the edit screen has loaded it, so the album and edit screen
        // saw it but the export finds nothing.
        video.delete();
        edit.findViewById(R.id.mBtnEditOk).performClick();

        assertEquals("视频合成失败", await(ShadowToast::getTextOfLatestToast));
        // Null from getNextStartedActivity means no screen was started after the failure.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the album from its route, ticks the video and taps "next", as the user does; returns the edit screen shown. */
    private static VideoEditActivity pickInAlbum() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/AlbumActivity?topicName=Trips");
        // routed passes the started intent through OpenActivity when it names the router, giving
        // the album's own intent.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, routed(shadowOf(host).getNextStartedActivity())).setup().get();

        RecyclerView grid = album.findViewById(R.id.album_select_list);
        // The grid binds its cells after layout, so the holder at position 0 is polled for until
        // it exists.
        RecyclerView.ViewHolder cell = await(() -> grid.findViewHolderForAdapterPosition(0));
        cell.itemView.findViewById(R.id.mTvCheck).performClick();
        album.findViewById(R.id.mTvNext).performClick();
        // Drains the main looper so the tap on next has started its screen before that intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The intent is read from the application's record of started activities and routed on;
        // its final screen must be the edit screen.
        Intent open = routed(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(VideoEditActivity.class.getName(), open.getComponent().getClassName());
        // Only create runs at first, so the player's TextureView gets its surface before start and
        // resume.
        ActivityController<VideoEditActivity> controller = Robolectric.buildActivity(VideoEditActivity.class, open).create();
        // The screen's display: the player's TextureView gets its surface (Robolectric draws no TextureView).
        ViewGroup player = controller.get().findViewById(R.id.mPlayerContainer);
        TextureView view = (TextureView) player.getChildAt(0);
        // 720 by 1280 is the surface size given to the listener.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        VideoEditActivity edit = controller.start().postCreate(null).resume().visible().get();
        // the user watches for a few seconds before tapping "next" (which takes no tap within 2 s of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return edit;
    }

    /** The router's hop: an intent for OpenActivity is handed on to the screen it names. */
    private static Intent routed(Intent intent) {
        assertNotNull(intent);
        // Intents for any other screen are returned as they are, so callers can pass either kind.
        if (!OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return intent;
        }
        Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
        return shadowOf(router).getNextStartedActivity();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 200 rounds, each advancing the main looper by 50 ms of scheduled time and sleeping
        // 25 ms of real time for other threads. A value must therefore show within 10 s of looper
        // time and about 5 s of wall time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            // Null means not yet, so a supplier must return null until its value is ready.
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }

    private static long durationMs(String path) throws IOException {
        try (IsoFile file = new IsoFile(path)) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            // Multiplies before dividing to keep millisecond precision; for example, a duration of
            // 12000 at timescale 1000 gives 12000 * 1000 / 1000 = 12000 ms.
            return header.getDuration() * 1000L / header.getTimescale();
        }
    }

    /** Puts an MP4 of one-second frames in the device's camera folder and in its media store. */
    private static File video(String name, int seconds) throws IOException {
        // The avc1 entry describes the frames as 640 by 360, the same width and height that
        // Gallery reports.
        VisualSampleEntry entry = new VisualSampleEntry("avc1");
        entry.setWidth(640);
        entry.setHeight(360);
        List<Sample> frames = new ArrayList<>();
        long[] durations = new long[seconds];
        // Each frame holds a single byte, its index cast to a byte; the file's length in time
        // comes from the sample durations, not from the frame data.
        for (int i = 0; i < seconds; i++) {
            frames.add(new SampleImpl(ByteBuffer.wrap(new byte[] {(byte) i}), entry));
        }
        // Every frame lasts 1000 units at timescale 1000, one second, so 12 frames make a 12 s
        // track.
        Arrays.fill(durations, 1000L);
        TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(1000L);
        meta.setWidth(640);
        meta.setHeight(360);
        AbstractTrack track = new AbstractTrack("video") {
            @Override public List<SampleEntry> getSampleEntries() { return Collections.singletonList(entry); }
            @Override public long[] getSampleDurations() { return durations; }
            @Override public TrackMetaData getTrackMetaData() { return meta; }
            // The vide handler marks the track as video.
            @Override public String getHandler() { return "vide"; }
            @Override public List<Sample> getSamples() { return frames; }
            @Override public void close() { }
        };
        // The file goes into the public DCIM folder, and Gallery reports that path in its DATA
        // column.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(new Movie(Collections.singletonList(track))).writeContainer(out.getChannel());
        }
        // Recorded as seconds * 1000, the value that Gallery returns as DURATION; 12 becomes
        // 12000.
        Gallery.videos.put(file, seconds * 1000L);
        return file;
    }

    /** The device's media store: the videos the test put on the device, as the media scanner lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Insertion order is kept, so row ids follow the order in which the test added videos.
         */
        static final Map<File, Long> videos = new LinkedHashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row per recorded video, holding only the projection's columns in the
            // order asked. Selection, its arguments and sortOrder are ignored, so every query gets
            // every video.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Ids start at 1 for the first video and count up in map order.
            long id = 0;
            for (Map.Entry<File, Long> video : videos.entrySet()) {
                id++;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = video.getKey().getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = "video/mp4"; break;
                        case MediaStore.MediaColumns.DURATION: row[i] = video.getValue(); break;
                        case MediaStore.MediaColumns.WIDTH: row[i] = 640; break;
                        case MediaStore.MediaColumns.HEIGHT: row[i] = 360; break;
                        // The bucket id is the hash of the parent folder's path, so all videos in
                        // DCIM share one bucket, named after that folder.
                        case MediaStore.MediaColumns.BUCKET_ID: row[i] = video.getKey().getParent().hashCode(); break;
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = video.getKey().getParentFile().getName(); break;
                        case MediaStore.MediaColumns._ID: row[i] = id; break;
                        // Columns the switch does not handle come back null.
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Nothing is ever stored: insert gives null, and delete and update report no rows, so the
         * only videos listed are those put in through video().
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
