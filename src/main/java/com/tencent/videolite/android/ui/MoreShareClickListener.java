/*
 * Click handler for the feedback page's more icon that opens the share dialog. It takes the JS API
 * from the activity's h5View and, only when that is an H5CommonJsApi, reads the page's share
 * message. With a message it copies the fields into a ShareItem and opens the dialog with
 * ShareReloadListener; without one it opens the dialog with no item and ShareDefaultListener. The
 * click is reported to EventCollector in every case.
 */
package com.tencent.videolite.android.ui;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.webview.H5CommonJsApi;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreShareClickListener implements View.OnClickListener {

    public final FeedBackActivity feedBackActivity;

    public MoreShareClickListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15378, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, feedBackActivity);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15378, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // Needs feedBackActivity.h5View to be set; for any JS API type other than H5CommonJsApi no
        // dialog opens.
        BaseJsApi baseJsApi = feedBackActivity.h5View.getJsApi();
        if (baseJsApi instanceof H5CommonJsApi) {
            JSONObject shareMessage = ((H5CommonJsApi) baseJsApi).getShareMessage();
            if (shareMessage != null) {
                ShareItem shareItem = new ShareItem();
                // All keys are read before any field is assigned, so one missing or mistyped key
                // leaves the ShareItem with none of these fields set, and the dialog still opens
                // with that item.
                try {
                    boolean canShare = shareMessage.getBoolean("canShare");
                    String shareFrom = shareMessage.getString("shareFrom");
                    String shareId = shareMessage.getString("shareId");
                    String title = shareMessage.getString("title");
                    String subTitle = shareMessage.getString("subTitle");
                    String shareUrl = shareMessage.getString("url");
                    String imageUrl = shareMessage.getString("image");
                    shareItem.canShare = canShare;
                    shareItem.shareFrom = shareFrom;
                    shareItem.shareImgUrl = imageUrl;
                    shareItem.shareUrl = shareUrl;
                    shareItem.shareTitle = title;
                    shareItem.shareId = shareId;
                    shareItem.shareSubtitle = subTitle;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareUtils.showShareWithCallback(feedBackActivity,
                        shareItem,
                        new ShareReloadListener(MoreShareClickListener.this));
            } else {
                LogTools.logVerbose2(FeedBackActivity.TAG, "shareMessage == null");
                ShareUtils.showShareWithCallback(feedBackActivity,
                        null,
                        new ShareDefaultListener(MoreShareClickListener.this));
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
