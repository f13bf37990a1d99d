/*
 * Checks the circle page's two tabs: the user's own circles, and a circle joined from the
 * all-circles tab that appears on a fresh open. open() builds CircleActivity and waits for the
 * MyCircleList request logged after the build began. list() picks the MyCircleFragment tab by its
 * bundle type and lays out its RecyclerView so that rows exist as children. Backend.LOG's size is
 * taken before each action, so Shown.await only matches requests sent after that point.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import backend.Backend;
import backend.community.Shown;
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 31: my circles list the circles the user is in; a circle joined from the all-circles list joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CircleActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    private CircleActivity open() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/CircleActivity?vuid=3000003&pageId=1");
        // The mark is taken before the build, so a MyCircleList request from an earlier open
        // cannot satisfy the wait.
        int mark = Backend.LOG.size();
        CircleActivity page = Robolectric.buildActivity(CircleActivity.class, intent).setup().get();
        Shown.await(mark, "MyCircleList");
        LoggedIn.settle();
        return page;
    }

    /** The list of the tab of that type (1 all circles, 0 the user's), laid out. */
    private static RecyclerView list(CircleActivity page, int type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCircleFragment && fragment.getArguments().getInt("key_circle_fragment_bundle_type") == type) {
                RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
                // A RecyclerView that has not been measured and laid out has no child rows; the
                // fixed 1080 by 4000 exact size gives the rows room to bind.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list;
            }
        }
        // Reached when no attached fragment is a MyCircleFragment with that type.
        throw new AssertionError("no circle tab of type " + type);
    }

    @Test
    public void circleJoinedListsInMyCircles() throws Exception {
        // The user logs in through a throwaway FragmentActivity before the page opens, so the
        // page's requests carry that user.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        CircleActivity page = open();
        List<String> mine = Shown.texts(list(page, 0));
        assertTrue(mine.toString(), mine.contains("茶友会") && mine.contains("球迷之家"));
        assertFalse(mine.toString(), mine.contains("城市风光"));

        RecyclerView all = list(page, 1);
        View city = null;
        // Only laid-out children are scanned, and the last row containing the name wins.
        for (int i = 0; i < all.getChildCount(); i++) {
            if (Shown.texts(all.getChildAt(i)).contains("城市风光")) {
                city = all.getChildAt(i);
            }
        }
        assertTrue(Shown.texts(all).toString(), city != null);
        // A second of clock time lets delayed main-thread work from the list run before the join
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int mark = Backend.LOG.size();
        city.findViewById(R.id.my_circle_join_tv).performClick();
        Shown.await(mark, "CircleAction");

        // A new page is opened rather than reusing the old one, so tab 0 reflects a fresh
        // MyCircleList answer after the join.
        List<String> after = Shown.texts(list(open(), 0));
        assertTrue(after.toString(), after.contains("城市风光") && after.contains("茶友会"));
    }
}
