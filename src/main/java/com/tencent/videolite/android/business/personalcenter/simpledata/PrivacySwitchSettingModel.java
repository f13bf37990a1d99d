/*
 * Holds the display values for one privacy toggle row and builds a PrivacySwitchSettingItem for
 * it. Because super(null) gives the base model no origin data, the item reads these public fields
 * directly.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class PrivacySwitchSettingModel extends SimpleModel {

    public String title;
    public boolean switchOn;
    public String subTitle;
    /**
     * Null or empty gives the item's subtitle color_c2c4cb, and any other value gives it
     * color_d7000f.
     */
    public String actionUrl;
    public int type;

    /**
     * The parameters run title, switchOn, subTitle, actionUrl, type. A redirect returns early and
     * leaves every field at its default: null, false, null, null and 0.
     */
    public PrivacySwitchSettingModel(String title, boolean switchOn, String subTitle, String actionUrl, int type) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(173, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, title, switchOn, subTitle, actionUrl, type});
            return;
        }
        this.title = title;
        this.switchOn = switchOn;
        this.subTitle = subTitle;
        this.actionUrl = actionUrl;
        this.type = type;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(173, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PrivacySwitchSettingItem(this);
    }
}
