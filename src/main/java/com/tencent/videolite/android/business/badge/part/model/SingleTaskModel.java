package com.tencent.videolite.android.business.badge.part.model;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeTaskInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u000b\u001a\u0006\u0012\u0002\b\u00030\fH\u0016R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\r", d2 = {"Lcom/tencent/videolite/android/business/badge/part/model/SingleTaskModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/datamodel/cctvjce/BadgeTaskInfo;", "tag", "(Lcom/tencent/videolite/android/datamodel/cctvjce/BadgeTaskInfo;)V", "needTaskNumber", "", "getNeedTaskNumber", "()Z", "setNeedTaskNumber", "(Z)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
