/*
 * Carries a title, a url and an integer type for one info row and builds an InfoSettingItem to
 * show it. Because super(null) gives the base model no origin data, the item reads these public
 * fields directly.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class InfoSettingModel extends SimpleModel {


    public String title;
    public String url;
    /**
     * Only the value 10 changes how InfoSettingItem draws the row, by showing its top and bottom
     * views.
     */
    public int type;

    public InfoSettingModel(String title, String url, int type) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(167, (short) 1);
        if (redirector != null) {
            // When redirected, the return leaves the fields at their defaults: title and url null,
            // type 0.
            redirector.redirect((short) 1, new Object[]{this, title, url, type});
            return;
        }
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(167, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new InfoSettingItem(this);
    }
}
