/*
 * Wraps an ONATVLiveStreamInfoWithPanel record as a feed model and produces the LiveFeedBigItem
 * that renders it; the item reads the record back through mOriginData. The constructor and
 * createItem both defer to a redirector when PatchRedirectCenter returns one, and in that case
 * createItem returns the redirector's item instead.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;

import app.feed.model.SimpleItem;

public class LiveFeedBigModel extends SimpleModel<ONATVLiveStreamInfoWithPanel> {
   public LiveFeedBigModel(ONATVLiveStreamInfoWithPanel data) {
      super(data);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2787, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, data);
      }
   }

   @Override
   public SimpleItem createItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2787, (short) 2);
      if (redirector != null) {
         return (SimpleItem) redirector.redirect((short) 2, this);
      }
      return new LiveFeedBigItem(this);
   }
}
