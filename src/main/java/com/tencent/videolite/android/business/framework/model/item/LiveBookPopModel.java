/*
 * Wraps an ONATVLiveBookItem as an adapter model whose createItem returns a new LiveBookPopItem
 * bound to this model. Both members first ask PatchRedirectCenter for a redirector under id 2779,
 * and if one exists it receives the call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveBookItem;

import app.feed.model.SimpleItem;

public class LiveBookPopModel extends SimpleModel<ONATVLiveBookItem> {

    public LiveBookPopModel(ONATVLiveBookItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2779, (short) 1);
        // This redirector runs only after super(data) has received the data, and it does not
        // return early, though nothing follows it.
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2779, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new LiveBookPopItem(this);
    }
}
