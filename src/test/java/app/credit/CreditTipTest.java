package app.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tencent.videolite.android.datamodel.cctvjce.Task;

import org.junit.Before;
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

import app.config.flags.AppPrefs;
import start.ShadowMMKV;

/** Job 30: earn rewards — a guest finishing a credit task sees the reward tip once a day, asking to log in to claim. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CreditTipTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guestSeesTheRewardTipOncePerDay() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(page);
        page.setContentView(anchor);
        CreditManager.getInstance().attachView(page, anchor);
        AppPrefs.GUEST_TASK_COMPLETE_DATE.set("");
        Task watch = new Task();
        watch.id = 11;
        watch.name = "Watch a video";
        watch.completePopupText = new ArrayList<>(Arrays.asList("+10 points for watching"));

        CreditTaskManager.getInstance().completeTask(watch);
        ShadowLooper.idleMainLooper();

        CreditTipPopup tip = CreditManager.getInstance().getCreditAccount();
        assertTrue(tip.isShowing());
        assertEquals("+10 points for watching", tip.titleText.getText().toString());
        assertEquals("登录领取", tip.loginText.getText().toString());
        assertEquals(CreditManager.getTodayDate(), AppPrefs.GUEST_TASK_COMPLETE_DATE.get());

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());

        CreditTaskManager.getInstance().completeTask(watch);
        ShadowLooper.idleMainLooper();
        assertNull(CreditManager.getInstance().getCreditAccount());
    }
}
