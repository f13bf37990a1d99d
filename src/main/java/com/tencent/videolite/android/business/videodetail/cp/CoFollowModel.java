package com.tencent.videolite.android.business.videodetail.cp;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.videodetail.cofollow.CoFollowItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/business/videodetail/cp/CoFollowModel;",
        "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;",
        "Lcom/tencent/videolite/android/datamodel/cctvjce/FollowActorItem;", "tag",
        "(Lcom/tencent/videolite/android/datamodel/cctvjce/FollowActorItem;)V", "createItem",
        "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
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
