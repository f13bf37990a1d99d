/*
 * A landscape variant of DefaultTimerChooseItem. It changes only the layout resource and inherits
 * all other behavior from its parent, which also receives the model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.DefaultTimerChooseModel;

public class DefaultTimerChoose4LandItem extends DefaultTimerChooseItem {

    public DefaultTimerChoose4LandItem(DefaultTimerChooseModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2666, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The landscape layout must provide whatever views the inherited item code expects.
        return R.layout.item_default_timer_choose_land;
    }
}
