/*
 * Wraps a SettingItem so the list framework can build a DefinitionSettingItem row from it through
 * createItem; that row reads the label and checked flag from the wrapped data.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;
import app.personalcenter.model.SettingItem;

public class DefinitionSettingModel extends SimpleModel<SettingItem> {

    public DefinitionSettingModel(SettingItem dataItemData) {
        super(dataItemData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(164, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, dataItemData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(164, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this same model, so every item created from it sees
        // the same data.
        return new DefinitionSettingItem(this);
    }
}
