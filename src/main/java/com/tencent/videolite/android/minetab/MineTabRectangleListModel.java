/*
 * Wraps an ONAMineTabRectangleItem for the recycler adapter and builds a MineTabRectangleListItem
 * to display it. Every constructor and method first asks PatchRedirectCenter for a redirector
 * under its own index; a non-null redirector receives the call in place of the local body.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabRectangleItem;

import app.feed.model.SimpleItem;

public class MineTabRectangleListModel extends SimpleModel<ONAMineTabRectangleItem> {

    public static String TYPE_POINTS_CENTER;   // 积分中心页
    public static String TYPE_POINTS_MALL;  //积分商城
    public static String TYPE_OTHER; // 其他

    public boolean isLocal = false;  // 是否是本地构建的模型

    static {
        // If a redirector is returned, the three type strings are never assigned here, so their
        // values depend on what the redirector does.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16506, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            TYPE_POINTS_CENTER = "points_center";
            TYPE_POINTS_MALL = "points_mall";
            TYPE_OTHER = "other";
        }
    }

    /**
     * Leaves isLocal at its default of false.
     */
    public MineTabRectangleListModel(ONAMineTabRectangleItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    public MineTabRectangleListModel(ONAMineTabRectangleItem originData, boolean isLocal) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16506, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, originData, Boolean.valueOf(isLocal)});
            return;
        }
        // Skipped when a redirector handles the call.
        this.isLocal = isLocal;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16506, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        return new MineTabRectangleListItem(this);
    }
}
