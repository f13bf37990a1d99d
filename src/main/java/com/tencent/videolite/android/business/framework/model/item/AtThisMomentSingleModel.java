/*
 * Wraps one ONAAtThisMomentItem with a line limit, a height limit and a tint color, and creates
 * the AtThisMomentViewItem that displays it. The background color is kept apart from the tint and
 * is set only through setMBgColor.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.AtThisMomentViewItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentItem;

import app.feed.model.SimpleItem;

public class AtThisMomentSingleModel extends SimpleModel<ONAAtThisMomentItem> {
    /**
     * The constructor never sets this field, so it stays null until setMBgColor writes it.
     */
    public String mBgColor;
    public int maxHeight;
    public int maxLine;
    public String tintColor;

    public String getMBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2561, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, (Object) this);
        }
        return this.mBgColor;
    }

    /**
     * When a redirector is present the field is not written here, so getMBgColor reads it through
     * the same redirector path.
     */
    public void setMBgColor(String mBgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2561, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) mBgColor);
        } else {
            this.mBgColor = mBgColor;
        }
    }

    /**
     * The color argument becomes tintColor, not mBgColor.
     */
    public AtThisMomentSingleModel(ONAAtThisMomentItem preVideoListItem, int maxLine, int maxHeight, String color) {
        super(preVideoListItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2561, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) preVideoListItem, Integer.valueOf(maxLine), Integer.valueOf(maxHeight), (Object) color);
            // Returning early on redirect skips the assignments below, leaving maxLine and
            // maxHeight at 0 and tintColor at null unless the redirector sets them.
            return;
        }
        this.maxLine = maxLine;
        this.maxHeight = maxHeight;
        this.tintColor = color;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2561, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, (Object) this);
        }
        // Each call creates a new view item for this single card, and that item shares this model.
        return new AtThisMomentViewItem(this);
    }
}
