/*
 * Opens the home screen from a scheme link that carries the station, a tab data key for yesterday
 * and a timestamp a day back. It then walks from the TV tab to its first feed and the guide dialog
 * that link opens. The test checks the dialog's date strip, the selected pager page and the
 * programmes of the visible day page. It then clicks the first programme's replay button and
 * expects the dialog to be gone and the player to be in seek-back state. Before each test the
 * device is put on Wi-Fi, agreement is recorded and the first-guide flag is cleared.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.business.framework.ui.dialog.TvBottomDialog;
import com.tencent.videolite.android.business.framework.model.item.TvPopTopModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.TvFeedFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.config.flags.PolicyStorage;
import app.route.SchemeRouter;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 6: a programme-guide link opens the TV tab on the station and its guide, whose dates and programmes come from the backend; a past programme opens its replay. */
@RunWith(RobolectricTestRunner.class)
public class TvProgramGuideTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void guideShowsTheStationsProgrammesAndAPastOneReplays() throws Exception {
        // One day is 86,400,000 ms. The link's date is that moment formatted as yyyyMMdd in the
        // default time zone, and its timestamp is the same moment in seconds, so both fall in the
        // same past day.
        long dayBefore = System.currentTimeMillis() - 86_400_000L;
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(dayBefore));
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/HomeActivity?switch_tab=tv&channel=500102&pid=600001859&tab_dataKey=date%3D" + yesterday + "&timestamp=" + dayBefore / 1000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Device.settle();

        // The TV tab is found under this tag. A cast of null here would show up as a
        // NullPointerException on the next line.
        TVTabFragment tab = (TVTabFragment) home.getSupportFragmentManager().findFragmentByTag("TVTabFragment1");
        TvFeedFragment cctv = (TvFeedFragment) tab.mFeedAdapter.getItem(0);
        TvBottomDialog guide = cctv.tvBottomDialog;
        assertTrue(guide.getDialog().isShowing());
        // The strip holds four dates with today at index 2. The pager is expected on page 1, which
        // differs from today's strip index, since the link named yesterday.
        assertEquals(4, guide.topSimple.getItemCount());
        assertEquals("今天", ((TvPopTopModel) guide.topSimple.getDataBuilder().getContentItems().get(2).getModel()).mOriginData.tabName);
        assertEquals(1, guide.tvViewPager.getCurrentItem());

        // The pager may keep several date pages attached at once. The one whose user-visible hint
        // is true is the page of the selected date.
        TvContentInfoFragment day = (TvContentInfoFragment) guide.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TvContentInfoFragment && f.getUserVisibleHint()).findFirst().get();
        assertEquals(5, day.swipeTarget.getAdapter().getItemCount());
        TvProgramModel first = (TvProgramModel) day.mRefreshManager.getDataSource().getItem(0).getModel();
        assertEquals("新闻直播间", ((ONATVProgramItem) first.mOriginData).titleInfo.text);
        TvProgramModel last = (TvProgramModel) day.mRefreshManager.getDataSource().getItem(4).getModel();
        assertEquals("新闻联播", ((ONATVProgramItem) last.mOriginData).titleInfo.text);
        // Row 0 is laid out as a child of the list, so its replay label can be read straight from
        // the view.
        assertEquals("回看", ((TextView) day.swipeTarget.getChildAt(0).findViewById(R.id.you_huikan)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        day.swipeTarget.getChildAt(0).findViewById(R.id.you_huikan).performClick();
        Device.settle();
        assertFalse(guide.isAdded());
        assertTrue(guide.getZalreZoApi().getPlayerContext().isSeekBackStatus());
    }
}
