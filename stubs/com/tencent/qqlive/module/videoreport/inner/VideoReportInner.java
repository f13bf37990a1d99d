// Stand-in for the in-house reporting SDK's core (not served): keeps page and element ids and params, builds and logs events.
package com.tencent.qqlive.module.videoreport.inner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.tencent.qqlive.module.videoreport.Configuration;
import com.tencent.qqlive.module.videoreport.IEventDynamicParams;
import com.tencent.qqlive.module.videoreport.IReporter;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoReportInner {

    private static final String TAG = "VideoReport";
    /** Events kept for reading back; the oldest go first. */
    private static final int LOG_CAPACITY = 1000;

    private static final VideoReportInner INSTANCE = new VideoReportInner();

    private static final class Element {
        String id;
        final Map<String, Object> params = new HashMap<>();
        ReportPolicy policy;
        float minRate;
        long minTime;
        long visibleSince;
        boolean exposed;
    }

    private static final class Page {
        String id;
        Map<String, Object> params = new HashMap<>();
    }

    private final List<IReporter> reporters = new CopyOnWriteArrayList<>();
    private final Map<Object, Element> elements = new WeakHashMap<>();
    private final Map<Object, Page> pages = new WeakHashMap<>();
    /** Root views of fragments and dialogs, pointing at the object that owns them. */
    private final Map<View, Object> viewOwners = new WeakHashMap<>();
    private final List<FinalData> eventLog = new ArrayList<>();

    private volatile IEventDynamicParams eventDynamicParams;
    private volatile boolean debugMode;
    private Configuration configuration;
    private Application application;

    private Map<String, Object> currentPage = Collections.emptyMap();
    private Object currentPageOwner;
    private Map<String, Object> lastPage;
    private int pageStep;

    private int startedActivities;
    private long backgroundSince;
    private boolean visited;

    private VideoReportInner() {
    }

    public static VideoReportInner getInstance() {
        return INSTANCE;
    }

    // ---- set-up

    public synchronized void start(Context context, Configuration configuration) {
        this.configuration = configuration;
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                onAppStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                pageIn(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                pageOut(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                onAppStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void addReporter(IReporter reporter) {
        if (reporter != null && !reporters.contains(reporter)) {
            reporters.add(reporter);
        }
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setEventDynamicParams(IEventDynamicParams params) {
        eventDynamicParams = params;
    }

    public IEventDynamicParams getEventDynamicParams() {
        return eventDynamicParams;
    }

    // ---- app visits

    private void onAppStarted() {
        boolean newVisit;
        synchronized (this) {
            if (startedActivities++ > 0) {
                return;
            }
            long away = SystemClock.elapsedRealtime() - backgroundSince;
            long visitGap = configuration == null ? 0 : configuration.getVisitBackgroundTime();
            newVisit = !visited || away >= visitGap;
            visited = true;
        }
        if (newVisit) {
            reportEvent("vst", null, null);
        }
        reportEvent("appin", null, null);
    }

    private void onAppStopped() {
        synchronized (this) {
            if (startedActivities == 0 || --startedActivities > 0) {
                return;
            }
            backgroundSince = SystemClock.elapsedRealtime();
        }
        reportEvent("appout", null, null);
    }

    // ---- pages

    public synchronized void setPageId(Object owner, String pageId) {
        page(owner).id = pageId;
    }

    public synchronized void setPageParams(Object owner, Map<String, Object> params) {
        page(owner).params = new HashMap<>(params);
    }

    private Page page(Object owner) {
        Page page = pages.get(owner);
        if (page == null) {
            page = new Page();
            pages.put(owner, page);
        }
        return page;
    }

    /** Links a fragment's or dialog's root view to it, so views inside find their page. */
    public synchronized void setViewOwner(View root, Object owner) {
        if (root != null) {
            viewOwners.put(root, owner);
        }
    }

    /** The page object (with a page id) that holds target, or null. */
    public synchronized Object findPageOwner(Object target) {
        if (target instanceof View) {
            View view = (View) target;
            ViewParent parent;
            while (true) {
                if (hasPageId(view)) {
                    return view;
                }
                Object owner = viewOwners.get(view);
                if (owner != null && hasPageId(owner)) {
                    return owner;
                }
                parent = view.getParent();
                if (!(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
            }
            Activity activity = activityOf(view.getContext());
            return activity != null && hasPageId(activity) ? activity : null;
        }
        return target != null && hasPageId(target) ? target : null;
    }

    private boolean hasPageId(Object owner) {
        Page page = pages.get(owner);
        return page != null && page.id != null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Map<String, Object> pageInfo(Object owner) {
        Page page = pages.get(owner);
        Map<String, Object> info = new HashMap<>(page.params);
        info.put("pgid", page.id);
        return info;
    }

    /** A page object came into view: it becomes the current page. */
    public void pageIn(Object owner) {
        Map<String, Object> info;
        synchronized (this) {
            if (!hasPageId(owner) || owner == currentPageOwner) {
                return;
            }
            info = pageInfo(owner);
            info.put("pg_stp", ++pageStep);
            Map<String, Object> ref = currentPageOwner != null ? currentPage : lastPage;
            if (ref != null) {
                Map<String, Object> refInfo = new HashMap<>(ref);
                refInfo.remove("ref_pg");
                info.put("ref_pg", refInfo);
            }
            currentPage = info;
            currentPageOwner = owner;
        }
        dispatch(owner, "pgin", withDynamicParams("pgin", curPg(info)));
    }

    /** The current page object left view. */
    public void pageOut(Object owner) {
        Map<String, Object> info;
        synchronized (this) {
            if (owner != currentPageOwner) {
                return;
            }
            info = currentPage;
            lastPage = currentPage;
            currentPageOwner = null;
        }
        dispatch(owner, "pgout", withDynamicParams("pgout", curPg(info)));
    }

    /** pgid, pg_stp and ref_pg of the current page, plus its params; empty before any page. */
    public synchronized Map<String, Object> getCurPageReportInfo() {
        return new HashMap<>(currentPage);
    }

    private static Map<String, Object> curPg(Map<String, Object> info) {
        Map<String, Object> params = new HashMap<>();
        params.put("cur_pg", new HashMap<>(info));
        return params;
    }

    // ---- elements

    private Element element(Object target) {
        Element element = elements.get(target);
        if (element == null) {
            element = new Element();
            elements.put(target, element);
        }
        return element;
    }

    public synchronized void setElementId(Object target, String elementId) {
        element(target).id = elementId;
    }

    public synchronized void setElementParams(Object target, Map<String, ?> params) {
        if (params != null) {
            element(target).params.putAll(params);
        }
    }

    public synchronized void removeAllElementParams(Object target) {
        Element element = elements.get(target);
        if (element != null) {
            element.params.clear();
        }
    }

    public synchronized void setElementReportPolicy(Object target, ReportPolicy policy) {
        element(target).policy = policy;
    }

    public synchronized void setElementExposureMinRate(Object target, float rate) {
        element(target).minRate = rate;
    }

    public synchronized void setElementExposureMinTime(Object target, long millis) {
        element(target).minTime = millis;
    }

    /** Reports a click on target when it is an element whose policy allows clicks. */
    public void reportClick(Object target) {
        synchronized (this) {
            Element element = elements.get(target);
            if (element == null || element.id == null || (element.policy != null && !element.policy.reportClick)) {
                return;
            }
        }
        reportEvent("clck", target, null);
    }

    /** Lets the elements inside root be exposed again, as a recycled item view now shows new content. */
    public synchronized void resetExposure(View root) {
        for (Map.Entry<Object, Element> e : elements.entrySet()) {
            if (e.getKey() instanceof View && isInside((View) e.getKey(), root)) {
                e.getValue().exposed = false;
                e.getValue().visibleSince = 0;
            }
        }
    }

    /** Reports an exposure for each element view inside root (all of them if null) that is now shown enough. */
    public void traverseExposure(View root) {
        List<View> due = new ArrayList<>();
        long now = SystemClock.elapsedRealtime();
        synchronized (this) {
            for (Map.Entry<Object, Element> e : elements.entrySet()) {
                if (!(e.getKey() instanceof View)) {
                    continue;
                }
                View view = (View) e.getKey();
                Element element = e.getValue();
                if (element.id == null || (element.policy != null && !element.policy.reportExposure)
                        || (root != null && !isInside(view, root))) {
                    continue;
                }
                if (!isShownEnough(view, element.minRate)) {
                    element.visibleSince = 0;
                    element.exposed = false;
                    continue;
                }
                if (element.visibleSince == 0) {
                    element.visibleSince = now;
                }
                if (!element.exposed && now - element.visibleSince >= element.minTime) {
                    element.exposed = true;
                    due.add(view);
                }
            }
        }
        for (View view : due) {
            reportEvent("imp", view, null);
        }
    }

    private static boolean isInside(View view, View root) {
        Object v = view;
        while (v instanceof View) {
            if (v == root) {
                return true;
            }
            v = ((View) v).getParent();
        }
        return false;
    }

    private static boolean isShownEnough(View view, float minRate) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        float rate = (float) rect.width() * rect.height() / ((float) view.getWidth() * view.getHeight());
        return rate > 0 && rate >= minRate;
    }

    // ---- events

    /** Builds an event for target (its element and page params), adds dynamic and extra params, and reports it. */
    public void reportEvent(String eventName, Object target, Map<String, ?> extra) {
        Map<String, Object> params = new HashMap<>();
        synchronized (this) {
            Element element = target == null ? null : elements.get(target);
            if (element != null) {
                params.putAll(element.params);
                if (element.id != null) {
                    params.put("eid", element.id);
                }
            }
            Object owner = findPageOwner(target);
            if (owner != null) {
                params.put("cur_pg", owner == currentPageOwner ? new HashMap<>(currentPage) : pageInfo(owner));
            } else if (currentPageOwner != null) {
                params.put("cur_pg", new HashMap<>(currentPage));
            }
        }
        withDynamicParams(eventName, params);
        if (extra != null) {
            params.putAll(extra);
        }
        dispatch(target, eventName, params);
    }

    private Map<String, Object> withDynamicParams(String eventName, Map<String, Object> params) {
        IEventDynamicParams dynamic = eventDynamicParams;
        if (dynamic != null) {
            dynamic.setEventDynamicParams(eventName, params);
            dynamic.setRealtimePublicDynamicParams(params);
            dynamic.setNonRealtimePublicDynamicParams(params);
        }
        return params;
    }

    /** Logs the event and hands it to each reporter. */
    public void dispatch(Object target, String eventName, Map<String, Object> params) {
        FinalData record = new FinalData();
        record.setEventKey(eventName);
        record.getEventParams().putAll(params);
        synchronized (eventLog) {
            if (eventLog.size() == LOG_CAPACITY) {
                eventLog.remove(0);
            }
            eventLog.add(record);
        }
        if (debugMode) {
            Log.d(TAG, eventName + " " + params);
        }
        for (IReporter reporter : reporters) {
            reporter.report(target, eventName, params);
        }
    }

    /** The events reported so far, oldest first. */
    public List<FinalData> getReportedEvents() {
        synchronized (eventLog) {
            return new ArrayList<>(eventLog);
        }
    }
}
