/*
 * Starts at SplashActivity and builds HomeActivity from the intent the splash starts next, then
 * waits for the feed to settle. It checks the bottom tab bar's labels, which tab is selected, and
 * the selected and plain text colours, all of which come from the start-up config served by the
 * WithBackend rule. setUp records agreement and sets the first-guide policy to false before the
 * splash runs.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.flags.PolicyStorage;
import start.Agreed;
import start.FeedView;
import start.WithBackend;

/** Job 1: the start-up config the program asks for at its start names the home screen's bottom tabs and their colours. */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void bottomTabsComeFromTheStartupConfig() throws Exception {
        // Only create() is run on the splash, which is enough for its next started activity to be
        // read from its shadow.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        FeedView.settle();

        RecyclerView tabs = home.homeTabRecyclerView;
        List<String> names = new ArrayList<>();
        // Only tabs currently laid out as children of the bar are read; five are expected.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i).findViewById(R.id.home_tab_text_view)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "看电视", "看直播", "圈子", "我的"), names);
        // Tab 0 is selected at start, so its text carries the highlight colour and tab 1 the plain
        // one.
        assertEquals(0, home.mLastTabIndex);
        TextView selected = tabs.getChildAt(0).findViewById(R.id.home_tab_text_view);
        TextView other = tabs.getChildAt(1).findViewById(R.id.home_tab_text_view);
        // Color.parseColor turns "#1B6EF3" into the ARGB int 0xFF1B6EF3 with full alpha, which is
        // the form getCurrentTextColor returns.
        assertEquals(Color.parseColor("#1B6EF3"), selected.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), other.getCurrentTextColor());
    }
}
