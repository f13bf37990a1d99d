/*
 * Applies reporting props sent from script-driven views to the native View, and forwards one
 * script-called function to the reporting SDK. Every entry point first asks PatchRedirectCenter
 * for a redirector; when one exists, it hands the call over and does nothing else. Otherwise six
 * of the seven setters check ViewCompat.isAttachedToWindow. An attached view is updated at once. A
 * detached view gets an anonymous OnAttachStateChangeListener that captures the value and applies
 * it when the view attaches. Page and element values go to ReportCenter's provider, exposure ratio
 * and time go to VideoReportInner, and custom events go straight to VideoReport.
 */
package app.evvivo.report;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.common.HippyArray;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.views.custom.HippyCustomPropsController;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

/**
 * Registered with Evvivo under the name "CustomProps". Maps the ysp_* props onto reporting calls
 * for the native view. Most setters act only on an attached view; a detached view gets an attach
 * listener that applies the captured value later.
 */
@HippyController(name = "CustomProps")
public class VideoReportController extends HippyCustomPropsController {

    public static final String TAG = "EvvivoDTReportController";

    /**
     * Prop names, each bound to one setter below through its HippyControllerProps annotation;
     * changing a string here changes the name the script side must send.
     */
    public interface PropKeys {
        String PREFERRED_VISIBLE_RATIO = "ysp_preferredVisibleRatio";
        String EID = "ysp_eid";
        String PARAMS = "ysp_params";
        String PGID = "ysp_pgid";
        String PG_PARAMS = "ysp_pg_params";
        String REPORT_EXPOSURE = "ysp_reportExposure";
        String REPORT_INTERACT = "ysp_reportInteract";
        String DELAY_DURATION = "ysp_delayDuration";
    }

    /**
     * Function names recognised by dispatchFunction; any other name skips reporting and only
     * reaches the superclass.
     */
    public interface ReportEventKeys {
        String REPORT_EVENT = "report_event";
    }

    /**
     * Passes ratio to VideoReportInner as the view's minimum exposure rate. The float is boxed
     * into an explicit Object array for the redirector. When the view is detached, the listener
     * keeps ratio and applies it on attach. Nothing shown removes that listener, so it runs again
     * on every later attach, and each call made while detached registers one more listener.
     */
    @HippyControllerProps(name = PropKeys.PREFERRED_VISIBLE_RATIO, defaultType = HippyControllerProps.NUMBER)
    public void setPreferredVisibleRatio(@NonNull View view, float ratio) {
        // Hotfix hook: an installed patch may take over this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, view, Float.valueOf(ratio)});
            return;
        }
        // Attached views are updated now and no listener is added, so a later detach and reattach
        // does not reapply the value from this path.
        if (ViewCompat.isAttachedToWindow(view)) {
            VideoReportInner.getInstance().setElementExposureMinRate(view, ratio);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(679, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, new Object[]{this, VideoReportController.this, Float.valueOf(ratio)});
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(679, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    // ratio is the setter argument captured by the anonymous class, applied to v,
                    // the view this listener was added to.
                    VideoReportInner.getInstance().setElementExposureMinRate(v, ratio);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(679, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Same attach-or-defer flow as the visible-ratio setter, passing the boxed delayTime to
     * VideoReportInner as the view's minimum exposure time.
     */
    @HippyControllerProps(name = PropKeys.DELAY_DURATION, defaultType = HippyControllerProps.NUMBER)
    public void setDelayDuration(@NonNull View view, Integer delayTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, delayTime);
            return;
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            VideoReportInner.getInstance().setElementExposureMinTime(view, delayTime);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(678, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, delayTime);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(678, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    VideoReportInner.getInstance().setElementExposureMinTime(v, delayTime);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(678, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Tags the view with a page id through the report provider, either now or at first attach;
     * pgId is passed through unchecked, so a null or empty string reaches the provider as it is.
     */
    @HippyControllerProps(name = PropKeys.PGID, defaultType = HippyControllerProps.STRING)
    public void setPageId2(@NonNull View view, String pgId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view, pgId);
            return;
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            ReportCenter.getReportProvider().setPageId(view, pgId);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(673, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, pgId);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(673, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    ReportCenter.getReportProvider().setPageId(v, pgId);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(673, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Hands the script map's entries to the report provider as page params for the view, now or
     * when the detached view first attaches.
     */
    @HippyControllerProps(name = PropKeys.PG_PARAMS, defaultType = HippyControllerProps.MAP)
    public void setPageParams(@NonNull View view, HippyMap evvivoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view, evvivoMap);
            return;
        }
        // Null or empty input returns before any provider call, so page params set by an earlier
        // call stay as they were.
        if (evvivoMap == null || evvivoMap.size() <= 0) {
            return;
        }
        // The entries are copied into a plain HashMap before the attach check. The deferred
        // callback then sends this map rather than reading evvivoMap later.
        Map<String, Object> params = new HashMap<>();
        // Entries are copied one for one with values unconverted; for example {channel:"news",
        // pos:3} yields a two-entry HashMap holding the same two pairs.
        for (Map.Entry<String, Object> entry : evvivoMap.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            ReportCenter.getReportProvider().setPageParams(view, params);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(674, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, params);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(674, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    ReportCenter.getReportProvider().setPageParams(v, params);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(674, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * true binds the view for exposure reporting and false binds it for maximization, either now
     * or at first attach.
     */
    @HippyControllerProps(name = PropKeys.REPORT_EXPOSURE, defaultType = HippyControllerProps.BOOLEAN)
    public void setReportExposure(@NonNull View view, Boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, enable);
            return;
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            // enable is a Boolean unboxed here, so a null value throws NullPointerException
            // instead of choosing a branch.
            if (enable) {
                ReportCenter.getReportProvider().bindExposure(view);
            } else {
                ReportCenter.getReportProvider().bindMaximization(view);
            }
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(677, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, enable);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(677, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    // The same unboxing rule holds in the deferred path, where a null enable would
                    // throw inside the attach callback instead of inside the setter.
                    if (enable) {
                        ReportCenter.getReportProvider().bindExposure(v);
                    } else {
                        ReportCenter.getReportProvider().bindMaximization(v);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(677, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Unlike the other setters this applies at once with no attach check, and its mapping is the
     * reverse of the exposure setter: true binds maximization, false binds exposure. A null enable
     * throws on unboxing.
     */
    @HippyControllerProps(name = PropKeys.REPORT_INTERACT, defaultType = HippyControllerProps.BOOLEAN)
    public void setReportInteract(@NonNull View view, Boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, enable);
            return;
        }
        if (enable) {
            ReportCenter.getReportProvider().bindMaximization(view);
        } else {
            ReportCenter.getReportProvider().bindExposure(view);
        }
    }

    /**
     * Element-level counterpart of the page-params setter: the same null-or-empty early return and
     * entry copy, then setElementParams now or at first attach.
     */
    @HippyControllerProps(name = PropKeys.PARAMS, defaultType = HippyControllerProps.MAP)
    public void setElementParams2(@NonNull View view, HippyMap evvivoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, evvivoMap);
            return;
        }

        // An empty map leaves element params from an earlier call untouched, as nothing below
        // runs.
        if (evvivoMap == null || evvivoMap.size() <= 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : evvivoMap.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }

        if (ViewCompat.isAttachedToWindow(view)) {
            ReportCenter.getReportProvider().setElementParams(view, params);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(676, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, params);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(676, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    ReportCenter.getReportProvider().setElementParams(v, params);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(676, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Assigns the element id and then requests an exposure traversal, either now or when the
     * detached view first attaches.
     */
    @HippyControllerProps(name = PropKeys.EID, defaultType = HippyControllerProps.STRING)
    public void setElementId2(@NonNull View view, String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, eid);
            return;
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            // The id is set before traverseExposure is called, so the traversal is requested only
            // after the view carries the new id.
            ReportCenter.getReportProvider().setElementId(view, eid);
            ReportCenter.getReportProvider().traverseExposure();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(675, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoReportController.this, eid);
                    }
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(675, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    // The deferred path keeps the same order, id first and traversal second, using
                    // the captured eid.
                    ReportCenter.getReportProvider().setElementId(v, eid);
                    ReportCenter.getReportProvider().traverseExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(675, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, v);
                    }
                }
            });
        }
    }

    /**
     * Handles report_event called with exactly two arguments, an event name and a map of extra
     * params, by sending a custom event for the view through VideoReport; every call, matched or
     * not, then goes on to the superclass.
     */
    @Override
    public void dispatchFunction(View view, String functionName, HippyArray params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view, functionName, params);
            return;
        }
        // Both conditions must hold: report_event with ["click", {pos:2}] reports event "click"
        // with {pos=2}, while report_event with one or three arguments reports nothing and only
        // reaches super.
        if (ReportEventKeys.REPORT_EVENT.equals(functionName) && params.size() == 2) {
            // A wrong argument type (ClassCastException) or a null map (NullPointerException on
            // size) is caught and discarded, so a malformed call is neither reported nor surfaced,
            // and super still runs.
            try {
                String eventName = (String) params.get(0);
                HippyMap extraParams = (HippyMap) params.get(1);
                Map<String, Object> extraParamsMap = new HashMap<>();
                // An empty map skips the copy, and the event is still sent with an empty HashMap.
                if (extraParams.size() > 0) {
                    for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                        extraParamsMap.put(entry.getKey(), entry.getValue());
                    }
                }
                VideoReport.reportEvent(eventName, view, extraParamsMap);
            } catch (Exception e) {
            }
        }
        super.dispatchFunction(view, functionName, params);
    }

    /**
     * The redirector is only notified here; there is no early return, and the constructor has no
     * other work.
     */
    public VideoReportController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(682, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
