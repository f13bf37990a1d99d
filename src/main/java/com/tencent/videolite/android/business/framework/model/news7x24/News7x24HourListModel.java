/*
 * Wraps an ONA7x24HourNewsListItem as a recycler feed model, and createItem builds the
 * News7x24HourListItem view holder bound to this model. Each method first asks PatchRedirectCenter
 * for a redirector keyed by class id 3352 and a method index, and when one exists the call goes
 * through it.
 */
package com.tencent.videolite.android.business.framework.model.news7x24;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONA7x24HourNewsListItem;

import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class News7x24HourListModel extends SimpleModel<ONA7x24HourNewsListItem> {
    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3352, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new News7x24HourListItem(this);
    }

    public News7x24HourListModel(@Nullable ONA7x24HourNewsListItem tag) {
        super(tag);
        // The lookup runs after super(tag), so the tag is already stored on the model whether or
        // not the call is redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3352, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }
}
