/*
 * Click listener for a medal data row that, without a redirector, dispatches the model's default
 * action and never teamAction, then reports the click to EventCollector.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;

import app.route2.ActionUtils;

public class MedalDataInfoItem$2 implements View.OnClickListener {
    public final MedalDataInfoItem outer;

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // The action is dispatched before the click is reported; when a redirector takes the call,
        // neither step runs.
        ActionUtils.dispatchAction(view.getContext(), ((MedalDataInfo) ((MedalDataInfoModel) MedalDataInfoItem.access$1300(this.outer)).mOriginData).action);
        EventCollector.getInstance().onViewClicked(view);
    }

    public MedalDataInfoItem$2(MedalDataInfoItem medalDataInfoItem) {
        // Set first so the redirected constructor already sees the enclosing item.
        this.outer = medalDataInfoItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }
}
