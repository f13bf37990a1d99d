/*
 * Wraps a DefaultTimerUtil.TimerItem and uses the is4Land flag to pick which of two item classes
 * createItem builds. The one-argument constructor leaves is4Land false, and the two-argument one
 * stores the given flag. Each method first checks PatchRedirectCenter with its own index under
 * this class's key and yields to a returned redirector.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.DefaultTimerUtil;
import com.tencent.videolite.android.business.framework.model.item.DefaultTimerChoose4LandItem;
import com.tencent.videolite.android.business.framework.model.item.DefaultTimerChooseItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class DefaultTimerChooseModel extends SimpleModel<DefaultTimerUtil.TimerItem> {

    public boolean is4Land;

    public DefaultTimerChooseModel(DefaultTimerUtil.TimerItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    public DefaultTimerChooseModel(DefaultTimerUtil.TimerItem data, boolean is4Land) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2404, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, data, Boolean.valueOf(is4Land)});
            return;
        }
        // Skipped by the early return when redirected, which leaves is4Land false.
        this.is4Land = is4Land;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2404, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // true builds DefaultTimerChoose4LandItem and false builds DefaultTimerChooseItem; the
        // flag is read on each call, so changing is4Land afterwards changes the next item built.
        return is4Land ? new DefaultTimerChoose4LandItem(this) : new DefaultTimerChooseItem(this);
    }
}
