/*
 * Model for a single card in the horizontal list: it wraps one ONATVCircleCardItem together with
 * the size of the list it came from, and creates a TVCircleCardItem to render it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVCircleCardItem;

import app.feed.model.SimpleItem;

public class TVCircleCardModel extends SimpleModel<ONATVCircleCardItem> {

    /**
     * Number of cards in the enclosing list, set once in the constructor and read back through
     * getCardSize.
     */
    public int cardSize;

    public TVCircleCardModel(ONATVCircleCardItem originData, int cardSize) {
        super(originData);
        IPatchRedirector patchRedirector =
                PatchRedirectCenter.getRedirector(3181, (short) 1);
        // When a redirector is returned, the assignment of cardSize is left to it, so the field
        // keeps its default of 0 unless the redirector sets it.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) originData, cardSize);
        } else {
            this.cardSize = cardSize;
        }
    }

    public int getCardSize() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3181, (short) 3);
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 3, (Object) this)).intValue()
                : cardSize;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector patchRedirector =
                PatchRedirectCenter.getRedirector(3181, (short) 2);
        return patchRedirector != null ? (SimpleItem) patchRedirector.redirect((short) 2, (Object) this)
                : new TVCircleCardItem(this);
    }
}
