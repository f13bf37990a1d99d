/*
 * Styles one filter chip: bindView picks a background drawable, an Oswald font and a text color
 * from the public selected flag and applies them to the holder's single text view. The flag is a
 * plain field that is never set in this class, not the isSelected() state the other items use. It
 * must therefore be changed before the row is rebound for the new look to appear. Each method can
 * be taken over by a patch redirector keyed by id 16429.
 */
package com.tencent.videolite.android.peltavio.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.peltavio.model.PeltaVioSpecialFilterModel;

import java.util.List;

import app.common.AppHolder;
import app.feed.model.SimpleItem;

import org.cybergarage.R;

public class PeltaVioSpecialFilterItem extends SimpleItem<PeltaVioSpecialFilterModel> {

    public ViewHolder viewHolder;
    /**
     * Defaults to false, so the chip renders unselected until other code sets it; bindView only
     * reads it and never writes it.
     */
    public boolean selected;

    public PeltaVioSpecialFilterItem(PeltaVioSpecialFilterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16429, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16429, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, (Object) this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.match_center_main_filter_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16429, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect(
                    (short) 3, (Object) this, (Object) view);
        }
        return new PeltaVioSpecialFilterItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16429, (short) 4);
        if (redirector != null) {
            redirector.redirect(
                    (short) 4, (Object) this, (Object) holder, (Object) pos, (Object) payloads);
            return;
        }
        viewHolder = (PeltaVioSpecialFilterItem.ViewHolder) holder;
        // The defaults are the unselected look (regular font, c2 color, plain background), and the
        // selected branch overwrites all three, so the final calls always apply one consistent
        // set. The font is loaded with the context from AppHolder.provide(), while the colors come
        // from the item view's own context.
        Typeface typeface =
                ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular);
        int intColor =
                viewHolder
                        .itemView
                        .getContext()
                        .getResources()
                        .getColor(R.color.c2);
        int bgId = com.pelvania.yangshipin.app.androidp.R.drawable.match_center_main_filter_item_bg;
        if (selected) {
            bgId = com.pelvania.yangshipin.app.androidp.R.drawable.match_center_main_filter_item_selected_bg;
            typeface = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold);
            intColor =
                    viewHolder
                            .itemView
                            .getContext()
                            .getResources()
                            .getColor(R.color.color_c81432);
        }
        // Only color, typeface and background are changed; this method does not set the chip's
        // text or a click listener.
        viewHolder.filterItemTv.setTextColor(intColor);
        viewHolder.filterItemTv.setTypeface(typeface);
        viewHolder.filterItemTv.setBackgroundResource(bgId);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16429, (short) 5);
        if (redirector != null) {
            return (int) redirector.redirect((short) 5, (Object) this);
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView filterItemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16432, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this,
                        (Object) PeltaVioSpecialFilterItem.this, (Object) itemView);
                return;
            }
            // The lookup is skipped when a redirector handles construction, which leaves
            // filterItemTv null.
            filterItemTv = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_item_tv);
        }
    }
}
