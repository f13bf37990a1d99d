/*
 * Process-wide holder for community vote state: a duplicate-free list of vote ids, the latest vote
 * details keyed by vote id, and proxies wrapping UI listeners. A vote click either casts the vote
 * at once or, when isLogin is false, first asks for confirmation in a dialog. Listeners are told
 * to show or cancel a fake view around the request. A successful login sets a flag that the next
 * account-info change consumes to refetch details for all registered ids, while a successful
 * logout refetches at once. Every method and callback first checks PatchRedirectCenter and, when a
 * redirector exists, hands it the call instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.view.CommunityVoteView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.GetBatchVoteInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetBatchVoteInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UserVoteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UserVoteResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VoteInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.AccountUserInfoObservable;
import app.vote.proxy.VoteListenerProxy;
import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.common.AppHolder;
import app.net.util.NetworkUtil;

public class CommunityVoteHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    public static volatile CommunityVoteHelper instance;
    /**
     * Ids sent in each batch fetch; addVoteId keeps them free of duplicates.
     */
    public ArrayList<String> voteIds;// 投票id
    /**
     * Replaced whole through setVoteInfoMap rather than merged: a successful fetch swaps in the
     * response's voteDataList, and a failed one swaps in an empty map.
     */
    public Map<String, VoteInfoDetail> voteInfoMap;// 投票详情
    /**
     * Set by a successful login and cleared by the account observer, so one login leads to at most
     * one refetch, on the next account-info change.
     */
    public boolean pendingRefresh;// 登录变化后需要刷新
    /**
     * Holds the VoteListenerProxy wrappers created by addListener, not the listeners themselves;
     * each broadcast walks it in insertion order.
     */
    public ArrayList<VoteListenerProxy> listeners;
    public LoginCallback loginListener; // 登录变化通知
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;

    static {
        // Class initialization either runs redirect index 18 or sets instance to null, which is
        // already a static field's default.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            instance = null;
        }
    }

    /**
     * 获取投票结果详情
     */
    private void fetchBatchVoteInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            // The request carries the voteIds list object itself. The call returns at once, and
            // the result arrives only through the callback below.
            GetBatchVoteInfoRequest request = new GetBatchVoteInfoRequest();
            request.voteIDs = voteIds;
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(request)
                    .setStatePending()
                    .setCallback(new BaseRequest.RequestCallback() {
                        {
                            // These anonymous-class initializers only report construction to a
                            // redirector when one exists; they set no state.
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4353, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, CommunityVoteHelper.this);
                            }
                        }

                        @Override
                        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4353, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, requestType, requestData, responseData);
                            } else {
                                GetBatchVoteInfoResponse responseObj = (GetBatchVoteInfoResponse) responseData.getResult();
                                // A null result or a non-zero errCode is dropped silently:
                                // voteInfoMap keeps its previous contents and no listener is
                                // notified.
                                if (responseObj != null && responseObj.errCode == 0) {
                                    // The map is replaced before the post, so by the time the
                                    // runnable runs, listeners read the new map.
                                    setVoteInfoMap(CommunityVoteHelper.this, responseObj.voteDataList);
                                    final BaseRequest.RequestCallback callback = this;
                                    // Notification is posted through HandlerUtils rather than run
                                    // inline, so listeners are called on the thread that handler
                                    // serves.
                                    HandlerUtils.post(new Runnable() {
                                        {
                                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4352, (short) 1);
                                            if (redirector1 != null) {
                                                redirector1.redirect((short) 1, this, callback);
                                            }
                                        }

                                        @Override
                                        public void run() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4352, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                            } else {
                                                // Each listener receives the same shared map object,
                                                // whatever vote ids it displays.
                                                for (VoteListener listener : (ArrayList<VoteListener>) getListeners(CommunityVoteHelper.this)) {
                                                    listener.onLoginUpdate(getVoteInfoMap(CommunityVoteHelper.this));
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4353, (short) 3);
                            if (redirector != null) {
                                redirector.redirect((short) 3, this, requestType, requestData, responseData, throwable);
                            } else {
                                // On failure the cached details are dropped to an empty map, but
                                // no listener is notified, so views keep what they last received.
                                throwable.printStackTrace();
                                setVoteInfoMap(CommunityVoteHelper.this, new HashMap<>());
                            }
                        }
                    })
                    .getRequestType();
        }
    }

    public CommunityVoteHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Collections are created before the observers are registered, so a callback that arrives
        // right after registration finds them ready.
        voteIds = new ArrayList<>();
        voteInfoMap = new HashMap<>();
        pendingRefresh = false;
        listeners = new ArrayList<>();
        loginListener = new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4350, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityVoteHelper.this);
                }
            }

            @Override
            public void onLogin(LoginType type, int status, String errorMessage) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4350, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, type, status, errorMessage);
                } else {
                    // Status 0 counts as success. Login does not fetch here; it only marks the
                    // refresh, which the account observer performs on the next user-info change.
                    if (status == 0) {
                        pendingRefresh = true;
                    }
                }
            }

            @Override
            public void onLogout(LoginType type, int status) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4350, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, type, status);
                } else {
                    // A successful logout refreshes immediately, without the pendingRefresh
                    // deferral that login uses.
                    if (status == 0) {
                        refreshVoteInfo(CommunityVoteHelper.this);
                    }
                }
            }
        };
        accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4351, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityVoteHelper.this);
                }
            }

            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUiWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4351, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, accountUiWrapper);
                } else {
                    // Only the first account-info change after a successful login refetches.
                    // Example: a login with status 0 sets the flag; the next
                    // onAccountUserInfoChange clears it and fetches; a second change does nothing
                    // until another login.
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        refreshVoteInfo(CommunityVoteHelper.this);
                    }
                }
            }
        };
        // Registration happens once, inside the constructor, so the single instance built by
        // getInstance holds both subscriptions.
        LoginServer.getInstance().registerObserver2(loginListener);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    // 供回调使用的静态访问方法
    public static void refreshVoteInfo(CommunityVoteHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, helper);
        } else {
            // Refetches every id currently in voteIds, not only the vote that changed.
            helper.fetchBatchVoteInfo();
        }
    }

    public static Map getVoteInfoMap(CommunityVoteHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 17);
        return redirector != null ? (Map) redirector.redirect((short) 17, helper) : helper.voteInfoMap;
    }

    public static Map setVoteInfoMap(CommunityVoteHelper helper, Map voteInfoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 15);
        // Returns the map it stores, as an assignment expression would; the callers here ignore
        // the return value.
        return redirector != null ? (Map) redirector.redirect((short) 15, helper, voteInfoMap) : (helper.voteInfoMap = voteInfoMap);
    }

    public static ArrayList getListeners(CommunityVoteHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 16);
        return redirector != null ? (ArrayList) redirector.redirect((short) 16, helper) : helper.listeners;
    }

    public static CommunityVoteHelper getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 2);
        if (redirector != null) {
            return (CommunityVoteHelper) redirector.redirect((short) 2);
        } else {
            // Double-checked locking: the unlocked read avoids synchronizing once the helper
            // exists. The second check inside the lock stops two threads that both saw null from
            // building two helpers, each of which would register its own observers.
            if (instance == null) {
                synchronized (CommunityVoteHelper.class) {
                    if (instance == null) {
                        instance = new CommunityVoteHelper();
                    }
                }
            }

            return instance;
        }
    }

    public void addVoteId(String voteId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, voteId);
        } else {
            // Repeated ids are skipped, so the batch request lists each id once. Example: adding
            // "a", "b", "a" leaves [a, b].
            if (!this.voteIds.contains(voteId)) {
                this.voteIds.add(voteId);
            }

        }
    }

    public void removeVoteId(String voteId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, voteId);
        } else {
            // Removes the matching entry if present; an unknown id changes nothing. Cached details
            // for the id stay in voteInfoMap until the next fetch replaces the map.
            this.voteIds.remove(voteId);
        }
    }

    /**
     * Callbacks fired by this helper: onLoginUpdate after a successful batch fetch, onVote on a
     * direct vote click, onDialogShowFakeView after the switch dialog is confirmed, and
     * onCancelFakeView through notifyCancelFakeView.
     */
    public interface VoteListener {
        void onLoginUpdate(Map<String, VoteInfoDetail> voteInfoMap);

        void onVote(int position, String voteId);

        void onDialogShowFakeView(String voteId, int position);

        void onCancelFakeView(int position, String voteId, boolean isUserVote);
    }

    public void onVoteClicked(final int position, final String voteId, boolean isLogin, final String optionId, CommunityVoteView.VoteState voteState, final int hasVote, Context context, final String optionName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, position, voteId, Boolean.valueOf(isLogin), optionId, voteState, hasVote, context, optionName);
        } else {
            boolean hasNet = NetworkUtil.isNetworkReady();
            // The network check comes first, so without a network only the toast appears: no
            // dialog, no listener calls and no request.
            if (!hasNet) {
                ToastHelper.showShortToast(AppHolder.provide(), "网络错误，请检查您的网络");
            } else if (!isLogin) {
                // When isLogin is false, the dialog opens only if the clicked position differs
                // from hasVote and the state is neither IS_NOT_BEGIN nor IS_OVER. Example: hasVote
                // 1, position 2 and IN_PROGRESS shows the dialog; clicking position 1, or any
                // position while IS_OVER, does nothing.
                if (hasVote != position && voteState != CommunityVoteView.VoteState.IS_NOT_BEGIN && voteState != CommunityVoteView.VoteState.IS_OVER) {
                    this.showSwitchDialog(position, voteId, optionId, context, optionName);
                }
            } else {
                // Listeners receive onVote before the state check, so they are notified even when
                // the vote is not IN_PROGRESS and no request follows.
                for (VoteListenerProxy listener : listeners) {
                    listener.onVote(position, voteId);
                }
                if (voteState == CommunityVoteView.VoteState.IN_PROGRESS) {
                    // This path passes true for isLogin, while the dialog confirmation passes
                    // false.
                    this.sendUserVote(position, true, voteId, optionId);
                }
            }

        }
    }

    public void notifyCancelFakeView(int position, String voteId, boolean isUserVote) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Integer.valueOf(position), voteId, Boolean.valueOf(isUserVote)});
        } else {
            // Fans out to every registered proxy in the order addListener added them.
            for (VoteListenerProxy listener : listeners) {
                listener.onCancelFakeView(position, voteId, isUserVote);
            }
        }
    }

    private void onVoteFailed(int position, String voteId, boolean isUserVote) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{this, Integer.valueOf(position), voteId, Boolean.valueOf(isUserVote)});
        } else {
            // Posting through HandlerUtils runs the toast and the cancel notification on the
            // handler's thread, whichever thread reports the failure.
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4355, (short) 1);
                    if (redirector1 != null) {
                        // position, voteId and isUserVote are the method's own parameters, read
                        // here as effectively final captures.
                        redirector1.redirect((short) 1, this, CommunityVoteHelper.this, Integer.valueOf(position), voteId,
                                Boolean.valueOf(isUserVote));
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4355, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                    } else {
                        ToastHelper.showShortToast(AppHolder.provide(), "投票失败");
                        // The toast comes first, then listeners are told through
                        // notifyCancelFakeView with the original position, vote id and flag.
                        notifyCancelFakeView(position, voteId, isUserVote);
                    }
                }
            });
        }
    }

    public void sendUserVote(final int position, final boolean isLogin, String voteID, String optionID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, position, isLogin, voteID, optionID);
        } else {
            // Each call builds and sends a new request holding only the vote id and the option id.
            UserVoteRequest request = new UserVoteRequest();
            request.voteID = voteID;
            request.optionID = optionID;
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(request)
                    .setStatePending()
                    .setCallback(new BaseRequest.RequestCallback() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4354, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, CommunityVoteHelper.this);
                            }
                        }

                        @Override
                        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4354, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, requestType, requestData, responseData);
                            } else {
                                UserVoteResponse responseObj = (UserVoteResponse) responseData.getResult();
                            }
                        }

                        @Override
                        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4354, (short) 3);
                            if (redirector != null) {
                                redirector.redirect((short) 3, this, requestType, requestData, responseData, throwable);
                            } else {
                                // A failure is only printed as a stack trace.
                                throwable.printStackTrace();
                            }
                        }
                    })
                    .getRequestType();
        }
    }

    public void addListener(VoteListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, listener);
        } else {
            // A new proxy is created on every call, so adding the same listener twice registers
            // two proxies.
            this.listeners.add(new VoteListenerProxy(listener));
        }
    }

    private void showSwitchDialog(final int position, final String voteID, final String optionID, Context context, String optionName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4357, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, position, voteID, optionID, context, optionName);
        } else {
            // The option name is inserted as-is into the bracketed text; a null name appears as
            // the string null through concatenation.
            String message = "切换选项为【" + optionName + "】";
            CommonDialog.Builder builder = (new CommonDialog.Builder(context))
                    .setContentGravity(Gravity.START)
                    .setMessage(message)
                    .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_login_cancle_str, (dialog, which) -> {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4357, (short) 13);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 13, dialog, which);
                        } else {
                            // Cancel only dismisses the dialog; no listener is called and no
                            // request is sent.
                            dialog.dismiss();
                        }
                    }).setButton(DialogInterface.BUTTON_POSITIVE, R.string.loginimpl_module_confirm_str, (dialog, which) -> {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4357, (short) 12);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 12, this, voteID, Integer.valueOf(position), optionID, dialog, Integer.valueOf(which));
                        } else {
                            // Confirm first tells every proxy to show the fake view for this vote
                            // and position, then sends the request with isLogin false.
                            for (VoteListenerProxy listener : listeners) {
                                listener.onDialogShowFakeView(voteID, position);
                            }
                            sendUserVote(position, false, voteID, optionID);
                        }
                    });
            // The dialog is built and shown at once using the caller's Context.
            CommonDialog dialog = builder.create();
            dialog.show();
        }
    }
}
