/*
 * Implements the comment service over JCE HTTP POST tasks: it loads comment lists, publishes
 * comments and replies, sends likes, and reads or saves like state through the LikeStateDataCenter
 * singleton. Each request method fills a request object from its arguments and attaches it as the
 * tag of a JceHttpPostTask created by HttpEngine. It gives that task a callback that checks the
 * task state, a null result and the server errCode before reporting through a listener, a
 * Callback2 or a toast. Every method and anonymous callback first asks PatchRedirectCenter for a
 * redirector; when one is returned, the call goes to it and the body is skipped, except in
 * constructors and instance initializers, which carry on afterwards. Like requests end by
 * scheduling a delayed StatsHelper event on the default EventBus when isLogin is true.
 */
package com.tencent.videolite.android.commentimpl;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.JumpVideoCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.JumpVideoCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoReplyCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoReplyCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentLikeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentLikeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoCommentListResponse;

import org.greenrobot.eventbus.EventBus;

import app.comment.Callback2;
import app.comment.CommentEventListener;
import app.comment.CommentLoadListener;
import app.comment.CommentProviders;
import app.comment.CommentService;
import app.model.comment.CommentDetail;
import app.model.comment.CommentReply;
import app.model.comment.SessionKey;
import app.pagestats.StatsHelper;
import app.comment.request.CommentRequestParams;
import app.comment3.LikeStateDataCenter;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.http.task.BaseRequest;
import app.task.registry.HttpEngine;
import app.config.flags.AppContextHolder;

/**
 * Holds no instance fields, so all per-call data lives in the request objects and in the anonymous
 * callbacks that capture the listener, callback or isLogin argument.
 */
public class CommentImpl extends CommentService {
    public static final String logTag = "CommentImpl";
    /**
     * One second (1 * 1000 ms), the delay postLoginEventDelayed uses before its Runnable runs.
     */
    public static final long delayMillis = 1 * 1000;

    /**
     * Schedules a Runnable through HandlerUtils after delayMillis. isLogin is captured now but
     * only tested when the Runnable runs, so a false value still schedules a Runnable that ends
     * without posting anything.
     */
    private void postLoginEventDelayed(boolean isLogin) {
        // When a redirector is registered for this method, it receives the arguments and the body
        // below is skipped; the same guard opens every method and callback in this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isLogin);
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            {
                // Instance initializer of the Runnable: it lets the redirector see the new
                // instance, the outer CommentImpl and isLogin, and then construction continues
                // either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6478, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, new Object[]{this, CommentImpl.this, Boolean.valueOf(isLogin)});
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6478, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Only a logged-in outcome produces an event: a new StatsHelper posted to the
                // default EventBus, so subscribers to that type receive it about one second after
                // the like response arrives.
                if (isLogin) {
                    EventBus.getDefault().post(new StatsHelper());
                }
            }
        }, delayMillis);
    }

    /**
     * Returns whatever the service supplied by CommentProviders.getCommentService() reports; this
     * class keeps no enabled flag of its own.
     */
    @Override
    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return CommentProviders.getCommentService().isEnabled();
    }

    /**
     * Reads stored like state under the key targetId, underscore, objectId; for targetId "v1" and
     * objectId "c9" the key is "v1_c9". A null argument becomes the text "null" in the key through
     * string concatenation.
     */
    @Override
    public SessionKey findComment(String targetId, String objectId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 9);
        if (redirector != null) {
            return (SessionKey) redirector.redirect((short) 9, this, targetId, objectId);
        }
        return LikeStateDataCenter.getInstance().getLikeState(targetId + "_" + objectId);
    }

    /**
     * Sends a JumpVideoCommentListRequest built from the arguments and reports to listener through
     * onCommentsLoaded in the same way loadComments does. A null listener is allowed; results are
     * then dropped.
     */
    @Override
    public void publishComment(final CommentLoadListener listener, String targetId, String parent, String commentId, int actionType, int objectType, String listType, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener, targetId, parent, commentId, Integer.valueOf(actionType),
                    Integer.valueOf(objectType), listType, vid);
            return;
        }
        JumpVideoCommentListRequest request = new JumpVideoCommentListRequest();
        request.targetId = targetId;
        request.parent = parent;
        request.commentId = commentId;
        request.actionType = actionType;
        request.objectType = objectType;
        request.listType = listType;
        request.vid = vid;
        // The request object travels as the task's tag, and setStatePending is called before
        // setCallback. The chain ends with getRequestType(), and its return value is not used
        // here.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6476, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentImpl.this, listener);
                }
            }

            @Override
            public void onSuccess(int taskState, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6476, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(taskState), request, response});
                    return;
                }
                // A non-zero taskState and a null result both go to onFailure with errorType -1,
                // so the listener learns of them through the failure path.
                if (taskState != 0) {
                    onFailure(-1, request, response, null);
                    return;
                }
                JumpVideoCommentListResponse resp = (JumpVideoCommentListResponse) response.getResult();
                if (resp == null) {
                    onFailure(-1, request, response, null);
                    return;
                }
                // A server error code becomes the errorType: errCode 1001 reaches the listener as
                // onCommentsLoaded(null, null, null, null, 1001, default params). onFailure runs
                // before the log line.
                if (resp.errCode != 0) {
                    onFailure(resp.errCode, request, response, null);
                    LogTools.logInfo2(CommentImpl.logTag, "requestCommentList errCode:" + resp.errCode);
                    return;
                }
                // A success with null comments, or with no listener, notifies nobody. Otherwise
                // the listener gets 0 as the error value and params built from the response's
                // isShowFilter and listType.
                if (resp.comments != null && listener != null) {
                    CommentRequestParams params = new CommentRequestParams(Boolean.valueOf(resp.isShowFilter), resp.listType);
                    // The listener receives a null Paging when the response carries none, so it
                    // has to handle that case.
                    if (resp.paging != null) {
                        listener.onCommentsLoaded(resp.comments, resp.replyList, resp.paging, resp.pageList, 0, params);
                    } else {
                        listener.onCommentsLoaded(resp.comments, resp.replyList, null, resp.pageList, 0, params);
                    }
                }
            }

            @Override
            public void onFailure(int errorType, RequestData request, ResponseData response, Throwable error) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6476, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(errorType), request, response, error);
                    return;
                }
                // Base handling runs first. Then the listener gets all-null data, the error type
                // and a default CommentRequestParams.
                super.onFailure(errorType, request, response, error);
                if (listener != null) {
                    listener.onCommentsLoaded(null, null, null, null, errorType, new CommentRequestParams());
                }
            }
        }).getRequestType();
    }

    /**
     * Publishes a top-level comment and hands the parsed response to callback. On a transport
     * failure callback is never called and only a toast appears.
     */
    @Override
    public void requestPublish(final Callback2<PublishVideoCommentResponse> callback, String targetId, String content, String vid, String tabId,
            String imageStr, String objectId, int objectType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, callback, targetId, content, vid, tabId, imageStr, objectId,
                    Integer.valueOf(objectType));
            return;
        }
        PublishVideoCommentRequest request = new PublishVideoCommentRequest();
        request.targetId = targetId;
        request.content = content;
        request.vid = vid;
        request.tabId = tabId;
        request.imageStr = imageStr;
        request.objectId = objectId;
        request.objectType = objectType;
        // Logs the routing fields only; content and imageStr are left out of the log line.
        LogTools.logInfo2(CommentImpl.logTag,
                "publishVideoCommentRequest vid:  " + request.vid + " targetId: " + request.targetId + " tabId: "
                + request.tabId + " objectId: " + request.objectId + " objectType: " + request.objectType);
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6474, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentImpl.this, callback);
                }
            }

            @Override
            public void onSuccess(int taskState, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6474, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(taskState), request, response});
                    return;
                }
                // A failed task state or a missing result returns quietly here, with neither the
                // callback nor a toast triggered.
                if (taskState != 0) {
                    return;
                }
                PublishVideoCommentResponse resp = (PublishVideoCommentResponse) response.getResult();
                if (resp == null) {
                    return;
                }
                // callback receives the response before errCode is examined, so it also gets
                // responses that carry a server error and must check errCode itself.
                Callback2 resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(resp);
                }
                Context context = AppContextHolder.getAppContext();
                // A non-zero errCode shows the server's errMsg as a short toast, after the
                // callback has already run.
                if (resp.errCode != 0) {
                    ToastHelper.showShortToast(context, resp.errMsg);
                }
            }

            @Override
            public void onFailure(int errorType, RequestData request, ResponseData response, Throwable error) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6474, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(errorType), request, response, error);
                    return;
                }
                super.onFailure(errorType, request, response, error);
                // Transport failures show the fixed network-failure string resource; the callback
                // is not told.
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.publish_comment_network_fail);
            }
        }).getRequestType();
    }

    /**
     * Sends a reply-publish request built from reply's fields; a null reply sends nothing. No
     * caller callback exists, so outcomes surface only as log lines and toasts.
     */
    @Override
    public void setListener(CommentDetail reply) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, reply);
            return;
        }
        if (reply == null) {
            return;
        }
        // Copies nine CommentDetail fields one-for-one into the request. The pairing is
        // positional, so changing either model means keeping these assignments in step by hand.
        PublishVideoReplyCommentRequest request = new PublishVideoReplyCommentRequest();
        request.targetId = reply.commentId;
        request.content = reply.replyId;
        request.vid = reply.content;
        request.tabId = reply.nickname;
        request.parentId = reply.avatarUrl;
        request.rootId = reply.createTime;
        request.imageStr = reply.extra;
        request.objectId = reply.extraJson;
        request.objectType = reply.likeCount;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6479, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentImpl.this);
                }
            }

            @Override
            public void onSuccess(int taskState, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6479, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(taskState), request, response});
                    return;
                }
                // As in requestPublish, a failed task state or a null result ends without any
                // feedback.
                if (taskState != 0) {
                    return;
                }
                PublishVideoReplyCommentResponse resp = (PublishVideoReplyCommentResponse) response.getResult();
                if (resp == null) {
                    return;
                }
                Context context = AppContextHolder.getAppContext();
                // Server errors are both logged and shown as an errMsg toast; a zero errCode
                // produces no feedback at all.
                if (resp.errCode != 0) {
                    LogTools.logInfo2(CommentImpl.logTag, "publishCommentReply errCode:" + resp.errCode);
                    ToastHelper.showShortToast(context, resp.errMsg);
                }
            }

            @Override
            public void onFailure(int errorType, RequestData request, ResponseData response, Throwable error) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6479, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(errorType), request, response, error);
                    return;
                }
                super.onFailure(errorType, request, response, error);
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.publish_comment_network_fail);
            }
        }).getRequestType();
    }

    /**
     * Sends a like request built from comment and, whatever the response, schedules the delayed
     * login event; a null comment sends nothing and schedules nothing.
     */
    @Override
    public void registerObserver(CommentEventListener listener, CommentReply comment, final boolean isLogin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, listener, comment, Boolean.valueOf(isLogin)});
            return;
        }
        if (comment != null) {
            // Copies seven CommentReply fields one-for-one into the like request; the pairing is
            // positional, so both models must stay in step with these lines.
            VideoCommentLikeRequest likeRequest = new VideoCommentLikeRequest();
            likeRequest.targetId = comment.commentId;
            likeRequest.commentId = comment.parentId;
            likeRequest.likeFlag = comment.type;
            likeRequest.vid = comment.content;
            likeRequest.dataKey = comment.createTime;
            likeRequest.objectId = comment.extra;
            likeRequest.objectType = comment.count;

            HttpEngine.createRequest(JceHttpPostTask.class).setTag(likeRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                {
                    // Captures isLogin so that both callback paths can pass it to
                    // dispatchLoginEvent later.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6477, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, new Object[]{this, CommentImpl.this, Boolean.valueOf(isLogin)});
                    }
                }

                @Override
                public void onSuccess(int taskState, RequestData request, ResponseData response) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6477, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(taskState), request, response});
                        return;
                    }
                    // A bad task state or a null result goes to onFailure with -1, which logs and
                    // still dispatches the login event.
                    if (taskState != 0) {
                        onFailure(-1, request, response, null);
                        return;
                    }
                    VideoCommentLikeResponse resp = (VideoCommentLikeResponse) response.getResult();
                    if (resp == null) {
                        onFailure(-1, request, response, null);
                        return;
                    }
                    // A server error is only logged; the flow continues into the login event and
                    // the verbose log just as on success.
                    if (resp.errCode != 0) {
                        LogTools.logInfo2(CommentImpl.logTag, "VideoCommentLike errCode:" + resp.errCode);
                    }
                    // Reached on each success path that is not redirected. With onFailure also
                    // dispatching, one login event is scheduled per like response.
                    CommentImpl.dispatchLoginEvent(CommentImpl.this, isLogin);
                    LogTools.logVerbose2(CommentImpl.logTag, "onSuccess: 点赞优化 点赞成功 --------------------------------------" + resp.likeCount);
                }

                @Override
                public void onFailure(int errorType, RequestData request, ResponseData response, Throwable error) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6477, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, Integer.valueOf(errorType), request, response, error);
                        return;
                    }
                    // Unlike the list callbacks, this failure handler does not call
                    // super.onFailure before its own work.
                    LogTools.logInfo2(CommentImpl.logTag, "VideoCommentLike onFailure errCode:" + errorType);
                    CommentImpl.dispatchLoginEvent(CommentImpl.this, isLogin);
                }
            }).getRequestType();
        }
    }

    /**
     * Requests one page of comments. When paging is given, it supplies pageContext and
     * refreshContext; results reach listener exactly as in publishComment.
     */
    @Override
    public void loadComments(final CommentLoadListener listener, String targetId, int actionType, String objectId, int objectType, String commentId, Paging paging, String listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener, targetId, Integer.valueOf(actionType), objectId, Integer.valueOf(objectType),
                    commentId, paging, listType);
            return;
        }
        VideoCommentListRequest request = new VideoCommentListRequest();
        // A null paging leaves both contexts at whatever defaults VideoCommentListRequest gives
        // them.
        if (paging != null) {
            request.pageContext = paging.pageContext;
            request.refreshContext = paging.refreshContext;
        }
        request.targetId = targetId;
        request.objectId = objectId;
        request.objectType = objectType;
        request.commentId = commentId;
        request.listType = listType;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6475, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentImpl.this, listener);
                }
            }

            @Override
            public void onSuccess(int taskState, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6475, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(taskState), request, response});
                    return;
                }
                // A bad task state or a null result is reported as errorType -1 through onFailure.
                if (taskState != 0) {
                    onFailure(-1, request, response, null);
                    return;
                }
                VideoCommentListResponse resp = (VideoCommentListResponse) response.getResult();
                if (resp == null) {
                    onFailure(-1, request, response, null);
                    return;
                }
                // A server error is passed on as the errorType; onFailure notifies the listener
                // before the log line is written.
                if (resp.errCode != 0) {
                    onFailure(resp.errCode, request, response, null);
                    LogTools.logInfo2(CommentImpl.logTag, "requestCommentList errCode:" + resp.errCode);
                    return;
                }
                // The response's isShowFilter and listType are wrapped in CommentRequestParams; a
                // success with null comments or no listener notifies nobody.
                if (resp.comments != null && listener != null) {
                    CommentRequestParams params = new CommentRequestParams(Boolean.valueOf(resp.isShowFilter), resp.listType);
                    if (resp.paging != null) {
                        listener.onCommentsLoaded(resp.comments, resp.replyList, resp.paging, resp.pageList, 0, params);
                    } else {
                        listener.onCommentsLoaded(resp.comments, resp.replyList, null, resp.pageList, 0, params);
                    }
                }
            }

            @Override
            public void onFailure(int errorType, RequestData request, ResponseData response, Throwable error) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6475, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(errorType), request, response, error);
                    return;
                }
                // Base handling runs first, then the listener gets all-null data with the error
                // type and default params.
                super.onFailure(errorType, request, response, error);
                if (listener != null) {
                    listener.onCommentsLoaded(null, null, null, null, errorType, new CommentRequestParams());
                }
            }
        }).getRequestType();
    }

    /**
     * Stores key in the LikeStateDataCenter singleton, the same store that findComment reads from.
     */
    @Override
    public void setCallback(SessionKey key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, key);
            return;
        }
        LikeStateDataCenter.getInstance().saveLikeState(key);
    }

    // Static entry used by the like callbacks to schedule the delayed login event.
    public static void dispatchLoginEvent(CommentImpl impl, boolean isLogin) {
        // Static so that the anonymous like callback can reach the private scheduler through an
        // explicit instance; the redirector receives impl where instance methods pass this.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, impl, isLogin);
            return;
        }
        // impl must be non-null, or a NullPointerException follows; the like callbacks always pass
        // CommentImpl.this.
        impl.postLoginEventDelayed(isLogin);
    }

    public CommentImpl() {
        // The redirector is notified, but construction always completes, since nothing here
        // returns early or does further work.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6480, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
