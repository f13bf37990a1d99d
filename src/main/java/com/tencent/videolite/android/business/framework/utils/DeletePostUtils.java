/*
 * Deletes a community post, either with a server request or only on the device, after an optional
 * login and an optional confirmation dialog. deletePostWithLogin is the entry point: when the user
 * is logged out, it logs in first, and the login success callback repeats the logged-in decision.
 * With showDialog set, the decision waits for the dialog's confirm button; otherwise status 0 or 2
 * sends the server request and any other status only shows the success toast. Each outcome that
 * counts as deleted posts a DeleteEvent with the post id and upload task id on the default
 * EventBus. Every method and anonymous class first asks PatchRedirectCenter for a redirector by
 * class id and method index; a non-null redirector gets the arguments and the normal body is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.DeletePostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DeletePostResponse;
import com.tencent.videolite.android.snapshot.SnapShots;

import java.util.List;

import login.callback.LoginResultCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.config.flags.AppContextHolder;
import app.ai.digest.markdown.DeleteEvent;

import org.greenrobot.eventbus.EventBus;

public class DeletePostUtils {
    public static void deletePostWithLogin(Context context, final int status, final String postId,
                                           final String uploadTaskId, final boolean showDialog, final int source,
                                           final MoreUtils.FavoriteCallback callback) {
        // Redirector lookup pattern used throughout: class id 4365 and a per-method index; when a
        // redirector is returned, the call is handed over and none of the branches below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, Integer.valueOf(status), postId, uploadTaskId,
                    Boolean.valueOf(showDialog), Integer.valueOf(source), callback);
        } else if (!LoginServer.getInstance().isLoggedIn()) {
            // The anonymous callback captures every argument, so once login succeeds the same
            // delete can continue without the caller calling again.
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    // Instance initializer: runs when the callback is constructed and only hands
                    // the captured values to a redirector if one exists.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4361, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, Boolean.valueOf(showDialog), Integer.valueOf(status),
                                uploadTaskId, postId, context, Integer.valueOf(source), callback);
                    }
                }

                @Override
                public void onFailed(LoginType loginType, int code, String message) {
                    // A failed login does nothing beyond the redirector, so the delete is dropped
                    // without a toast or callback.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4361, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(code), message});
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled login is dropped the same way.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4361, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this);
                    }
                }

                @Override
                public void onSuccess(LoginType loginType) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4361, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, loginType);
                        return;
                    }
                    // Mirrors the logged-in branches below, but goes through confirmDeletePost and
                    // deletePostRemote instead of calling the dialog and request methods directly.
                    if (showDialog) {
                        DeletePostUtils.confirmDeletePost(status, uploadTaskId, postId, context, source, callback);
                        return;
                    }
                    int postStatus = status;
                    // Only status 0 or 2 reaches the server; every other status is treated as
                    // already deleted on the device.
                    if (postStatus == 0 || postStatus == 2) {
                        DeletePostUtils.deletePostRemote(postId, uploadTaskId, callback);
                    } else {
                        // No request is made here, so the caller's callback is never invoked;
                        // listeners learn of the delete only through the DeleteEvent.
                        ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
                        EventBus.getDefault().post(new DeleteEvent(postId, uploadTaskId));
                    }
                }
            });
        } else if (showDialog) {
            // Already logged in: all status handling is deferred until the user confirms in the
            // dialog.
            showDeleteConfirmDialog(status, uploadTaskId, postId, context, source, callback);
        } else if (status == 0 || status == 2) {
            requestDeletePost(postId, uploadTaskId, callback);
        } else {
            // Same local-only outcome as the logged-in-after-login path: toast plus DeleteEvent,
            // callback untouched.
            ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
            EventBus.getDefault().post(new DeleteEvent(postId, uploadTaskId));
        }
    }

    /**
     * Thin wrapper that shows the confirmation dialog; the login callback uses it.
     */
    public static void confirmDeletePost(int status, String uploadTaskId, String postId, Context context, int source, MoreUtils.FavoriteCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, Integer.valueOf(status), uploadTaskId, postId, context,
                    Integer.valueOf(source), callback);
        } else {
            showDeleteConfirmDialog(status, uploadTaskId, postId, context, source, callback);
        }
    }

    /**
     * Builds and shows a two-button dialog: button -2 has no listener and only dismisses, button
     * -1 runs the delete. The callback parameter is not captured by the confirm listener, so every
     * delete started here passes null and reports only through DeleteEvent.
     */
    public static void showDeleteConfirmDialog(int status, String uploadTaskId, String postId, Context context, int source, MoreUtils.FavoriteCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, Integer.valueOf(status), uploadTaskId, postId, context,
                    Integer.valueOf(source), callback);
            return;
        }
        new CommonDialog.Builder(context).setPriority(6).setTitle("确定要删除吗？").setButton(-2, "取消", null).setButton(-1, "确定", new DialogInterface.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4362, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, postId, uploadTaskId, Integer.valueOf(source),
                            Integer.valueOf(status));
                }
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4362, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialogInterface, which);
                } else if (TextUtils.isEmpty(postId)) {
                    // No post id yet: take it from the drafts stored for this upload task
                    String resolvedPostId = postId;
                    // Looks up drafts by upload task id; the loop overwrites on each pass, so the
                    // post id of the last draft in the list wins. A null or empty list leaves the
                    // id empty.
                    List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadTaskId);
                    if (drafts != null && drafts.size() > 0) {
                        for (CommunityDraft communityDraft : drafts) {
                            resolvedPostId = communityDraft.getPostId();
                        }
                    }
                    // Still no post id: nothing to delete on the server, so the post is reported
                    // deleted locally with an empty id in the event.
                    if (TextUtils.isEmpty(resolvedPostId)) {
                        ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
                        EventBus.getDefault().post(new DeleteEvent(resolvedPostId, uploadTaskId));
                        return;
                    }
                    DeletePostUtils.deletePostRemote(resolvedPostId, uploadTaskId, null);
                } else {
                    // Source selects the backend: 0 uses the delete request, 1 uses SnapShots; any
                    // other source does nothing when confirmed.
                    int postSource = source;
                    if (postSource == 0) {
                        int postStatus = status;
                        if (postStatus == 0 || postStatus == 2) {
                            DeletePostUtils.deletePostRemote(postId, uploadTaskId, null);
                        } else {
                            ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
                            EventBus.getDefault().post(new DeleteEvent(postId, uploadTaskId));
                        }
                    } else if (postSource == 1) {
                        int postStatus = status;
                        if (postStatus == 0 || postStatus == 2) {
                            // SnapShots handles the remote delete for source 1; no toast or event
                            // is posted here.
                            SnapShots.deleteRemotePostRequest(postId);
                            return;
                        }
                        // For source 1 with a status other than 0 or 2, the post id may be a
                        // numeric draft id. For example, "123" parses to 123 and deletes that
                        // draft locally. A non-numeric id such as "abc" throws, keeps -1, and
                        // falls through to the remote delete.
                        long draftId = -1;
                        try {
                            draftId = Long.valueOf(postId).longValue();
                        } catch (Exception unused) {
                        }
                        if (draftId > 0) {
                            SnapShots.deleteDraftById(draftId);
                            ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
                            EventBus.getDefault().post(new DeleteEvent(postId, uploadTaskId));
                            return;
                        }
                        // Reached when the id is non-numeric, zero or negative.
                        SnapShots.deleteRemotePostRequest(postId);
                    }
                }
            }
        }).setWindowAnimations(1).setButtonTextSize(-1, 1).setButtonTextSize(-2, 1).show();
    }

    /**
     * Sends a DeletePostRequest carrying only the post id through HttpEngine as a JceHttpPostTask,
     * with the request object set as the task's tag. The outcome arrives asynchronously in the
     * anonymous RequestCallback.
     */
    public static void requestDeletePost(String postId, String uploadTaskId, MoreUtils.FavoriteCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, postId, uploadTaskId, callback);
            return;
        }
        DeletePostRequest deletePostRequest = new DeletePostRequest();
        deletePostRequest.postId = postId;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(deletePostRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4364, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, callback, postId, uploadTaskId);
                }
            }

            @Override
            public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4364, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(code), requestData, responseData, throwable);
                    return;
                }
                // On failure the trace is logged, then the caller's failure callback runs, then a
                // network-error toast is shown.
                LogTools.dispatchAction("SimpleTracer", "DeletePostUtils", "", "onFailure");
                throwable.printStackTrace();
                if (callback != null) {
                    callback.failure();
                }
                ToastHelper.showShortToast(AppContextHolder.getContext(), "删除失败，请检查网络后再试");
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4364, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(code), requestData, responseData});
                    return;
                }
                // The response is cast here, and the success handling is posted as a Runnable
                // through HandlerUtils rather than run inside this callback.
                DeletePostResponse result = (DeletePostResponse) responseData.getResult();
                final BaseRequest.RequestCallback requestCallback = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4363, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, requestCallback, result);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4363, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        DeletePostResponse deletePostResponse = result;
                        // Only a non-null response with errCode 0 counts as deleted. Any other
                        // errCode or a null result produces no toast or event, and neither success
                        // nor failure is called on the callback.
                        if (deletePostResponse != null && deletePostResponse.errCode == 0) {
                            MoreUtils.FavoriteCallback favoriteCallback = callback;
                            if (favoriteCallback != null) {
                                favoriteCallback.success();
                            }
                            ToastHelper.showShortToast(AppContextHolder.getContext(), "删除成功");
                            EventBus.getDefault().post(new DeleteEvent(postId, uploadTaskId));
                        }
                    }
                });
            }
        }).getRequestType();
    }

    /**
     * Thin wrapper over requestDeletePost; the login and dialog paths call it for their server
     * deletes.
     */
    public static void deletePostRemote(String postId, String uploadTaskId, MoreUtils.FavoriteCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, postId, uploadTaskId, callback);
        } else {
            requestDeletePost(postId, uploadTaskId, callback);
        }
    }

    /**
     * Only static methods are used in this class; the constructor does nothing unless redirected.
     */
    public DeletePostUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4365, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
