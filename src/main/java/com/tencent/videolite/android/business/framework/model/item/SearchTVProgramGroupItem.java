/*
 * Renders a program group heading row in a search TV list: the layout supplies one text view, the
 * holder finds it, and bindView writes the group record's title into it. Each method first checks
 * PatchRedirectCenter for a redirector keyed by this class's id and a per-method index. If one
 * exists, the method returns the redirector's result or stops instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class SearchTVProgramGroupItem extends SimpleItem<SearchTVProgramGroupModel> {
    public SearchTVProgramGroupItem(SearchTVProgramGroupModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3077, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3077, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_program_time;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3077, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Binding leaves the view untouched when there is no model or no wrapped record, so a
        // recycled holder keeps whatever text it showed before.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }

        ViewHolder h = (ViewHolder) holder;
        // The text comes from the wrapped record's title, not from the title field on
        // SearchTVProgramGroupModel.
        h.tvTime.setText(mModel.mOriginData.title);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3077, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3077, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // RecyclerView pools holders by this value, so holders built for this layout are only
        // handed back to rows reporting the same type.
        return ItemViewTypes.SEARCH_TV_PROGRAM_GROUP;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder's redirector uses its own id, separate from the outer item's; when it
            // handles construction, tvTime is left unset here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3076, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SearchTVProgramGroupItem.this, itemView);
                return;
            }
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
