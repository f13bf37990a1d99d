/*
 * Describes a list row that inflates the refresh layout, binds nothing to it and reports a fixed
 * view type of 100. Every method, including the inner holder's constructor, first asks
 * PatchRedirectCenter for a redirector keyed by a class id and a method index. When one is
 * returned, the call is handed to it with the receiver and arguments, and its result is used in
 * place of the built-in one.
 */
package com.tencent.videolite.android.peltavio.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.peltavio.model.MatchListRefreshModel;

import java.util.List;

import app.feed.model.SimpleItem;

public class MatchListRefreshItem extends SimpleItem<MatchListRefreshModel> {

    /**
     * Java requires the superclass constructor to run first, so the model goes to SimpleItem
     * before the redirector is consulted.
     */
    public MatchListRefreshItem(MatchListRefreshModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16427, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, (Object) this);
        }
        return R.layout.refresh_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(16427,
                        (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this,
                    (Object) view);
        }
        return new ViewHolder(view);
    }

    /**
     * With no redirector this does nothing, so the refresh layout is shown exactly as inflated.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16427, (short) 4);
        if (redirector != null) {
            redirector.redirect(
                    (short) 4, (Object) this, (Object) holder, (Object) pos, (Object) payloads);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(16427,
                        (short) 5);
        if (redirector != null) {
            return (int) redirector.redirect((short) 5, (Object) this);
        }
        // 100 differs from the 0 that the other item classes shown here return.
        return 100;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Uses its own redirector id, 16424, rather than the outer class's, and also passes the
         * enclosing item so a redirector can reach it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector =
                    PatchRedirectCenter.getRedirector(16424, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) MatchListRefreshItem.this,
                        (Object) itemView);
            }
        }
    }
}
