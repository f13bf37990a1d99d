/*
 * Data model for the disclaimer row. It carries no payload (Void, passed as null), only the
 * isWhiteStyle flag, and it builds an AIGeneratedDisclaimerItem bound to itself unless redirector
 * 2796 supplies the item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class AIGeneratedDisclaimerModel extends SimpleModel<Void> {
    /**
     * Read by AIGeneratedDisclaimerItem.bindView to pick the text color; it is false unless a
     * caller sets it.
     */
    public boolean isWhiteStyle;

    public AIGeneratedDisclaimerModel() {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 2);
        // A new item is created on each call, each one bound to this same model.
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, this) : new AIGeneratedDisclaimerItem(this);
    }
}
