/*
 * List model that wraps a nullable StickyModelHolder tag and, through createItem, produces the
 * DeepSightStickyItem for it, passing itself to the item's constructor.
 */
package com.tencent.videolite.android.ui.deepsight.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import app.sticky.model.StickyModelHolder;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightStickyModel extends SimpleModel<StickyModelHolder> {

    public DeepSightStickyModel(@Nullable StickyModelHolder tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16791, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }

    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16791, (short) 2);
        // A redirector registered under class id 16791, index 2 supplies the item instead;
        // otherwise every call builds a new item, since nothing is cached here.
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, this) : new DeepSightStickyItem(this);
    }
}
