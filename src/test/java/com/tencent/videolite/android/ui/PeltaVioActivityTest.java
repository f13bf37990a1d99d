package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 26: the match centre asks for its tabs; offline it shows the error view, and the back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PeltaVioActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void offlineShowsErrorAndBackCloses() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/PeltaVioActivity");
        assertEquals(PeltaVioActivity.class.getName(), intent.getComponent().getClassName());
        PeltaVioActivity activity = Robolectric.buildActivity(PeltaVioActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_or_error_container).getVisibility());
        View error = activity.findViewById(R.id.empty_or_error_view);
        assertEquals("出错了", ((TextView) error.findViewById(R.id.text_tip)).getText().toString());
        assertEquals("加载失败，点击重试", ((TextView) error.findViewById(R.id.text_tip_2)).getText().toString());

        activity.findViewById(R.id.match_center_black_back_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
