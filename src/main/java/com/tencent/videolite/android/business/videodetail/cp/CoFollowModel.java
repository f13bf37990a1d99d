package com.tencent.videolite.android.business.videodetail.cp;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.videodetail.cofollow.CoFollowItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoFollowModel extends SimpleModel<FollowActorItem> {
    public CoFollowModel(@Nullable FollowActorItem followActorItem) {
        super(followActorItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5194, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, followActorItem);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5194, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CoFollowItem(this);
    }
}
