package com.tencent.videolite.android.component.publish.common.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter2;
import me.kareluo.imaging.view.SnapshotIMGView;
import start.ShadowMMKV;
import start.ShadowNativeJpegTranscoder;
import start.ShadowNativeMemoryChunk;

/** Job 33's crop page: a picture previewed from the album is cropped by pinching in two-fold, and the preview takes the cropped file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMMKV.class, ShadowNativeMemoryChunk.class, ShadowNativeJpegTranscoder.class,
        ShadowNativeJpegTranscoder.SoLoader.class})
public class PictureCropTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
        PickedPicturePreviewTest.Gallery.pictures.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PickedPicturePreviewTest.Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aPictureCroppedInTheAlbumIsHandedBackAtTheFramedSize() throws Exception {
        File tea = PickedPicturePreviewTest.picture("tea.jpg", Color.rgb(200, 40, 90));
        SnapshotPublishActivity publish = Robolectric.buildActivity(SnapshotPublishActivity.class,
                routed(Robolectric.buildActivity(Activity.class).setup().get(), "zalnetia://pelvania.com/SnapshotPublishActivity")).setup().get();
        RecyclerView photos = publish.findViewById(com.pelvania.yangshipin.app.androidp.R.id.snapshot_publish_photos);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        SnapshotAlbumActivity album = Robolectric.buildActivity(SnapshotAlbumActivity.class, routed(publish, null)).setup().get();

        RecyclerView grid = album.findViewById(R.id.rcv_snapshot_album_select_list);
        PickedPicturePreviewTest.cell(grid, tea).findViewById(R.id.mImgSrc).performClick();
        SnapshotAlbumPicturePreviewActivity preview = Robolectric.buildActivity(SnapshotAlbumPicturePreviewActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        // the user looks at the picture a moment before tapping edit (taps within 300 ms of the clock's start are taken as repeats)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        preview.mBottomView.mTvEdit.performClick();
        Intent crop = shadowOf(preview).getNextStartedActivity();
        IMGPhotoCutActivity cut = Robolectric.buildActivity(IMGPhotoCutActivity.class, crop).setup().visible().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // the fingers pass the gesture's slop at 250 px apart, then spread to twice that: a two-fold zoom frames the middle half
        pinch(cut.snapshotView, 200, 250, 500);
        cut.doneButton.performClick();
        ShadowLooper.idleMainLooper();

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crop.getStringExtra(IMGPhotoCutActivity.EXTRA_IMAGE_SAVE_PATH), size);
        assertEquals(32, size.outWidth);
        assertEquals(24, size.outHeight);
        assertEquals(crop.getStringExtra(IMGPhotoCutActivity.EXTRA_IMAGE_SAVE_PATH), preview.mPicList.get(preview.mCurPos).getPath());
    }

    /** Two fingers put down a span apart across the view's middle, then moved to each further span. */
    private static void pinch(View view, float from, float... spans) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - from / 2, y, 0));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, from));
        for (float span : spans) {
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, y, span));
        }
        float to = spans[spans.length - 1];
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, to));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x - to / 2, y, 0));
    }

    private static MotionEvent event(long down, int action, float x, float y, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x - span / 2;
        at[1].x = x + span / 2;
        at[0].y = y;
        at[1].y = y;
        at[0].pressure = at[1].pressure = 1;
        at[0].size = at[1].size = 1;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The screen that a link (or, when null, the link the activity just started) lands on. */
    private static Intent routed(Activity from, String url) {
        if (url != null) {
            SchemeRouter2.doAction(from, url);
        }
        Intent open = shadowOf(from).getNextStartedActivity();
        return shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
    }
}
