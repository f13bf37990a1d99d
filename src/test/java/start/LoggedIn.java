package start;

import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeRequest;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.AccountManager;
import app.http.task.BaseRequest;
import app.login.account.LoginStorage;
import app.task.registry.HttpGlobalConfig;
import app.task.registry.HttpEngine;
import backend.Backend;

/**
 * Test host: logs the user of a phone number of the backend stand-in's data in, as the SMS login page
 * does without its views: asks a code for the number (GetCode), reads it where the stand-in "sends"
 * it (its log, the phone's inbox), and logs in with number and code through the app's own login
 * (LoginServer.loginWithMobile: NewLogin). Needs the WithBackend rule.
 */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static void asUser(FragmentActivity host, String phone) throws Exception {
        GetCodeRequest request = new GetCodeRequest();
        request.id = phone;
        request.type = "ONE";
        request.ext = "";
        request.area_code = "86";
        request.app_id = "";
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).setCallback(new BaseRequest.RequestCallback()).send();
        settle();
        LoginServer.getInstance().loginWithMobile(host, 1, phone, code(phone), true, false, "");
        settle();
        if (!LoginServer.getInstance().isLoggedIn()) {
            throw new AssertionError("not logged in as " + phone + ": " + Backend.LOG);
        }
    }

    /**
     * Test host: forgets the session, as a fresh install has none (the login storage and the account
     * info outlive a test in the process): the stored account goes as the app drops an expired one.
     */
    public static void forget() {
        LoginStorage.saveMajorLoginType(0);
        LoginStorage.saveCellphoneAccount(null);
        AccountManager.getInstance().clearUserInfo();
    }

    /** The code the stand-in last "sent" to that phone. */
    public static String code(String phone) {
        String prefix = "SMS to " + phone + ": code ";
        synchronized (Backend.LOG) {
            for (int i = Backend.LOG.size() - 1; i >= 0; i--) {
                if (Backend.LOG.get(i).startsWith(prefix)) {
                    return Backend.LOG.get(i).substring(prefix.length());
                }
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** Lets the request pool finish what was queued, then runs what it posted back and draws a frame. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }
}
