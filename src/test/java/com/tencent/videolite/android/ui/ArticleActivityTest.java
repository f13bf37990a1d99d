/*
 * Checks that the larger-font entry in the article page's more sheet raises the stored article
 * font scale by one step, and leaves it alone when it is already at the top value. Each test seeds
 * the scale in KvConfig and opens ArticleActivity for article art5 through the scheme router. It
 * then taps the title bar's tool container to bring up the sheet as a dialog and clicks the entry,
 * found by its label in the dialog's view tree. Idling the main looper after each click lets
 * posted work run before the next step reads its result.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.flags.KvConfig;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 25: "larger font" in the article's more sheet stores the font scale, up to the largest size. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ArticleActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void largerFontFromTheMoreSheetIsStored() {
        // Starting at 1.0 and expecting 1.2 shows that one tap adds 0.2 to the stored scale.
        KvConfig.articleFrontScaleNum.writeFloat(1.0f);
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ArticleActivity?articleid=art5");
        ArticleActivity page = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();

        page.titleBar.findViewById(R.id.tool_view_container).performClick();
        ShadowLooper.idleMainLooper();
        clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调大字号").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1.2f, KvConfig.articleFrontScaleNum.getValue(), 0.001f);
    }

    @Test
    public void largerFontStopsAtTheLargestSize() {
        // Seeding 1.4 and expecting 1.4 after the tap makes 1.4 the ceiling that the tap must not
        // pass.
        KvConfig.articleFrontScaleNum.writeFloat(1.4f);
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ArticleActivity?articleid=art5");
        ArticleActivity page = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();

        page.titleBar.findViewById(R.id.tool_view_container).performClick();
        ShadowLooper.idleMainLooper();
        clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调大字号").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1.4f, KvConfig.articleFrontScaleNum.getValue(), 0.001f);
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given
     * string, and returns null when none matches. From a match it climbs to the nearest ancestor
     * with a click listener, so the click reaches the row that handles it rather than a bare
     * label.
     */
    private static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            // If no ancestor has a listener, the climb stops at the topmost View and returns that.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
