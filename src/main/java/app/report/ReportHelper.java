/*
 * Tags views with reporting element ids and parameters for three buttons, storing the given action
 * type as the action_type parameter. Two static maps hold the parameters: reportDone and
 * reportRedo share one, and reportShoot uses the other.
 */
package app.report;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import n.z.h0.a.v2.report.ReportCenter;

public class ReportHelper {
    public final static int TYPE_DONE = 1;
    public final static int TYPE_REDO = 2;
    public final static int TYPE_SHOOT = 3;

    public final static int ACTION_DONE = 1;
    public final static int ACTION_REDO = 2;

    /**
     * Shared by reportDone and reportRedo; the same map object goes to setElementParams for every
     * view, and each call overwrites its action_type entry.
     */
    public static HashMap<String, String> doneParams;
    public static HashMap<String, String> shootParams;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8374, (short) 5);
        if (redirector != null) {
            // With a redirector, neither map is created here, so both stay null unless the
            // redirector assigns them.
            redirector.redirect((short) 5);
        } else {
            doneParams = new HashMap<>();
            shootParams = new HashMap<>();
        }
    }

    public static void reportDone(View view, int actionType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8374, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, view, actionType);
            return;
        }
        // actionType is stored as its decimal string, so 2 becomes "2".
        doneParams.put("action_type", actionType + "");
        ReportCenter.getReportProvider().setElementId(view, "done");
        ReportCenter.getReportProvider().setElementParams(view, doneParams);
    }

    public static void reportRedo(View view, int actionType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8374, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, view, actionType);
            return;
        }
        doneParams.put("action_type", actionType + "");
        ReportCenter.getReportProvider().setElementId(view, "redo");
        ReportCenter.getReportProvider().setElementParams(view, doneParams);
    }

    public static void reportShoot(View view, int actionType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8374, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, view, actionType);
            return;
        }
        // Writes only to shootParams, so it never changes the action_type held in the map used for
        // done and redo views.
        shootParams.put("action_type", actionType + "");
        ReportCenter.getReportProvider().setElementId(view, "shoot_button");
        ReportCenter.getReportProvider().setElementParams(view, shootParams);
    }

    public ReportHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
