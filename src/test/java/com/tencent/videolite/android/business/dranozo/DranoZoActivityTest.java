/*
 * Opens the moment-live page from a link with defaultTabID=sport and locateProgramID=atm2 and lets
 * the device settle. It then walks nested fragments: the outer fragment's channel list and pager,
 * the sport tab's own adapter, and that tab's first feed fragment's refresh data. It checks the
 * tab count and the selected tab, the programme titles in order, and that the player is playing
 * stream streetball.
 */
package com.tencent.videolite.android.business.dranozo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.videolite.android.business.dranozo.model.ATMProgramModel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.route.SchemeRouter;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 12: the moment-live page shows the backend's tabs with the route's tab selected, that tab's programmes, and plays the located programme's live. */
@RunWith(RobolectricTestRunner.class)
public class DranoZoActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        // The device is put on Wi-Fi before the agreement is given, and both happen before each
        // test.
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageShowsTheTabsProgrammesAndPlaysTheLocatedOne() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/DranoZoActivity?defaultTabID=sport&locateProgramID=atm2");
        // The link must resolve to DranoZoActivity before the page is built from the intent.
        assertEquals(DranoZoActivity.class.getName(), intent.getComponent().getClassName());
        DranoZoActivity page = Robolectric.buildActivity(DranoZoActivity.class, intent).setup().get();
        Device.settle();

        DranoZoFragment moments = page.dranoZoFragment;
        assertEquals(2, moments.channelList.size());
        assertEquals("体育", moments.channelList.get(1).name.text);
        // Pager item 1 is the second tab, the one whose name was checked above, so the route's
        // defaultTabID selected it.
        assertEquals(1, moments.feedViewPager.getCurrentItem());
        // Item 1 of the outer adapter is itself a tab fragment with its own channel list and
        // adapter; item 0 of that inner adapter is its first feed.
        DranoZoTabFragment sportTab = (DranoZoTabFragment) moments.mFeedAdapter.getItem(1);
        assertEquals("跑步", sportTab.channelList.get(1).name.text);
        DranoZoFeedFragment sport = (DranoZoFeedFragment) sportTab.mFeedAdapter.getItem(0);
        List<String> titles = new ArrayList<>();
        for (Object model : sport.refreshManager.getDataList().getContentModels()) {
            // The data list can hold other model types; only ATMProgramModel entries count, and
            // each title comes from mOriginData.centerInfo.title.text.
            if (model instanceof ATMProgramModel) {
                titles.add(((ATMProgramModel) model).mOriginData.centerInfo.title.text);
            }
        }
        assertEquals(List.of("城市马拉松", "街头篮球赛"), titles);

        // The player reached through livePlayerMgr must hold stream streetball in the PLAYING
        // state, which shows that the located programme's live started.
        PlayerContext player = moments.livePlayerMgr.player.getPlayerContext();
        assertEquals("streetball", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());
    }
}
