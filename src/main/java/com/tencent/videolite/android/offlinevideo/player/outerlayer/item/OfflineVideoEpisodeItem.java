/*
 * bindView sets the row's text from the model's CacheVideoInfo and then picks its color. The
 * item's selection decides first and the model's UI style second. It then attaches the shared item
 * click listener.
 */
package com.tencent.videolite.android.offlinevideo.player.outerlayer.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.player.outerlayer.model.OfflineVideoEpisodeModel;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Episode row of the offline player: the cached video's title, in the accent color while it is
 * the one playing. UI style 0 is the light list; any other style is the dark (full-screen) one.
 */
public class OfflineVideoEpisodeItem extends SimpleItem<OfflineVideoEpisodeModel> {

    /**
     * Opaque ARGB colors: the accent for the selected row, dark text for the light style and white
     * for the dark style.
     */
    private static final int COLOR_SELECTED = 0xFF00D7C8;
    private static final int COLOR_LIGHT_STYLE = 0xFF222222;
    private static final int COLOR_DARK_STYLE = 0xFFFFFFFF;

    public OfflineVideoEpisodeItem(OfflineVideoEpisodeModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_episode;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        // The layout root must itself be a TextView, since the whole item view is cast to one.
        TextView titleView = (TextView) holder.itemView;
        CacheVideoInfo info = mModel.mOriginData;
        titleView.setText(info == null ? "" : info.title);
        // Selection wins over style: a selected row is in the accent color whatever getUiStyle
        // returns.
        if (isSelected()) {
            titleView.setTextColor(COLOR_SELECTED);
        } else {
            titleView.setTextColor(mModel.getUiStyle() == 0 ? COLOR_LIGHT_STYLE : COLOR_DARK_STYLE);
        }
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return R.layout.offline_module_item_episode;
    }
}
