/*
 * Renders one tab header in the channel-switching dialog from a TvChannelDialogTabModel. The
 * selected tab is drawn at full opacity with its divider shown. Other tabs are dimmed and their
 * divider is hidden but still takes up space. Only the first tab has no left margin, and each
 * later tab sits 24dp from the one before. Every bind with a model also wires the item click
 * listener and attaches reporting parameters keyed by the tab text.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TvChannelDialogTabItem extends SimpleItem<TvChannelDialogTabModel> {

    public static final int FONT_SIZE = 14;

    public TvChannelDialogTabItem(TvChannelDialogTabModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_channel_dialog_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> clickedActionMap) {

    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder cast comes before the null check, so the early return below still receives a
        // correctly typed holder.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mModel == null) {
            return;
        }
        viewHolder.title.setText(mModel.getText());
        // An unselected tab is drawn at 45% opacity, which keeps its text readable while marking
        // the selected one.
        viewHolder.title.setAlpha(mModel.isSelected() ? 1f : 0.45f);
        FontScaleManager.getInstance().setTextSize(viewHolder.title, FONT_SIZE);
        TextStyleHelper.setFontWeight(viewHolder.title, 600);
        // INVISIBLE rather than GONE keeps the divider's space, so tab heights don't change when
        // the selection moves.
        UIHelper.setViewVisibility(viewHolder.divider, mModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The left margin is 0 when isFirst() reports the first position and 24dp otherwise.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.rlTab, 0, -100, -100, -100);
        } else {
            UIHelper.setMargins(viewHolder.rlTab, AppUIUtils.dip2px(24), -100, -100, -100);
        }
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        report(viewHolder.itemView);
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_CHANNEL_DIALOG_TAB;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup rlTab;
        public TextView  title;
        public View      divider;

        public ViewHolder(View itemView) {
            super(itemView);
            rlTab = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * item_id is taken from the model's current playingId, which setPlayingId can replace, so the
     * tag reflects the value at the time of the latest bind.
     */
    private void report(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", mModel.getPlayingId());
        params.put("is_fullscr", "0");
        // 此处一定要放置 tab name
        params.put("tab_name", mModel.getText());
        PageReportHelper.getInstance().setElementId(view, "change_channel_tab");
        PageReportHelper.getInstance().setElementParams(view, params);
    }
}
