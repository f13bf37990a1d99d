/*
 * Wraps a NavTabInfo as a tab model with public display fields that callers fill in; createItem
 * passes the whole model to a new FollowActorTabItem. The constructor sets the three colour fields
 * to -1 and copies info.select into isSelected. A PatchRedirectCenter redirector replaces that
 * setup, or the item creation, when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.FollowActorTabItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

public class FollowActorTabModel extends SimpleModel<NavTabInfo> {

    public FollowActorTabModel(NavTabInfo info) {
        super(info);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, info);
            return;
        }
        // The colour ints start at -1 instead of the default 0. showDivider, allTabTitle,
        // hasLiveTabImage and tabSize keep their defaults of false, null and 0.
        selectTabColor = -1;
        unSelectTabColor = -1;
        dividerBgColor = -1;
        // A null info is accepted; isSelected then stays false.
        if (info != null) {
            isSelected = info.select;
        }
    }

    /**
     * 是否选中
     */
    public boolean isSelected;

    /**
     * 选中tab字体颜色
     */
    public int selectTabColor;

    /**
     * 未选中tab颜色
     */
    public int unSelectTabColor;

    /**
     * 分隔线背景色
     */
    public int dividerBgColor;

    /**
     * 是否显示分隔线
     */
    public boolean showDivider;

    /**
     * Tab为全部时显示文字
     */
    public String allTabTitle;

    /**
     * 包含直播Tab图标
     */
    public boolean hasLiveTabImage;

    /**
     * Tab总个数
     */
    public int tabSize;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2409, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new FollowActorTabItem(this);
    }
}
