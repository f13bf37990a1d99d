/*
 * Groups the reporting data for an ad and carries it at Jce tags 0 to 8. There are five AdReport
 * slots (exposure, click, effect, origin exposure and empty), a report key and parameter string,
 * and two int enable switches. Every tag is read as optional, so any subset may arrive. On write,
 * each null object or string field is skipped, while the two ints are written each time. Five
 * static AdReport prototypes, one per report tag, give readFrom the type to decode into.
 * Construction, the stream methods and class initialization can each be handed to a patch
 * redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 广告CoreReportInfo定义类
 */
public final class AdCoreReportInfo extends JceStruct {
    /**
     * There is a separate prototype for each report tag, although all are AdReport. Each one is
     * passed to readFrom only as a decode sample.
     */
    public static AdReport cache_exposureReport;
    public static AdReport cache_clickReport;
    public static AdReport cache_effectReport;
    public static AdReport cache_originExposureReport;
    public static AdReport cache_emptyReport;
    public AdReport exposureReport;
    public AdReport clickReport;
    public AdReport effectReport;
    /**
     * adReportKey and adReportParams start as empty strings and sit at tags 3 and 4.
     */
    public String adReportKey;
    public String adReportParams;
    public AdReport originExposureReport;
    public AdReport emptyReport;
    /**
     * dp3ReportEnable and wisdomReportEnable are int switches at tags 7 and 8. They default to 0
     * and are read with their current value as the fallback.
     */
    public int dp3ReportEnable;
    public int wisdomReportEnable;

    public AdCoreReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.exposureReport = null;
        this.clickReport = null;
        this.effectReport = null;
        this.adReportKey = "";
        this.adReportParams = "";
        this.originExposureReport = null;
        this.emptyReport = null;
        this.dp3ReportEnable = 0;
        this.wisdomReportEnable = 0;
    }

    /**
     * After setting defaults, assigns all nine arguments in order, so the final state is exactly
     * the arguments. Reports are kept by reference.
     */
    public AdCoreReportInfo(AdReport exposureReport, AdReport clickReport, AdReport effectReport, String adReportKey, String adReportParams, AdReport originExposureReport, AdReport emptyReport, int dp3ReportEnable, int wisdomReportEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11815, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, exposureReport, clickReport, effectReport, adReportKey, adReportParams,
                    originExposureReport, emptyReport, Integer.valueOf(dp3ReportEnable),
                    Integer.valueOf(wisdomReportEnable));
            return;
        }
        this.exposureReport = null;
        this.clickReport = null;
        this.effectReport = null;
        this.adReportKey = "";
        this.adReportParams = "";
        this.originExposureReport = null;
        this.emptyReport = null;
        this.dp3ReportEnable = 0;
        this.wisdomReportEnable = 0;
        this.exposureReport = exposureReport;
        this.clickReport = clickReport;
        this.effectReport = effectReport;
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
        this.originExposureReport = originExposureReport;
        this.emptyReport = emptyReport;
        this.dp3ReportEnable = dp3ReportEnable;
        this.wisdomReportEnable = wisdomReportEnable;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11815, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag here is required, so a stream lacking any of them does not fail on that account.
        // Each read just yields that field's absent-tag result.
        this.exposureReport = (AdReport) jceInputStream.read(cache_exposureReport, 0, false);
        this.clickReport = (AdReport) jceInputStream.read(cache_clickReport, 1, false);
        this.effectReport = (AdReport) jceInputStream.read(cache_effectReport, 2, false);
        this.adReportKey = jceInputStream.readString(3, false);
        this.adReportParams = jceInputStream.readString(4, false);
        this.originExposureReport = (AdReport) jceInputStream.read(cache_originExposureReport, 5, false);
        this.emptyReport = (AdReport) jceInputStream.read(cache_emptyReport, 6, false);
        this.dp3ReportEnable = jceInputStream.read(this.dp3ReportEnable, 7, false);
        this.wisdomReportEnable = jceInputStream.read(this.wisdomReportEnable, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11815, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each AdReport and String is written only when it is non-null, so tags 0 to 6 appear only
        // for fields that are set.
        AdReport exposureReport = this.exposureReport;
        if (exposureReport != null) {
            jceOutputStream.write(exposureReport, 0);
        }
        AdReport clickReport = this.clickReport;
        if (clickReport != null) {
            jceOutputStream.write(clickReport, 1);
        }
        AdReport effectReport = this.effectReport;
        if (effectReport != null) {
            jceOutputStream.write(effectReport, 2);
        }
        String adReportKey = this.adReportKey;
        if (adReportKey != null) {
            jceOutputStream.write(adReportKey, 3);
        }
        String adReportParams = this.adReportParams;
        if (adReportParams != null) {
            jceOutputStream.write(adReportParams, 4);
        }
        AdReport originExposureReport = this.originExposureReport;
        if (originExposureReport != null) {
            jceOutputStream.write(originExposureReport, 5);
        }
        AdReport emptyReport = this.emptyReport;
        if (emptyReport != null) {
            jceOutputStream.write(emptyReport, 6);
        }
        // The two switches are written without a test, so tags 7 and 8 are present on every local
        // write, even when they are 0.
        jceOutputStream.write(this.dp3ReportEnable, 7);
        jceOutputStream.write(this.wisdomReportEnable, 8);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11815, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Five distinct instances are created, one per report tag, and each is referenced only
            // by its own cache field.
            cache_exposureReport = new AdReport();
            cache_clickReport = new AdReport();
            cache_effectReport = new AdReport();
            cache_originExposureReport = new AdReport();
            cache_emptyReport = new AdReport();
        }
    }
}
