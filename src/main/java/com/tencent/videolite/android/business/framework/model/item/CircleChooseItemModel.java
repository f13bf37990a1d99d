/*
 * Holds one CircleItem with two flags that drive CircleChooseItem: whether the row is selected and
 * whether its icon is shown. createItem pairs the model with its view item. The getters and
 * setters read and write the public fields directly, each first handing the call to a
 * PatchRedirectCenter redirector under class number 2622 when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;

import app.feed.model.SimpleItem;

public class CircleChooseItemModel extends SimpleModel<CircleItem> {
    /**
     * Starts false as a Java boolean field until setSelect is called; bindView reads it to pick
     * the choose or selected marker.
     */
    public boolean isSelect;
    /**
     * Set true by the constructor, so rows show their icon and report impressions unless
     * setShowIcon(false) is called.
     */
    public boolean isShowIcon;

    public CircleChooseItemModel(CircleItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // Skipped when the redirector handles the constructor, which leaves the flag at false.
        isShowIcon = true;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call returns a new item bound to this same model, so flags set on the model are
        // seen by every item it creates.
        return new CircleChooseItem(this);
    }

    public boolean isSelect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return isSelect;
    }

    public void setSelect(boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, select);
            return;
        }
        isSelect = select;
    }

    public boolean isShowIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return isShowIcon;
    }

    public void setShowIcon(boolean showIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, showIcon);
            return;
        }
        isShowIcon = showIcon;
    }
}
