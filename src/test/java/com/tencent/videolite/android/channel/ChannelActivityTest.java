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
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.SplashActivity;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.player.model.ChannelList;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 4: the home tab's edit button opens the channel edit screen on the current channel; edit mode holds locked channels in place; a tapped channel is selected and posted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ChannelActivityTest {
    private ChannelList posted;

    @Before
    public void agree() {
        // Test host: a background start task's exception (AppBootstrap's QQ app id, see report)
        // is printed instead of reaching the crash reporter, which ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Subscribe
    public void onChannelList(ChannelList list) {
        posted = list;
    }

    @Test
    public void editModeHoldsLockedChannelsAndTappingAChannelSelectsIt() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ChannelActivity");
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        ChannelActivity screen = controller.get();
        TextView edit = screen.findViewById(com.example.evvivo.R.id.tv_edit);
        edit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.channel_edit_done), edit.getText().toString());
        // Offline the channel list is the local default, whose channels are all locked: in edit
        // mode they are shown disabled and can't be dragged.
        RecyclerView.ViewHolder second = screen.mRecy.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder third = screen.mRecy.findViewHolderForAdapterPosition(2);
        assertFalse(third.itemView.findViewById(R.id.tv_channel_name).isEnabled());
        String thirdId = KvConfig.defaultChannelItemList.get().channelList.get(2).id;
        assertFalse(new ItemDragHelperCallback().onMove(screen.mRecy, second, third));
        assertEquals(thirdId, KvConfig.defaultChannelItemList.get().channelList.get(2).id);

        edit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.channel_edit_start), edit.getText().toString());
        EventBus.getDefault().register(this);
        screen.mRecy.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);

        List<ChannelItem> channels = posted.channels;
        assertEquals(KvConfig.defaultChannelItemList.get().channelList.size(), channels.size());
        for (int i = 0; i < channels.size(); i++) {
            assertEquals(i == 2, channels.get(i).isSelect);
        }
    }

    @Test
    public void draggedOrderIsStoredAndReadBackOnTheNextOpen() {
        ChannelItemListWrapper stored = ChannelItemListWrapper.createLocalHomeChannelItemListWrapper();
        for (ChannelItem item : stored.channelList) {
            item.lock = false;
        }
        KvConfig.defaultChannelItemList.set(stored);
        String secondId = stored.channelList.get(1).id;
        String thirdId = stored.channelList.get(2).id;
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/ChannelActivity");
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        ChannelActivity screen = controller.get();
        screen.findViewById(com.example.evvivo.R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new ItemDragHelperCallback().onMove(screen.mRecy,
                screen.mRecy.findViewHolderForAdapterPosition(1), screen.mRecy.findViewHolderForAdapterPosition(2)));
        screen.findViewById(R.id.iv_edit_back).performClick();
        controller.pause().stop().destroy();

        assertTrue(KvConfig.isChannelEdit.get());
        ChannelActivity reopened = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        assertEquals(thirdId, reopened.preChannelList.get(1).id);
        assertEquals(secondId, reopened.preChannelList.get(2).id);
    }

    @Test
    public void homeEditButtonOpensChannelEditOnTheCurrentChannel() {
        PolicyStorage.firstGuide.setValue(false);
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        HomeTabFragment homeTab = (HomeTabFragment) home.mFragmentArray[0];
        String current = homeTab.channelList.get(homeTab.mCurrentIndex).id;

        homeTab.llEdit.performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(home).getNextStartedActivity();
        Intent intent = shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(current, intent.getStringExtra("id"));

        // leaving without picking a channel keeps the current one selected
        EventBus.getDefault().register(this);
        Robolectric.buildActivity(ChannelActivity.class, intent).setup().pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        for (ChannelItem item : posted.channels) {
            assertEquals(item.id.equals(current), item.isSelect);
        }
    }
}
