/*
 * Runs two credit-reward scenarios under Robolectric with a backend rule. In the first, a guest
 * who completes a task sees a log-in-to-claim tip only once per day. In the second, a logged-in
 * user who follows an actor gets the follow task rewarded, sees it marked done, and gets no reward
 * a second time. setUp runs the start's agree step before each test, and the session is cleared
 * after each one so the tests share no login.
 */
package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorNoTabFragment;
import com.tencent.videolite.android.datamodel.cctvjce.Task;
import com.tencent.videolite.android.followimpl.FollowBackgroundThread;
import com.tencent.videolite.android.ui.FollowActorActivity;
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

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.flags.AppPrefs;
import app.route.SchemeRouter;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 30: earn rewards — a logged-in user following an actor has the follow task done (its task record kept in the
 * database): the reward tip shows, then the task shows done, and it is not rewarded twice; a guest finishing a credit
 * task sees the reward tip once a day, asking to log in to claim.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CreditTipTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // Clears the login left by the user test, so the guest test runs as a guest whatever the
        // order.
        LoggedIn.forget();
    }

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guestSeesTheRewardTipOncePerDay() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(page);
        page.setContentView(anchor);
        // The tip is attached to this page's anchor so that it has a view to show over.
        CreditManager.getInstance().attachView(page, anchor);
        // With the stored date emptied, today is not yet rewarded, so the first completion shows
        // the tip.
        AppPrefs.GUEST_TASK_COMPLETE_DATE.set("");
        Task watch = new Task();
        watch.id = 11;
        watch.name = "Watch a video";
        watch.completePopupText = new ArrayList<>(Arrays.asList("+10 points for watching"));

        CreditTaskManager.getInstance().completeTask(watch);
        // Runs the posted main-thread work so the tip is already shown when the checks run.
        ShadowLooper.idleMainLooper();

        CreditTipPopup tip = CreditManager.getInstance().getCreditAccount();
        assertTrue(tip.isShowing());
        assertEquals("+10 points for watching", tip.titleText.getText().toString());
        assertEquals("登录领取", tip.loginText.getText().toString());
        // The stored date becomes today, which is what blocks a second tip on the same day.
        assertEquals(CreditManager.getTodayDate(), AppPrefs.GUEST_TASK_COMPLETE_DATE.get());

        // Moving the main clock six seconds forward lets the tip's auto-hide run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());

        CreditTaskManager.getInstance().completeTask(watch);
        ShadowLooper.idleMainLooper();
        // A second completion on the same day brings up no tip.
        assertNull(CreditManager.getInstance().getCreditAccount());
    }

    @Test
    public void userFollowingAnActorHasTheFollowTaskRewardedThenDone() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Home is started from the intent that the splash screen launched, the same way the app
        // opens.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        LoggedIn.asUser(home, "13800000002");
        // What the home screen does once shown: the user's points and tasks are loaded.
        CreditManager.getInstance().reload();
        LoggedIn.settle();
        List<Task> tasks = CreditTaskManager.getInstance().getTaskList();
        // The backend decides the task order: the follow task is second and starts at status 0.
        assertEquals(Arrays.asList("看一个视频", "关注一位创作者"), Arrays.asList(tasks.get(0).name, tasks.get(1).name));
        assertEquals(0, tasks.get(1).status);

        // Following an actor on their page: the follow is kept as a task record in the database,
        // which completes the follow task.
        Intent intent = SchemeRouter.createJumpIntent(home, "zalnetia://pelvania.com/FollowActorPage?dataKey=id%3D4000002");
        FollowActorActivity page = Robolectric.buildActivity(FollowActorActivity.class, intent).setup().visible().get();
        LoggedIn.settle();
        LoggedIn.settle();
        FollowActorNoTabFragment actor = ((FollowActorFragment) page.getSupportFragmentManager().getFragments().get(0)).mFollowActorNoTabFragment;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Records the current backend log length, so the wait below looks only at requests sent
        // after the click.
        int mark = Backend.LOG.size();
        actor.getView().findViewById(R.id.add_like_ll).performClick();
        // The follow service sends a state half a second after its last change, from its own thread.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The follow state is sent from the follow thread, so that thread's looper is drained too,
        // once the main clock has passed the half-second delay.
        shadowOf(FollowBackgroundThread.sInstance.getLooper()).idle();
        // Blocks until a TaskComplete request appears after the recorded mark.
        Shown.await(mark, "TaskComplete");
        CreditTipPopup tip = CreditManager.getInstance().getCreditAccount();
        assertTrue(tip.isShowing());
        assertEquals("关注创作者 +20积分", tip.titleText.getText().toString());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());

        CreditTaskManager.getInstance().refreshTasks();
        LoggedIn.settle();
        Task done = CreditTaskManager.getInstance().getTaskList().get(1);
        // After the refresh, the follow task shows status 1 with one completion, while the watch
        // task stays at 0.
        assertEquals(1, done.status);
        assertEquals(1, done.completedCount);
        assertEquals(0, CreditTaskManager.getInstance().getTaskList().get(0).status);

        // Completing a task that is already done brings up no new tip.
        CreditTaskManager.getInstance().completeTask(done);
        LoggedIn.settle();
        assertNull(CreditManager.getInstance().getCreditAccount());
    }
}
