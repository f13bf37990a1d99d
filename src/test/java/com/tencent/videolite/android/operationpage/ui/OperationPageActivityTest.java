package com.tencent.videolite.android.operationpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 21: an operation page whose tabs can't be loaded offers a retry; one opened without a data key closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OperationPageActivityTest {

    @Before
    public void agree() {
        // Test host: a background start task's exception (AppBootstrap's QQ app id, see report)
        // is printed instead of reaching the crash reporter, which ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void offlineTabsShowTheRetryViewAndAPageWithoutDataKeyCloses() {
        Application app = RuntimeEnvironment.getApplication();
        OperationPageActivity page = Robolectric.buildActivity(OperationPageActivity.class,
                SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/OperationPageActivity?dataKey=op_1&type=1")).setup().get();
        ShadowLooper.idleMainLooper();
        View empty = page.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.nav_bar_list)).getAdapter().getItemCount());

        empty.findViewById(R.id.center_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(page.isFinishing());

        OperationPageActivity noKey = Robolectric.buildActivity(OperationPageActivity.class,
                SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/OperationPageActivity?type=1")).create().get();
        assertTrue(noKey.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
