/*
 * Holds one tab's NavTabInfo plus the display state that SearchTopTabItem reads in bindView:
 * whether a new/hot sort menu exists, its arrow direction and options, the search parameters, and
 * the selected and unselected text colors. The fields are public, and only the flags and colors
 * get defaults here, so newHotInfo and searchParams stay null unless assigned. createItem pairs
 * this model with a new SearchTopTabItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.annotation.ColorInt;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchNavExtraInfo;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import app.feed.model.SimpleItem;

public class SearchTopTabModel extends SimpleModel<NavTabInfo> {

    public boolean hasNewHot;
    public boolean newHotUP;
    public SearchNavExtraInfo newHotInfo;
    public SearchParams searchParams;

    public @ColorInt
    int selectColor;
    public @ColorInt
    int unSelectColor;

    /**
     * Both flags start false, selectColor is parsed from a hex string and unSelectColor is read
     * from a color resource. With a patch redirector the constructor returns before these, leaving
     * the flags false and both colors 0.
     */
    public SearchTopTabModel(NavTabInfo navTabInfo) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3100, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo);
            return;
        }
        hasNewHot = false;
        newHotUP = false;
        selectColor = ColorUtils.parseColor("#D7000F");
        unSelectColor = ColorUtils.getColor(R.color.color_747884);
    }

    /**
     * Builds a new item on each call, each one bound to this same model.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3100, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTopTabItem(this);
    }
}
