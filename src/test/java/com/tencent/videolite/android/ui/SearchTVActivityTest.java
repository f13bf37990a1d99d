package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import app.route.SchemeRouter;
import start.Agreed;

/** Job 7: a TV search result opens the TV channel page on the linked channel, which asks for that channel's programmes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTVActivityTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void searchResultOpensTheLinkedChannel() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SearchTVActivity?channel=500105&pid=600002309");
        assertEquals(SearchTVActivity.class.getName(), intent.getComponent().getClassName());
        SearchTVActivity page = Robolectric.buildActivity(SearchTVActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        TVTabFragment tab = page.mTVTabFragment;
        assertTrue(tab.isFromSearch);
        assertEquals(1, tab.feedViewPager.getCurrentItem());
        TvFeedFragment weishi = (TvFeedFragment) tab.mFeedAdapter.getItem(1);
        assertEquals("500105", weishi.mFeedListRequest.channelId);
        assertTrue(weishi.getArguments().getBoolean("isSearch"));
    }
}
