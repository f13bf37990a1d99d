/*
 * Wraps one FollowActorItem, which may be null, as a list model whose item is a PortraitActorItem
 * built around this model. Each method checks PatchRedirectCenter first and defers to any
 * redirector it returns.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitActorModel extends SimpleModel<FollowActorItem> {
    public PortraitActorModel(@Nullable FollowActorItem followActorItem) {
        // The item is passed to SimpleModel before the redirect check, so a redirector cannot
        // prevent that call.
        super(followActorItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7997, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, followActorItem);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7997, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        // A new PortraitActorItem is made on each call and is given this model itself.
        return new PortraitActorItem(this);
    }
}
