package com.tencent.videolite.android.business.framework.model.news7x24;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class News7x24HourSingleModel extends SimpleModel<SingleNewsItem> {
    public boolean isPlaceholder;

    public News7x24HourSingleModel(@Nullable SingleNewsItem singleNewsItem) {
        super(singleNewsItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3364, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) singleNewsItem);
        }
    }

    public final boolean isPlaceholder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3364, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isPlaceholder;
    }

    public final void setPlaceholder(boolean isPlaceholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3364, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Boolean.valueOf(isPlaceholder));
            return;
        }
        this.isPlaceholder = isPlaceholder;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3364, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, (Object) this);
        }
        return new News7x24HourSingleItem(this);
    }
}
