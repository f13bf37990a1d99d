/*
 * Renders one cover entry of a full-screen list from a FullScreenCoverModel, using a single fixed
 * layout. The holder finds the title and container views. bindView writes the date and the
 * poster's first-line text into the title, styles it by selection state and attaches the item
 * click listener. A rebind that carries an ActionPayload refreshes only the selection style. Each
 * method first consults PatchRedirectCenter and, if a redirector is returned, forwards the call to
 * it instead of running its own body.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FullScreenCoverModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class FullScreenCoverItem extends SimpleItem<FullScreenCoverModel> {

    public FullScreenCoverItem(FullScreenCoverModel model) {
        super(model);
        // Class id 5548 with method index 1; the other methods use the same id with their own
        // index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.FULLSCREEN_COVER;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // No ui style is consulted here, so every cover uses this one layout.
        return R.layout.item_fullscreen_cover;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, v);
        }
        return new ViewHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ViewHolder rawHolder = (ViewHolder) holder;
        Context context = holder.itemView.getContext();
        // A payload rebind stops after restyling and leaves the text and click listener from the
        // last full bind.
        ActionPayload actionPayload = ActionPayload.findFirstOfType(position, payloads);
        if (actionPayload != null) {
            applySelectionStyle(rawHolder, context);
            return;
        }
        // The cover data must carry a poster with an inner poster and a first line, because this
        // chain is read directly.
        ONAViewHelper.bindTextInfo(rawHolder.video_name,mModel.mOriginData.poster.poster.firstLine);
        // The title text becomes the date, one space and the first-line text; for example, date
        // "A" and text "B" give "A B". A null date shows as the word null, since string
        // concatenation turns null into that word.
        rawHolder.video_name.setText(mModel.mOriginData.date + " " + mModel.mOriginData.poster.poster.firstLine.text);
        // The style follows isSelected() at bind time, so the adapter must rebind, fully or with a
        // payload, when the selection moves.
        applySelectionStyle(rawHolder, context);

        rawHolder.container.setOnClickListener(getOnItemClickListener());
    }

    private void applySelectionStyle(ViewHolder rawHolder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, rawHolder, context);
            return;
        }
        // Uses the same scheme as the episode item: cb1 and bold with a selected container when
        // selected, c6 and normal weight otherwise. Both branches reset all three properties for
        // recycled views.
        if (isSelected()) {
            rawHolder.video_name.setTextColor(context.getResources().getColor(R.color.cb1));
            rawHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rawHolder.container.setSelected(true);
        } else {
            rawHolder.video_name.setTextColor(context.getResources().getColor(R.color.c6));
            rawHolder.video_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rawHolder.container.setSelected(false);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Covers report no impression object.
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5548, (short) 8);
        if (redirector != null) {
            // Only a redirector acts on the map; otherwise the call does nothing.
            redirector.redirect((short) 8, this, action);
        }
    }

    /**
     * Holds the two views that bindView writes to, so item_fullscreen_cover must provide the
     * video_name and container ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView video_name;
        public ViewGroup container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5547, (short) 1);
            if (redirector != null) {
                // On a redirect, both fields stay null unless the redirector assigns them.
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            video_name = itemView.findViewById(R.id.video_name);
            container = itemView.findViewById(R.id.container);
        }
    }
}
