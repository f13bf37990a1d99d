/*
 * Wraps one ONASearchMatchPlayerListItem for the search feed, and createItem turns it into the
 * SearchMatchPlayerListItem that draws it. The item reads this model's mOriginData through mModel.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchPlayerListItem;

import app.feed.model.SimpleItem;

public class SearchMatchPlayerListItemModel extends
    SimpleModel<ONASearchMatchPlayerListItem> {

  public SearchMatchPlayerListItemModel(ONASearchMatchPlayerListItem itemData) {
    super(itemData);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3000, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, itemData);
    }
  }

  @Override
  public SimpleItem createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3000, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, this);
    }
    // Passes this model itself, so the item and the model share the same origin data object.
    return new SearchMatchPlayerListItem(this);
  }
}
