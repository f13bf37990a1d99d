/*
 * Implements the live-comment API. init stores the target and pid, builds a LiveCommentLoopServer
 * wired to the view and starts its polling; release detaches the view from that poller and stops
 * it. publishComment allows at most one attempt per two seconds and posts a
 * PublishLiveCommentRequest, then hands the response to the caller's callback and shows either a
 * success toast or the server's message. requestHistoryComment posts a
 * LiveHistoryCommentListRequest using the pid and targetId saved by init and passes the page to
 * the view's addHistoryComment. setLiveCommentInternal writes its value into the shared
 * LiveCommentQueue, which the poller reads back as its interval in seconds.
 */
package com.tencent.videolite.android.livecommentimpl;

import android.content.Context;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveHistoryCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveHistoryCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentResponse;
import com.tencent.videolite.android.livecomment.LiveCommentApi;

import app.comment.Callback2;
import app.live.comment.LiveCommentQueue;
import app.config.flags.AppContextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.livecomment.CommentView;

public class LiveCommentImpl extends LiveCommentApi {
    public static final String TAG = "LiveCommentImpl";
    /**
     * Created anew on each init and null until then, which is why release null-checks it.
     */
    public LiveCommentLoopServer liveCommentLoopServer;
    /**
     * The view that receives history pages; the history callback reads it through
     * getLiveCommentListener.
     */
    public CommentView mLiveCommentListener;
    /**
     * pid and targetId are set only by init and are sent by requestHistoryComment, so a history
     * request made before init carries nulls for both.
     */
    public String pid;
    public String targetId;
    /**
     * Time in milliseconds of the last publish attempt, updated even when the attempt is rejected.
     * It starts at 0, so the first publish is never throttled.
     */
    public long lastPublishTime;

    /**
     * Static accessor the anonymous history callback uses to read the listener field. It reads the
     * field when the callback runs, so a listener replaced by a later init is the one that is
     * notified.
     */
    public static CommentView getLiveCommentListener(LiveCommentImpl impl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 7);
        if (patchRedirector != null) {
            return (CommentView) patchRedirector.redirect((short) 7, impl);
        }
        return impl.mLiveCommentListener;
    }

    public LiveCommentImpl() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    @Override // com.tencent.videolite.android.livecomment.LiveCommentApi
    public void init(CommentView liveCommentListener, String targetId, String pid, int liveStatus) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, liveCommentListener, targetId, pid, Integer.valueOf(liveStatus));
            return;
        }
        this.targetId = targetId;
        this.pid = pid;
        this.mLiveCommentListener = liveCommentListener;
        // The poller gets the listener before startPoll, so the first response, which is sent as
        // an initial request, has a view to show into.
        this.liveCommentLoopServer = new LiveCommentLoopServer(targetId, pid, liveStatus);
        this.liveCommentLoopServer.setListener(liveCommentListener);
        this.liveCommentLoopServer.startPoll();
    }

    @Override // com.tencent.videolite.android.livecomment.LiveCommentApi
    public void publishComment(Callback2<PublishLiveCommentResponse> callback, String pid, boolean needCheck, String tabId, LiveComment liveComment) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, callback, pid, Boolean.valueOf(needCheck), tabId, liveComment);
        } else if (liveComment != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reject a publish that follows the previous attempt within two seconds
            boolean tooFast = currentTimeMillis - this.lastPublishTime < 2000L;
            // The timestamp is stored before the check is acted on, so rapid taps keep extending
            // the block. For taps at 0, 1500 and 3000 ms, the second is rejected (1500 < 2000) and
            // so is the third, because it is only 1500 ms after the rejected tap.
            this.lastPublishTime = currentTimeMillis;
            if (tooFast) {
                LogTools.logInfo2(TAG, "publishComment too fast");
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), "手速过快！请稍后再试");
                return;
            }
            // targetId comes from the comment itself, not from the field set by init; pid,
            // needCheck and tabId come from the arguments.
            PublishLiveCommentRequest publishLiveCommentRequest = new PublishLiveCommentRequest();
            publishLiveCommentRequest.targetId = liveComment.targetId;
            publishLiveCommentRequest.pid = pid;
            publishLiveCommentRequest.needcheck = needCheck;
            publishLiveCommentRequest.tabId = tabId;
            publishLiveCommentRequest.isAIComment = liveComment.isAIComment;
            // Nickname and text are copied only when their holders are non-null; otherwise the
            // request keeps its defaults.
            if (liveComment.userinfo != null) {
                publishLiveCommentRequest.nickname = liveComment.userinfo.nickname;
            }
            if (liveComment.content != null) {
                publishLiveCommentRequest.content = liveComment.content.text;
            }
            // HttpEngine queues and sends the request. The id returned by getRequestType, which
            // the poller keeps for HttpEngine.cancel, is discarded here.
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(publishLiveCommentRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {

                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9094, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, this, LiveCommentImpl.this, callback, Boolean.valueOf(needCheck));
                    }
                }

                @Override
                public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9094, (short) 2);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), requestData, responseData);
                    } else if (errCode == 0) {
                        PublishLiveCommentResponse result = (PublishLiveCommentResponse) responseData.getResult();
                        if (result != null) {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                            Context context = AppContextHolder.getAppContext();
                            // A success toast appears only when needCheck is set, whereas a server
                            // error always shows the server's errMsg.
                            if (result.errCode == 0) {
                                if (needCheck) {
                                    ToastHelper.showShortToast(context, context.getResources().getString(R.string.publish_comment_success));
                                }
                            } else {
                                LogTools.logInfo2(LiveCommentImpl.TAG, "PublishLiveCommentRequest errCode:" + result.errCode);
                                ToastHelper.showShortToast(AppContextHolder.getAppContext(), result.errMsg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9094, (short) 3);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 3, this, Integer.valueOf(errCode), requestData, responseData, throwable);
                    } else {
                        // Failures go only to the base class handling; the caller's callback is
                        // not invoked, so it hears only about responses that arrived.
                        super.onFailure(errCode, requestData, responseData, throwable);
                    }
                }
            }).getRequestType();
        }
    }

    @Override // com.tencent.videolite.android.livecomment.LiveCommentApi
    public void release() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this);
            return;
        }
        // Only the poller is detached and stopped. mLiveCommentListener stays set, so a history
        // response that arrives later still reaches the view.
        LiveCommentLoopServer loopServer = this.liveCommentLoopServer;
        if (loopServer != null) {
            // With the listener cleared first, a poll response that lands before stopPoll finishes
            // finds no view to show into.
            loopServer.setListener(null);
            this.liveCommentLoopServer.stopPoll();
        }
    }

    @Override // com.tencent.videolite.android.livecomment.LiveCommentApi
    public void requestHistoryComment(String lastCommentId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, lastCommentId);
        } else if (!TextUtils.isEmpty(lastCommentId)) {
            LiveHistoryCommentListRequest liveHistoryCommentListRequest = new LiveHistoryCommentListRequest();
            liveHistoryCommentListRequest.pid = this.pid;
            liveHistoryCommentListRequest.targetId = this.targetId;
            liveHistoryCommentListRequest.lastCommentId = lastCommentId;
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(liveHistoryCommentListRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {

                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9095, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, this, LiveCommentImpl.this);
                    }
                }

                // Besides the base handling, only error code -800 produces feedback, and that
                // feedback is a toast; the view is never told about a failure.
                @Override
                public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9095, (short) 3);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 3, this, Integer.valueOf(errCode), requestData, responseData, throwable);
                        return;
                    }
                    super.onFailure(errCode, requestData, responseData, throwable);
                    // -800 signals a network failure
                    if (errCode == -800) {
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), "网络错误，请检查您的网络");
                    }
                }

                @Override
                public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9095, (short) 2);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), requestData, responseData);
                    } else if (errCode == 0) {
                        LiveHistoryCommentListResponse result = (LiveHistoryCommentListResponse) responseData.getResult();
                        if (result != null) {
                            // The listener is re-read when the response arrives. The comments,
                            // hasPrev and the new lastCommentId are passed together, and that id
                            // is the kind of cursor this method takes for the next page.
                            if (LiveCommentImpl.getLiveCommentListener(LiveCommentImpl.this) != null) {
                                LiveCommentImpl.getLiveCommentListener(LiveCommentImpl.this).addHistoryComment(result.comments, result.hasPrev, result.lastCommentId);
                            }
                        }
                    }
                }
            }).getRequestType();
        }
    }

    @Override // com.tencent.videolite.android.livecomment.LiveCommentApi
    public void setLiveCommentInternal(int i) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9096, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, Integer.valueOf(i));
        } else {
            // The value becomes the queue's position, which LiveCommentLoopServer.sendRequest
            // reads back as its poll interval in seconds, with 0 meaning the default of 10.
            LiveCommentQueue.getInstance().setPosition(i);
        }
    }
}
