/*
 * Specializes NewsModel for ONANewsItem data by overriding its two item factories to return
 * DeepSight item types. createNewsItem yields a DeepSightNewsItem and createTopNewsItem yields a
 * DeepSightNewsItemIsTop. Each of the three methods checks PatchRedirectCenter under this class's
 * key and defers to a returned redirector.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.DeepSightNewsItem;
import com.tencent.videolite.android.business.framework.model.item.DeepSightNewsItemIsTop;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;

public final class DeepSightNewsModel extends com.tencent.videolite.android.business.framework.model.NewsModel {

    @Override
    public DeepSightNewsItem createNewsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2403, (short) 2);
        if (redirector != null) {
            return (DeepSightNewsItem) redirector.redirect((short) 2, this);
        }
        return new DeepSightNewsItem(this);
    }

    @Override
    public DeepSightNewsItemIsTop createTopNewsItem() {
        // Uses index 3, separate from createNewsItem's 2, so the two factories can be redirected
        // independently.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2403, (short) 3);
        if (redirector != null) {
            return (DeepSightNewsItemIsTop) redirector.redirect((short) 3, this);
        }
        return new DeepSightNewsItemIsTop(this);
    }

    /**
     * Index 1 belongs to the constructor even though it is declared after the two factories, which
     * use 2 and 3.
     */
    public DeepSightNewsModel(ONANewsItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }
}
