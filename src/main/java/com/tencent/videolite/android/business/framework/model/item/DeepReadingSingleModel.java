/*
 * A list model that wraps one ONALabelNewsItem and builds a DeepReadingSingleItem for it. It also
 * carries two flags that mark whether the entry is first or last in its run of news. The flags
 * start false and change only through the setters or by writing the public fields.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALabelNewsItem;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepReadingSingleModel extends SimpleModel<ONALabelNewsItem> {
    /**
     * The fields are public, so reading or writing them directly bypasses the redirector checks in
     * the accessors below.
     */
    public boolean isFirstNews;
    public boolean isLastNews;

    public DeepReadingSingleModel(@Nullable ONALabelNewsItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 6);
        if (redirector != null) {
            // A redirector result replaces the item and is cast to SimpleItem.
            return (SimpleItem<?>) redirector.redirect((short) 6, this);
        }
        // Each call builds a new item that refers back to this model.
        return new DeepReadingSingleItem(this);
    }

    public final boolean isFirstNews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 2);
        if (redirector != null) {
            // The redirector's Boolean is unboxed, so a null result would throw
            // NullPointerException.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return this.isFirstNews;
    }

    public final void setFirstNews(final boolean firstNews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, firstNews);
            return;
        }
        this.isFirstNews = firstNews;
    }

    public final boolean isLastNews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.isLastNews;
    }

    public final void setLastNews(final boolean lastNews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, lastNews);
            return;
        }
        this.isLastNews = lastNews;
    }
}
