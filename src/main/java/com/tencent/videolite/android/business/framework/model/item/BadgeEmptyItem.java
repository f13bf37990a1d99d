/*
 * List row shown for an empty badge wall. On bind, the model's mOriginData becomes the title text,
 * and the whole container forwards clicks to the item's click listener. Each item method looks up
 * a redirector under id 2833 (the holder uses 2832); if one exists, it delegates and returns
 * without running the local code.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class BadgeEmptyItem extends SimpleItem<BadgeWallEmptyModel> {

    public BadgeEmptyItem(BadgeWallEmptyModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_empty_badge;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view) : new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder came from createHolder; a holder of another class throws
        // ClassCastException.
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        itemHolder.itemView.getContext();
        // The listener is read at bind time, so a listener set on the item after binding takes
        // effect only on the next bind.
        itemHolder.container.setOnClickListener(getOnItemClickListener());
        // The title is rebound on every bind, so a recycled holder never shows another row's text.
        itemHolder.title.setText(((BadgeWallEmptyModel) this.mModel).mOriginData);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2833, (short) 5);
        // BADGE_EMPTY ties this row to item_empty_badge and this ViewHolder class in the adapter.
        return redirector != null ? ((Integer) redirector.redirect((short) 5, this)).intValue() : ItemViewTypes.BADGE_EMPTY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2832, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            // Both views are found only when no redirector took over, since the redirected branch
            // returns early.
            this.container = (ViewGroup) view.findViewById(R.id.container);
            this.title = (TextView) view.findViewById(R.id.title);
        }
    }
}
