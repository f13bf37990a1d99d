/*
 * Wraps an IconItem from the data layer as a list model and produces the matching
 * SearchCubeIconItem when the list asks for an item. It also carries a fiveCubeMode flag with a
 * getter and setter. Each method first hands the call to a PatchRedirectCenter redirector when one
 * is returned for this class.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import app.feed.model.SimpleItem;

public class SearchCubeIconModel extends SimpleModel<IconItem> {
    /**
     * Starts as false until it is set. Being public, it can also be written directly, which
     * bypasses the redirector check in the setter.
     */
    public boolean fiveCubeMode;

    public SearchCubeIconModel(IconItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2939, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2939, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this same model.
        return new SearchCubeIconItem(this);
    }

    public boolean isFiveCubeMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2939, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return fiveCubeMode;
    }

    public void setFiveCubeMode(boolean fiveCubeMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2939, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, fiveCubeMode);
            // When a redirector handles the call, the field here is left unchanged.
            return;
        }
        this.fiveCubeMode = fiveCubeMode;
    }
}
