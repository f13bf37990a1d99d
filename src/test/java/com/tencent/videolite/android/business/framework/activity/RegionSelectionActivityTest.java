/*
 * Opens the region picker from a link on a tall screen and pumps the HTTP executor and the main
 * looper until the backend regions are shown. It checks the title and one entry. It then clicks
 * the nearest clickable ancestor of the target entry's text and expects that region to become
 * current and the picker to finish. find does a depth-first search for a shown TextView with exact
 * text.
 */
package com.tencent.videolite.android.business.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.regions.Regions;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 28: the region picker shows the backend's regions; choosing one makes it the user's region and closes the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class RegionSelectionActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void choosingARegionMakesItTheUsersRegion() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/RegionSelectionActivity");
        // The link must resolve to RegionSelectionActivity before the activity is built.
        assertEquals(RegionSelectionActivity.class.getName(), intent.getComponent().getClassName());
        RegionSelectionActivity activity = Robolectric.buildActivity(RegionSelectionActivity.class, intent).setup().get();
        // Three rounds alternate between waiting up to ten seconds for an empty task on the HTTP
        // executor and running main-looper work due within one second. This lets work passed
        // between the two finish before views are read.
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        ViewGroup title = activity.findViewById(R.id.title_view_container);
        // The title container's first child is the text view holding the title.
        assertEquals("选择地区", ((TextView) title.getChildAt(0)).getText().toString());
        View root = activity.getWindow().getDecorView();
        assertTrue(find(root, "北京") != null);
        View shanghai = find(root, "上海");
        // The matched text view may have no click listener itself, so the walk climbs parents up
        // to the first view that has one, such as its row.
        while (!shanghai.hasOnClickListeners()) {
            shanghai = (View) shanghai.getParent();
        }

        shanghai.performClick();
        ShadowLooper.idleMainLooper();
        // After the click, the region id the test expects for the clicked entry, 310000, must be
        // the current region.
        assertTrue(Regions.isCurrentRegion("310000"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches depth first and returns the first TextView that is shown and whose text equals the
     * given text exactly; hidden matches are skipped, and null means none was found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        } else if (view instanceof ViewGroup) {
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
