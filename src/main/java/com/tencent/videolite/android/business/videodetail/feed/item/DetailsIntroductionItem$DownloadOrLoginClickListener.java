/*
 * Click listener for the download control of a DetailsIntroductionItem. It first checks the
 * model's ONADetailsIntroduction origin data. If downloadable is false, it only shows
 * cantDownloadToast and reports that toast's exposure. Otherwise a logged-in user goes straight to
 * handleDownloadClick, while a logged-out one gets a login dialog whose
 * DetailsIntroductionItem$DownloadOrLoginClickListener$LoginResultCallback resumes the download on
 * success.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.offline.ToastManager;

public class DetailsIntroductionItem$DownloadOrLoginClickListener implements View.OnClickListener {
    public final DetailsIntroductionItem this$0;
    /**
     * Passed to the login call so the dialog has a Context to open in.
     */
    public final Context val$context;

    public DetailsIntroductionItem$DownloadOrLoginClickListener(DetailsIntroductionItem item, Context context) {
        this.this$0 = item;
        this.val$context = context;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, context);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5287, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // The block applies only when the model and mOriginData are both non-null and downloadable
        // is false. A null model or null origin data skips the block and falls through to the
        // login check, so the download is tried without reading the flag.
        if (this.this$0.mModel != null && ((DetailsIntroductionModel) this.this$0.mModel).mOriginData != null && !((ONADetailsIntroduction) ((DetailsIntroductionModel) this.this$0.mModel).mOriginData).downloadable) {
            // TextUtils.isEmpty treats null as empty. A blocked download with no toast text shows
            // nothing and only writes a log line, and neither download nor login runs.
            if (!TextUtils.isEmpty(((ONADetailsIntroduction) ((DetailsIntroductionModel) this.this$0.mModel).mOriginData).cantDownloadToast)) {
                ToastManager.showAppShortToast(((ONADetailsIntroduction) ((DetailsIntroductionModel) this.this$0.mModel).mOriginData).cantDownloadToast);
                this.this$0.reportCopyrightToastExposure();
            } else {
                LogTools.logInfo2("DetailsIntroductionItem", "downloadable is false but  cantDownloadToast isEmpty");
            }
        } else if (LoginServer.getInstance().isLoggedIn()) {
            this.this$0.handleDownloadClick();
        } else {
            // Opens LoginPageType.LOGIN_DIALOG with an empty string and 1 as arguments. The
            // callback created here holds this listener, so its success path reaches the same
            // item.
            LoginServer.getInstance().login(this.val$context, "", 1, LoginPageType.LOGIN_DIALOG, new DetailsIntroductionItem$DownloadOrLoginClickListener$LoginResultCallback(this));
        }

        // Reached from all three branches, so each click not taken over by the redirector is
        // reported, blocked downloads included.
        EventCollector.getInstance().onViewClicked(view);
    }
}
