/*
 * Sends live-booking actions and booking-status queries as JCE POST tasks built through
 * HttpEngine, and feeds the results into HomeLiveCardBookStatusCenter. bookLive and unBookLive
 * both go through updateBookStatus with state 1 or 0. On a response with errCode 0,
 * updateBookStatus posts one task that writes the new status into BOOK_STATUS_MAP, calls the
 * caller's callback and posts a SearchBookStateChangedEvent on the EventBus. requestBookStatus and
 * requestProgramBookStatus send a SubscribedPidsRequest of type 1 or 2; on success they mark the
 * ids as requested and hand the server's id-to-status map to a BookStatusCallback. Each method,
 * and each callback method, first asks PatchRedirectCenter for a redirector and, when one is
 * returned, passes its arguments to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.bean;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.Map;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ai.digest.markdown.LiveStreamHelper;
import org.greenrobot.eventbus.EventBus;

public class HomeLiveCardBookRequestUtil {


    /**
     * Books a live item by calling updateBookStatus with state 1. The callback runs only after a
     * response whose errCode is 0, so it is never called on a network failure, an error code or an
     * empty pid or dataKey.
     */
    public static void bookLive(final String pid , final String dataKey, final BookActionRequestCallback callback) {
        // A non-null redirector for slot 4 receives the arguments, and the method returns without
        // sending anything.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, new Object[]{pid, dataKey, callback});
            return;
        }
        updateBookStatus(1, pid, dataKey, callback);
    }

    /**
     * Returns the int from send(), or -1 without sending when the list is null or empty. The
     * answer arrives later through callback.
     */
    public static int requestBookStatus(final ArrayList<String> pidList , final BookStatusCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)2);
        if (redirector != null) {
            return ((Integer)redirector.redirect((short)2, new Object[]{pidList, callback})).intValue();
        }
        if (pidList == null || pidList.size() == 0) {
            return -1;
        }
        SubscribedPidsRequest request = new SubscribedPidsRequest();
        request.Pids = pidList;
        // Type 1 marks this as a query for pids; requestProgramBookStatus sends the same request
        // type with type 2.
        request.type = 1;

        return HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {

                    {
                        // Runs when the anonymous callback is constructed. It only informs a
                        // redirector and never skips the construction.
                        IPatchRedirector redirectCenter = PatchRedirectCenter.getRedirector(2252, (short)1);
                        if (redirectCenter != null) {
                            redirectCenter.redirect((short)1, (Object)this, (Object)pidList, (Object)callback);
                        }
                    }

                    @Override
                    public void onSuccess(int taskId, RequestData request, ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2252, (short)2);
                        if (redirector != null) {
                            redirector.redirect((short)2, new Object[]{this, taskId, request, response});
                            return;
                        }
                        Object result = response.getResult();
                        // A result of any other type reaches neither onResult nor onFail, so the
                        // callback is never answered.
                        if (result instanceof SubscribedPidsResponse) {
                            SubscribedPidsResponse resp = (SubscribedPidsResponse) result;
                            if (resp.ErrCode == 0) {
                                // Ids are marked as requested before onResult runs, so
                                // isRequestedStatusByPid already returns true inside the callback.
                                // BOOK_STATUS_MAP is not filled here; resp.Result goes only to the
                                // callback.
                                HomeLiveCardBookStatusCenter.updateRequestedStatusMap(pidList);
                                if (callback != null)
                                    callback.onResult(resp.Result);
                            } else {
                                if (callback != null)
                                    callback.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            int event,
                            RequestData request,
                            ResponseData response,
                            Throwable tr) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2252, (short)3);
                        if (redirector != null) {
                            redirector.redirect((short)3, new Object[]{this, event, request, response, tr});
                            return;
                        }
                        // A transport failure ends in onFail, just like a non-zero ErrCode.
                        if (callback != null)
                            callback.onFail();
                    }
                })
                .send();

    }

    /**
     * Same flow as requestBookStatus, but with type 2 for program ids. These ids land in the same
     * REQUESTED_STATUS_MAP, so an id string counts as requested whichever query sent it.
     */
    public static int requestProgramBookStatus(final ArrayList<String> programList , final BookStatusCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)3);
        if (redirector != null) {
            return ((Integer)redirector.redirect((short)3, new Object[]{programList, callback})).intValue();
        }
        if (programList == null || programList.size() == 0) {
            return -1;
        }
        SubscribedPidsRequest request = new SubscribedPidsRequest();
        request.Pids = programList;
        request.type = 2;

        return HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {

                    {
                        IPatchRedirector redirectCenter = PatchRedirectCenter.getRedirector(2253, (short)1);
                        if (redirectCenter != null) {
                            redirectCenter.redirect((short)1, (Object)this, (Object)programList, (Object)callback);
                        }
                    }

                    @Override
                    public void onSuccess(int taskId, RequestData request, ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2253, (short)2);
                        if (redirector != null) {
                            redirector.redirect((short)2, new Object[]{this, taskId, request, response});
                            return;
                        }
                        Object result = response.getResult();
                        if (result instanceof SubscribedPidsResponse) {
                            SubscribedPidsResponse resp = (SubscribedPidsResponse) result;
                            if (resp.ErrCode == 0) {
                                HomeLiveCardBookStatusCenter.updateRequestedStatusMap(programList);
                                if (callback != null)
                                    callback.onResult(resp.Result);
                            } else {
                                if (callback != null)
                                    callback.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            int event,
                            RequestData request,
                            ResponseData response,
                            Throwable tr) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2253, (short)3);
                        if (redirector != null) {
                            redirector.redirect((short)3, new Object[]{this, event, request, response, tr});
                            return;
                        }
                        if (callback != null)
                            callback.onFail();
                    }
                })
                .send();

    }

    /**
     * Cancels a booking by calling updateBookStatus with state 0. The callback rules are the same
     * as in bookLive.
     */
    public static void unBookLive(final String pid , final String dataKey, final BookActionRequestCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{pid, dataKey, callback});
            return;
        }
        updateBookStatus(0, pid, dataKey, callback);
    }

    // state为1时预约，为0时取消预约；dataKey或pid为空时不发请求
    public static void updateBookStatus(final int state, final String pid , final String dataKey,
                                        final BookActionRequestCallback callback) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, new Object[]{Integer.valueOf(state), pid, dataKey, callback});
            return;
        }
        if (TextUtils.isEmpty(dataKey) || TextUtils.isEmpty(pid)) {
            return;
        }

        final BookActionRequest request = new BookActionRequest();
        // Only dataKey identifies the item in the request. pid is never sent; it is used only
        // locally, as the fallback key for BOOK_STATUS_MAP.
        request.type = 0;
        request.state = state;
        request.dataKey = dataKey;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {

                    {
                        IPatchRedirector redirectCenter = PatchRedirectCenter.getRedirector(2255, (short)1);
                        if (redirectCenter != null) {
                            redirectCenter.redirect((short)1, (Object)this, (Object)Integer.valueOf(state), (Object)dataKey, (Object)pid, (Object)callback, (Object)request);
                        }
                    }

                    @Override
                    public void onSuccess(int taskId, RequestData requestData, ResponseData response) {

                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2255, (short)2);
                        if (redirector != null) {
                            redirector.redirect((short)2, new Object[]{this, taskId, requestData, response});
                            return;
                        }
                        // A null result, or one with a non-zero errCode, ends here: no map update,
                        // no callback and no event.
                        final BookActionResponse resp = (BookActionResponse) response.getResult();
                        if (resp != null && resp.errCode == 0) {
                            // Maps the request state to the stored status. Cancelling (state 0)
                            // stores 1, and booking (state 1) stores 2; for example, bookLive
                            // leads to status 2.
                            final int status =
                                    state == 0
                                            ? 1
                                            : 2;
                            // Captured only so the Runnable's redirector can receive the enclosing
                            // callback.
                            final BaseRequest.RequestCallback outerCallback = this;

                            // The map write, the caller's callback and the event run later, in
                            // that order, inside a single posted task.
                            HandlerUtils.post(new Runnable() {

                                {
                                    IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2254, (short)1);
                                    if (localRedirector != null) {
                                        localRedirector.redirect((short)1, (Object)this, (Object)outerCallback, (Object)status, (Object)resp);
                                    }
                                }

                                @Override
                                public void run() {
                                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2254, (short)2);
                                    if (redirector != null) {
                                        redirector.redirect((short)2, new Object[]{this});
                                        return;
                                    }
                                    // 优先使用dataKey对应的id，取不到时使用pid
                                    String channelIdBydataKey = LiveStreamHelper.getChannelIdByDataKey(dataKey);
                                    // If the dataKey resolves to a channel id, that id becomes the
                                    // key; otherwise pid is the key. Later lookups through
                                    // getStatusById must therefore use the same id.
                                    HomeLiveCardBookStatusCenter.updateFromUserClick(
                                            TextUtils.isEmpty(channelIdBydataKey) ? pid
                                                    : channelIdBydataKey,
                                            status);
                                    if (callback != null) {
                                        callback.onResult(resp);
                                    }
                                    SearchBookStateChangedEvent event =
                                            new SearchBookStateChangedEvent();
                                    event.dataKey = request.dataKey;
                                    // The flag is the inverse of the request state: 1 after a
                                    // cancel (state 0) and 0 after a booking (state 1).
                                    event.isBookedOrCanceled =
                                            request.state == 0 ? 1 : 0;
                                    EventBus.getDefault().post(event);
                                }
                            });
                        }
                    }

                    // On failure nothing is updated and no callback runs, so the caller sees no
                    // result at all.
                    @Override
                    public void onFailure(
                            int event,
                            RequestData request,
                            ResponseData response,
                            Throwable tr) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2255, (short)3);
                        if (redirector != null) {
                            redirector.redirect((short)3, new Object[]{this, event, request, response, tr});
                            return;
                        }
                    }
                })
                .send();
    }

    /**
     * Has no state of its own; all members are static.
     */
    public HomeLiveCardBookRequestUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2258, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, new Object[]{this});
        }
    }


    /**
     * onResult gets the server's map from id to status. onFail covers both transport failure and a
     * non-zero ErrCode.
     */
    public interface BookStatusCallback {

        void onResult(Map<String, Integer> result);

        void onFail();
    }

    /**
     * Has no failure method, because updateBookStatus reports only successful responses.
     */
    public interface BookActionRequestCallback {

        void onResult(BookActionResponse resp);
    }
}
