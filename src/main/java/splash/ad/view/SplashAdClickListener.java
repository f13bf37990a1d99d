/*
 * Handles taps on a splash cover view by reporting the click together with the cover's size,
 * notifying the cover's listener, and opening the landing page unless the link is an app link. All
 * state is read from the SplashAdCoverView passed in at construction.
 */
package splash.ad.view;

import ad.report.AdReportSender;

import android.text.TextUtils;
import android.view.View;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.splash.SplashAdCoverView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.util2.ClickThrottle;

public class SplashAdClickListener
        implements View.OnClickListener {
    public final SplashAdCoverView coverView;

    /**
     * The field is assigned before the redirector check, so a redirected constructor still leaves
     * it set.
     */
    public SplashAdClickListener(SplashAdCoverView coverView1) {
        coverView = coverView1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c1, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, coverView1);
        }
    }

    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c1, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // Taps are ignored when there is no ad or no link; the throttle check comes last, so it
        // runs only for ads that have a link.
        if ((coverView.adBean != null) && (!TextUtils.isEmpty(coverView.adBean.getLinkUrl())) && (!ClickThrottle.isDoubleClick())) {
            ((AdReportSender) coverView.adRenderer).reportProgressAsync("5", coverView.adBean.adPositionId, coverView.getWidth(), coverView.getHeight());
            CallbackBean callbackBean = new CallbackBean();
            // App links return early: the URL goes to the listener in the bean, and AdActivity is
            // not opened.
            if (coverView.adBean.isAppLinkUrl) {
                callbackBean.setLinkUrl(coverView.adBean.getLinkUrl());
                coverView.adListener.onADClicked(callbackBean);
                return;
            }
            // Ordinary links send the listener an empty URL and open the landing page in
            // AdActivity instead.
            callbackBean.setLinkUrl("");
            coverView.adListener.onADClicked(callbackBean);
            AdActivity.launch(coverView.getContext(), "广告", coverView.adBean.getLinkUrl());
        }
    }
}
