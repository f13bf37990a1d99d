/*
 * Logs in by SMS from the login popup. The scheme URL is routed through OpenActivity into
 * LoginDialogActivity, the agreement box is ticked, and the phone button opens
 * CellphoneLoginDialogActivity. A code is requested for 13800000002 and read back through
 * LoggedIn.code. A deliberately different code must give the error toast and leave LoginServer
 * logged out, while the issued code must log in. The final checks tie the session to that number's
 * user by its nickname and inner token id.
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
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.login.LoginServer;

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
import start.Agreed;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 40: log in by phone: the code the stand-in sends logs the data's user of that number in; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CellphoneLoginTest {

    /**
     * Applied around each test method as a JUnit rule.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sentCodeLogsInAndWrongCodeIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/LoginDialogActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Activity dialog = Robolectric.buildActivity(LoginDialogActivity.class, shadowOf(scheme).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Ticks the agreement before the phone button is used.
        dialog.findViewById(R.id.RlCheck).performClick();
        dialog.findViewById(R.id.mIvLoginMobile).performClick();
        // The started intent is read from the popup, which launched it, and is used to build the
        // phone login page.
        Intent intent = shadowOf(dialog).getNextStartedActivity();
        CellphoneLoginDialogActivity page = Robolectric.buildActivity(CellphoneLoginDialogActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ((EditText) page.findViewById(R.id.mEdtPhoneNum)).setText("13800000002");
        page.findViewById(R.id.mBtn).performClick();
        // Called after every click that sends a request, before any toast is read.
        LoggedIn.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = LoggedIn.code("13800000002");

        EditText codeInput = page.findViewById(R.id.mEdt);
        // Any code other than the issued one will do: 111111 when 000000 was issued, else 000000.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.mBtnLogin).performClick();
        LoggedIn.settle();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // The refused attempt must leave no session behind.
        assertFalse(LoginServer.getInstance().isLoggedIn());

        codeInput.setText(code);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.mBtnLogin).performClick();
        LoggedIn.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginServer.getInstance().isLoggedIn());
        CellphoneUserAccount account = LoginServer.getInstance().getCellphoneUserAccount();
        // The nickname and the token id come from the account LoginServer holds after logging in
        // with 13800000002.
        assertEquals("远山", account.getNickName());
        assertEquals("3000002", account.getInnerTokenId());
    }
}
