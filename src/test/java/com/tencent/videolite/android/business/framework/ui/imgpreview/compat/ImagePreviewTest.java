/*
 * Builds the preview intent for three remote images with index 1 as the tapped one, starts the
 * preview activity from it, and checks the pager's page count, its selected page and the page
 * indicator. Key-value storage goes to the ShadowMMKV shadow registered in the config.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview.compat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import preview.photo.PreviewLauncher;
import start.ShadowMMKV;

/** Job 39: view an image full-screen — the preview opens on the tapped image of a post's set. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ImagePreviewTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void previewOpensOnTheTappedImageWithAPageIndicator() {
        // A plain activity is the context that the preview intent is built from.
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PreviewImgInfo> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new PreviewImgInfo("https://img.example/p" + i + ".jpg", 800, 600, "jpg"));
        }
        // The fourth argument, 1, is the start index, and the pager's current item must equal it
        // below.
        Intent intent = PreviewLauncher.buildIntentWithPaths(post, ImgPreviewActivityImplV21.class, 1, images, null, "post-1");

        ImgPreviewActivityImplV21 preview = Robolectric.buildActivity(ImgPreviewActivityImplV21.class, intent).setup().get();
        // Runs what setup posted to the main looper before the pager and indicator are read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // With three images in the set, the indicator is expected to show.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.indicator).getVisibility());
    }
}
