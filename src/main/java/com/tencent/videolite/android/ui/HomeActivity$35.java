/*
 * Handles the response of the welfare entry config request. On success it keeps only entries whose
 * activityEntranceType is "1" and takes the last of them. It builds an Action from that entry's
 * actionUrl and passes its activityId to checkSameWelfareId. If needShowWelfareEntry accepts the
 * entry's activityTimes, it posts HomeActivity$35$1 to show the dialog. A failure is only logged.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListResponse;

import java.util.ArrayList;
import java.util.List;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class HomeActivity$35 extends BaseRequest.RequestCallback {
    public final HomeActivity homeActivity;

    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15559, (short) 2);
        if (iPatchRedirector == null) {
            LogTools.logVerbose2("HomeActivity", "get home welfare entry data success.");
            GetActivityEntranceConfigListResponse response = (GetActivityEntranceConfigListResponse) responseData.getResult();
            // A null result, a null list or an empty list ends the success path without showing
            // anything.
            if (response != null && response.configList != null && response.configList.size() != 0) {
                List<GetActivityEntranceConfigItem> validConfigs = new ArrayList<>();
                for (int index = 0; index < response.configList.size(); index++) {
                    GetActivityEntranceConfigItem configItem = (GetActivityEntranceConfigItem) response.configList.get(index);
                    // The constant comes first, so a null activityEntranceType is skipped instead
                    // of throwing.
                    if ("1".equals(configItem.activityEntranceType)) {
                        validConfigs.add(configItem);
                    }
                }
                if (validConfigs.size() > 0) {
                    // The last matching entry wins: for types ["1", "2", "1"], the entry at index
                    // 2 is used.
                    GetActivityEntranceConfigItem entranceConfigItem = (GetActivityEntranceConfigItem) validConfigs.get(validConfigs.size() - 1);
                    Action welfareEntryAction = new Action(entranceConfigItem.actionUrl, "", "", "");
                    String activityId = entranceConfigItem.activityId;
                    // checkSameWelfareId gets the activityId before needShowWelfareEntry decides, so it runs even
                    // when nothing is shown.
                    this.homeActivity.checkSameWelfareId(activityId);
                    // activityTimes is cast to int before needShowWelfareEntry receives it.
                    if (this.homeActivity.needShowWelfareEntry((int) entranceConfigItem.activityTimes)) {
                        // The dialog is shown from a posted runnable rather than here, and that
                        // runnable checks isFinishing at the moment it runs.
                        HandlerUtils.post(new HomeActivity$35$1(this, entranceConfigItem, welfareEntryAction));
                    }
                }
            }
        } else {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
        }
    }

    /**
     * A failure only logs; there is no retry and no state change.
     */
    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15559, (short) 3);
        if (iPatchRedirector == null) {
            LogTools.logVerbose2("HomeActivity", "get welfare entry data fail.");
        } else {
            iPatchRedirector.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, th);
        }
    }

    public HomeActivity$35(HomeActivity activity) {
        super();
        this.homeActivity = activity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15559, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, activity);
        }
    }
}
