/*
 * Sends the user to another app, either its market listing or its video detail page, through VIEW
 * intents started from the given context. Both methods first check for a redirector under id 8109
 * and skip their body when one exists.
 */
package com.tencent.videolite.android.component.player.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.route2.ActionUtils;

public final class OpenUtils {
    public static final String FROM_LITE = "videolite";
    public static final String LITE_H5_ROUTE = "zalnetia://pelvania.com/H5BaseActivity?url=";
    public static final String QQLIVE_PKG_NAME = "com.tencent.qqlive";
    public static final String QQLIVE_DOWNLOAD_PAGE = "http://m.video.example/activity/downapp_activity.html?cid=sx5xljydk45g1pp&channel=51";
    public static final String QQLIVE_DETAIL_PAGE_ROUTE = "txvideo://video.example/VideoDetailActivity?";

    public OpenUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8109, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Opens the market listing for the package named by QQLIVE_PKG_NAME; if starting the activity
     * throws, for example when no app handles the market URI, it dispatches an Action instead.
     */
    public static void goQQLiveMarketDetail(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8109, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=com.tencent.qqlive");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Exception e) {
                // No market app available: open the download page in the H5 container instead
                Action action = new Action();
                // The literal joins the same text as LITE_H5_ROUTE and QQLIVE_DOWNLOAD_PAGE, so
                // editing those constants does not change this URL.
                action.url = "zalnetia://pelvania.com/H5BaseActivity?url=" + "http://m.video.example/activity/downapp_activity.html?cid=sx5xljydk45g1pp&channel=51";
                ActionUtils.dispatchAction(context, action);
            }

        }
    }

    /**
     * Adds vid, cid and lid only when non-empty, each followed by an ampersand, and always ends
     * with from=videolite. Example: vid v1, empty cid and lid l1 give QQLIVE_DETAIL_PAGE_ROUTE
     * plus vid=v1&lid=l1&from=videolite; a null videoInfo gives the route plus from=videolite.
     */
    public static void openQQLiveDetail(Context context, @Nullable VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8109, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, videoInfo);
        } else {
            StringBuilder stringBuilder = new StringBuilder("txvideo://video.example/VideoDetailActivity?");
            if (videoInfo != null) {
                if (!TextUtils.isEmpty(videoInfo.getVid())) {
                    stringBuilder.append("vid=").append(videoInfo.getVid()).append("&");
                }

                if (!TextUtils.isEmpty(videoInfo.getCid())) {
                    stringBuilder.append("cid=").append(videoInfo.getCid()).append("&");
                }

                if (!TextUtils.isEmpty(videoInfo.getLid())) {
                    stringBuilder.append("lid=").append(videoInfo.getLid()).append("&");
                }
            }

            stringBuilder.append("from=").append("videolite");

            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Exception e) {
                // A launch failure is only reported through LogTools with the built link; the
                // caller gets no error.
                LogTools.dispatchReport("SimpleTracer", "openQQLiveDetail", "", stringBuilder.toString());
            }

        }
    }
}
