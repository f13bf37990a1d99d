package com.tencent.videolite.android.business.framework.model.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.sticky.StickyItem;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * The sticky channel row: a horizontal list of channel tabs and the edit menu. A tapped tab is
 * selected in the model and then reported as a click on the row, so the page turns to it.
 */
public final class ChannelsItem extends SimpleItem<ChannelsModel> implements StickyItem {

    public ChannelsView channelsView;

    public ChannelsItem(ChannelsModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channels;
    }

    @Override
    public int getViewType() {
        return EONAViewType._EnumONAChannelsItem;
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payloads) {
        channelsView = (ChannelsView) holder.itemView;
        channelsView.setOnChannelsMenuClickListener(mModel.getOnChannelsMenuClickListener());
        channelsView.setOnItemClickListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder h, int pos, int area) {
                selectChannel(pos);
                getOnItemClickListener().onClick(holder.itemView);
            }
        });
        if (mModel.mOriginData != null && mModel.mOriginData.channels != null) {
            channelsView.setSubChannels(mModel.mOriginData.channels);
        }
    }

    /**
     * Returns 1 when the selection was applied and 0 when no view has been bound yet.
     */
    @Override
    public int onPageSelected(int position) {
        if (channelsView == null) {
            return 0;
        }
        selectChannel(position);
        return 1;
    }

    private void selectChannel(int position) {
        mModel.setCurPosition$framework_release(position);
        List<SubChannelItem> channels = mModel.mOriginData == null ? null : mModel.mOriginData.channels;
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                channels.get(i).isSelect = i == position;
            }
        }
        channelsView.updateWhenPositionChanged(position);
    }
}
