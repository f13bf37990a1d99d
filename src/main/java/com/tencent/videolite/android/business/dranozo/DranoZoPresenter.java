/*
 * Fetches navigation data and program lists from the server and pushes program results to
 * registered listeners, optionally re-polling on a timer. requestPrograms posts an
 * ATMProgramRequest, and its callback hands the outcome to dispatchProgramResult through
 * HandlerUtils. When polling is on, postNextPoll stores the last tabId, secondTabIds and ids in
 * fields and schedules pollRunnable, which calls requestPrograms again with those fields, so the
 * loop keeps itself going. cancelPoll stops the loop and reset clears the listeners and stored
 * arguments. Navigation requests are one-shot and report only to the NavListener passed in.
 */
package com.tencent.videolite.android.business.dranozo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramResponse;

import java.util.ArrayList;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest.RequestCallback;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class DranoZoPresenter {

    /**
     * Volatile so that double-checked locking in getInstance sees a fully built object.
     */
    private static volatile DranoZoPresenter instance;
    private static final String                 TAG = "DranoZo_DranoZoPresenter";
    /**
     * Listeners notified in insertion order by dispatchProgramResult; a listener added twice is
     * called twice.
     */
    private        ArrayList<ProgramListener>   listeners;

    @Nullable
    private String tabId;

    @NonNull
    private ArrayList<String> secondTabIds;

    @NonNull
    private ArrayList<String> ids;

    /**
     * Delay in seconds before the next poll, taken from the last successful
     * ATMProgramResponse.interval and starting at 10.
     */
    private int pollInterval;

    // Re-requests the last polled programs and schedules the next poll
    private Runnable pollRunnable = () -> DranoZoPresenter.this.getInstance().requestPrograms(tabId, secondTabIds, ids, true);

    /**
     * Public constructor, so instances other than the singleton can exist, each with its own
     * listeners and poll state.
     */
    public DranoZoPresenter() {
        listeners = new ArrayList<>();
        secondTabIds = new ArrayList<>();
        ids = new ArrayList<>();
        pollInterval = 10;
    }

    public static DranoZoPresenter getInstance() {
        if (instance == null) {
            synchronized (DranoZoPresenter.class) {
                if (instance == null) {
                    instance = new DranoZoPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the default tab and program to locate, then reports on the HandlerUtils-posted
     * runnable: onSuccess only when both the status code and the response errCode are 0, otherwise
     * onError. If the result is missing or is not an ATMNavResponse, the listener is never called.
     */
    public void requestNavigation(String defaultTabID, String locateProgramID, NavListener navListener) {
        ATMNavRequest request = new ATMNavRequest();
        request.defaultTabID = defaultTabID;
        request.locateProgramID = locateProgramID;

        HttpEngine.createRequest(JceHttpPostTask.class).setTag( request).setStatePending()
                .setCallback(new RequestCallback() {
                    @Override
                    public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable error) {
                        error.printStackTrace();

                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (navListener != null) {
                                    navListener.onError(errCode);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final int statusCode, RequestData requestData, ResponseData responseData) {
                        if (responseData != null && responseData.getResult() instanceof ATMNavResponse) {
                            final ATMNavResponse navResponse = (ATMNavResponse) responseData.getResult();
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (statusCode == 0 && navResponse.errCode == 0) {
                                        if (navListener != null) {
                                            navListener.onSuccess(navResponse);
                                        }
                                    } else {
                                        if (navListener != null) {
                                            navListener.onError(navResponse.errCode);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }).getRequestType();
    }

    /**
     * Only ids go into the request; tabId and secondTabIds are passed through unchanged to the
     * listeners and to the next poll.
     */
    public void requestPrograms(@Nullable final String tabId,
                                @NonNull final ArrayList<String> secondTabIds,
                                @NonNull final ArrayList<String> ids,
                                final boolean shouldPoll) {
        ATMProgramRequest request = new ATMProgramRequest();
        request.ids = ids;

        HttpEngine.createRequest(JceHttpPostTask.class).setTag( request).setStatePending()
                .setCallback(new RequestCallback() {
                    @Override
                    public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable error) {
                        // A transport failure is dispatched with a null response, so listeners get
                        // onFail and polling still continues at the previous interval.
                        error.printStackTrace();

                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchProgramResult(tabId, secondTabIds, null, ids, shouldPoll);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final int statusCode, RequestData requestData, ResponseData responseData) {
                        // If the result is missing or is not an ATMProgramResponse, nothing is
                        // dispatched: listeners hear nothing and no next poll is scheduled, which
                        // ends a polling chain.
                        if (responseData != null && responseData.getResult() instanceof ATMProgramResponse) {
                            final ATMProgramResponse programResponse = (ATMProgramResponse) responseData.getResult();
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (statusCode == 0 && programResponse.errCode == 0) {
                                        // Updated before dispatch so postNextPoll uses the
                                        // server's new interval for this very round.
                                        pollInterval = programResponse.interval;
                                        dispatchProgramResult(tabId, secondTabIds, programResponse, ids, shouldPoll);
                                    } else {
                                        dispatchProgramResult(tabId, secondTabIds, null, ids, shouldPoll);
                                    }
                                }
                            });
                        }
                    }
                }).getRequestType();
    }

    /**
     * Schedules the next poll before notifying, so a listener calling cancelPoll or reset from its
     * callback stops the poll just queued.
     */
    private void dispatchProgramResult(
            @Nullable String tabId,
            @NonNull ArrayList<String> secondTabIds,
            ATMProgramResponse response,
            @NonNull ArrayList<String> ids,
            boolean shouldPoll) {
        if (shouldPoll) {
            postNextPoll(pollInterval, ids, tabId, secondTabIds);
        }

        for (int i = 0; i < listeners.size(); i++) {
            if (response == null) {
                listeners.get(i).onFail();
            } else {
                listeners.get(i).onResult(tabId, secondTabIds, response, ids);
            }
        }
    }

    /**
     * For example, an interval of 30 gives a 30000 ms delay; an interval of 0 is treated as 10,
     * giving 10000 ms. A negative interval is not adjusted.
     */
    private void postNextPoll(int delayTime, @NonNull ArrayList<String> ids, @Nullable String tabId, @NonNull ArrayList<String> secondTabIds) {
        LogTools.logInfo2(TAG, "postNextPollRunnable delayTime:" + delayTime + " ids: "
                + ids.toString() + " tabId: " + tabId + " secondTabIds: " + secondTabIds.toString());
        if (delayTime == 0) {
            delayTime = 10;
        }
        // Stored so pollRunnable repeats the same request; these are the caller's list objects,
        // not copies.
        this.ids = ids;
        this.tabId = tabId;
        this.secondTabIds = secondTabIds;
        // Removing any pending runnable first keeps at most one poll queued.
        cancelPoll();
        HandlerUtils.postDelayed(pollRunnable, delayTime * 1000);
    }

    /**
     * clear() empties the list objects themselves, which after a poll are the same lists the
     * caller passed in.
     */
    public void reset() {
        cancelPoll();
        listeners.clear();
        tabId = null;
        secondTabIds.clear();
        ids.clear();
    }

    public void addListener(ProgramListener listener) {
        if (listener == null) {
            return;
        }
        // Only reached if listeners became null; the constructor always sets it.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(ProgramListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }


    /**
     * Removes only a pending poll; a request already in flight still dispatches and may schedule a
     * new poll if it was started with shouldPoll.
     */
    public void cancelPoll() {
        HandlerUtils.removeCallbacks(pollRunnable);
    }

    public interface ProgramListener {
        void onResult(String tabId, @NonNull ArrayList<String> secondTopTabIds, ATMProgramResponse response,
                      @NonNull ArrayList<String> channelIds);

        void onFail();
    }

    public interface NavListener {
        void onError(int errCode);

        void onSuccess(ATMNavResponse response);
    }
}
