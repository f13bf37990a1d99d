/*
 * Callback for HomeLiveCardBookRequestUtil's booking-status request for one BigVideoTvGuideItem.
 * The item is kept in val$item so that the posted BottomOperationsView$19$1 can read its pid.
 * onResult hands the result map to that task through HandlerUtils.post, and onFail does nothing
 * beyond notifying its redirector.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;

import java.util.Map;

public class BottomOperationsView$19
implements HomeLiveCardBookRequestUtil.BookStatusCallback {
    public final BottomOperationsView this$0;
    public final BigVideoTvGuideItem val$item;

    public BottomOperationsView$19(BottomOperationsView bottomOperationsView, BigVideoTvGuideItem bigVideoTvGuideItem) {
        this.this$0 = bottomOperationsView;
        this.val$item = bigVideoTvGuideItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4303, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bottomOperationsView, bigVideoTvGuideItem);
        }
    }

    @Override
    public void onFail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4303, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void onResult(final Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4303, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, map);
            return;
        }
        // The map is passed on unchanged; null and empty maps are filtered in the posted task, not
        // here.
        HandlerUtils.post(new BottomOperationsView$19$1(this, map));
    }

}
