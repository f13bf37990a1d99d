/*
 * Renders one search result as a text row with an optional row of mark labels, driven by the
 * model's SearchVideoData and its mIsSelect flag. bindView wires the row click, colours the text
 * red when selected and c1 otherwise, fills it from the poster's first line, and shows the mark
 * label view only when the poster's decoration list yields labels. getImpression hands over the
 * poster impression, and bindAction adds no view binders. Each method first asks
 * PatchRedirectCenter for a redirector under class id 3047, which replaces the body when present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.mark.MarkLabel;
import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class SearchPanelTextListItem extends SimpleItem<SearchPanelTextModel> {

    public static final String TAG = "SearchPanelTextListItem";

    public SearchPanelTextListItem(SearchPanelTextModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> viewBinders) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, viewBinders);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.SEARCH_PANEL_TEXT;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_panel_text;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = ((ViewHolder) holder);
        TextView search_panel_text = viewHolder.search_panel_text;
        // The click listener is attached before the data check, so the row stays clickable even
        // when the early return below skips filling it.
        viewHolder.container.setOnClickListener(this.getOnItemClickListener());
        // When the model or poster is missing, the text, colour and labels stay as the recycled
        // holder last had them.
        if (mModel == null || mModel.mOriginData.poster == null){
            return;
        }
        if (mModel.mIsSelect) {
            search_panel_text.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            search_panel_text.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c1));
        }
        ONAViewHelper.bindTextInfo(search_panel_text, mModel.mOriginData.poster.poster.firstLine);
        ArrayList<MarkLabel> markInfo =ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
        // Hiding the label view with GONE when the list is empty frees its space and clears labels
        // left from a previous binding.
        if (!Utils.isEmpty(markInfo)){
            viewHolder.poster_marklabel.setVisibility(View.VISIBLE);
            viewHolder.poster_marklabel.setLabelAttr(markInfo);
        }else {
            viewHolder.poster_marklabel.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the text, the clickable container and the mark label view, found once when the layout
     * is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView search_panel_text;
        public ViewGroup container;
        public MarkLabelView poster_marklabel;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3046, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            search_panel_text = itemView.findViewById(R.id.search_panel_text);
            container = itemView.findViewById(R.id.container);
            poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
        }

    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return false;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3047, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // The impression comes from the inner poster object, the same one whose first line fills
        // the text.
        return mModel.mOriginData.poster.poster.impression;
    }
}
