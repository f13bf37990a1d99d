/*
 * Click handler for a medal data row that opens either a team destination or the row's default
 * destination. It reads the enclosing MedalDataInfoItem's model through the access$ methods,
 * casting the result to MedalDataInfoModel. The chosen action goes to ActionUtils.dispatchAction
 * with the clicked view's context.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;

public class MedalDataInfoItem$1 extends SafeClickListener {
    public final MedalDataInfoItem outer;

    @Override
    public void onNoDoubleClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2839, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // teamAction is dispatched only when it is non-null and its url is non-empty, otherwise
        // action is dispatched. Example: a teamAction whose url is "" falls through to action. The
        // model is read again through a separate access$ method for each use.
        if (((MedalDataInfo) ((MedalDataInfoModel) MedalDataInfoItem.access$400(this.outer)).mOriginData).teamAction != null && !TextUtils.isEmpty(((MedalDataInfo) ((MedalDataInfoModel) MedalDataInfoItem.access$500(this.outer)).mOriginData).teamAction.url)) {
            ActionUtils.dispatchAction(view.getContext(), ((MedalDataInfo) ((MedalDataInfoModel) MedalDataInfoItem.access$600(this.outer)).mOriginData).teamAction);
        } else {
            ActionUtils.dispatchAction(view.getContext(), ((MedalDataInfo) ((MedalDataInfoModel) MedalDataInfoItem.access$700(this.outer)).mOriginData).action);
        }
    }

    public MedalDataInfoItem$1(MedalDataInfoItem medalDataInfoItem) {
        // outer is assigned before the redirector check, so redirected code can already reach the
        // enclosing item.
        this.outer = medalDataInfoItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }
}
