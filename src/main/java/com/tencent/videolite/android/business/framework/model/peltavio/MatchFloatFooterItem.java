/*
 * Defines a footer row for the match float list that has its own layout but binds no data.
 * MatchFloatFooterModel creates it, and createHolder wraps the inflated match_float_footer_view.
 * Every method forwards to a PatchRedirectCenter redirector for class 3716 (3715 for the holder)
 * when one exists; otherwise it uses the local defaults.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.SimpleItem;

public class MatchFloatFooterItem extends SimpleItem<MatchFloatFooterModel> {

    public MatchFloatFooterItem(MatchFloatFooterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3716, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3716, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.match_float_footer_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3716, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Without a redirector nothing is bound, so the footer shows its layout exactly as inflated.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3716, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3716, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        // Without a redirector the view type is 0, not a constant from ItemViewTypes as the other
        // items in this package use.
        return 0;
    }

    /**
     * Holds no view references; its constructor only forwards to a redirector when one exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3715, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
            }
        }
    }
}
