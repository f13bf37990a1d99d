/*
 * Holds what PermissionSettingItem shows for one permission row and creates that item. super(null)
 * gives the base model no origin data, so every value lives in these public fields.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class PermissionSettingModel extends SimpleModel {

    public String title;
    public boolean switchOn;
    public String subTitle;
    /**
     * PermissionSettingItem compares this with 4 to decide whether to hide the divider.
     */
    public int type;
    public String actionUrl;

    /**
     * The parameter order is title, switchOn, type, subTitle, actionUrl, which differs from the
     * field order, so check argument positions at call sites.
     */
    public PermissionSettingModel(String title, boolean switchOn, int type, String subTitle, String actionUrl) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(170, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, title, switchOn, type, subTitle, actionUrl});
            // A redirected construction returns early, leaving the defaults: null strings, false
            // and 0.
            return;
        }
        this.title = title;
        this.switchOn = switchOn;
        this.type = type;
        this.subTitle = subTitle;
        this.actionUrl = actionUrl;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(170, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PermissionSettingItem(this);
    }
}
