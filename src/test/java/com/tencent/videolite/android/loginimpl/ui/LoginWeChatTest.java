/*
 * Taps the popup's WeChat button with the agreement ticked, then inspects the latest dialog. The
 * check searches the dialog's whole view tree with shows, a depth-first walk, for a TextView whose
 * text equals the not-installed tip resource. It then checks that LoginServer holds no session.
 */
package com.tencent.videolite.android.loginimpl.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter2;
import start.Agreed;
import start.ShadowMMKV;

/** Job 40: the login popup's WeChat button, with WeChat (an app on the device) absent here. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LoginWeChatTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void weChatLoginWithoutWeChatLeavesTheUserLoggedOut() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/LoginDialogActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(LoginDialogActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Ticks the agreement first, the same precondition the QQ path has.
        page.findViewById(R.id.RlCheck).performClick();
        page.findViewById(R.id.mRlLoginWX).performClick();
        // One second rather than a bare idle, so that work posted with a delay after the tap also
        // runs before the dialog is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // WeChat answers as absent: the popup offers to install it, and nobody is logged in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Matches against the string resource rather than a literal, so the check follows the
        // resource's text.
        assertTrue(shows(dialog.getWindow().getDecorView(), page.getString(R.string.loginimpl_module_wx_not_install_tip)));
        assertFalse(LoginServer.getInstance().isLoggedIn());
    }

    /**
     * Depth-first search that returns true as soon as this view or any descendant is a TextView
     * showing exactly this text; a leaf that does not match returns false.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares the text with the CharSequence from getText, which need not be a
        // String, where equals would fail on such a value.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns on the first matching child, so the rest of the tree is not walked.
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
