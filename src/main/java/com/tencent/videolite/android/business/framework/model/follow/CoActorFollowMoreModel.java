package com.tencent.videolite.android.business.framework.model.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.feed.model.SimpleItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0003\u0018\u00010\u00020\u0001B\u0017\u0012\u0010\u0010\u0004\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0003\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0005J\f\u0010\u0006\u001a\u0006\u0012\u0002\b\u00030\u0007H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/follow/CoActorFollowMoreModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "", "Lcom/tencent/videolite/android/datamodel/cctvjce/FollowActorItem;", "tag", "(Ljava/util/List;)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CoActorFollowMoreItem(this);
    }
}
