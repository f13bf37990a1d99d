package com.tencent.videolite.android.business.framework.ui.imgpreview.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import preview.photo.PreviewLauncher;
import start.ShadowMMKV;
import start.ShadowNativeJpegTranscoder;
import start.ShadowNativeMemoryChunk;

/**
 * Job 39 for a local file (its path, as the app's local callers give it): a photo on the device's
 * storage shows full-screen; a file that isn't there shows the page's load-failed state. Real
 * graphics: the host's windows are shown (the image view loads only when it is) and the decoder
 * reuses Fresco's pooled bitmaps as a device does; the page reads the file's size through the real
 * BitmapFactory, which needs java.io opened to the host (surefire argLine).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMMKV.class, ShadowNativeMemoryChunk.class, ShadowNativeJpegTranscoder.class,
        ShadowNativeJpegTranscoder.SoLoader.class})
public class LocalImagePreviewTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPhotoOnTheDeviceShowsFullScreen() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "picked.jpg");
        photo.getParentFile().mkdirs();
        Bitmap pixels = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        pixels.eraseColor(Color.rgb(200, 40, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            pixels.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        PhotoDraweeView view = preview(photo.getPath());
        assertTrue(view.getHierarchy().hasImage());

        // the image fades in over the hierarchy's fade duration; the screen then shows the photo
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.draw(new Canvas(screen));
        assertEquals(BitmapFactory.decodeFile(photo.getPath()).getPixel(32, 24), screen.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    @Test
    public void aMissingFileShowsTheLoadFailedState() throws Exception {
        PhotoDraweeView view = preview(Environment.getExternalStorageDirectory() + "/DCIM/gone.jpg");
        assertEquals(R.drawable.bg_img_preview_load_failed, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    /** Opens the preview on one image and waits for the image pipeline's answer. */
    private static PhotoDraweeView preview(String url) throws InterruptedException {
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PreviewImgInfo> images = new ArrayList<>();
        images.add(new PreviewImgInfo(url, 0, 0, "jpg"));
        Intent intent = PreviewLauncher.buildIntentWithPaths(post, ImgPreviewActivityImplV21.class, 0, images, null, "");
        ImgPreviewActivityImplV21 preview = Robolectric.buildActivity(ImgPreviewActivityImplV21.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        PhotoDraweeView view = ((VPNormalImgLLayout) pager.findViewWithTag(0)).getPhotoDraweeView();
        for (int i = 0; i < 100 && !view.getHierarchy().hasImage() && view.getBackground() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return view;
    }
}
