/*
 * Fetches recent program lists for many channels from a server and, on a separate and shorter
 * timer, tells per-channel observers which program is on air now. Both timers are Runnables posted
 * to one main-looper Handler. Each one reschedules itself only while its active flag is set, so
 * the stop methods clear the flag and remove pending posts. A successful response replaces
 * latestPrograms and may change the request interval. Each notify pass reads latestPrograms, picks
 * the airing program per channel, compares it with cachedPrograms and calls that channel's weakly
 * held observers only when it differs.
 */
package com.tencent.videolite.android.business.framework.utils;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramRecentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramRecentListResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * TV Program Polling Manager - 节目数据轮询管理器
 * <p>
 * 该管理器负责定时请求接口获取多个频道的最新节目信息，
 * 并定时将各频道当前正在播放的节目通知给观察者。
 * <p>
 * 功能特性：
 * - 请求轮询：从接口获取多频道最新节目数据（默认3分钟间隔）
 * - 通知轮询：定期通知观察者更新数据（默认20秒间隔）
 * - 智能通知：只在节目变化时通知观察者，避免重复通知
 * - 多频道观察者管理：按tvPid分组管理观察者，支持一个频道对应多个观察者
 */
public class TVProgramPollManager {

    public static final String TAG = "TVProgramPollManager";

    // 默认请求间隔：3分钟
    public static final long DEFAULT_REQUEST_INTERVAL_MS = 3 * 60 * 1000;

    // 通知间隔：20秒
    public static final long NOTIFY_INTERVAL_MS = 20 * 1000;

    // 单例实例
    public static volatile TVProgramPollManager instance;

    // 请求轮询相关
    public boolean requestPollingActive;
    /**
     * Id of the last request sent through HttpEngine, 0 before any request. performRequest skips a
     * new request while a task with this id still exists, and stopRequestPolling cancels it.
     */
    public int requestId;
    /**
     * Delay between request runs. It starts at 180000 ms (3 × 60 × 1000) and saveLatestData may
     * replace it with the server's intervalSec × 1000. It is read on each run, so a new value
     * applies to the next scheduling.
     */
    public long requestIntervalMs;

    // 通知轮询相关
    public boolean notifyPollingActive;

    // 多频道最新数据缓存：Map<tvPid, ArrayList<TVProgramInfo>> - 多频道最新节目数据列表
    public Map<String, ArrayList<TVProgramInfo>> latestPrograms;

    // 观察者管理：Map<tvPid, List<WeakReference<TVProgramObserver>>> - 一个tvPid可以对应多个观察者
    public Map<String, List<WeakReference<TVProgramObserver>>> observers;

    // 记录每个频道的当前播放节目：Map<tvPid, TVProgramInfo> - 用于检测节目变化
    public Map<String, TVProgramInfo> cachedPrograms;

    // Handler用于同步定时任务
    public Handler handler;

    // 请求轮询任务
    public Runnable requestPollRunnable;

    // 通知轮询任务
    public Runnable notifyPollRunnable;

    /**
     * TV节目数据更新观察者接口
     * <p>
     * 观察者需要实现此接口来接收单个频道的当前播放节目数据变化通知
     */
    public interface TVProgramObserver {
        /**
         * 当指定频道的当前播放节目数据更新时回调
         *
         * @param tvPid          电视频道ID
         * @param currentProgram 当前播放的节目信息
         */
        void onProgramDataUpdate(String tvPid, TVProgramInfo currentProgram);
    }

    /**
     * 获取单例实例
     */
    public static TVProgramPollManager getInstance() {
        // When a redirector is registered for this method id, its result is returned instead of
        // the lazily created singleton; the same pattern opens every method below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 2);
        if (redirector != null) {
            return (TVProgramPollManager) redirector.redirect((short) 2);
        }
        // Double-checked locking: the volatile field lets a second thread see a fully built
        // instance. Because the constructor starts polling, the first call here also starts both
        // timers.
        if (instance == null) {
            synchronized (TVProgramPollManager.class) {
                if (instance == null) {
                    instance = new TVProgramPollManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数，创建后自动启动轮询
     */
    public TVProgramPollManager() {
        // If a redirector takes over here, none of the fields below are set and polling is not
        // started.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.requestPollingActive = false;
        this.notifyPollingActive = false;
        this.requestIntervalMs = DEFAULT_REQUEST_INTERVAL_MS;
        this.observers = new HashMap<>();
        this.cachedPrograms = new HashMap<>();
        // Both runnables are posted to this main-looper handler, so performRequest and
        // performNotify run on the main thread whichever thread first called getInstance.
        this.handler = new Handler(Looper.getMainLooper());

        // 请求轮询任务：获取数据
        requestPollRunnable = new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4960, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, TVProgramPollManager.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4960, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The flag is checked at run time, so a run that fires after stopRequestPolling
                // does nothing and schedules nothing more. performRequest only sends the request,
                // so the next run is queued before the response arrives.
                if (requestPollingActive) {
                    performRequest();
                    handler.postDelayed(this, requestIntervalMs);
                }
            }
        };

        // 通知轮询任务：通知观察者
        notifyPollRunnable = new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4961, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, TVProgramPollManager.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4961, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Same self-rescheduling as the request loop, but at a fixed 20000 ms, and it
                // reads only in-memory data.
                if (notifyPollingActive) {
                    performNotify();
                    handler.postDelayed(this, NOTIFY_INTERVAL_MS);
                }
            }
        };

        // 默认自动启动轮询
        startPolling();
    }

    /**
     * 注册观察者
     * <p>
     * 如果请求轮询正在运行且该频道是第一次有观察者，会立即触发一次请求
     *
     * @param observer 观察者
     * @param tvPid    电视频道ID（必填）
     */
    public void registerObserver(TVProgramObserver observer, String tvPid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, observer, tvPid);
            return;
        }
        // A null observer or an empty channel id is rejected with an error log, and nothing is
        // registered.
        if (observer == null) {
            LogTools.logError(TAG, "registerObserver: observer is null");
            return;
        }
        if (TextUtils.isEmpty(tvPid)) {
            LogTools.logError(TAG, "registerObserver: tvPid is empty");
            return;
        }
        // The observers map itself is the lock shared with the unregister methods,
        // notifyProgramDataUpdate and getRegisteredTvPids.
        synchronized (observers) {
            List<WeakReference<TVProgramObserver>> observerList = observers.get(tvPid);
            if (observerList == null) {
                observerList = new ArrayList<>();
                observers.put(tvPid, observerList);
                LogTools.logVerbose2(TAG, "registerObserver: create new observer list for tvPid=" + tvPid);
            }

            // 检查是否已经注册
            for (WeakReference<TVProgramObserver> weakRef : observerList) {
                TVProgramObserver existingObserver = weakRef.get();
                if (existingObserver == observer) {
                    LogTools.logVerbose2(TAG, "registerObserver: observer already exists for tvPid=" + tvPid);
                    return;
                }
            }
            // Only a weak reference is kept, so the manager does not keep the observer alive. The
            // caller must hold a strong reference or the observer silently drops out.
            observerList.add(new WeakReference<>(observer));
            LogTools.logVerbose2(TAG, "registerObserver: success, tvPid=" + tvPid + ", observers count for this tvPid=" + observerList.size() + ", total tvPids=" + observers.size());

            // 如果请求轮询已经开启，立即触发一次请求
            if (requestPollingActive && observerList.size() == 1) {
                LogTools.logVerbose2(TAG, "registerObserver: polling is running, trigger immediate request");
                handler.removeCallbacks(requestPollRunnable);
                handler.post(requestPollRunnable);
            }
        }
    }

    /**
     * 注销观察者
     *
     * @param observer 观察者
     * @param tvPid    电视频道ID
     */
    public void unregisterObserver(TVProgramObserver observer, String tvPid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, observer, tvPid);
            return;
        }
        if (observer == null) {
            LogTools.logError(TAG, "unregisterObserver: observer is null");
            return;
        }
        if (TextUtils.isEmpty(tvPid)) {
            LogTools.logError(TAG, "unregisterObserver: tvPid is empty");
            return;
        }

        // Matching entries and cleared references are removed in the same pass.
        synchronized (observers) {
            List<WeakReference<TVProgramObserver>> observerList = observers.get(tvPid);
            if (observerList == null) {
                LogTools.logVerbose2(TAG, "unregisterObserver: no observers for tvPid=" + tvPid);
                return;
            }

            // 移除指定观察者
            Iterator<WeakReference<TVProgramObserver>> iterator = observerList.iterator();
            while (iterator.hasNext()) {
                WeakReference<TVProgramObserver> weakRef = iterator.next();
                TVProgramObserver existingObserver = weakRef.get();
                if (existingObserver == null || existingObserver == observer) {
                    iterator.remove();
                }
            }

            // 如果该tvPid下没有观察者了，移除该tvPid
            if (observerList.isEmpty()) {
                observers.remove(tvPid);
                LogTools.logVerbose2(TAG, "unregisterObserver: removed tvPid=" + tvPid + " (no observers left)");
            }
            LogTools.logVerbose2(TAG, "unregisterObserver: success, tvPid=" + tvPid + ", remaining observers for this tvPid=" + observerList.size() + ", remaining tvPids=" + observers.size());
        }
    }

    /**
     * 注销所有观察者
     */
    public void unregisterAll() {
        // Only observers are cleared. Caches and both polling loops keep running.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        synchronized (observers) {
            observers.clear();
            LogTools.logVerbose2(TAG, "unregisterAll: all observers cleared");
        }
    }

    /**
     * 从所有频道注销指定观察者
     */
    public void unregisterObserver(TVProgramObserver observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, observer);
            return;
        }
        if (observer == null) {
            LogTools.logError(TAG, "unregisterObserver: observer is null");
            return;
        }

        // Entries are removed through the iterators, which avoids ConcurrentModificationException
        // while walking both the map and each list.
        synchronized (observers) {
            // 遍历所有频道，移除该观察者
            Iterator<Map.Entry<String, List<WeakReference<TVProgramObserver>>>> iterator = observers.entrySet().iterator();
            // The removed channel ids are collected only for the log line below.
            List<String> removedTvPids = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, List<WeakReference<TVProgramObserver>>> entry = iterator.next();
                String tvPid = entry.getKey();
                List<WeakReference<TVProgramObserver>> observerList = entry.getValue();

                // 移除指定观察者
                Iterator<WeakReference<TVProgramObserver>> it = observerList.iterator();
                while (it.hasNext()) {
                    WeakReference<TVProgramObserver> weakRef = it.next();
                    TVProgramObserver existingObserver = weakRef.get();
                    if (existingObserver == null || existingObserver == observer) {
                        it.remove();
                    }
                }
                // 如果该tvPid下没有观察者了，移除该tvPid
                if (observerList.isEmpty()) {
                    iterator.remove();
                    removedTvPids.add(tvPid);
                }
            }
            LogTools.logVerbose2(TAG, "unregisterObserver: success, removed tvPids=" + removedTvPids + ", remaining tvPids=" + observers.size());
        }
    }

    /**
     * 启动轮询（同时启动请求轮询和通知轮询）
     */
    public void startPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Request polling is started before notify polling, so its first run is queued ahead on
        // the same handler. The response still arrives asynchronously, after the first notify
        // pass.
        startRequestPolling();
        startNotifyPolling();
    }

    /**
     * 停止轮询（同时停止请求轮询和通知轮询）
     */
    public void stopPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // No cache is cleared, so a later startPolling resumes with the old data and, with both
        // flags now false, posts both runs immediately again.
        stopRequestPolling();
        stopNotifyPolling();
    }

    /**
     * 启动请求轮询
     */
    private void startRequestPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // This guard keeps a second start from posting the same runnable again. Without it, each
        // copy would reschedule itself and requests would run twice as often.
        if (requestPollingActive) {
            LogTools.logVerbose2(TAG, "startRequestPolling: already polling, ignore");
            return;
        }
        requestPollingActive = true;
        // 立即执行一次请求
        handler.post(requestPollRunnable);
    }

    /**
     * 停止请求轮询
     */
    private void stopRequestPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (!requestPollingActive) {
            LogTools.logVerbose2(TAG, "stopRequestPolling: not polling, ignore");
            return;
        }
        requestPollingActive = false;
        // removeCallbacks drops every pending post of this runnable, including the one posted with
        // the current interval.
        handler.removeCallbacks(requestPollRunnable);
        // 取消正在进行的请求
        if (HttpEngine.hasTask(requestId)) {
            HttpEngine.cancel(requestId);
            LogTools.logVerbose2(TAG, "stopRequestPolling: cancel request");
        }
        LogTools.logVerbose2(TAG, "stopRequestPolling: stopped");
    }

    /**
     * 启动通知轮询（使用固定间隔）
     */
    private void startNotifyPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (notifyPollingActive) {
            LogTools.logVerbose2(TAG, "startNotifyPolling: already polling, ignore");
            return;
        }
        notifyPollingActive = true;
        LogTools.logVerbose2(TAG, "startNotifyPolling: start with interval=" + NOTIFY_INTERVAL_MS + "ms");
        handler.post(notifyPollRunnable);
    }

    /**
     * 停止通知轮询
     */
    private void stopNotifyPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (!notifyPollingActive) {
            LogTools.logVerbose2(TAG, "stopNotifyPolling: not polling, ignore");
            return;
        }
        notifyPollingActive = false;
        handler.removeCallbacks(notifyPollRunnable);
        LogTools.logVerbose2(TAG, "stopNotifyPolling: stopped");
    }

    /**
     * 执行网络请求
     */
    private void performRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        // 如果上一次的请求还在执行，跳过本次请求
        if (HttpEngine.hasTask(requestId)) {
            LogTools.logVerbose2(TAG, "performRequest: previous request is still running, skip this request");
            return;
        }
        TVProgramRecentListRequest req = new TVProgramRecentListRequest();
        // The task is built as a JceHttpPostTask with an empty TVProgramRecentListRequest body,
        // and the int returned by send() is kept as requestId for the checks above.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class).request(req).prepare().callback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4962, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, TVProgramPollManager.this);
                }
            }

            @Override
            public void onSuccess(int tag, RequestData request, ResponseData data) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4962, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, new Object[]{this, Integer.valueOf(tag), request, data});
                    return;
                }
                super.onSuccess(tag, request, data);
                // A non-zero tag is treated as a status code: the response is logged and dropped,
                // and latestPrograms keeps its previous data.
                if (tag != 0) {
                    LogTools.logError(TAG, "performRequest: onSuccess but statusCode=" + tag);
                    return;
                }
                TVProgramRecentListResponse response = (TVProgramRecentListResponse) data.getResult();
                if (response == null) {
                    LogTools.logError(TAG, "performRequest: response body is null");
                    return;
                }
                // A server-side error code also leaves the previous data in place.
                if (response.errCode != 0) {
                    LogTools.logError(TAG, "performRequest: errCode=" + response.errCode + ", errMsg=" + response.errMsg);
                    return;
                }

                final TVProgramRecentListResponse finalResponse = response;
                // Saving is deferred through HandlerUtils.post instead of being done inside the
                // callback.
                HandlerUtils.post(() -> {
                    IPatchRedirector redirector3 = PatchRedirectCenter.getRedirector(4962, (short) 4);
                    if (redirector3 != null) {
                        redirector3.redirect((short) 4, this, finalResponse);
                        return;
                    }
                    // 处理响应数据
                    saveLatestData(finalResponse.programInfos, finalResponse.intervalSec);
                });
            }

            @Override
            public void onFailure(int error, RequestData request, ResponseData data, Throwable e) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4962, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, Integer.valueOf(error), request, data, e);
                    return;
                }
                // A failure is only logged; the loop continues because rescheduling in
                // requestPollRunnable does not depend on the result.
                super.onFailure(error, request, data, e);
                LogTools.logError(TAG, "performRequest: onFailure errorCode=" + error + ", message=" + (e != null ? e.getMessage() : "null"));
            }
        }).send();
    }

    /**
     * 保存最新数据到内存变量
     */
    private void saveLatestData(Map<String, ArrayList<TVProgramInfo>> programInfos, long intervalSec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, programInfos, Long.valueOf(intervalSec));
            return;
        }

        // The whole map reference is replaced. A channel missing from the new response drops out
        // of notify passes but keeps its cachedPrograms entry. A null map makes performNotify skip
        // entirely.
        this.latestPrograms = programInfos;

        // 使用接口返回的间隔时间（如果有的话），秒转换为毫秒
        if (intervalSec > 0) {
            long convertedIntervalMs = intervalSec * 1000; // 秒转换为毫秒
            if (convertedIntervalMs != intervalSec) {
                LogTools.logVerbose2(TAG, "saveLatestData: update request interval from " + this.requestIntervalMs + "ms to " + convertedIntervalMs + "ms");
                this.requestIntervalMs = convertedIntervalMs;
            }
        }

        LogTools.logVerbose2(TAG, "saveLatestData: success, programInfos size=" + (programInfos != null ? programInfos.size() : 0) + ", intervalSec=" + intervalSec);
    }

    /**
     * 执行通知
     * 从缓存的多频道数据中，找出每个频道当前正在播放的节目（满足条件：key为tvPid，数组中startTimestamp和duration之和大于当前系统时间戳，且startTimestamp小于等于当前系统时间戳）
     * 只在节目变化时通知观察者
     */
    private void performNotify() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // latestPrograms is null before the first saved response and after clearCache.
        if (this.latestPrograms == null) {
            LogTools.logVerbose2(TAG, "performNotify: no new data, skip notify");
            return;
        }

        LogTools.logVerbose2(TAG, "performNotify: notify observers with latest data");

        // 遍历所有频道数据
        for (Map.Entry<String, ArrayList<TVProgramInfo>> entry : this.latestPrograms.entrySet()) {
            String tvPid = entry.getKey();
            ArrayList<TVProgramInfo> programList = entry.getValue();

            // 找出当前正在播放的节目
            TVProgramInfo currentProgram = findCurrentPlayingProgram(programList);
            if (currentProgram == null) {
                continue;
            }

            // 比较节目是否发生变化
            TVProgramInfo cachedProgram = cachedPrograms.get(tvPid);
            boolean programChanged = false;
            if (cachedProgram == null) {
                // 没有缓存，第一次使用，需要通知
                programChanged = true;
                LogTools.logInfo2(TAG, "performNotify: new program detected for tvPid=" + tvPid + ", title=" + currentProgram.title);
            } else if (!isSameProgram(cachedProgram, currentProgram)) {
                // 节目发生变化，需要通知
                programChanged = true;
                LogTools.logInfo2(TAG, "performNotify: program changed for tvPid=" + tvPid + ", from [" + cachedProgram.title + "] to [" + currentProgram.title + "]");
            } else {
                // 节目未变化，不通知
                LogTools.logInfo2(TAG, "performNotify: program not changed for tvPid=" + tvPid + ", title=" + currentProgram.title);
            }

            // 只在节目变化时通知观察者
            if (programChanged) {
                LogTools.logVerbose2(TAG, "performNotify: program changed, will notify observers. " + "tvPid=" + tvPid + ", newProgram=[" + currentProgram.title + "]]");
                // 更新缓存
                cachedPrograms.put(tvPid, currentProgram);
                // 通知该频道的观察者
                notifyProgramDataUpdate(tvPid, currentProgram);
            }
        }
    }

    /**
     * 通知指定频道的观察者节目数据更新
     */
    private void notifyProgramDataUpdate(final String tvPid, final TVProgramInfo currentProgram) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, tvPid, currentProgram);
            return;
        }
        // performNotify already filters out null programs; this guard only matters for other
        // callers.
        if (currentProgram == null) {
            LogTools.logVerbose2(TAG, "notifyProgramDataUpdate: no current playing program for tvPid=" + tvPid);
            return;
        }
        LogTools.logVerbose2(TAG, "notifyProgramDataUpdate: found current program for tvPid=" + tvPid + ", title=" + currentProgram.title + ", startTime=" + currentProgram.startTimestamp);

        // 直接在当前线程通知观察者
        List<TVProgramObserver> validObservers = new ArrayList<>();
        // Live observers are copied under the lock and called after it is released. An observer
        // can therefore register or unregister from inside its callback without changing the list
        // being iterated.
        synchronized (observers) {
            List<WeakReference<TVProgramObserver>> observerList = observers.get(tvPid);
            // No list means nobody is told, but the cache was already updated. A later registrant
            // does not get this program until it changes.
            if (observerList == null) {
                LogTools.logVerbose2(TAG, "notifyProgramDataUpdate: no observers for tvPid=" + tvPid);
                return;
            }

            // 收集有效的观察者
            Iterator<WeakReference<TVProgramObserver>> iterator = observerList.iterator();
            while (iterator.hasNext()) {
                WeakReference<TVProgramObserver> weakRef = iterator.next();
                TVProgramObserver observer = weakRef.get();
                // Cleared references are pruned here, so notify passes also shrink lists, and an
                // emptied channel is removed below.
                if (observer != null) {
                    validObservers.add(observer);
                } else {
                    // 清理已经被回收的弱引用
                    iterator.remove();
                }
            }
            // 如果该tvPid下没有观察者了，移除该tvPid
            if (observerList.isEmpty()) {
                observers.remove(tvPid);
                LogTools.logVerbose2(TAG, "notifyProgramDataUpdate: removed tvPid=" + tvPid + " (no observers left)");
            }
        }

        // 在锁外通知观察者
        LogTools.logVerbose2(TAG, "notifyProgramDataUpdate: notify " + validObservers.size() + " observers for tvPid=" + tvPid + " with current program");
        for (TVProgramObserver observer : validObservers) {
            // An exception from one observer is logged and does not stop the remaining observers
            // from being called.
            try {
                observer.onProgramDataUpdate(tvPid, currentProgram);
            } catch (Exception e) {
                LogTools.logError(TAG, "notifyProgramDataUpdate: listener exception: " + e.getMessage());
            }
        }
    }

    /**
     * 比较两个节目是否相同
     */
    private boolean isSameProgram(TVProgramInfo program1, TVProgramInfo program2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 22);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 22, this, program1, program2)).booleanValue();
        }
        // The same reference (including both null) counts as the same program.
        if (program1 == program2) {
            return true;
        }
        // Otherwise identity is start time plus title; changes to duration or other fields do not
        // count as a change and trigger no notification.
        if (program1 == null || program2 == null) {
            return false;
        }
        // 通过 startTimestamp 和 title 来判断是否相同节目
        return program1.startTimestamp == program2.startTimestamp && TextUtils.equals(program1.title, program2.title);
    }

    /**
     * 从节目列表中找出当前正在播放的节目
     * 满足条件：遍历所有节目，找出startTimestamp 小于等于当前系统时间戳，且当前系统时间戳小于 startTimestamp+duration
     *
     * @param programs 节目列表
     * @return 当前正在播放的节目，如果没有则返回 null
     */
    private TVProgramInfo findCurrentPlayingProgram(ArrayList<TVProgramInfo> programs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 24);
        if (redirector != null) {
            return (TVProgramInfo) redirector.redirect((short) 24, this, programs);
        }
        if (programs == null || programs.isEmpty()) {
            return null;
        }
        // Times are compared in seconds, matching startTimestamp and duration.
        long currentTime = System.currentTimeMillis() / 1000; // 获取当前系统时间戳（秒）

        for (TVProgramInfo programInfo : programs) {
            long startTime = programInfo.startTimestamp;// 节目开始时间（秒）
            long duration = programInfo.duration;// 节目时长（秒）
            // Example: start = 1000 and duration = 1800 give end = 2800. At now = 2799 the program
            // matches; at now = 2800 it does not, because the interval is half-open.
            long endTime = startTime + duration; // 节目结束时间（秒）

            // 找出当前正在播放的节目：startTime小于等于currentTime且currentTime小于endTime
            if (currentTime >= startTime && currentTime < endTime) {
                LogTools.logVerbose2(TAG, "findCurrentPlayingProgram: found program, title=" + programInfo.title + ", startTime=" + startTime + ", duration=" + duration + ", endTime=" + endTime + ", currentTime=" + currentTime);
                return programInfo;
            }
        }

        // 如果没有找到正在播放的节目，记录日志
        LogTools.logVerbose2(TAG, "findCurrentPlayingProgram: no program found for currentTime=" + currentTime);
        return null;
    }

    /**
     * 获取指定频道的当前播放节目信息（从内存变量中拿）
     *
     * @param tvPid 电视频道ID
     * @return 当前播放的节目信息，如果不存在则返回null
     */
    public TVProgramInfo getCurrentPlayingProgram(String tvPid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 25);
        if (redirector != null) {
            return (TVProgramInfo) redirector.redirect((short) 25, this, tvPid);
        }
        if (TextUtils.isEmpty(tvPid)) {
            LogTools.logError(TAG, "getCurrentPlayingProgram: tvPid is empty");
            return null;
        }

        // 直接从缓存中获取当前播放节目
        TVProgramInfo cachedProgram = cachedPrograms.get(tvPid);

        if (cachedProgram != null) {
            LogTools.logVerbose2(TAG, "getCurrentPlayingProgram: return cached program for tvPid=" + tvPid + ", title=" + cachedProgram.title);
        } else {
            LogTools.logVerbose2(TAG, "getCurrentPlayingProgram: no cached program for tvPid=" + tvPid);
        }

        return cachedProgram;
    }

    /**
     * 清空缓存数据
     */
    public void clearCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        // After this, notify passes skip until the next response. Every channel then counts as new
        // and its observers are called again.
        this.latestPrograms = null;
        this.cachedPrograms.clear();
        LogTools.logVerbose2(TAG, "clearCache: cache cleared");
    }

    /**
     * 获取指定频道的最新节目列表
     *
     * @param tvPid 电视频道ID
     * @return 指定频道的最新节目列表，如果不存在则返回null
     */
    public ArrayList<TVProgramInfo> getLatestPrograms(String tvPid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 18);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 18, this, tvPid);
        }
        // Returns null before any response has been saved, or for an empty channel id.
        if (latestPrograms == null || TextUtils.isEmpty(tvPid)) {
            return null;
        }
        return latestPrograms.get(tvPid);
    }

    /**
     * 获取最新的多频道数据
     *
     * @return 最新的多频道数据，如果不存在则返回null
     */
    public Map<String, ArrayList<TVProgramInfo>> getLatestData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 17);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 17, this);
        }
        // The stored map itself is returned, not a copy.
        return latestPrograms;
    }

    /**
     * 检查请求轮询是否正在运行
     */
    public boolean isRequestPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 15);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 15, this)).booleanValue();
        }
        return requestPollingActive;
    }

    /**
     * 检查通知轮询是否正在运行
     */
    public boolean isNotifyPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 16);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 16, this)).booleanValue();
        }
        return notifyPollingActive;
    }

    /**
     * 检查是否正在轮询（请求或通知任意一个在运行即认为正在轮询）
     */
    public boolean isPolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 14);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 14, this)).booleanValue();
        }
        // True when either loop is running; the flags are set and cleared separately by the start
        // and stop methods.
        return requestPollingActive || notifyPollingActive;
    }

    /**
     * 获取已注册观察者的电视频道列表
     *
     * @return 已注册观察者的电视频道列表
     */
    public ArrayList<String> getRegisteredTvPids() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4964, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7, this);
        }
        // The keys are copied under the lock, so the caller gets a snapshot. A listed channel may
        // still hold only cleared references that no pass has pruned yet.
        synchronized (observers) {
            return new ArrayList<>(observers.keySet());
        }
    }
}
