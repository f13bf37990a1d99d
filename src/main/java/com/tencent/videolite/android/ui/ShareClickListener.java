/*
 * Click handler for the title-bar share button. It reads the page's share JSON through the web
 * view's JS API, copies it into a share item and opens the share dialog. When the page set no
 * share data, the dialog opens with no item and a presenter that can reload the page. Both
 * presenters receive this listener so they can reach the activity.
 */
package com.tencent.videolite.android.ui;

import android.view.View;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.webview.H5CommonJsApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareClickListener implements View.OnClickListener {
    public final KingOpenActivity activity;

    public ShareClickListener(KingOpenActivity kingOpenActivity) {
        this.activity = kingOpenActivity;
    }

    @Override
    public void onClick(View v) {
        BaseJsApi jsApi = activity.h5View.getJsApi();
        // Other JS API types open no dialog, but the click is still reported below.
        if (jsApi instanceof H5CommonJsApi) {
            H5CommonJsApi h5CommonJsApi = (H5CommonJsApi) jsApi;
            JSONObject shareMessage = h5CommonJsApi.getShareMessage();
            if (shareMessage != null) {
                ShareItem shareItem = new ShareItem();
                try {
                    // Every field is read before any is assigned, so a single missing or mistyped
                    // key throws before the item is touched, and the dialog opens with the newly
                    // created item.
                    boolean canShare = shareMessage.getBoolean("canShare");
                    String shareFrom = shareMessage.getString("shareFrom");
                    String shareId = shareMessage.getString("shareId");
                    String title = shareMessage.getString("title");
                    String subTitle = shareMessage.getString("subTitle");
                    String url = shareMessage.getString("url");
                    String iconUrl = shareMessage.getString("image");
                    shareItem.canShare = canShare;
                    shareItem.shareFrom = shareFrom;
                    shareItem.shareImgUrl = iconUrl;
                    shareItem.shareUrl = url;
                    shareItem.shareTitle = title;
                    shareItem.shareId = shareId;
                    shareItem.shareSubtitle = subTitle;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener passes itself so the presenter can reach the activity's view.
                ShareUtils.showShareWithCallback(activity, shareItem, new ShareResultListener(this));
            } else {
                LogTools.logVerbose2(KingOpenActivity.TAG, "shareMessage == null");
                ShareUtils.showShareWithCallback(activity, null, new EmptyShareResultListener(this));
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
