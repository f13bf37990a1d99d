/*
 * Base row for countdown cards. Subclasses supply the layout and the ViewHolder, and bindView
 * casts that holder to BaseVHCountdown before passing it the model's origin data. The view type
 * comes from the model, with a fixed fallback when there is no model. The impression object is
 * read from the origin data's impression field.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.CountdownModel;
import com.tencent.videolite.android.business.framework.viewholder.BaseVHCountdown;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFIFAWorldCupCountDownItem;

import java.util.List;

import app.feed.model.SimpleItem;

public abstract class BaseCountdownItem extends SimpleItem<CountdownModel> {
    /**
     * Holder reference that getCurVH returns; this class only reads it, so it is null until
     * something assigns it.
     */
    public BaseVHCountdown curVH;

    @Override
    public abstract RecyclerView.ViewHolder createHolder(View view);

    @Override
    public abstract int getLayoutId();

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2562, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) holder, Integer.valueOf(position), (Object) list);
            return;
        }
        BaseVHCountdown countdownHolder = (BaseVHCountdown) holder;
        // Unlike getViewType, this assumes mModel is non-null, and it passes the origin data on
        // even when that data is null.
        countdownHolder.setDataAndInitView(((CountdownModel) this.mModel).mOriginData);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2562, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        // Without a model, the row falls back to the fixed type 147; otherwise the model's
        // genViewType picks the type.
        if (this.mModel == null) {
            return 147;
        }
        return ((CountdownModel) this.mModel).genViewType();
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2562, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, (Object) this);
        }
        // A missing origin item yields no impression object, but mModel itself must be non-null to
        // get this far.
        if (((CountdownModel) this.mModel).mOriginData == null) {
            return null;
        }
        return ((ONAFIFAWorldCupCountDownItem) ((CountdownModel) this.mModel).mOriginData).impression;
    }

    public BaseCountdownItem(CountdownModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2562, (short) 1);
        if (redirector != null) {
            // The redirector is only notified, so the model is always stored through super.
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    public BaseVHCountdown getCurVH() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2562, (short) 5);
        if (redirector != null) {
            return (BaseVHCountdown) redirector.redirect((short) 5, (Object) this);
        }
        return this.curVH;
    }
}
