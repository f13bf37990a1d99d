/*
 * Renders a row of TV channel icons above a program group panel. bindView gives
 * SearchTVChannelIconView the channel list and a click listener that loads the tapped channel into
 * SearchTVProgramGroupView, then seeds that panel from the channel data already marked selected.
 * createHolder and getLayoutId pair the item with its layout and view holder. Each method first
 * defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.view.SearchTVChannelIconView;
import com.tencent.videolite.android.business.framework.model.view.SearchTVProgramGroupView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItemList;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVChannelInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class SearchTVChannelItemListItem extends SimpleItem<SearchTVChannelItemListModel> {

    public SearchTVChannelItemListItem(SearchTVChannelItemListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3067, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3067, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built this holder type.
        SearchTVChannelViewHolder holder = (SearchTVChannelViewHolder) viewHolder;

        if (mModel != null && mModel.mOriginData != null) {
            // The listener captures the holder it was bound with, so a click updates this row's
            // own program panel.
            holder.searchTVChannelIconView.setData(mModel.mOriginData.channelList,
                    new SearchTVChannelIconView.ChannelClickListener() {
                        {
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(3065, (short) 1);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 1, this, SearchTVChannelItemListItem.this, holder);
                            }
                        }

                        @Override
                        public void onChannelClick(int index, SearchTVChannelInfo channelInfo) {
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(3065, (short) 2);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 2, this, index, channelInfo);
                                return;
                            }
                            // A null channel leaves the panel showing its previous data.
                            if (channelInfo != null) {
                                holder.searchTVProgramGroupView.setData(channelInfo);
                            }
                        }
                    });

            // Every selected channel that has program groups is pushed to the panel in list order,
            // so the last such channel is the one left showing. For channels [A selected, B, C
            // selected], the panel ends with C. With none selected, the panel is not set here.
            if (!Utils.isEmpty(mModel.mOriginData.channelList)) {
                for (SearchTVChannelInfo channelInfo : mModel.mOriginData.channelList) {
                    if (channelInfo.select && !Utils.isEmpty(channelInfo.programGroupList)) {
                        holder.searchTVProgramGroupView.setData(channelInfo);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3067, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new SearchTVChannelViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3067, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_tv_channel_item_list;
    }

    public static class SearchTVChannelViewHolder extends RecyclerView.ViewHolder {

        public SearchTVChannelIconView searchTVChannelIconView;
        public SearchTVProgramGroupView searchTVProgramGroupView;

        /**
         * Looks up the icon strip and the program panel once; a redirector that takes over leaves
         * both null.
         */
        public SearchTVChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3066, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            searchTVChannelIconView = itemView.findViewById(R.id.search_tv_channel);
            searchTVProgramGroupView = itemView.findViewById(R.id.program_rl);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3067, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.TYPE_SEARCH_TV_CHANNEL_ITEM_LIST;
    }
}
