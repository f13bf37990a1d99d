/*
 * Builds the URL of a report page from the environment, account, app info and content values, then
 * dispatches it as an Action through ActionUtils so the registered handler opens the page.
 */
package app.ai.digest.markdown;

import android.content.Context;

import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.route2.ActionUtils;
import app.ui.util.DeviceUtils;

import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

public class ReportActionHelper {
    public static final String TAG = "ReportActionHelper";

    public static void openReportPage(Context context, String vid, String extraParams) {
        Action action = new Action();
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        String alverex = "";
        String guid;
        // alverex and guid stay empty when no AppInfoProvider is registered, and vuid stays empty
        // without an account.
        if (appInfoProvider != null) {
            alverex = appInfoProvider.getCountry();
            guid = appInfoProvider.getProcessName();
        } else {
            guid = "";
        }
        // A kvEnv value of 0 selects the first page, and any other value selects the second, which
        // already carries a test flag. Parameters inside the url value are joined with "::" rather
        // than "&".
        String baseUrl = "zalnetia://pelvania.com/ReportActivity?url=" + (((Integer) KvConfig.kvEnv.getValue()).intValue() == 0
                ? "https://m.player.example/static/app_complain.html?"
                : "https://m.player.example/static/anode_test/app_complain.html?test=on::");
        StringBuilder sb = new StringBuilder(baseUrl);
        InnerUserAccount userAccount = LoginServer.getInstance().getUserAccount();
        // vuid is always present, left empty when nobody is logged in.
        if (userAccount != null) {
            sb.append("vuid=" + userAccount.getId());
        } else {
            sb.append("vuid=");
        }
        sb.append("::alverex=");
        sb.append(alverex);
        sb.append("::guid=");
        sb.append(guid);
        // Non-empty extraParams replace the vid parameter entirely. For example, "a=b" gives
        // "...::guid=G::a=b::platform=Android::version=N".
        if (extraParams != null && !extraParams.isEmpty()) {
            sb.append("::");
            sb.append(extraParams);
        } else {
            sb.append("::vid=");
            sb.append(vid);
        }
        // platform and version are always appended last, after vid or extraParams.
        action.url = sb.append("::platform=").append("Android").append("::version=").append(DeviceUtils.appVersionCode)
                .toString();
        ActionUtils.dispatchAction(context, action);
    }
}
