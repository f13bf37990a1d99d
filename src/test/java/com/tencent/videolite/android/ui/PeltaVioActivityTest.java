/*
 * Opens the match centre through its scheme URL, waits for the feed requests, checks that the
 * error or empty container is hidden and that the visible text includes both team names, then
 * clicks the back button and expects the activity to finish. Waiting works as in the other screen
 * tests: an empty task queued on the request pool is awaited, and one second of main-looper time
 * is idled, four times. The texts helper gathers the text of every shown TextView in the window,
 * depth first.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 26: the match centre shows its tabs and the games of the first, by day; the back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class PeltaVioActivityTest {

    /**
     * Wraps the test, so the match centre's requests are answered by the backend.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void matchCentreShowsTheGamesAndBackCloses() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/PeltaVioActivity");
        assertEquals(PeltaVioActivity.class.getName(), intent.getComponent().getClassName());
        PeltaVioActivity activity = Robolectric.buildActivity(PeltaVioActivity.class, intent).setup().get();
        // Four rounds of waiting and idling, so requests queued from the main thread after earlier
        // replies are also answered before the checks.
        for (int i = 0; i < 4; i++) {
            // The empty task finishes only after every request queued before it on the pool, and
            // the timed get fails the test instead of hanging.
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        // A hidden error or empty container shows the games loaded; the team names below confirm
        // what was shown.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_or_error_container).getVisibility());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("红星队"));
        assertTrue(texts.toString(), texts.contains("雄鹰队"));

        activity.findViewById(R.id.match_center_black_back_btn).performClick();
        ShadowLooper.idleMainLooper();
        // isFinishing is already true once finish() is called, so the activity need not be torn
        // down to pass.
        assertTrue(activity.isFinishing());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
