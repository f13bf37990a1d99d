/*
 * Wraps one ONASearchMatchScheduleListItem for the search feed, and createItem builds the
 * SearchMatchScheduleListItem that renders it. That item reads matchTitle, matchItems, showMore
 * and impression from this model's mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchScheduleListItem;

import app.feed.model.SimpleItem;

public class SearchMatchScheduleListItemModel extends
    SimpleModel<ONASearchMatchScheduleListItem> {

  public SearchMatchScheduleListItemModel(ONASearchMatchScheduleListItem originData) {
    super(originData);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3005, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, originData);
    }

  }


  @Override
  public SimpleItem createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3005, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, this);
    }
    // The new item gets this model, so it reads the same origin data this constructor stored
    // through super.
    return new SearchMatchScheduleListItem(this);
  }
}
