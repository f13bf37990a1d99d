/*
 * bindView fills a tab from its model. It takes the name and selected style from the origin data,
 * sizes the width to its content, and sets the horizontal margins by mode. It also forwards the
 * item click listener to the view's channel click.
 */
package com.tencent.videolite.android.business.framework.model.channels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * One channel tab of the channel row. In average mode every tab gets averageSpace on its right
 * and the first one the same on its left, so n tabs share n+1 equal gaps.
 */
public final class SingleChannelItem extends SimpleItem<SingleChannelModel> {

    public SingleChannelItem(SingleChannelModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_channel;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.SINGLE_CHANNEL;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        SingleChannelView view = (SingleChannelView) holder.itemView;
        // Without origin data, the name and selected style stay as the reused view last had them.
        if (mModel.mOriginData != null) {
            view.updateChannelName(mModel.mOriginData.channelName == null ? null : mModel.mOriginData.channelName.text);
            view.updateSelectedStyle(mModel.mOriginData.isSelect);
        }
        UIHelper.setLayoutSize(view, LinearLayout.LayoutParams.WRAP_CONTENT, -100);
        if (mModel.useAverageMode) {
            // Average mode example: three tabs with averageSpace 20 get left and right margins of
            // 20 and 20, 0 and 20, and 0 and 20, which makes four gaps of 20.
            UIHelper.setMargins(view, isFirst() ? mModel.averageSpace : 0, -100, mModel.averageSpace, -100);
        } else {
            // Otherwise the edges get MARGIN and the inner gaps get SPACE. The first tab has
            // MARGIN on its left, the last has MARGIN on its right, and every other tab has SPACE
            // on its right.
            UIHelper.setMargins(view, isFirst() ? Channels.INSTANCE.getMARGIN() : 0, -100,
                    isLast() ? Channels.INSTANCE.getMARGIN() : Channels.INSTANCE.getSPACE(), -100);
        }
        view.setOnChannelClickListener(getOnItemClickListener());
    }
}
