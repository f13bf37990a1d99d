/*
 * Opens the single-purchase dialog on a bare FragmentActivity and checks the texts that its window
 * shows. The dialog's data arrives through the backend rule and the HTTP executor, so the test
 * alternates between waiting on that executor and advancing the main looper until the fragment is
 * shown. It then walks the dialog's view tree for visible text. The Config qualifiers fix a screen
 * of 360 by 1600 dp for the layout.
 */
package app.pay.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.business.pay.data.SinglePayData;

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

import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 15: the single-purchase panel of a paid item shows the backend's product and its price. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class SinglePayDialogTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void panelShowsTheProductAndItsPrice() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayManager.create().showSinglePayDialog(host, new SinglePayData("p401", "live", "lv100"));
        // Each round waits up to 10 s for an empty task on the HTTP executor and then advances the
        // main looper by one second, so work posted back to it runs. Three rounds allow for work
        // that hops between the two threads more than once.
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The dialog is found by its fragment tag; null here means it was never shown.
        DialogFragment panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("singlePayDialog");
        assertNotNull(panel);
        // Texts are read from the dialog's own window decor view, not the activity's, because a
        // DialogFragment draws in a window of its own.
        List<String> texts = texts(panel.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("决赛直播单场"));
        assertTrue(texts.toString(), texts.contains("立即购买 ¥6.00"));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews count. A hidden ViewGroup is still walked, but its TextViews fail
        // isShown, so none of their text is added.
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
