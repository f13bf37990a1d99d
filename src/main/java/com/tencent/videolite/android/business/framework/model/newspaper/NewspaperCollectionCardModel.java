package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 合集卡片
 *
 */
public final class NewspaperCollectionCardModel extends SimpleModel<String> {
   @Override
   @NotNull
   public SimpleItem<?> createItem() {
      // a hotfix patch may take over this method
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3393, (short)2);
      return redirector != null ? (SimpleItem)redirector.redirect((short)2, this) : (SimpleItem)(new NewspaperCollectionCardItem(this));
   }

   public NewspaperCollectionCardModel(@Nullable String tag) {
      super(tag);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3393, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this, tag);
      }
   }
}
