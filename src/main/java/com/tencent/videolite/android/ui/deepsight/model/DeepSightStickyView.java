package com.tencent.videolite.android.ui.deepsight.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.tencent.videolite.android.business.framework.feed.PrePopulatedModelsIcc;
import com.tencent.videolite.android.business.framework.model.channels.Channels;
import com.tencent.videolite.android.business.framework.model.channels.ChannelsModel;
import com.tencent.videolite.android.business.framework.ui.sticky.StickyPageBundle;
import com.tencent.videolite.android.business.framework.ui.sticky.StickyPagesView;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChannelsItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.preload.PagedModels;
import app.icc.IccViewKt;
import app.timer.dialog.SubChannelHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sticky channel pager of the deep sight page: one DeepSightStickySinglePageView per channel of
 * the ChannelsModel, and the channel list page answering through a SubChannelHolder event.
 */
public final class DeepSightStickyView extends StickyPagesView {

    public DeepSightStickyView(@NotNull Context context) {
        this(context, null, 0);
    }

    public DeepSightStickyView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DeepSightStickyView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void updateContents(@NotNull SimpleModel<?> stickModel) {
        if (!(stickModel instanceof ChannelsModel)) {
            return;
        }
        final ChannelsModel channelsModel = (ChannelsModel) stickModel;
        final List<SubChannelItem> channels = ((ONAChannelsItem) channelsModel.mOriginData).channels;
        List<StickyPageBundle> bundles = new ArrayList<>();
        int selected = 0;
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                SubChannelItem channel = channels.get(i);
                if (channel.isSelect) {
                    selected = i;
                }
                bundles.add(new StickyPageBundle(channel.modId, channel.scene, channel.channelId, null));
            }
        }
        if (selected < bundles.size()) {
            bundles.get(selected).targetId = getTargetId();
        }
        channelsModel.onChannelsMenuClickListener = v -> Channels.INSTANCE.openChannelsActivityBy(getContext(), hashCode(), channels);
        PagerAdapter adapter = getVpContents().getAdapter();
        if (adapter instanceof DeepSightStickyAdapter) {
            ((DeepSightStickyAdapter) adapter).updatePages(bundles);
            adapter.notifyDataSetChanged();
        } else {
            getVpContents().setAdapter(new DeepSightStickyAdapter(bundles));
        }
        // The pager reports no change when it already stands on the selected page, so that case is
        // handled here.
        boolean unchanged = getVpContents().getCurrentItem() == selected;
        getVpContents().setCurrentItem(selected, false);
        if (unchanged) {
            onPageSelected(selected);
        }
    }

    @Nullable
    private String getTargetId() {
        PrePopulatedModelsIcc icc = (PrePopulatedModelsIcc) IccViewKt.findIccService(this, PrePopulatedModelsIcc.class);
        PagedModels data = icc != null ? icc.getPrePopulatedData() : null;
        return data != null ? data.getCursor() : null;
    }

    /**
     * A channel picked on the channel list page; only the pager that opened the list reacts.
     */
    @Subscribe
    public void onChannelsSelectedEvent(@NotNull SubChannelHolder holder) {
        if (holder.startIndex != hashCode()) {
            return;
        }
        PagerAdapter adapter = getVpContents().getAdapter();
        if (adapter != null && holder.endIndex >= 0 && holder.endIndex < adapter.getCount()) {
            getVpContents().setCurrentItem(holder.endIndex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
