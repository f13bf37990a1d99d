/*
 * Builds the client identity needed for registration. The constructor captures the shared
 * application Context. createRegisterInfo fills a RegisterInfo from that Context, fixed build
 * values, device and OS readings, a stored channel and the current account's session id.
 * getAccountUin reads the account's uin each time it is called. Every method first asks
 * PatchRedirectCenter for a redirector with this class's key and the method's index, and skips its
 * local body when one is returned.
 */
package shark;

import com.tencent.videolite.android.basicapi.utils.StringUtil;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppBuildInfo extends ClientInfo {
    public Context context;

    /**
     * context is only assigned on the local path, and createRegisterInfo's local body calls
     * methods on it, so it must be non-null there.
     */
    public AppBuildInfo(String name, AbstractDataSource dataSource) {
        super(name, dataSource);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14069, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, name, dataSource);
        } else {
            this.context = AppContext.context;
        }
    }

    @Override
    public final RegisterInfo createRegisterInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14069, (short)2);
        if (redirector != null) {
            return (RegisterInfo)redirector.redirect((short)2, this);
        } else {
            Context context = this.context;
            RegisterInfo info = new RegisterInfo();
            info.deviceId = StringUtil.normalize(DeviceId.get());
            info.simId = "0";
            info.secondSimId = "0";
            info.productId = 76;
            info.versionName = "6.7.1";
            info.appKey = "YOUR_APP_KEY";
            info.buildNumber = 6710;
            info.channel = ConfigStore.getString("channel");
            info.buildType = 1;
            info.builtIn = false;
            info.account = "";
            String sessionId = null;
            info.extra = null;
            info.platform = 2;
            info.subPlatform = 201;
            info.deviceName = DeviceInfo.getName(context);

            // A failure here is swallowed so the remaining fields are still filled, and
            // packageName keeps RegisterInfo's default.
            try {
                info.packageName = context.getPackageName();
            } catch (Throwable e) {
                // the package name stays unset
            }

            info.osVersionName = StringUtil.normalize(OsInfo.getVersionName());
            info.osVersionCode = OsInfo.getVersionCode();
            info.remark = "";
            info.language = 2052;
            info.clientType = 1;
            info.hostPackageName = StringUtil.normalize(context.getPackageName());
            info.startType = 0;
            info.startReason = 0;
            info.protocolVersion = 2;

            // Any Throwable along the registry, account or session lookup leaves sessionId null;
            // this includes a null account, which fails on getSessionId.
            try {
                sessionId = ServiceRegistry.get(AccountProvider.class).getAccount().getSessionId();
            } catch (Throwable e) {
                // no session id available
            }

            // sessionId is only assigned when non-empty, so a null or empty value leaves
            // RegisterInfo's own default in place.
            if (!TextUtils.isEmpty(sessionId)) {
                info.sessionId = sessionId;
            }

            return info;
        }
    }

    /**
     * Returns the current account's uin; if the registry, the account or the lookup throws, it
     * prints the stack trace and returns null.
     */
    @Override
    public final String getAccountUin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14069, (short)3);
        if (redirector != null) {
            return (String)redirector.redirect((short)3, this);
        } else {
            try {
                return ServiceRegistry.get(AccountProvider.class).getAccount().getUin();
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
