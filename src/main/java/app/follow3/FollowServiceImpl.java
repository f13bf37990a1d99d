/*
 * Sends follow and unfollow actions to the server and keeps local follow state in step.
 * onFollowStateChanged records the new state in FollowDataCenter at once, then posts the bean to
 * FollowBackgroundThread. The background callback reaches doSendFollow through a static dispatch
 * helper, and doSendFollow builds a FollowActionRequest and posts it through HttpEngine. A success
 * with errCode 0 or 248240 writes the server's state into FollowDataCenter and notifies
 * FollowObserver and FollowManager. A failure puts the bean on FollowLoopServer at most once and
 * reports the error. A login update pauses FollowLoopServer and logout resumes it.
 */
package app.follow3;

import android.util.Log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionResponse;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.followimpl.FollowBackgroundThread;
import com.tencent.videolite.android.followimpl.FollowDataCenter;

import app.follow.FollowManager;
import app.follow2.FollowCallback;
import app.follow2.FollowStateGuard;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

public class FollowServiceImpl extends FollowCallback {

    public static final String TAG = "FollowImpl";

    /**
     * Lets the anonymous background callbacks reach the private doSendFollow, with its own
     * redirect index 9.
     */
    public static void dispatchSendFollow(FollowServiceImpl followServiceImpl, FollowStateBean dto, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, followServiceImpl, dto, i2);
        } else {
            followServiceImpl.doSendFollow(dto, i2);
        }
    }

    /**
     * Lets the success callback reach the private applyFollowState, with its own redirect index
     * 10.
     */
    public static void dispatchApplyFollow(FollowServiceImpl followServiceImpl, String str, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, followServiceImpl, str, i2);
        } else {
            followServiceImpl.applyFollowState(str, i2);
        }
    }

    public FollowServiceImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * 本地接口有变更，指示网络队列去执行网络请求
     */
    @Override
    public void onFollowStateChanged(FollowStateBean dto) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dto);
            return;
        }
        if (dto == null) {
            return;
        }
        // The local state is saved before any network call, so parseFollowCode shows the change at
        // once, even if the request later fails.
        FollowDataCenter.getInstance().saveFollowState(dto.dataKey, dto.state);

        FollowBackgroundThread.post(dto, new FollowBackgroundThread.FollowCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8969, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowServiceImpl.this);
                }
            }

            @Override
            public void onStateChanged(FollowStateBean bean) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8969, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, bean);
                } else {
                    // Passes code 0, which doSendFollow turns into a request carrying the bean's
                    // own state and 1 as the third argument.
                    dispatchSendFollow(FollowServiceImpl.this, bean, 0);
                }
            }
        });

    }

    @Override
    public void onFollowStateChangedWithCode(FollowStateBean dto, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, dto, code);
            return;
        }
        if (dto == null) {
            return;
        }
        // Unlike onFollowStateChanged, nothing is saved to FollowDataCenter before posting. Local
        // state changes only when the server reports success.
        FollowBackgroundThread.post(dto, new FollowBackgroundThread.FollowCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8970, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowServiceImpl.this, code);
                }
            }

            @Override
            public void onStateChanged(FollowStateBean bean) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8970, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, bean);
                } else {
                    // The caller's code reaches doSendFollow unchanged and chooses how the request
                    // is built there.
                    dispatchSendFollow(FollowServiceImpl.this, bean, code);
                }
            }
        });
    }

    /**
     * 根据dataKey从FollowDataCenter中获取当前关注状态
     */
    @Override
    public int parseFollowCode(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, this, str)).intValue();
        }
        return FollowDataCenter.getInstance().getFollowState(str);
    }

    @Override
    public void onLoginUpdate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else {
            // Only FollowLoopServer is affected; FollowDataCenter is left as it was. onLogout
            // below does the opposite and resumes the server.
            FollowLoopServer.getInstance().pause();
        }
    }

    @Override
    public void onLogout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            FollowLoopServer.getInstance().resume();
        }
    }

    /**
     * 请求网络关注接口
     */
    private void doSendFollow(FollowStateBean dto, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, dto, code);
            return;
        }
        // When not logged in, nothing is sent and the bean is not queued. The logged stack trace
        // shows which caller started the attempt.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LogTools.logInfo2(TAG, "requestFollow not login, " + Log.getStackTraceString(new Throwable()));
            return;
        }
        FollowActionRequest followActionRequest;
        // The request depends on code. Code 0 sends the bean state with 1 as the third argument.
        // Code 3 sends the bean state with 3. Any other code sends 1 when the bean state is 0 and
        // 0 otherwise, with code as the third argument. Example: code 5 with state 0 gives
        // (dataKey, 1, 5), and code 5 with state 2 gives (dataKey, 0, 5).
        int i2 = 1;
        if (code == 0) {
            followActionRequest = new FollowActionRequest(dto.dataKey, dto.state, 1);
        } else if (code == 3) {
            followActionRequest = new FollowActionRequest(dto.dataKey, dto.state, code);
        } else {
            if (dto.state != 0) {
                i2 = 0;
            }
            followActionRequest = new FollowActionRequest(dto.dataKey, i2, code);
        }
        BaseRequest.RequestCallback callback = new BaseRequest.RequestCallback() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8971, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, new Object[]{this, FollowServiceImpl.this, Integer.valueOf(code), dto});
                }
            }

            @Override
            public void onSuccess(int d, RequestData r, ResponseData s) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8971, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(d), r, s});
                } else if (d == 0) {
                    FollowActionResponse followActionResponse = (FollowActionResponse) s.getResult();
                    if (followActionResponse == null) {
                    } else if (followActionResponse.errCode == 0 || followActionResponse.errCode == 248240) {
                        // The guard carries the server's errCode to notifyFollowSuccessWithInfo,
                        // so that listener receives which of the two accepted codes arrived.
                        FollowStateGuard bean = new FollowStateGuard();
                        bean.code = followActionResponse.errCode;
                        // Local state is written from the response's dataKey and followState, not
                        // from the request, before any observer hears of it. The original code
                        // argument is passed on to every listener.
                        dispatchApplyFollow(FollowServiceImpl.this, followActionResponse.dataKey, followActionResponse.followState);
                        FollowObserver.getInstance().notifyFollowSuccess(followActionResponse.dataKey, followActionResponse.followState, code);
                        FollowObserver.getInstance().notifyFollowSuccessWithInfo(followActionResponse.dataKey, followActionResponse.followState, code, bean);
                        FollowManager.getInstance().onFollowSuccess(followActionResponse.dataKey, followActionResponse.followState, code);
                    } else {
                        LogTools.logInfo2(TAG, "FollowActionRequest errCode:" + followActionResponse.errCode);
                    }
                }
            }

            @Override
            public void onFailure(int d, RequestData r, ResponseData s, Throwable th) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8971, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(d), r, s, th);
                    return;
                }
                // The stack trace is printed even when the result is null. With a null result,
                // nothing else happens.
                th.printStackTrace();
                FollowActionResponse followActionResponse = (FollowActionResponse) s.getResult();
                if (followActionResponse == null) {
                    return;
                }
                FollowStateBean bean = dto;
                // failFlag limits enqueueing to once per bean. Later failures of the same bean
                // still notify observers but do not put it on FollowLoopServer again.
                if (!bean.failFlag) {
                    bean.failFlag = true;
                    FollowLoopServer.getInstance().enqueue(dto);
                }
                // FollowObserver is told before FollowManager, and both receive the server's
                // errCode, errMsg and dataKey.
                FollowObserver.getInstance().notifyFollowFail(followActionResponse.errCode, followActionResponse.errMsg, followActionResponse.dataKey);
                FollowManager.getInstance().onFollowFail(followActionResponse.errCode, followActionResponse.errMsg, followActionResponse.dataKey);
            }
        };

        // The request is marked pending before the callback is attached. Nothing is returned, so
        // results arrive only through the callback above.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(followActionRequest)
                .setStatePending()
                .setCallback(callback)
                .getRequestType();
    }

    private void applyFollowState(String dataKey, int followCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8972, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, dataKey, followCode);
        } else {
            // Writes the server-confirmed state. In this class it is reached only from the success
            // callback through dispatchApplyFollow.
            FollowDataCenter.getInstance().updateFollowState(dataKey, followCode);
        }
    }

}
