/*
 * Runs the live room page under Robolectric on a Wi-Fi connection set by Device.onWifi, against
 * the backend of the WithBackend rule. open routes a link with the room's pid to the page and
 * settles it. The first test checks the player's stream and state, the four tabs in order and the
 * comment list. It then publishes an empty comment and a real one, as the comment dialog would
 * pass them on. The second test opens an unknown room and taps the error view to ask again, which
 * shows as a newer refusal in the backend log.
 */
package com.tencent.videolite.android.business.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.business.videolive.model.LiveCommentModel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.route.SchemeRouter;
import backend.Backend;
import start.Agreed;
import start.Device;
import start.WithBackend;

/** Job 10: the live room plays the room's stream with its tabs and comments from the backend; a comment sent shows in the list, an empty one is refused; a room the backend doesn't know shows the error view, whose tap asks again. */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Device.onWifi(RuntimeEnvironment.getApplication());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void liveRoomPlaysWithItsTabsAndCommentsAndTakesAComment() throws Exception {
        VideoLiveActivity page = open("700001");
        VideoLiveFragment room = page.videoLiveFragment;
        // The player context is reached through the fragment's live player manager once the page
        // has settled.
        PlayerContext player = room.livePlayerMgr.getPlayer().getPlayerContext();
        // The stream id the backend gives for room 700001.
        assertEquals("marathon", player.getStreamId());
        assertEquals(PlayerState.PLAYING, player.getPlayerInfo().getState());
        assertTrue(room.pagerAdapter.getItem(0) instanceof LiveCommentTabFragment);
        assertTrue(room.pagerAdapter.getItem(1) instanceof LiveDescriptionTabFragment);
        assertTrue(room.pagerAdapter.getItem(2) instanceof LiveHighlightsTabFragment);
        assertTrue(room.pagerAdapter.getItem(3) instanceof LiveAiTabFragment);

        LiveCommentTabFragment chat = (LiveCommentTabFragment) room.pagerAdapter.getItem(0);
        // The comments are read from the refresh manager's data list, not from views.
        assertEquals(List.of("加油！", "现场气氛真好"), comments(chat));

        // What the comment dialog hands on once the user has typed and sent.
        chat.publishLiveComment(false, comment(""));
        Device.settle();
        // The comment box takes one comment in two seconds (of the wall clock).
        Thread.sleep(2100);
        chat.publishLiveComment(false, comment("冲刺了"));
        // Moves the emulated clock six seconds so that anything the page scheduled after sending
        // runs in the next settle.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        Device.settle();
        assertEquals(List.of("加油！", "现场气氛真好", "冲刺了"), comments(chat));
    }

    @Test
    public void unknownRoomShowsTheErrorAndRetries() throws Exception {
        VideoLiveActivity page = open("live42");
        View empty = page.videoLiveFragment.commonTipsView.emptyView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The index of the newest refusal for this room, so the retry must add one after it. If
        // none was logged this is -1, and any later entry passes.
        int asked = Backend.LOG.lastIndexOf("LiveDetail refused 404: no live room live42");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The tap goes to the view with the center_layout id inside the error view.
        empty.findViewById(R.id.center_layout).performClick();
        Device.settle();
        assertTrue(Backend.LOG.lastIndexOf("LiveDetail refused 404: no live room live42") > asked);
    }

    private static VideoLiveActivity open(String pid) throws Exception {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/VideoLiveActivity?pid=" + pid);
        assertEquals(VideoLiveActivity.class.getName(), intent.getComponent().getClassName());
        VideoLiveActivity page = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        Device.settle();
        return page;
    }

    private static LiveComment comment(String text) {
        LiveComment comment = new LiveComment();
        comment.content = new TextInfo();
        comment.content.text = text;
        // Every comment built here targets room 700001, the room the first test opens.
        comment.targetId = "700001";
        return comment;
    }

    private static List<String> comments(LiveCommentTabFragment chat) {
        List<String> texts = new ArrayList<>();
        for (Object model : chat.mRefreshManager.getDataList().getContentModels()) {
            // Only LiveCommentModel entries count; any other content models in the list are
            // skipped.
            if (model instanceof LiveCommentModel) {
                texts.add(((LiveCommentModel) model).mOriginData.content.text);
            }
        }
        return texts;
    }
}
