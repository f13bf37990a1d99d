package com.tencent.videolite.android.business.framework.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.ui.dialog.TvBottomDialog;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.TvFeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.flags.PolicyStorage;
import app.route.SchemeRouter;
import start.Agreed;

/** Job 6: a program-guide link opens the TV tab on the channel and its program list sheet, which asks for the guide dates and, offline, offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class TvProgramGuideTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void guideLinkOpensTheProgramListOfTheChannel() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/HomeActivity?switch_tab=tv&channel=500102&pid=600001859&tab_dataKey=day1&timestamp=1700000000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        TVTabFragment tab = (TVTabFragment) home.getSupportFragmentManager().findFragmentByTag("TVTabFragment1");
        assertTrue(tab.isVisible());
        TvFeedFragment cctv = (TvFeedFragment) tab.mFeedAdapter.getItem(0);
        TvBottomDialog guide = cctv.tvBottomDialog;
        assertTrue(guide.getDialog().isShowing());
        assertEquals("600001859", guide.pidKey);
        assertEquals("500102", guide.channelId);
        assertEquals(View.VISIBLE, guide.commonEmptyView.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) guide.commonEmptyView.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
