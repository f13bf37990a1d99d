package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 30, the watch task: a logged-in user watching a video on its detail page for the task's
 * minute has the task done (its own class: the watch credit registers once per process, on the
 * event bus of the program's one start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WatchCreditTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        LoggedIn.forget();
    }

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // the device is on Wi-Fi (on mobile data the player first asks whether to play)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userWatchingAVideoForTheTasksMinuteHasTheWatchTaskRewarded() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000001");
        // What the home screen does once shown: the user's points and tasks are loaded.
        CreditManager.getInstance().reload();
        LoggedIn.settle();

        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/VideoDetailActivity?vid=v1000001&cid=c2000001");
        int mark = Backend.LOG.size();
        Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        Shown.await(mark, "playvinfo");
        // The player stand-in asks the video-info server on its own thread; wait for that answer.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("TVKStandInOpen".equals(thread.getName())) {
                thread.join();
            }
        }
        // half the task's minute played: not yet
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        LoggedIn.settle();
        assertFalse(Backend.LOG.subList(mark, Backend.LOG.size()).contains("TaskComplete"));

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Shown.await(mark, "TaskComplete");
        CreditTipPopup tip = CreditManager.getInstance().getCreditAccount();
        assertTrue(tip.isShowing());
        assertEquals("看视频 +10积分", tip.titleText.getText().toString());
    }
}
