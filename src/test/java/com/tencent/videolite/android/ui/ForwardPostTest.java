/*
 * Forwards a circle post from its card's more panel and checks that the forward lists in the same
 * circle. forwardEditor opens the circle page and clicks the more icon on the row showing the
 * text. It then picks the share-to-circle entry in the dialog, waits for ShareAction, and builds
 * ForwardActivity from the intent the circle page started. The test logs in first, checks that the
 * editor is preset to the post's circle, publishes text, waits for ForwardPost, and reopens the
 * circle page to look for the text.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: a post forwarded from its card's more panel (the editor presets the post's circle) lists in that circle. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ForwardPostTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /** The forward editor, opened from the more panel of the circle's post that shows the text. */
    private static ForwardActivity forwardEditor(String circleId, String post) throws Exception {
        CircleHomePageActivity page = PostScreens.circle(circleId);
        // A second of clock time lets the circle page's delayed work run before the row is
        // searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PostScreens.row(page, post).findViewById(R.id.head_circle_more_iv).performClick();
        LoggedIn.settle();
        int mark = Backend.LOG.size();
        // The entry is found by the app's own string resource, so the test follows whatever label
        // the app shows.
        PostScreens.click(ShadowDialog.getLatestDialog(), page.getString(R.string.share_circle));
        // The mark is taken just before the choice, so only the share action it sends satisfies
        // the wait.
        Shown.await(mark, "ShareAction");
        Intent intent = PostScreens.started(page);
        // Checking the class first gives a clear failure if some other page was started.
        assertEquals(ForwardActivity.class.getName(), intent.getComponent().getClassName());
        ForwardActivity editor = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        LoggedIn.settle();
        return editor;
    }

    @Test
    public void forwardedPostListsInItsCircle() throws Exception {
        // The user logs in before the editor opens, so the share and the forward requests carry
        // that user.
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        ForwardActivity editor = forwardEditor("ci4000001", "今晚江边的灯光特别亮");
        // The editor shows the name of the circle that the forwarded post came from.
        assertEquals("城市风光", ((TextView) editor.findViewById(R.id.circle_des)).getText().toString());

        ((EditText) editor.findViewById(R.id.et_content)).setText("江边夜景值得一看");
        int mark = Backend.LOG.size();
        editor.findViewById(R.id.rl_title_publish).performClick();
        Shown.await(mark, "ForwardPost");

        // A fresh circle page is opened, so its list reflects the backend after the forward.
        List<String> texts = Shown.texts(PostScreens.circle("ci4000001").getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("江边夜景值得一看"));
    }
}
