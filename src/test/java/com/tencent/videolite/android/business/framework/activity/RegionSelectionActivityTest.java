package com.tencent.videolite.android.business.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 28: the region picker asks for the district list; offline it shows the retry view, and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class RegionSelectionActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void offlineShowsRetryAndBackCloses() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/RegionSelectionActivity");
        assertEquals(RegionSelectionActivity.class.getName(), intent.getComponent().getClassName());
        RegionSelectionActivity activity = Robolectric.buildActivity(RegionSelectionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        View empty = activity.findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_include).getVisibility());
        ViewGroup title = activity.findViewById(R.id.title_view_container);
        assertEquals("选择地区", ((TextView) title.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.back_view_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
