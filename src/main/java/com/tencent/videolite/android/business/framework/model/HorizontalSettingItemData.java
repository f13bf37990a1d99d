/*
 * Holds a list of SettingItemData for one horizontal settings row. It is not a SimpleModel; the
 * constructor, getter and setter only store or return the list reference. Each of them defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class HorizontalSettingItemData {
    public List<SettingItemData> normalSettingItems;

    public List<SettingItemData> getNormalSettingItems() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2412, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, this);
        }
        return normalSettingItems;
    }

    public void setNormalSettingItems(List<SettingItemData> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2412, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, items);
            return;
        }
        // The list reference is stored as passed, not copied, so later changes the caller makes to
        // it show through the getter; null is accepted.
        normalSettingItems = items;
    }

    public HorizontalSettingItemData(List<SettingItemData> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2412, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, items);
            return;
        }
        normalSettingItems = items;
    }
}
