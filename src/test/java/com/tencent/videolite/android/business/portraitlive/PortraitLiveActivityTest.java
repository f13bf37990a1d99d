/*
 * Opens the portrait live page by a scheme link carrying a pid, lets the backend answers settle,
 * and checks the pager fragment's stream count and the first player's stream id and state. A
 * smooth scroll of the inner pager to page 1 takes the place of the user's swipe, and after
 * settling the second page's player must be playing its own stream. stream() looks up the page
 * fragment for a position through the adapter and the pager fragment's child fragment manager.
 */
package com.tencent.videolite.android.business.portraitlive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.SchemeRouter;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 11: the portrait live page plays the route's stream, lines up the backend's other portrait streams, and swiping to the next one plays it. */
@RunWith(RobolectricTestRunner.class)
public class PortraitLiveActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void portraitLivePlaysTheStreamAndTheNextOneOnSwipe() throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/PortraitLiveActivity?pid=700101");
        // The router must map the link to this activity before the page is built from it.
        assertEquals(PortraitLiveActivity.class.getName(), intent.getComponent().getClassName());
        PortraitLiveActivity page = Robolectric.buildActivity(PortraitLiveActivity.class, intent).setup().get();
        Device.settle();

        PortraitLivesPagerFragment streams = page.portraitLivesFragment;
        // Two streams are lined up: the route's own at position 0 and one more from the backend.
        assertEquals(2, streams.livesAdapter.getItemCount());
        PlayerContext player = stream(streams, 0).livePlayerMgr.getPlayerContext();
        assertEquals("streetball", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());

        // The swipe: the pager scrolls to the next page and settles there.
        streams.vp2Container.setCurrentItem(1, true);
        // Settling after the scroll lets the second page be created and its player start before it
        // is looked up.
        Device.settle();
        player = stream(streams, 1).livePlayerMgr.getPlayerContext();
        assertEquals("nightmarket", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());
    }

    private static PortraitLiveFragment stream(PortraitLivesPagerFragment streams, int position) {
        // Pages live in the pager fragment's child manager, not the activity's, so the lookup must
        // go through it.
        return (PortraitLiveFragment) streams.livesAdapter.findFragment(streams.getChildFragmentManager(), position);
    }
}
