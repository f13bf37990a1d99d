/*
 * Resumes unfinished media uploads held by UploadMediaManager when start runs and again after each
 * login. start checks the current login state once, then registers a LoginCallback with
 * LoginServer. That callback's onLogin schedules resumeDrafts on the ThreadDispatcher handler
 * after a one-second delay, and onLogout does nothing beyond its redirector check. As in the other
 * files, each method first consults PatchRedirectCenter and skips its own body when a redirector
 * is returned.
 */
package app.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.circle.popup.UploadMediaManager;
import login.callback.LoginCallback;
import app.threading.ThreadDispatcher;

public class CircleUploadStatusHelper {

    public static final String TAG = "CircleUploadStatusHelper";

    /**
     * Same value as the literal 1000L passed to postDelayedToHandler in onLogin.
     */
    public static final int DELAY_MS = 1000;

    // Resumes pending uploads now if logged in, and again shortly after every login.
    public static void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15303, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            UploadMediaManager.getInstance().resumeDrafts();
        }
        // Each call to start registers another observer, so calling start twice would resume
        // drafts twice per login.
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15301, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int code, String msg) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15301, (short) 2);
                if (redirector1 != null) {
                    // code is boxed so all four arguments fit the Object array the redirector
                    // takes.
                    redirector1.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(code), msg});
                    return;
                }
                // The resume runs on the dispatcher's handler one second after the callback, not
                // inside it; loginType, code and msg are not consulted.
                ThreadDispatcher.getInstance().postDelayedToHandler(new Runnable() {
                    @Override
                    public void run() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15301, (short) 4);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 4);
                            return;
                        }
                        UploadMediaManager.getInstance().resumeDrafts();
                    }
                }, 1000L);
            }

            @Override
            public void onLogout(LoginType loginType, int code) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15301, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, loginType, code);
                }
            }
        });
    }

    public CircleUploadStatusHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15303, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
