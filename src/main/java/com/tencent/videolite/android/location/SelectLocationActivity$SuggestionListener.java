/*
 * Receives the results of keyword suggestion requests. On success it hides the loading animation
 * and the no-permission layout and clears isRequesting. If the list held nearby data, it clears
 * the list. It then posts a SuggestionProcessor with a 500 ms delay to append the results. On
 * failure it clears isRequesting, hides both loading animations and the no-permission layout, and
 * shows the error view.
 */
package com.tencent.videolite.android.location;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

public class SelectLocationActivity$SuggestionListener implements HttpResponseListener {
    public final SelectLocationActivity owner;

    public SelectLocationActivity$SuggestionListener(SelectLocationActivity selectLocationActivity) {
        this.owner = selectLocationActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, selectLocationActivity);
        }
    }

    /**
     * Reached from onSuccess after its cast to BaseObject.
     */
    public void onSearchSuccess(int reqId, BaseObject object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9140, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, reqId, object);
            return;
        }
        this.owner.hideLoadingAnim();
        // 8 is View.GONE.
        UIHelper.setViewVisibility(this.owner.noPermissionLl, 8);
        // Cleared before the delayed processing runs, so a scroll to the end during the 500 ms can
        // already start another page request.
        this.owner.isRequesting = false;
        // Switching from nearby data to keyword data clears the list so the two kinds are not
        // mixed; further keyword pages keep appending.
        if (!this.owner.isSuggestionData) {
            this.owner.initAddressItems();
            LogTools.logVerbose2("SelectLocationActivityL", "onSuccess: 此时列表中是周边位置数据 重置列表");
        }
        SuggestionResultObject resultObject = (SuggestionResultObject) object;
        // data must not be null, since size() is called on it for the log below.
        List suggestionDataList = resultObject.data;
        LogTools.logVerbose2("SelectLocationActivityL", "关键词搜索成功 " + suggestionDataList.size());
        // The processor also gets resultObject because its count caps how many items the list may
        // hold.
        HandlerUtils.postDelayed(new SelectLocationActivity$SuggestionListener$SuggestionProcessor(this, suggestionDataList, resultObject), 500L);
    }

    @Override
    public void onSuccess(int reqId, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9140, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, reqId, object);
            return;
        }
        // Any object that is not a BaseObject makes this cast throw; onSearchSuccess narrows it
        // further to SuggestionResultObject.
        onSearchSuccess(reqId, (BaseObject) object);
    }

    @Override
    public void onFailure(int reqId, String entity, Throwable t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9140, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(reqId), entity, t});
            return;
        }
        // isAlreadyGetBottom is left unchanged, so the next scroll to the end can retry unless the
        // bottom was already reached.
        this.owner.isRequesting = false;
        this.owner.hideLoadingAnim();
        this.owner.hideBottomLoadingAnim();
        UIHelper.setViewVisibility(this.owner.noPermissionLl, 8);
        this.owner.showErrorView();
        LogTools.logVerbose2("SelectLocationActivityL", "关键词搜索失败 errorCode: " + reqId + ", msg: " + entity);
    }
}
