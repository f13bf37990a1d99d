/*
 * Model for a welfare entry that holds a boolean as its SimpleModel data, plus an Action and a
 * picture URL, and produces a WelfareEntryItem. createItem builds that item from this model unless
 * a redirector supplies one.
 */
package com.tencent.videolite.android.data.model;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WelfareEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class WelfareEntryModel extends SimpleModel<Boolean> {
    public Action action;
    public String pictureUrl;

    public WelfareEntryModel(boolean initData, Action action, @NonNull String pictureUrl) {
        // The primitive boolean is boxed to Boolean for SimpleModel before the redirect check
        // runs.
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16447, (short) 1);
        if (redirector != null) {
            // The arguments go in an explicit Object array here. When a redirector handles
            // construction, action and pictureUrl are not assigned and stay null, even though
            // pictureUrl is annotated NonNull.
            redirector.redirect((short) 1, new Object[]{this, Boolean.valueOf(initData), action, pictureUrl});
        } else {
            this.action = action;
            this.pictureUrl = pictureUrl;
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16447, (short) 2);
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, this)
                : new WelfareEntryItem(this);
    }
}
