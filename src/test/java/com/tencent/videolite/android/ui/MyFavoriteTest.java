/*
 * Checks the favourites screen in two ways. The first test routes the scheme URL through the
 * router's trampoline activity and checks that the first fragment is the resumed favourites tab.
 * The second starts from the splash and home screens, logs a user in, opens the page and compares
 * the list's titles. It then enters edit mode, selects the first row and cancels it, so only the
 * second title is left. Titles are read from the adapter's model objects rather than from views.
 * The after hook clears the login, so the next test does not start with this user.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.FavoriteItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.After;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.feed.model.SimpleItem;
import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 46: favourites & bookings opens with its favourites tab; it lists the user's favourite videos, and a video cancelled there leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyFavoriteTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // The session is process-wide state, so it is cleared after every test, including a failed
        // one.
        LoggedIn.forget();
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void favouritesPageOpensOnItsFirstTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // doAction only records a started intent on the application; Robolectric launches nothing,
        // so each hop is built by hand from the shadow's next started intent.
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/MyFavoriteActivity");
        // Creating the router activity is enough for it to start the real target, which is read
        // from its shadow on the next line.
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(MyFavoriteActivity.class.getName(), intent.getComponent().getClassName());
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class, intent).setup().get();
        // Lets up to five seconds of delayed main-looper work run before the fragments are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        LoggedIn.settle();

        Fragment first = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof FavoriteOperationPageFragment);
        // Being resumed shows the first tab is the one on screen, not just one held by the
        // fragment manager.
        assertTrue(first.isResumed());
    }

    @Test
    public void favouritesListTheUsersVideosAndACancelledOneLeaves() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Home is built from the intent the splash screen started, so the login below has the host
        // activity the app uses.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Logs in with this number before the favourites page opens, so its first request is sent
        // for that user.
        LoggedIn.asUser(home, "13800000001");
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/MyFavoriteActivity");
        // visible() attaches the window so the RecyclerView lays out its rows; without it
        // findViewHolderForAdapterPosition below could return null.
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        // Settled a second time so work queued while the first round drained has also finished.
        LoggedIn.settle();
        FavoriteOperationPageFragment videos = (FavoriteOperationPageFragment) page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = videos.getView().findViewById(R.id.swipe_target);
        // The order is the order of the adapter's content items.
        assertEquals(Arrays.asList("足球联赛第十轮集锦", "城市夜景延时摄影"), titles(list));

        // Runs delayed main-looper posts before edit mode is entered.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.edit_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Clicks the first row, the one whose title is the first in the list above.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The cancel button sends the cancel request for the selected row; the two settles below
        // wait for its reply and the list's update.
        page.findViewById(R.id.cancle_favorite).performClick();
        LoggedIn.settle();
        LoggedIn.settle();
        assertEquals(Arrays.asList("城市夜景延时摄影"), titles(list));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, not the views, so every item counts whether or not it is laid
        // out.
        for (SimpleItem item : ((SimpleAdapter) list.getAdapter()).getDataBuilder().getContentItems()) {
            // Only favourite items give a title; any other item in the list is skipped.
            if (item.getModel() instanceof FavoriteItemModel) {
                titles.add(((FavoriteItemModel) item.getModel()).mOriginData.poster.firstLine.text);
            }
        }
        return titles;
    }

    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append('|').append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
