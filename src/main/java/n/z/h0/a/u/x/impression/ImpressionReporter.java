/*
 * Base for reporters that turn an item of type RD into an Impression and send it as an imp or clck
 * event for the current page. Until activate is called, the reporter is inactive: impressions are
 * queued in pending and clicks are dropped. activate(true) then sends the queue in arrival order,
 * activate(false) discards it, and any later activate call does nothing. Subclasses supply only
 * toImpression.
 */
package n.z.h0.a.u.x.impression;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.LinkedList;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

public abstract class ImpressionReporter<RD> {
    
    /**
     * Set to true once by activate; nothing in the shown code sets it back to false.
     */
    public boolean active;
    public LinkedList<RD> pending;
    
    public ImpressionReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5980, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.active = false;
        this.pending = new LinkedList<>();
    }
    
    public void activate(boolean flushNow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5980, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, flushNow);
            return;
        }
        if (active) {
            return;
        }
        // active is set before flushing so that report sends each queued item; otherwise report
        // would queue the item again and flushPending would never finish.
        active = true;
        if (flushNow) {
            flushPending();
        } else {
            clearPending();
        }
    }
    
    public void report(boolean impression, RD reportData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5980, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(impression), reportData});
            return;
        }
        // 激活前只缓存曝光，点击直接丢弃
        if (!active) {
            if (impression) {
                pending.add(reportData);
            }
            return;
        }
        Impression rawImpression = toImpression(reportData);
        // Items that yield no Impression are skipped without a report, whether they are clicks or
        // impressions.
        if (rawImpression == null) return;
        
        String eid = impression ? "imp" : "clck";
        
        Map<String, Object> reportingParams = ImpressionHelper.parseReportParamsAsObjects(rawImpression.reportParams);
        // Adds is_fullscr to the params parsed from the impression: 1 when
        // PlayerScreenStyleObserver reports landscape, 0 otherwise.
        reportingParams.put("is_fullscr", PlayerScreenStyleObserver.isLandscapeLW() ? 1 : 0);

        PageReporter2.reportEvent(eid, rawImpression.reportKey, ReportCenter.getCurPageId(), reportingParams);
    }

    public abstract Impression toImpression(RD reportData);
    
    private void clearPending() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5980, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        pending.clear();
    }
    
    private void flushPending() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5980, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Polls from the head, so queued impressions go out in the order they arrived.
        while (!pending.isEmpty()) {
            report(true, pending.poll());
        }
    }
}
