/*
 * Deprecated list item for a PeltaVioListModel whose own method bodies supply no content:
 * getLayoutId and getViewType return 0, createHolder returns null, and bindView binds nothing. Any
 * working behaviour comes only from a redirector found under class key 2808.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * 赛程页列表item
 */
@Deprecated
public class PeltaVioListItem extends SimpleItem<PeltaVioListModel> {
    public PeltaVioListItem(PeltaVioListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2808, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2808, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Without a redirector no layout resource is given.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2808, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, root);
        }
        // Without a redirector no holder is created, so the adapter receives null.
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder rawHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2808, (short) 4);
        if (redirector != null) {
            // There is no return after the hand-over, but the method has no local body, so nothing
            // else runs either way.
            redirector.redirect((short) 4, new Object[]{this, rawHolder, Integer.valueOf(position), payloads});
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2808, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // View type 0 is returned whenever no redirector answers.
        return 0;
    }
}
