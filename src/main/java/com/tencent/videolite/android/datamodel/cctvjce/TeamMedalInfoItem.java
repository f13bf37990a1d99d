/*
 * Groups three optional nested structs, TeamMedalStatisticalInfo, MedalDetailsInfo and
 * MedalChangeSubscriptionInfo, and encodes them under JCE tags 0, 1 and 2 respectively. Static
 * template instances tell the decoder which struct type to build for each tag. Field declaration
 * order differs from tag order, so the tag numbers in readFrom and writeTo define the wire layout.
 * As in the sibling structs, every member first defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TeamMedalInfoItem extends JceStruct {

    /**
     * The static instances are decode templates shared by all objects and are never the decoded
     * values themselves.
     */
    public static MedalChangeSubscriptionInfo cache_subscriptionInfo;
    public static TeamMedalStatisticalInfo cache_statisticalInfo;
    public static MedalDetailsInfo cache_detailsInfo;
    public MedalChangeSubscriptionInfo subscriptionInfo;
    public TeamMedalStatisticalInfo statisticalInfo;
    public MedalDetailsInfo detailsInfo;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12581, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            // The templates are built here only when no redirector is returned. Otherwise they
            // stay null.
            cache_statisticalInfo = new TeamMedalStatisticalInfo();
            cache_detailsInfo = new MedalDetailsInfo();
            cache_subscriptionInfo = new MedalChangeSubscriptionInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12581, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // Tags are read in ascending order 0, 1 and 2, matching writeTo. Each tag is optional,
            // so an absent nested struct yields null rather than a template instance.
            this.statisticalInfo = (TeamMedalStatisticalInfo) jceInputStream
                    .read(cache_statisticalInfo, 0, false);
            this.detailsInfo = (MedalDetailsInfo) jceInputStream
                    .read(cache_detailsInfo, 1, false);
            this.subscriptionInfo = (MedalChangeSubscriptionInfo) jceInputStream
                    .read(cache_subscriptionInfo, 2, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12581, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each nested struct is written only when non-null. For example, an item with only
        // detailsInfo set encodes just tag 1, and decoding it gives null for statisticalInfo and
        // subscriptionInfo.
        if (this.statisticalInfo != null) {
            jceOutputStream.write(this.statisticalInfo, 0);
        }
        if (this.detailsInfo != null) {
            jceOutputStream.write(this.detailsInfo, 1);
        }
        if (this.subscriptionInfo != null) {
            jceOutputStream.write(this.subscriptionInfo, 2);
        }
    }

    public TeamMedalInfoItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12581, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            // All three parts start as null, so a default item encodes to an empty struct.
            this.statisticalInfo = null;
            this.detailsInfo = null;
            this.subscriptionInfo = null;
        }
    }

    public TeamMedalInfoItem(TeamMedalStatisticalInfo statisticalInfo,
            MedalDetailsInfo detailsInfo, MedalChangeSubscriptionInfo subscriptionInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12581, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, statisticalInfo, detailsInfo, subscriptionInfo);
            return;
        }
        // The null defaults are replaced by the arguments. Any argument may be null, in which case
        // that tag is omitted when writing.
        this.statisticalInfo = null;
        this.detailsInfo = null;
        this.subscriptionInfo = null;
        this.statisticalInfo = statisticalInfo;
        this.detailsInfo = detailsInfo;
        this.subscriptionInfo = subscriptionInfo;
    }
}
