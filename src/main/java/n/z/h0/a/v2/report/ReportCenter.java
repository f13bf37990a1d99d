/*
 * Holds the reporting provider that the rest of the package calls, resolves page ids and extra
 * params for activities and fragments, and reads and writes page state kept in PageReportState.
 * Until init runs, provider is a no-op whose getters return "", 0 or fresh empty maps and whose
 * other methods do nothing. init swaps in the real provider and registers lifecycle observers that
 * tag each new activity and fragment view with its resolved page id and any extra params. Page ids
 * come first from the page itself, then from PageIdRegistry by class name.
 */
package n.z.h0.a.v2.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.activity.util.ActivityLifecycleNotifier;
import app.fragment.lifecycle.FragmentLifecycleRegistry;

public class ReportCenter {
    public static final String CLICK_EVENT = "clck";
    public static final String EXPOSURE_EVENT = "imp";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_TYPE = "item_type";
    /**
     * Application context stored by init; null before init runs.
     */
    public static Context appContext;
    // No-op provider used until init() installs the real one.
    public static ReportProvider provider = new ReportProvider() {
        @Override
        public void bindExposure(Object itemView) {
        }

        @Override
        public void bindMaximization(Object itemView) {
        }

        // The no-op gives "" here, so before init getCurPageId returns "" rather than
        // "page_launch".
        @Override
        public String getCurPageId() {
            return "";
        }

        @Override
        public Map<String, String> getCommonParams() {
            // A new map on each call, so a caller that fills the result changes no shared state.
            return new HashMap<>();
        }

        @Override
        public Map<String, Object> getDefaultParams() {
            return new HashMap<>();
        }

        @Override
        public int getPageDepth() {
            return 0;
        }

        @Override
        public String getPrePageId() {
            return "";
        }

        @Override
        public void reportEvent(String eventType, Object itemView, Map<String, Object> map) {
        }

        @Override
        public void setPageParams(Object itemView, Map<String, ?> map) {
        }

        @Override
        public void reportSimpleEvent(String eventType, Map<String, Object> map) {
        }

        @Override
        public void setElementId(Object itemView, String elementId) {
        }

        @Override
        public void setElementParams(Object itemView, Map<String, ?> map) {
        }

        @Override
        public void setPageId(Object itemView, String pageId) {
        }

        @Override
        public void traverseExposure() {
        }
    };
    public static final String STATE = "state";
    public static final String TYPE = "type";

    /**
     * Target parameters are typed Object, so the same calls can tag an activity, as init does, or
     * a view.
     */
    public interface ReportProvider {
        void bindExposure(Object obj);

        void bindMaximization(Object obj);

        String getCurPageId();

        Map<String, String> getCommonParams();

        Map<String, Object> getDefaultParams();

        int getPageDepth();

        String getPrePageId();

        void reportEvent(String str, Object obj, Map<String, Object> map);

        void setPageParams(Object obj, Map<String, ?> map);

        void reportSimpleEvent(String str, Map<String, Object> map);

        void setElementId(Object obj, String str);

        void setElementParams(Object obj, Map<String, ?> map);

        void setPageId(Object obj, String str);

        void traverseExposure();
    }

    public static String getActivityPageId(Activity activity) {
        return resolveActivityPageId(activity);
    }

    public static HashMap getActivityExtraParams(Activity activity) {
        return resolveActivityExtraParams(activity);
    }

    public static String getFragmentPageId(Fragment fragment) {
        return resolveFragmentPageId(fragment);
    }

    public static HashMap getFragmentExtraParams(Fragment fragment) {
        return resolveFragmentExtraParams(fragment);
    }

    /**
     * Reads the value that popPage stores through PageReportState.setFrom.
     */
    public static String getLastPageId() {
        return PageReportState.getFrom();
    }

    /**
     * Reads the value that pushPage stores through PageReportState.setCallType.
     */
    public static String getTopPageId() {
        return PageReportState.getCallType();
    }

    /**
     * Returns null, not an empty map, when the activity does not implement ReportParamsProvider;
     * init's observers use that null to skip setPageParams.
     */
    public static HashMap<String, String> resolveActivityExtraParams(Activity activity) {
        if (activity instanceof ReportParamsProvider) {
            return ((ReportParamsProvider) activity).generateExtraParams();
        }
        return null;
    }

    public static HashMap<String, String> resolveFragmentExtraParams(Fragment fragment) {
        if (fragment instanceof ReportParamsProvider) {
            return ((ReportParamsProvider) fragment).generateExtraParams();
        }
        return null;
    }

    /**
     * Order: the page's own non-empty id, then the registry entry for its canonical class name,
     * else "". A class that does not implement ReportParamsProvider gets "" without any registry
     * lookup, even if its name is registered. An anonymous class has a null canonical name, which
     * lookupPageId turns into null, so the result is "".
     */
    public static String resolveActivityPageId(Activity activity) {
        if (activity instanceof ReportParamsProvider) {
            String pageId = ((ReportParamsProvider) activity).getPageId();
            if (!TextUtils.isEmpty(pageId)) {
                return pageId;
            }
            String classPageId = PageIdRegistry.lookupPageId(activity.getClass().getCanonicalName());
            if (!TextUtils.isEmpty(classPageId)) {
                return classPageId;
            }
        }
        return "";
    }

    /**
     * Unlike the activity and fragment forms, this can return null, for an empty or unregistered
     * name.
     */
    public static String resolveClassPageId(String className) {
        return PageIdRegistry.lookupPageId(className);
    }

    /**
     * Same resolution order as resolveActivityPageId, applied to the fragment.
     */
    public static String resolveFragmentPageId(Fragment fragment) {
        if (fragment instanceof ReportParamsProvider) {
            String pageId = ((ReportParamsProvider) fragment).getPageId();
            if (!TextUtils.isEmpty(pageId)) {
                return pageId;
            }
            String classPageId = PageIdRegistry.lookupPageId(fragment.getClass().getCanonicalName());
            if (!TextUtils.isEmpty(classPageId)) {
                return classPageId;
            }
        }
        return "";
    }

    public static LinkedList<String> getPageStack() {
        return PageReportState.getPageIdHistory();
    }

    /**
     * The null checks here and below matter only if provider has been set to null, for example by
     * init with a null provider; the initial no-op is not null.
     */
    public static int getPageDepth() {
        ReportProvider reportProvider = provider;
        if (reportProvider == null) {
            return 0;
        }
        return reportProvider.getPageDepth();
    }

    /**
     * The "page_launch" fallback is used only when provider is null.
     */
    public static String getCurPageId() {
        ReportProvider reportProvider = provider;
        if (reportProvider == null) {
            return "page_launch";
        }
        return reportProvider.getCurPageId();
    }

    public static String getPrePageId() {
        ReportProvider reportProvider = provider;
        if (reportProvider == null) {
            return "page_launch";
        }
        return reportProvider.getPrePageId();
    }

    /**
     * getDefaultProvider and getReportProvider both return the same provider field.
     */
    public static ReportProvider getDefaultProvider() {
        return provider;
    }

    public static ReportProvider getReportProvider() {
        return provider;
    }

    /**
     * The provider is assigned before the observers are registered, so their callbacks use the new
     * provider. Needs a non-null application, whose application context is kept in appContext.
     */
    public static void init(Application application, ReportProvider reportProvider, String appId) {
        appContext = application.getApplicationContext();
        ForegroundTracker.register(application, appId);
        provider = reportProvider;
        // Tag each created activity and fragment view with its page id and extra params.
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onCreate(Activity activity) {
                // Tags the activity only when its page id is non-empty; extra params are set only
                // after the id, and only when resolveActivityExtraParams returns non-null.
                String pageId = ReportCenter.getActivityPageId(activity);
                if (!TextUtils.isEmpty(pageId)) {
                    ReportCenter.getDefaultProvider().setPageId(activity, pageId);
                    HashMap extraParams = ReportCenter.getActivityExtraParams(activity);
                    if (extraParams == null) {
                        return;
                    }
                    ReportCenter.getDefaultProvider().setPageParams(activity, extraParams);
                }
            }
        });
        // Fragments tag their root view rather than the fragment itself; a fragment with no view
        // at this callback is skipped, and no page id is set for it.
        FragmentLifecycleRegistry.getDispatcher().registerObserver(new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
            @Override
            public void onFragmentActivityCreate(Fragment fragment) {
                View view = fragment.getView();
                if (view == null) {
                    return;
                }
                String pageId = ReportCenter.getFragmentPageId(fragment);
                if (!TextUtils.isEmpty(pageId)) {
                    ReportCenter.getDefaultProvider().setPageId(view, pageId);
                    HashMap extraParams = ReportCenter.getFragmentExtraParams(fragment);
                    if (extraParams == null) {
                        return;
                    }
                    ReportCenter.getDefaultProvider().setPageParams(view, extraParams);
                }
            }
        });
    }

    /**
     * Stores the name through PageReportState.setFrom; getLastPageId reads it back.
     */
    public static void popPage(String activityName) {
        PageReportState.setFrom(activityName);
    }

    /**
     * Stores the name through PageReportState.setCallType; getTopPageId reads it back.
     */
    public static void pushPage(String activityName) {
        PageReportState.setCallType(activityName);
    }
}
