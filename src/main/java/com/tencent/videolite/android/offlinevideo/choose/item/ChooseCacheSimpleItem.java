/*
 * Binds a picker row from its ChooseCacheItemModel. The title comes from getTitle, which
 * ChooseCacheDetailItem overrides to show the video name. The title's selected state carries the
 * playing mark, and the info line spells out the download state. The progress bar is always
 * hidden, so the picker shows state as text only. Taps go through SimpleItem's click listener to
 * the panel that owns the adapter.
 */
package com.tencent.videolite.android.offlinevideo.choose.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheRowHolder;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * Episode row of the picker for numbered series (uiType 0): the episode number and its cache
 * state.
 */
public class ChooseCacheSimpleItem extends SimpleItem<ChooseCacheItemModel> {

    public ChooseCacheSimpleItem(ChooseCacheItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_cache_row;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new CacheRowHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        CacheRowHolder rowHolder = (CacheRowHolder) holder;
        rowHolder.titleView.setText(getTitle(holder.itemView.getContext()));
        // The title's selected state marks the episode now playing; the layout decides how that
        // looks.
        rowHolder.titleView.setSelected(mModel.isItemPlaying());
        rowHolder.infoView.setText(getStateText(holder.itemView.getContext(), mModel.getDownloadState()));
        rowHolder.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Package-private so that ChooseCacheDetailItem can swap the episode number for the video
     * name.
     */
    String getTitle(Context context) {
        return context.getString(R.string.offline_module_episode_fmt, mModel.mOriginData.index);
    }

    /**
     * A null state, meaning never cached, gives empty text. FINISH, DOWNLOADING, PAUSE_BY_USER and
     * P2P_ERROR each have their own string. Every other state reads as waiting.
     */
    static String getStateText(Context context, OfflineDownloadState state) {
        if (state == null) {
            return "";
        } else if (state == OfflineDownloadState.FINISH) {
            return context.getString(R.string.offline_module_state_finished);
        } else if (state == OfflineDownloadState.DOWNLOADING) {
            return context.getString(R.string.offline_module_state_downloading);
        } else if (state == OfflineDownloadState.PAUSE_BY_USER) {
            return context.getString(R.string.offline_module_state_paused);
        } else if (state == OfflineDownloadState.P2P_ERROR) {
            return context.getString(R.string.offline_module_state_failed);
        }
        return context.getString(R.string.offline_module_state_waiting);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_CACHE_SELECTION_GRID;
    }
}
