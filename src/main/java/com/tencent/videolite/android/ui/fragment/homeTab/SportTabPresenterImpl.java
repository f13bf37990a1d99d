/*
 * Home-tab presenter that, unless a patch redirector takes over the constructor, replaces the
 * homeTabModel set up by the parent constructor with a SportTabModel bound to this presenter.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.module.core.base.ui.home.model.SportTabModel;

public class SportTabPresenterImpl extends HomeTabPresenterImpl {
    public SportTabPresenterImpl(HomeTabContract.View view) {
        super(view);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17745, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.homeTabModel = new SportTabModel(this);
    }

}
