/*
 * Exercises the phone-binding page, reached by routing a scheme URL through OpenActivity, first
 * without a session and then as a logged-in user. The first test checks input handling only: a
 * seven-digit number brings a toast and keeps the bind button disabled, while an eleven-digit
 * number plus a six-digit code enables it. The second test requests an SMS code, reads the code
 * issued for the new number from LoggedIn, submits a different code and then the issued one. It
 * then checks the success toast, the page finishing and the masked number stored on the account.
 */
package com.tencent.videolite.android.loginimpl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.pelvania.yangshipin.app.androidp.framework.R;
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

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter2;
import app.account.AccountManager;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import start.Agreed;
import start.LoggedIn;
import start.WithBackend;
import start.ShadowMMKV;

/** Job 41: bind a phone: a short number gets no SMS code; number and code together enable binding; the code sent to a new number binds it, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BindCellPhoneTest {

    /**
     * A JUnit rule, so WithBackend wraps each test method and is applied before and after it.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @After
    public void forgetTheSession() {
        // Runs after each test so that the session created in the second test does not carry into
        // the next one.
        LoggedIn.forget();
    }

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shortNumberIsRefusedAndNumberWithCodeEnablesBinding() {
        Application app = RuntimeEnvironment.getApplication();
        // Routing does not open the page directly: the application records an intent for
        // OpenActivity, which then starts the target, so both hops are replayed by hand.
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/BindCellPhoneActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(BindCellPhoneActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BindCellPhoneActivity.class, intent).setup().get();
        // Advances the main looper's clock by one second and runs what is due, so that the
        // following clicks come a second after start-up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EditText phone = page.findViewById(R.id.mEdtPhoneNum);
        EditText code = page.findViewById(R.id.mEdt);

        // Seven digits, against the eleven of the valid number used below.
        phone.setText("1380013");
        page.findViewById(R.id.mBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.mBtnLogin).isEnabled());

        // No click is needed here: idling alone must let the button's enabled state follow the two
        // text fields.
        phone.setText("13800138000");
        code.setText("123456");
        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.mBtnLogin).isEnabled());
    }

    @Test
    public void codeSentToTheNewNumberBindsItAndAWrongCodeIsRefused() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The binding flow runs for an existing session, so the user is logged in before the page
        // is routed to.
        LoggedIn.asUser(home, "13800000003");
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/BindCellPhoneActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Activity page = Robolectric.buildActivity(BindCellPhoneActivity.class, shadowOf(scheme).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EditText code = page.findViewById(R.id.mEdt);

        ((EditText) page.findViewById(R.id.mEdtPhoneNum)).setText("13900000009");
        page.findViewById(R.id.mBtn).performClick();
        LoggedIn.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String sent = LoggedIn.code("13900000009");

        // Picks a code guaranteed to differ from the issued one: if 000000 was issued it sends
        // 111111, otherwise it sends 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        // Two seconds of looper time pass before each submit, keeping the taps apart.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.findViewById(R.id.mBtnLogin).performClick();
        LoggedIn.settle();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        code.setText(sent);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.findViewById(R.id.mBtnLogin).performClick();
        LoggedIn.settle();
        // The success path gets a second round: settle, let a second elapse, settle again, and
        // only then are the toast and finish checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LoggedIn.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The stored number keeps the first three and the last four digits: 13900000009 becomes
        // 139****0009.
        assertEquals("139****0009", AccountManager.getInstance().getUserInfoWrapper().mobileNumber);
    }
}
