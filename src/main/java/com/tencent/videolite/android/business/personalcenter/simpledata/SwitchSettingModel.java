/*
 * Carries the data for one switch row: a title, whether the switch is on, and whether it is
 * disabled. createItem turns it into a SwitchSettingItem, which reads these public fields each
 * time the row is bound. Each method first yields to a PatchRedirectCenter redirector (class
 * number 178) when one is present.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class SwitchSettingModel extends SimpleModel {
    public String title;
    /**
     * Has no effect on the shown image while isDisable is true.
     */
    public boolean switchOn;
    public boolean isDisable;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(178, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, (Object) this);
        }
        return new SwitchSettingItem(this);
    }

    /**
     * Leaves isDisable at its default false, so the row shows icon_on or icon_off depending on
     * switchOn.
     */
    public SwitchSettingModel(String title, boolean switchOn) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(178, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, title, Boolean.valueOf(switchOn)});
            // Returning here leaves title null and switchOn false unless the redirector sets them.
            return;
        }
        this.title = title;
        this.switchOn = switchOn;
    }

    public SwitchSettingModel(String title, boolean switchOn, boolean isDisable) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(178, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, title, Boolean.valueOf(switchOn), Boolean.valueOf(isDisable)});
            return;
        }
        this.title = title;
        this.switchOn = switchOn;
        this.isDisable = isDisable;
    }
}
