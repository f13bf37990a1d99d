package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVGuidePosterItem;

import app.feed.model.SimpleItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002¢\u0006\u0002\u0010\u0004J\f\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0006H\u0016¨\u0006\u0007"},
   d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/TVGuidePosterModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/datamodel/cctvjce/ONATVGuidePosterItem;", "tag", "(Lcom/tencent/videolite/android/datamodel/cctvjce/ONATVGuidePosterItem;)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class TVGuidePosterModel extends SimpleModel<ONATVGuidePosterItem> {
   @Override
   @NotNull
   public SimpleItem<?> createItem() {
      // a hotfix patch may take over this method
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3396, (short)2);
      return redirector != null ? (SimpleItem)redirector.redirect((short)2, this) : (SimpleItem)(new TVGuidePosterItem(this));
   }

   public TVGuidePosterModel(@NotNull ONATVGuidePosterItem tag) {
      super(tag);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3396, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this, tag);
      }
   }
}
