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

import org.junit.Before;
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
import start.ShadowMMKV;

/** Job 41: bind a phone: a short number gets no SMS code; number and code together enable binding. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BindCellPhoneTest {

    @Before
    public void agree() {
        // Until app/share/AppBootstrap's QQ app id parse is mended, the start throws on an io thread and the
        // crash SDK would end the test JVM: print it instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shortNumberIsRefusedAndNumberWithCodeEnablesBinding() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/BindCellPhoneActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(BindCellPhoneActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BindCellPhoneActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EditText phone = page.findViewById(R.id.mEdtPhoneNum);
        EditText code = page.findViewById(R.id.mEdt);

        phone.setText("1380013");
        page.findViewById(R.id.mBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.mBtnLogin).isEnabled());

        phone.setText("13800138000");
        code.setText("123456");
        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.mBtnLogin).isEnabled());
    }
}
