/*
 * Attaches report ids and parameters to views or other objects, then asks the report provider from
 * ReportCenter to run an exposure pass. Callers reach the shared instance through getInstance,
 * which draws it from a static SingletonFactory. The click and expose methods first bind the
 * object for click or exposure reporting, and every public method then funnels into the static
 * reportElement. Methods without a map send the static defaultParams map. Each method first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, it gets the
 * arguments and the method's own body is skipped.
 */
package app.login.exposure;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.SingletonFactory;
import n.z.h0.a.v2.report.ReportCenter;

public class ExposureReporter {
    /**
     * Shared empty map sent by every call that takes no params map. Entries any caller adds to it
     * go out with all later default reports.
     */
    public static HashMap<String, Object> defaultParams;
    public static SingletonFactory<ExposureReporter> factory;

    static {
        // When the static block is redirected, neither defaultParams nor factory is assigned here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10);
        } else {
            defaultParams = new HashMap<>();
            factory = new SingletonFactory() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9209, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this);
                    }
                }

                // Builds a new, plain ExposureReporter and ignores the arguments.
                public ExposureReporter createInstance(Object... objArr) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9209, (short) 2);
                    return iPatchRedirector != null ? (ExposureReporter) iPatchRedirector.redirect((short) 2, this, objArr) : new ExposureReporter();
                }

                @Override
                public Object create(Object[] objArr) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9209, (short) 3);
                    if (iPatchRedirector != null) {
                        return iPatchRedirector.redirect((short) 3, this, objArr);
                    }
                    return createInstance(objArr);
                }
            };
        }
    }

    public ExposureReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static ExposureReporter getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 2);
        // Returns whatever factory.get() yields; the factory above builds its instances through
        // createInstance.
        return iPatchRedirector != null ? (ExposureReporter) iPatchRedirector.redirect((short) 2) : factory.get();
    }

    public void bindClickElement(Object obj, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, obj, str);
            return;
        }
        // Click binding differs from bindExposeElement only in calling bindMaximization instead of
        // bindExposure. The id and defaultParams are set afterwards by reportElement.
        ReportCenter.getReportProvider().bindMaximization(obj);
        reportElement(obj, str, defaultParams);
    }

    public void bindClickElementWithParams(Object obj, String str, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, obj, str, map);
            return;
        }
        // Same as bindClickElement, but the caller's map replaces defaultParams and is handed to
        // reportElement without any check.
        ReportCenter.getReportProvider().bindMaximization(obj);
        reportElement(obj, str, map);
    }

    public void bindExposeElement(Object obj, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, obj, str);
            return;
        }
        ReportCenter.getReportProvider().bindExposure(obj);
        reportElement(obj, str, defaultParams);
    }

    public void bindExposeElementWithParams(Object obj, String str, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, obj, str, map);
            return;
        }
        ReportCenter.getReportProvider().bindExposure(obj);
        reportElement(obj, str, map);
    }

    public void exposeView(View view, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, view, str);
            return;
        }
        // There is no bind call here: the view is only tagged, and an exposure pass is requested.
        reportElement(view, str, defaultParams);
    }

    public void exposeViewWithParams(View view, String str, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, view, str, map);
        } else {
            reportElement(view, str, map);
        }
    }

    public static void reportElement(Object obj, String str, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9210, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, obj, str, map);
            return;
        }
        // The id is set first, then the params, then traverseExposure is called, so the pass is
        // requested only after both are set on the object. Each step fetches the provider afresh
        // from ReportCenter.
        ReportCenter.getReportProvider().setElementId(obj, str);
        ReportCenter.getReportProvider().setElementParams(obj, map);
        ReportCenter.getReportProvider().traverseExposure();
    }
}
