/*
 * Holds the state for one home tab and builds a HomeTabItem from it in createItem. There are two
 * constructors. One takes integer image ids; the other takes string image ids, text colours and a
 * type. Each fills only its own group of fields, so the other group keeps Java defaults (0 or
 * null). Neither constructor sets redDotInfo, isPoint, noticeCount or isShowRedDotActive, so
 * callers assign them. The constructors and createItem first check PatchRedirectCenter; when a
 * redirector is returned, they hand the call over and skip their own body.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.HomeTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

public class HomeTabModel extends SimpleModel {

    public boolean isShowCircleTip;
    public String circleTipUrl;
    public int tabCount;
    public int type;
    public int normalImageId;
    public String normalImageIdStr;
    public String selectedImageIdStr;
    public String normalTextColor;
    public String selectedTextColor;
    public int selectedImageId;
    public String text;
    public boolean isSelected;
    public boolean hasRedDot;
    public RedDotInfo redDotInfo;
    public int isPoint;
    public long noticeCount;
    public boolean isShowRedDotActive;

    public HomeTabModel(int tabCount, int normalImageId, int selectedImageId, String text, boolean isSelected, boolean hasRedDot) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16453, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(tabCount), Integer.valueOf(normalImageId),
                    Integer.valueOf(selectedImageId), text, Boolean.valueOf(isSelected), Boolean.valueOf(hasRedDot));
            return;
        }
        // Both constructors start the circle tip hidden with an empty URL, so circleTipUrl begins
        // non-null on this path.
        isShowCircleTip = false;
        circleTipUrl = "";
        this.tabCount = tabCount;
        this.normalImageId = normalImageId;
        this.selectedImageId = selectedImageId;
        this.text = text;
        this.isSelected = isSelected;
        this.hasRedDot = hasRedDot;
        // This constructor takes no type, so it fixes type at -1. The string-based constructor
        // takes type from its caller instead.
        this.type = -1;
    }

    public HomeTabModel(int tabCount, String normalImageId, String selectedImageId, String normalTextColor, String selectedTextColor, String text, boolean isSelected, boolean hasRedDot, int type) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16453, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(tabCount), normalImageId, selectedImageId,
                    normalTextColor, selectedTextColor, text, Boolean.valueOf(isSelected), Boolean.valueOf(hasRedDot),
                    Integer.valueOf(type));
            return;
        }
        isShowCircleTip = false;
        circleTipUrl = "";
        this.tabCount = tabCount;
        // The string ids go to normalImageIdStr and selectedImageIdStr. The int normalImageId and
        // selectedImageId stay 0, and both text colours come only from this constructor.
        this.normalImageIdStr = normalImageId;
        this.selectedImageIdStr = selectedImageId;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.text = text;
        this.isSelected = isSelected;
        this.hasRedDot = hasRedDot;
        this.type = type;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16453, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // Without a redirector, each call builds a fresh HomeTabItem around this model.
        return new HomeTabItem(this);
    }
}
