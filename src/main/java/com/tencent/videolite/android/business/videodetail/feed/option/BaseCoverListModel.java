/*
 * Abstract base model for recycler lists that wraps a data item of type T and exposes itself as a
 * CoverBeanProvider; its only logic is the constructor, which stores the item through SimpleModel
 * and then offers the call to a registered redirector.
 */
package com.tencent.videolite.android.business.videodetail.feed.option;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.video.datamodel.CoverBeanProvider;

public abstract class BaseCoverListModel<T> extends SimpleModel<T> implements CoverBeanProvider  {
    public BaseCoverListModel(T t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5448, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }
}
