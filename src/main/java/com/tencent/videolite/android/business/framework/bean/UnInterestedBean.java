/*
 * Pairs a not-interested item with an int position and a playing flag, all fixed through the
 * single constructor. MoreItemBean carries one of these.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.UnInterestedItem;

public class UnInterestedBean {

    public UnInterestedItem uninterestedItem;
    public int position;
    public boolean isPlay;


    public UnInterestedBean(UnInterestedItem uninterestedItem, int position, boolean isPlay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2267, (short) 1);
        if (redirector != null) {
            // On this path the arguments are boxed into an Object array, with this first. Since no
            // field is then assigned, position stays 0 and isPlay stays false.
            redirector.redirect((short) 1,
                    new Object[]{this, uninterestedItem, Integer.valueOf(position), Boolean.valueOf(isPlay)});
            return;
        }
        this.position = -1;
        this.uninterestedItem = uninterestedItem;
        this.position = position;
        this.isPlay = isPlay;
    }
}
