/*
 * Handles taps on the more icon of an H5BaseActivity's title bar: it asks the page's JS API for
 * its share message and opens the share sheet through ShareUtils. When a message exists, the sheet
 * gets a ShareItem filled from its fields, with ShareItemListener as callback; when the message is
 * null, the sheet opens with no item and ShareDefaultListener. Both callbacks keep this listener
 * so they can reach the activity's h5View.
 */
package com.tencent.videolite.android.business.framework.activity;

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

/**
 * 分享按钮的回调事件
 */
public class ShareClickListener implements View.OnClickListener {

    /**
     * Read by the share callbacks through their shareClickListener field to reach the page's view.
     */
    public final H5BaseActivity activity;

    public ShareClickListener(H5BaseActivity activity) {
        // Assigned before the redirector check, so the field is set even when construction is
        // redirected.
        this.activity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2206, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2206, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // Only an H5CommonJsApi carries a share message; with any other JS API, or none, no sheet
        // opens and only the click is reported.
        BaseJsApi baseJsApi = activity.h5View.getJsApi();
        if (baseJsApi instanceof H5CommonJsApi) {

            JSONObject shareMessage = ((H5CommonJsApi) baseJsApi).getShareMessage();
            if (shareMessage != null) {
                ShareItem shareItem = new ShareItem();
                try {
                    // Every key is required: a missing one throws JSONException. Because all
                    // assignments follow the reads, the item then keeps all its default values,
                    // yet the sheet still opens with it.
                    boolean canShare = shareMessage.getBoolean("canShare");
                    String shareFrom = shareMessage.getString("shareFrom");
                    String shareId = shareMessage.getString("shareId");
                    String title = shareMessage.getString("title");
                    String subTitle = shareMessage.getString("subTitle");
                    String url = shareMessage.getString("url");
                    String image = shareMessage.getString("image");

                    shareItem.canShare = canShare;
                    shareItem.shareFrom = shareFrom;
                    shareItem.shareImgUrl = image;
                    shareItem.shareUrl = url;
                    shareItem.shareTitle = title;
                    shareItem.shareId = shareId;
                    shareItem.shareSubtitle = subTitle;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareUtils.showShareWithCallback(activity, shareItem, new ShareItemListener(this));
            } else {
                LogTools.logVerbose2("H5BaseActivity", "shareMessage == null");
                ShareUtils.showShareWithCallback(activity, null, new ShareDefaultListener(this));
            }


        }

        // The click is reported on every path that is not redirected, whether or not a sheet
        // opened.
        EventCollector.getInstance().onViewClicked(v);
    }
}
