/*
 * Tags views with report element ids and parameters and sends report events, always through
 * whichever provider ReportCenter.getReportProvider() returns at call time. Every member first
 * looks up a patch redirector for its own slot number; when one exists, the arguments are handed
 * to it and the local body is skipped, so the rest of each method runs only when no redirector is
 * found. The bind methods set the element id and then the element params on a view. The report
 * methods that take a view do the same and then report an event, while the view-less ones send a
 * simple event under a fixed or given name.
 */
package n.z.h0.a.v2.report;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public class ElementReport {
    /**
     * Shared params for the fixed-id binds: clear, follow, more and speed. The same map instance
     * is passed to the provider for each of those views, so anything put into it is seen by every
     * later bind that uses it. Only the unpatched path of the static block creates it.
     */
    public static HashMap<String, Object> defaultParams;

    // Every member first asks the hot-patch center whether a patch takes over its work.
    static {
        // When a redirector claims static setup it does the work instead, and defaultParams is not
        // assigned here.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 24);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 24);
        } else {
            defaultParams = new HashMap<>();
        }
    }

    /**
     * Holds no state, since every member is static; the constructor only offers itself to the
     * patch redirector.
     */
    public ElementReport() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Tags the view as element "clear" with defaultParams and sends no event, unlike
     * reportClearEvent, which tags with caller params and then reports.
     */
    public static void bindClearElement(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 16);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 16, itemView);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "clear");
        ReportCenter.getReportProvider().setElementParams(itemView, defaultParams);
    }

    /**
     * General form of the fixed-id binds: elementId and params go to the provider unchanged,
     * including null, whereas ViewReportKt's helpers skip a null id or map.
     */
    public static void bindElement(View itemView, Map<String, Object> params, String elementId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 18);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 18, itemView, params, elementId);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, elementId);
        ReportCenter.getReportProvider().setElementParams(itemView, params);
    }

    public static void bindFollowElement(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 12);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 12, itemView);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "follow");
        ReportCenter.getReportProvider().setElementParams(itemView, defaultParams);
    }

    /**
     * Unlike the fixed-id binds that use defaultParams, listen and play tag the view with the
     * caller's params.
     */
    public static void bindListenElement(View itemView, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, itemView, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "listen");
        ReportCenter.getReportProvider().setElementParams(itemView, params);
    }

    /**
     * The boolean is boxed, and the three arguments go to the redirector as one Object array. With
     * autoBind true, bindMaximization runs after the id and params are set, so they are already on
     * the view when it is called; with false, only the tags are set.
     */
    public static void bindMaximizationElement(View itemView, Map<String, Object> params, boolean autoBind) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{itemView, params, Boolean.valueOf(autoBind)});
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "maximization");
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        if (autoBind) {
            ReportCenter.getReportProvider().bindMaximization(itemView);
        }
    }

    public static void bindMoreElement(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 13);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13, itemView);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "more");
        ReportCenter.getReportProvider().setElementParams(itemView, defaultParams);
    }

    public static void bindPlayElement(View itemView, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 14);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 14, itemView, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "play");
        ReportCenter.getReportProvider().setElementParams(itemView, params);
    }

    /**
     * The one bind method that also sends an event: after tagging the view as "seekbackview", it
     * reports an "imp" exposure at once with the same params.
     */
    public static void bindSeekBackElement(View itemView, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, itemView, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "seekbackview");
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        ReportCenter.getReportProvider().reportEvent("imp", itemView, params);
    }

    public static void bindSpeedElement(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 15);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 15, itemView);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "speed");
        ReportCenter.getReportProvider().setElementParams(itemView, defaultParams);
    }

    /**
     * Re-tags the view as "clear" with the caller's params, replacing defaultParams if
     * bindClearElement ran earlier, then reports eventId. The tags are set before reportEvent is
     * called.
     */
    public static void reportClearEvent(String eventId, View itemView, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 17);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 17, eventId, itemView, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, "clear");
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        ReportCenter.getReportProvider().reportEvent(eventId, itemView, params);
    }

    /**
     * The elementId argument becomes the simple event's name; no view is tagged.
     */
    public static void reportCustomEvent(String elementId, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 22);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 22, elementId, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent(elementId, params);
    }

    /**
     * Tags the view with elementId and params, then reports eventId with the same params;
     * reportImpression calls this with "imp".
     */
    public static void reportElementEvent(String eventId, View itemView, String elementId, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 19);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 19, eventId, itemView, elementId, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, elementId);
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        ReportCenter.getReportProvider().reportEvent(eventId, itemView, params);
    }

    /**
     * Delegates to reportElementEvent with the exposure event "imp", so when this slot is not
     * patched a second redirector lookup happens for reportElementEvent's slot.
     */
    public static void reportImpression(View itemView, String elementId, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 21);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 21, itemView, elementId, params);
            return;
        }
        reportElementEvent("imp", itemView, elementId, params);
    }

    /**
     * Same steps as reportElementEvent, but the target may be any Object, which the provider's
     * Object-typed methods accept.
     */
    public static void reportObjectEvent(String eventId, Object itemView, String elementId, Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 20);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 20, eventId, itemView, elementId, params);
            return;
        }
        ReportCenter.getReportProvider().setElementId(itemView, elementId);
        ReportCenter.getReportProvider().setElementParams(itemView, params);
        ReportCenter.getReportProvider().reportEvent(eventId, itemView, params);
    }

    /**
     * This and each method below send a view-less simple event whose name is fixed in the method;
     * only params vary.
     */
    public static void reportOvertimeRecording(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("overtime_recording", params);
    }

    public static void reportPlayOnTv(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("playontvsec", params);
    }

    public static void reportPlayerLight(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("player_light", params);
    }

    public static void reportPlayerSound(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("player_sound", params);
    }

    public static void reportSeekBackMove(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("seekbackview_move", params);
    }

    public static void reportSeekRecording(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("seek_recording", params);
    }

    public static void reportTvPlayback(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 23);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 23, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("tv_playback", params);
    }

    public static void reportVrPlay(Map<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10857, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, params);
            return;
        }
        ReportCenter.getReportProvider().reportSimpleEvent("vrplay", params);
    }
}
