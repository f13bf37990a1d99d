/*
 * Wraps an ONAFloatLayerMatchItem as a list model whose createItem produces a
 * FloatLayerMatchListItem bound to this model.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFloatLayerMatchItem;

import app.feed.model.SimpleItem;

/**
 * @Package com.tencent.videolite.android.business.framework.model.peltavio
 */
public class FloatLayerMatchListModel extends SimpleModel<ONAFloatLayerMatchItem> {
    /**
     * The owner assigns this after construction. FloatLayerMatchListItem.bindView passes it on to
     * FloatLayerMatchItemView, and it stays null until assigned.
     */
    public FloatLayerMatchItemView.OnLocateByStartTimeListener onLocateByStartTimeListener;

    /**
     * Each call returns a new item around this same model, unless a redirector for class 3701
     * supplies the item instead.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3701, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new FloatLayerMatchListItem(this);
    }

    public FloatLayerMatchListModel(ONAFloatLayerMatchItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3701, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }
}
