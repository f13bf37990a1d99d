/*
 * Keeps a stored boolean comment switch and refreshes it from the server. The static initializer
 * creates globalSwitch with a key and the value true. refreshGlobalSwitch only delegates to
 * fetchGlobalSwitch, which posts a CommentGlobalSwitchRequest; when the response has errCode 0,
 * the callback writes the returned state into globalSwitch. Each method and the constructor first
 * asks PatchRedirectCenter for a redirector under its own index. When one is returned, the call
 * goes to it and the local body is skipped.
 */
package app.comment3;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.CommentGlobalSwitchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommentGlobalSwitchResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.obmetec.typed.KvBoolean;
import app.task.registry.HttpEngine;

public class CommentModule {
    public static final String TAG = "CommentImplModule";

    /**
     * Written only from the success callback in fetchGlobalSwitch. It is assigned in the static
     * initializer only when no redirector is returned for index 4.
     */
    public static KvBoolean globalSwitch;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6482, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            globalSwitch = new KvBoolean("kv_comment_global_switch", true);
        }
    }

    public static void refreshGlobalSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6482, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // Adds nothing beyond fetchGlobalSwitch, so both entry points send the same request.
            fetchGlobalSwitch();
        }
    }

    public static void fetchGlobalSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6482, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        CommentGlobalSwitchRequest commentGlobalSwitchRequest = new CommentGlobalSwitchRequest();
        commentGlobalSwitchRequest.datakey = "";
        // The chain attaches the JCE request with setTag, registers the callback, marks the
        // request pending, and ends with getRequestType. Nothing comes back to the caller; the
        // outcome is handled only in the callback below.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(commentGlobalSwitchRequest)
                .setCallback(new BaseRequest.RequestCallback() {

                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6481, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onSuccess(int d, RequestData r, ResponseData s) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6481, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(d), r, s});
                        } else if (d == 0) {
                            CommentGlobalSwitchResponse commentGlobalSwitchResponse =
                                    (CommentGlobalSwitchResponse) s.getResult();
                            // A null result is ignored, so the stored switch keeps its previous
                            // value. An errCode of 0 stores the response state, and any other
                            // errCode is only logged under TAG.
                            if (commentGlobalSwitchResponse == null) {
                            } else if (commentGlobalSwitchResponse.errCode == 0) {
                                globalSwitch.writeBoolean(commentGlobalSwitchResponse.state);
                            } else {
                                LogTools.logInfo2(TAG, "CommentGlobalSwitchRequest errCode:" + commentGlobalSwitchResponse.errCode);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int d, RequestData r, ResponseData s, Throwable th) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6481, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(d), r, s, th);
                        } else {
                            // A failure is handled entirely by the base callback, and globalSwitch
                            // is left unchanged.
                            super.onFailure(d, r, s, th);
                        }
                    }
                })
                .setStatePending()
                .getRequestType();
    }

    /**
     * Holds no instance state; every member that does work is static, so instances only run the
     * redirect check.
     */
    public CommentModule() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6482, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
