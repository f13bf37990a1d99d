/*
 * Renders one text tab of a channel list. bindView styles the title from the model's selection and
 * player type, wires the click listener and sends a tab event on every bind. TvChannelTabModel
 * supplies the label, playing id and flags, and creates this item through its createItem. Each
 * method first checks for a registered patch redirector.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import com.tencent.videolite.android.reportapi.FontScaleManager;

public class TvChannelTabItem extends SimpleItem<TvChannelTabModel> {

    public static final int TITLE_SIZE = 14;

    public TvChannelTabItem(TvChannelTabModel model) {
        super(model);
        // hot-patch hook: a registered patch may replace this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_channel;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null model leaves the recycled view as it was, with no new click listener and no
        // report.
        if (mModel == null) {
            return;
        }
        //字体自适应
        FontScaleManager.getInstance().setTextSize(viewHolder.title, TITLE_SIZE);
        // The base size 14 goes through the font-scale manager, so the title follows the app's
        // font scale, and then weight 600 is applied.
        TextStyleHelper.setFontWeight(viewHolder.title, 600);
        viewHolder.title.setText(mModel.getText());
        // Title and divider share one color: color_F0F0F0 for the NORMAL player type and c1 for
        // every other type.
        if (mModel.getSourcePlayerType() == SourcePlayerType.NORMAL) {
            viewHolder.title.setTextColor(viewHolder.title.getContext().getResources().getColor(R.color.color_F0F0F0));
            viewHolder.divider.setBackgroundColor(viewHolder.title.getContext().getResources().getColor(R.color.color_F0F0F0));
        } else {
            viewHolder.title.setTextColor(viewHolder.title.getContext().getResources().getColor(R.color.c1));
            viewHolder.divider.setBackgroundColor(viewHolder.title.getContext().getResources().getColor(R.color.c1));
        }
        // Selection shows as full versus 45% opacity and as a divider under the selected tab only;
        // both are set on every bind because views are recycled.
        viewHolder.title.setAlpha(mModel.isSelected() ? 1.0f : 0.45f);
        UIHelper.setViewVisibility(viewHolder.divider, mModel.isSelected() ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        // Runs on every bind, so a tab scrolled back into view sends the event again.
        report();
    }

    private void report() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("item_id", mModel.getPlayingId());
        map.put("is_fullscr", "1");
        map.put("tab_name", mModel.getText());
        ReportUtils.reportEvent("change_channel_tab", PageIdProvider.getCurrentPage(), map);
    }

    @Override
    public Object getImpression() {
        // Without a patch this returns null, so the item supplies no impression object.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> dataMap) {
        // Without a patch this does nothing with dataMap.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, dataMap);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new TvChannelTabItem.ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3580, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.TV_CHANNEL_TAB;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlTab;
        public TextView title;
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            // A redirected construction returns before the lookups, so the three fields hold only
            // what the redirector assigns.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3579, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            rlTab = (RelativeLayout) itemView.findViewById(R.id.container);
            title = (TextView) itemView.findViewById(R.id.title);
            divider = (View) itemView.findViewById(R.id.divider);
        }
    }
}
