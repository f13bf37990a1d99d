/*
 * Adapter model whose data is a nullable list of FollowActorItem, passed straight to SimpleModel.
 * Each createItem call builds a fresh CoActorFollowMoreItem from this model, so every item it
 * produces shares the same model and list.
 */
package com.tencent.videolite.android.business.framework.model.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoActorFollowMoreModel extends SimpleModel<List<? extends FollowActorItem>> {
    public CoActorFollowMoreModel(@Nullable List<FollowActorItem> list) {
        super(list);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2519, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, list);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2519, (short) 2);
        if (redirector != null) {
            // A registered redirector supplies the item instead, cast to SimpleItem, and no
            // CoActorFollowMoreItem is built.
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CoActorFollowMoreItem(this);
    }
}
