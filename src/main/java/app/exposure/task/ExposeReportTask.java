/*
 * Sends an exposure report for a video banner ad when run. It skips banners with no ad data or
 * whose pendingMute flag is already set. Otherwise it sets the flag and reports the ad's position
 * id with the container's size.
 */
package app.exposure.task;

import ad.report.AdReportSender;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ad.loader.AdReporter;
import app.ad.probanner.VideoBannerAd;
import app.ad.probanner.VideoBannerAd.ExposeTask;

public class ExposeReportTask implements Runnable {

    public final ExposeTask task;

    public ExposeReportTask(ExposeTask task) {
        this.task = task;
        // Hot-patch hook: a registered redirector takes over construction
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13230, (short) 1);
        if (redirector != null) {
            // Unlike run(), construction goes on after the redirect, and task is already assigned
            // by then.
            redirector.redirect((short) 1, this, task);
        }
    }

    @Override
    public void run() {
        // Hot-patch hook: a registered redirector replaces this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13230, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        VideoBannerAd banner = task.banner;
        if (banner.adData == null || banner.pendingMute) {
            return;
        }

        // Setting the flag before reporting makes later runs on this banner stop at the check
        // above while the flag stays set.
        VideoBannerAd.setPendingMute(banner, true);
        // The reporter must be an AdReportSender or the cast below throws ClassCastException; the
        // size is read at send time.
        AdReporter reporter = task.banner.reporter;
        ((AdReportSender) reporter).reportProgressAsync("4",
                task.banner.adData.adPositionId,
                task.banner.container.getWidth(),
                task.banner.container.getHeight());

    }
}
