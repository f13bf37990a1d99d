/*
 * Pushes the signed-in user's locally stored shoot drafts into SnapPublishManager's queue, once at
 * start and again after each successful login. start registers a login observer and then schedules
 * an upload on the IO thread. After a zero result code, the observer posts syncDraftsNow with a
 * delay, and syncDraftsNow calls uploadLocalDrafts. uploadLocalDrafts reads the user id from
 * KvConfig, queries DBManager and stops quietly at any missing piece. Each method first asks
 * PatchRedirectCenter for a redirector; when one exists, the call is passed to it, and most
 * methods then return without running their own body.
 */
package n.z.h0.a.draft;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.util.List;

import app.config.flags.KvConfig;
import app.snapshot.SnapPublishManager;
import login.callback.LoginCallback;
import app.threading.ThreadDispatcher;

/**
 * 冷启动或登录成功后，把当前用户的本地草稿交给 SnapPublishManager
 */
public class DraftSyncManager {

    /**
     * Wait in milliseconds between a successful login callback and the draft sync; 1000 ms is one
     * second.
     */
    public static final int DELAY_MS = 1000;

    public DraftSyncManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9652, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // The observer is registered before the first upload is scheduled, so a login that
        // finishes during that upload still triggers its own sync.
        registerLoginListener();
        // Runs the first upload off the calling thread. If nobody is logged in yet, it returns
        // early and the login observer handles the later login.
        ThreadDispatcher.getInstance().runOnIoThread(DraftSyncManager::uploadLocalDrafts);
    }

    public static void registerLoginListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9652, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // A new observer is registered on every call, and nothing here checks for an earlier one,
        // so repeated calls each add a sync per login.
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9651, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int resultCode, String resultMsg) {
                IPatchRedirector loginRedirector = PatchRedirectCenter.getRedirector(9651, (short) 2);
                if (loginRedirector != null) {
                    loginRedirector.redirect((short) 2,
                            new Object[]{this, loginType, Integer.valueOf(resultCode), resultMsg});
                    return;
                }
                // Only a result code of 0 leads to a sync; any other code ends the callback
                // without action.
                if (resultCode != 0) {
                    return;
                }
                // The sync runs DELAY_MS (1000 ms) later through the dispatcher's handler rather
                // than inside the login callback itself.
                ThreadDispatcher.getInstance().postDelayedToHandler(() -> {
                    IPatchRedirector taskRedirector = PatchRedirectCenter.getRedirector(9651, (short) 4);
                    if (taskRedirector != null) {
                        taskRedirector.redirect((short) 4);
                        return;
                    }
                    syncDraftsNow();
                }, DELAY_MS);
            }

            // Without a redirector, logout does nothing here, and nothing in this class takes back
            // drafts already handed over.
            @Override
            public void onLogout(LoginType loginType, int resultCode) {
                IPatchRedirector logoutRedirector = PatchRedirectCenter.getRedirector(9651, (short) 3);
                if (logoutRedirector != null) {
                    logoutRedirector.redirect((short) 3, this, loginType, resultCode);
                }
            }
        });
    }

    /**
     * Entry point used by the login observer; apart from its redirector check, it calls
     * uploadLocalDrafts on the current thread.
     */
    public static void syncDraftsNow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9652, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        uploadLocalDrafts();
    }

    public static void uploadLocalDrafts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9652, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // Each guard returns quietly: when no one is logged in, the user id is null or empty, or
        // there are no drafts, nothing is enqueued.
        if (!LoginServer.getInstance().isLoggedIn()) {
            return;
        }
        // The user id comes from KvConfig, not from LoginServer, so a login with no stored id ends
        // at the next check.
        String userId = (String) KvConfig.userId.get();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Only drafts stored under this user id are loaded; for a user with three drafts, all
        // three reach enqueueDrafts in one list.
        List<GoShootDraft> list = DBManager.getInstance().queryAllGoShootDraftsByUserId(userId);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The whole list is handed over at once; SnapPublishManager decides what happens to drafts
        // already queued by an earlier call.
        SnapPublishManager.getInstance().enqueueDrafts(list);
    }

}
