package com.tencent.videolite.android.business.badge.part.model;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeTaskInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleTaskModel extends SimpleModel<BadgeTaskInfo> {
    public boolean needTaskNumber;

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // Hot-patch hook: a registered patch takes over this call.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2248, (short) 4);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return new SingleTaskItem(this);
    }

    public final boolean getNeedTaskNumber() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2248, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.needTaskNumber;
    }

    public final void setNeedTaskNumber(boolean needTaskNumber) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2248, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, needTaskNumber);
            return;
        }
        this.needTaskNumber = needTaskNumber;
    }

    public SingleTaskModel(@Nullable BadgeTaskInfo badgeTaskInfo) {
        super(badgeTaskInfo);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2248, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, badgeTaskInfo);
            return;
        }
        this.needTaskNumber = true;
    }
}
