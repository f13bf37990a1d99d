/*
 * Wraps an ONAPictureTextListItem as list data, and createItem produces the
 * VerticalPictureTextListItem that renders it, passing this model so the item reads its fields.
 * Both the constructor and createItem first check PatchRedirectCenter and hand off to a redirector
 * when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPictureTextListItem;

import app.feed.model.SimpleItem;

public class VerticalPictureTextListModel extends SimpleModel<ONAPictureTextListItem> {

    public VerticalPictureTextListModel(ONAPictureTextListItem originData) {
        super(originData);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3275, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3275, (short) 2);
        return patchRedirector != null ? (SimpleItem) patchRedirector.redirect((short) 2, this) :
                new VerticalPictureTextListItem(this);
    }
}
