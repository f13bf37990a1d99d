/*
 * Loop-board pager adapter that gives every item passed to onConvertMappingFinish its own
 * ExposureTracker. The tracker is stored in the item's extras under "tag_impression", and the item
 * is registered as that tracker's exposure listener. When PatchRedirectCenter supplies a
 * redirector, the call is handed to it instead.
 */
package com.tencent.videolite.android.business.framework.ui;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.pager.LoopBoardPagerAdapter;

import java.util.List;

import app.adapter.item.AbstractAdapterItem;
import app.impression.report.ExposureTracker;

public class ImpressionViewPagerAdapter extends LoopBoardPagerAdapter {

    public ImpressionViewPagerAdapter(ViewPager viewPager, List<?> items) {
        super(viewPager, items);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, viewPager, items);
        }
    }

    @Override
    public void onConvertMappingFinish(AbstractAdapterItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, item);
            return;
        }
        // Each call creates a fresh tracker, so no two items share exposure state.
        ExposureTracker exposureTracker = new ExposureTracker();
        item.putExtra("tag_impression", exposureTracker);
        exposureTracker.setExposureListener(item);
    }

}
