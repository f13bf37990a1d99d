package com.tencent.videolite.android.business.framework.model.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleActorFollowingModel extends SimpleModel<FollowActorItem> {
    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2527, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SingleActorFollowingItem(this);
    }

    public SingleActorFollowingModel(@Nullable FollowActorItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2527, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }
}
