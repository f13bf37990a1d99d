package com.tencent.videolite.android.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.model.CommunityListModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.followimpl.FollowBackgroundThread;
import com.tencent.videolite.android.ui.FollowListActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.userpage.view.UserHomePageHeaderView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feed.model.SimpleItem;
import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 44: a user's home page shows their name and fans; a user followed there shows in one's following list; opened without a user id it says the parameters are wrong and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserHomePageTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // Login storage and account info live in process-wide state that outlives a test, so
        // without this the next test would start logged in.
        LoggedIn.forget();
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageWithoutUserIdClosesWithWrongParameters() {
        Application app = RuntimeEnvironment.getApplication();
        // doAction starts OpenActivity; building it from that intent makes it start the real page,
        // whose intent is read from its shadow.
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/UserHomePageActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), intent.getComponent().getClassName());

        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        // Runs what the page posted during setup, so the toast and the finish it leads to are in
        // place before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals("播放参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The fragment field staying null shows the page gave up before building its content.
        assertEquals(null, page.mUserHomePageFragment);
    }

    @Test
    public void userFollowedOnTheirPageShowsInTheFollowingList() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Home is built from the splash's intent so that LoggedIn.asUser has a FragmentActivity
        // host, as the SMS login page would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000003");
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/UserHomePageActivity?dataKey=3000001");
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        // settle drains the request pool; the extra second of main-looper time lets posts delayed
        // up to that long run before the header is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        UserHomePageHeaderView header = find(page.getWindow().getDecorView(), UserHomePageHeaderView.class);
        assertEquals("晨光", header.nameView.getText().toString());
        assertEquals("1", header.fansNumView.getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        header.findViewById(R.id.follow).performClick();
        // The follow service sends a state half a second after its last change, from its own thread.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The follow service's thread has a looper of its own that idling the main looper does not
        // touch, so its queued send is run here and settle then drains the request it queued.
        shadowOf(FollowBackgroundThread.sInstance.getLooper()).idle();
        LoggedIn.settle();

        Intent following = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/FollowListActivity?vuid=3000003");
        FollowListActivity list = Robolectric.buildActivity(FollowListActivity.class, following).setup().visible().get();
        LoggedIn.settle();

        // The following list is the first RecyclerView found under mMsgViewPager.
        RecyclerView accounts = find(list.mMsgViewPager, RecyclerView.class);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's models, so accounts below the fold are included; the
        // expected order puts the newly followed user first.
        for (SimpleItem item : ((SimpleAdapter) accounts.getAdapter()).getDataBuilder().getContentItems()) {
            names.add(((CommunityListModel) item.getModel()).mOriginData.userInfo.nickName.text);
        }
        assertEquals(Arrays.asList("晨光", "远山"), names);
        // Also checks a drawn row: the first community_list_name_tv in tree order shows the same
        // name.
        assertEquals("晨光", texts(accounts, R.id.community_list_name_tv).get(0));
    }

    /**
     * Depth first, pre-order: the view itself if it matches, else the first match among its
     * children in child order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a fresh list on each call and merges the children's lists into it, giving matching
     * TextViews' texts in pre-order; visibility is not checked, so hidden rows count too.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }
}
