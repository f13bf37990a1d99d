/*
 * Drives the channel edit screen: it is opened from a router link or from the home tab's edit
 * button, switched in and out of edit mode, dragged through ItemDragHelperCallback.onMove, and
 * closed. A ChannelList posted on the EventBus is caught by onChannelList into the field posted,
 * which the asserts then read to see which channel ended up selected. Two tests start home through
 * SplashActivity, so the channel list comes from the backend rule. The edit-mode test opens the
 * screen directly and sees the local default list, which is why the tests run in name order.
 */
package com.tencent.videolite.android.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.channel.helper.ItemDragHelperCallback;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.player.model.ChannelList;
import app.route.SchemeRouter;
import start.Agreed;
import start.FeedView;
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 4: the home tab's edit button opens the channel edit screen on the current channel, which shows the channels
 * of the backend's list; edit mode holds locked channels in
 * place, a reordered list is kept over the next start's answer; a tapped channel is selected and posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
// The app keeps the channel list it was answered for the rest of the process: the test of the local
// default (editMode...) runs first, before the others start home.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChannelActivityTest {
    /**
     * Supplies the backend answers that home's start reads the channel list from.
     */
    @Rule
    public final WithBackend backend = new WithBackend();
    /**
     * The last ChannelList received while this test is registered on the EventBus; it stays null
     * if none arrives.
     */
    private ChannelList posted;

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /**
     * EventBus calls this for each ChannelList posted while the test object is registered.
     * Registration covers only the closing steps, so lists posted at other times are not caught.
     */
    @Subscribe
    public void onChannelList(ChannelList list) {
        posted = list;
    }

    /**
     * Opens the edit screen straight from a link with no id, before any start has fetched the
     * channel list.
     */
    @Test
    public void editModeHoldsLockedChannelsAndTappingAChannelSelectsIt() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ChannelActivity");
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        ChannelActivity screen = controller.get();
        TextView edit = screen.findViewById(com.example.evvivo.R.id.tv_edit);
        // The first tap turns edit mode on and the label changes to the "done" text; a second tap
        // below turns it off again.
        edit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.channel_edit_done), edit.getText().toString());
        // Before a start has asked for the channel list it is the local default, whose channels are
        // all locked: in edit mode they are shown disabled and can't be dragged.
        RecyclerView.ViewHolder second = screen.mRecy.findViewHolderForAdapterPosition(1);
        // Positions 1 and 2 hold the second and third channels of the default list.
        RecyclerView.ViewHolder third = screen.mRecy.findViewHolderForAdapterPosition(2);
        assertFalse(third.itemView.findViewById(R.id.tv_channel_name).isEnabled());
        String thirdId = KvConfig.defaultChannelItemList.get().channelList.get(2).id;
        // onMove answers false for a refused move; the third id, unchanged in the default list
        // afterwards, shows nothing was swapped.
        assertFalse(new ItemDragHelperCallback().onMove(screen.mRecy, second, third));
        assertEquals(thirdId, KvConfig.defaultChannelItemList.get().channelList.get(2).id);

        edit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.channel_edit_start), edit.getText().toString());
        // Registered only now, so the list caught is the one posted by the tap and the screen's
        // closing.
        EventBus.getDefault().register(this);
        // Outside edit mode, tapping a channel picks it and finishes the screen.
        screen.mRecy.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // The screen is taken through pause, stop and destroy while the test is still registered,
        // so a list posted on closing reaches posted.
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);

        List<ChannelItem> channels = posted.channels;
        // The posted list has as many channels as the default list, and only index 2, the tapped
        // one, is selected; for three channels the expected flags are false, false, true.
        assertEquals(KvConfig.defaultChannelItemList.get().channelList.size(), channels.size());
        for (int i = 0; i < channels.size(); i++) {
            assertEquals(i == 2, channels.get(i).isSelect);
        }
    }

    @Test
    public void theBackendsChannelsAreReorderedAndTheNextStartKeepsTheOrder() throws Exception {
        PolicyStorage.firstGuide.setValue(false);
        HomeTabFragment homeTab = startHome();
        // After home settles, the home tab holds the backend's three channels in this order.
        assertEquals(Arrays.asList("推荐", "热点", "体育"), titles(homeTab.channelList));

        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ChannelActivity");
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        ChannelActivity screen = controller.get();
        // The edit screen lists the same three titles, in the same order, as the home tab.
        assertEquals(Arrays.asList("推荐", "热点", "体育"), FeedView.texts(screen.mRecy, R.id.tv_channel_name));
        screen.findViewById(com.example.evvivo.R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        // The locked first channel stays in place; the others move.
        assertFalse(new ItemDragHelperCallback().onMove(screen.mRecy,
                screen.mRecy.findViewHolderForAdapterPosition(1), screen.mRecy.findViewHolderForAdapterPosition(0)));
        // Moving the third channel onto position 1 is allowed; for titles A, B, C the order
        // becomes A, C, B.
        assertTrue(new ItemDragHelperCallback().onMove(screen.mRecy,
                screen.mRecy.findViewHolderForAdapterPosition(2), screen.mRecy.findViewHolderForAdapterPosition(1)));
        // Leaving by the back icon and destroying the screen carries the new order back to the
        // home tab's channelList once the looper drains.
        screen.findViewById(R.id.iv_edit_back).performClick();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // The home tab's list now has the last two channels swapped, with the first still in
        // place.
        assertEquals(Arrays.asList("推荐", "体育", "热点"), titles(homeTab.channelList));

        // The next start asks for the channel list again; the edited order is kept over the answer's.
        assertEquals(Arrays.asList("推荐", "体育", "热点"), titles(startHome().channelList));
    }

    /**
     * Starts the app as the launcher does. SplashActivity is only created, and the intent it
     * starts next is the one HomeActivity is built from. FeedView.settle then waits for home's
     * loading, and the first fragment is taken as the home tab.
     */
    private static HomeTabFragment startHome() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        FeedView.settle();
        return (HomeTabFragment) home.mFragmentArray[0];
    }

    /**
     * Collects the titles in list order, so a whole order can be compared in one assert.
     */
    private static List<String> titles(List<ChannelItem> channels) {
        List<String> titles = new ArrayList<>();
        for (ChannelItem channel : channels) {
            titles.add(channel.title);
        }
        return titles;
    }

    /**
     * Checks where the home tab's edit button leads, through the OpenActivity hop, and that
     * closing the screen without a pick keeps the current channel selected.
     */
    @Test
    public void homeEditButtonOpensChannelEditOnTheCurrentChannel() {
        PolicyStorage.firstGuide.setValue(false);
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        HomeTabFragment homeTab = (HomeTabFragment) home.mFragmentArray[0];
        // The id of the channel the home tab shows now; the edit screen must be opened on it.
        String current = homeTab.channelList.get(homeTab.mCurrentIndex).id;

        homeTab.llEdit.performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The button's intent goes to OpenActivity first; creating that activity yields the intent
        // it starts next, which must be for ChannelActivity.
        Intent intent = shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        // The current channel's id travels as the "id" extra.
        assertEquals(current, intent.getStringExtra("id"));

        // leaving without picking a channel keeps the current one selected
        EventBus.getDefault().register(this);
        // The screen is set up and taken straight through destroy with no tap, so it closes
        // without a pick.
        Robolectric.buildActivity(ChannelActivity.class, intent).setup().pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        // Each channel's flag must equal whether its id is the current one, so only the current
        // channel comes back selected.
        for (ChannelItem item : posted.channels) {
            assertEquals(item.id.equals(current), item.isSelect);
        }
    }
}
