package com.tencent.videolite.android.ui.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.newspaper.TVGuidePosterModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.ui.newspaper.album.TVGuideAlbumActivity;
import com.tencent.videolite.android.ui.newspaper.column.TVGuideColumnActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.route.SchemeRouter;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 8: the TV-guide album route shows the guide's title and videos from the backend, back closes it; a column the backend doesn't know offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class TVGuideTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        // Brings each test past the privacy agreement: consent is stored and the app's start runs
        // once per process, so the screens opened here load their content.
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumShowsTheGuidesVideosAndBackCloses() throws Exception {
        Activity album = open("TVGuideAlbumActivity?dataKey=guide1", TVGuideAlbumActivity.class);
        List<String> texts = texts(album.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("本周电视指南"));
        // A poster's title ends with its "new" mark (a span over placeholder characters).
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("城市夜景延时摄影")));
        // The list's other posters are below the fold here: the adapter holds them.
        RecyclerView list = find(album.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(4, list.getAdapter().getItemCount());
        // Reads the second item's model straight from the SimpleAdapter's data builder, since that
        // poster's views may never have been bound.
        TVGuidePosterModel second = (TVGuidePosterModel) ((SimpleAdapter) list.getAdapter()).getDataBuilder().getContentItems().get(1).getModel();
        assertEquals("山区茶园春采", second.mOriginData.poster.poster.firstLine.text);

        // The clock is moved on a second before the back tap, and the main looper is idled after
        // it, so whatever the click posts has run before isFinishing is read.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        album.findViewById(R.id.back_view_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(album.isFinishing());
    }

    @Test
    public void unknownColumnOffersRetry() throws Exception {
        Activity column = open("TVGuideSectionActivity?dataKey=column9", TVGuideColumnActivity.class);
        assertFalse(column.isFinishing());
        View empty = column.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
    }

    /**
     * Asserting the resolved component first makes a wrong route fail here, rather than later as a
     * missing view.
     */
    private static Activity open(String route, Class<? extends Activity> page) throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/" + route);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        Device.settle();
        return activity;
    }

    /**
     * Depth first, pre-order: returns the view itself if it matches, else the first match among
     * its children in child order, or null when there is none; an outer match wins over one nested
     * inside it.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Appends text only from TextViews that are shown (the view and every ancestor visible and
     * attached), in tree order, so the assertions match what a user would see.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
