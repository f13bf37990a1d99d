/*
 * Assembles the RequestCommand for a JCE request. buildCommand pairs a RequestHead with the body
 * encoded by JceBodyEncoder, and buildRequestHead fills that head from the other builders: a QUA
 * with device, app and network details, login tokens and extent accounts chosen by LoginServer's
 * major login type, and a LogReport of the current page trail from ReportCenter. Each head is
 * rebuilt from current state on every call. getCommandId maps a body class to a ProtoEnum value,
 * serializeStruct writes a struct to UTF-8 Jce bytes, and stored coordinates come through
 * coordinatesCache. Every method first defers to a PatchRedirectCenter redirector when one is
 * present.
 */
package app.bootstrap.request;

import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.business.protocol.jce.AutoFlag;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Coordinates;
import com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount;
import com.tencent.videolite.android.datamodel.cctvjce.ExtentData;
import com.tencent.videolite.android.datamodel.cctvjce.LogReport;
import com.tencent.videolite.android.datamodel.cctvjce.LoginToken;
import com.tencent.videolite.android.datamodel.cctvjce.QUA;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.kv.KV;

import java.util.ArrayList;

import app.login.account.AccountUtils;
import app.eventbus.index.SingletonFactory;
import n.z.h0.a.config.enums.ProtoEnum;
import app.account.AccountManager;
import app.startup2.BaseStartupTask;
import app.net.util.NetworkUtil;
import app.ui.util.DeviceUtils;
import com.tencent.qqlive.utils.AppUtils;
import app.identity.QimeiManager;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;

public class RequestBuilder {
    
    /**
     * The simple class name, used as the log tag when buildRequestCommand logs a failure.
     */
    public static final String TAG;
    
    public static final String OMG_ID_KEY = "omg_id_key";
    /**
     * KV keys that coordinatesCache reads for the stored latitude and longitude.
     */
    public static final String LATITUDE_KEY = "latitude_key";
    public static final String LONGITUDE_KEY = "longitude_key";
    
    public static String cachedAlveRex;
    /**
     * Factory whose create reads the coordinates from KV; getCoordinates obtains its value through
     * get().
     */
    public static SingletonFactory<Coordinates> coordinatesCache;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            // TAG is final and must be assigned on both branches; when redirected it is null and
            // cachedAlveRex and coordinatesCache stay unset.
            TAG = null;
        } else {
            TAG = RequestBuilder.class.getSimpleName();
            cachedAlveRex = "";
            coordinatesCache = new SingletonFactory() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16223, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                // Reads both values from KV on each call, with 0 as the fallback passed to
                // getFloatSafe, so with nothing stored the result is longitude 0 and latitude 0.
                public Coordinates loadCoordinates(Object... obj) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16223, (short) 2);
                    if (redirector != null) {
                        return (Coordinates) redirector.redirect((short) 2, this, obj);
                    }
                    Coordinates cors = new Coordinates();
                    cors.longitude = KV.getFloatSafe(LONGITUDE_KEY, 0);
                    cors.latitude = KV.getFloatSafe(LATITUDE_KEY, 0);
                    return cors;
                }

                // SingletonFactory calls this to produce its value; it passes the arguments on to
                // loadCoordinates.
                @Override
                public Object create(Object[] obj) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16223, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, obj);
                    }
                    return loadCoordinates(obj);
                }
            };
        }
    }
    
    
    /**
     * Wraps buildCommand so callers get null instead of an exception: any Exception, such as a
     * NullPointerException from a null flag, is logged at verbose level with its message and then
     * dropped. Null is also the result for a null body, so callers must null-check either way.
     */
    public static RequestCommand buildRequestCommand(
            int cmdId, AutoFlag flag, String clientKey,
            JceStruct body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 2);
        if (redirector != null) {
            return (RequestCommand) redirector.redirect((short) 2, new Object[]{cmdId, flag, clientKey, body});
        }
        RequestCommand command = null;
        try {
            command = buildCommand(cmdId, flag, clientKey, body);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
        return command;
    }
    
    /**
     * 获取cmdId
     */
    public static int getCommandId(JceStruct body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, body);
        }
        // A null body has no command id and maps to -1, the same value as
        // CommandEnvelope.NO_CMD_ID.
        if (null == body) {
            return -1;
        }
        String type = body.getClass().getSimpleName();
        int length = type.length();
        // Cuts the last seven characters, the length of "Request", without checking that suffix.
        // For a body class LoginRequest (12 characters) this keeps substring(0, 5) = "Login",
        // which ProtoEnum.fromName then looks up. A simple name shorter than seven characters
        // makes substring throw.
        String simpleName = type.substring(0, length - "Request".length());
        ProtoEnum protoEnum = ProtoEnum.fromName(simpleName);
        // A name that ProtoEnum does not know also gives -1.
        return protoEnum != null ? protoEnum.getValue() : -1;
    }
    
    
    /**
     * Builds a new QUA on each call from DeviceUtils, AppUtils, NetworkUtil and QimeiManager, so
     * each request head carries the values current when it is built.
     */
    public static QUA buildQua(String clientKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 6);
        if (redirector != null) {
            return (QUA) redirector.redirect((short) 6, clientKey);
        }
        QUA qua = new QUA();
        qua.platformVersion = DeviceUtils.deviceSignature;
        qua.screenWidth = DeviceUtils.getScreenShortSide();
        qua.screenHeight = DeviceUtils.getScreenLongSide();
        qua.versionCode = AppUtils.getAppVersionCode();
        qua.versionName = DeviceUtils.appVersionName;
        qua.platform = 3;
        qua.markerId = 1;
        qua.clientKey = clientKey;
        qua.networkMode = NetworkUtil.getNetworkTypeCode();
        qua.imei = DeviceUtils.getImei();
        qua.qimei = QimeiManager.getQimei36();
        qua.imsi = DeviceUtils.getImsi();
        qua.densityDpi = DeviceUtils.getDensityDpi();
        // channelId takes the value from an AppInfoProvider registered in ServiceRegistry, and
        // falls back to ChannelConfig's channel id when none is registered; buildLogReport makes
        // the same choice.
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider != null) {
            qua.channelId = String.valueOf(appInfoProvider.getScreenHeight());
        } else {
            qua.channelId = String.valueOf(ChannelConfig.getInstance().getChannelId());
        }
        
        // alveRex, extentData and coordinates come from the helpers below, so a redirector on any
        // of them also changes the QUA.
        qua.alveRex = getAlveRex();
        qua.extentData = buildExtentData();
        qua.deviceId = DeviceUtils.getAndroidId();
        qua.deviceModel = DeviceUtils.getModel();
        // 2 for tablets, 1 for phones
        qua.deviceType = DeviceUtils.isTabletScreen() ? 2 : 1;
        qua.mac = DeviceUtils.getMacAddress();
        qua.coordinates = getCoordinates();
        try {
            qua.areaMode = 0;
        } catch (Throwable e) {
            // ignore
        }
        return qua;
    }
    
    public static Coordinates getCoordinates() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 7);
        if (redirector != null) {
            return (Coordinates) redirector.redirect((short) 7);
        }
        return coordinatesCache.get();
    }
    
    /**
     * Returns the extent accounts of the account that matches LoginServer's major login type. The
     * list is never null: it stays empty when the type matches no case or that account is null.
     */
    public static ArrayList<ExtentAccount> buildExtentAccounts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 10);
        if (redirector != null) {
            return (ArrayList<ExtentAccount>) redirector.redirect((short) 10);
        }
        ArrayList<ExtentAccount> extentAccountList = new ArrayList<>();
        switch (LoginServer.getInstance().getMajorLoginType()) {
            case QQ:
                UserAccount mobileAccount = AccountManager.getInstance().getQQAccount();
                if (mobileAccount != null) {
                    extentAccountList.addAll(AccountUtils.convertToJceAccounts(mobileAccount.getExtentAccountList()));
                }
                break;
            case WX:
                UserAccount QQAccount = AccountManager.getInstance().getWXAccount();
                if (QQAccount != null) {
                    extentAccountList.addAll(AccountUtils.convertToJceAccounts(QQAccount.getExtentAccountList()));
                }
                break;
            case WEIBO:
                UserAccount weiboAccount = AccountManager.getInstance().getWeiBoAccount();
                if (weiboAccount != null) {
                    extentAccountList.addAll(AccountUtils.convertToJceAccounts(weiboAccount.getExtentAccountList()));
                }
                break;
            case MOBILE:
                UserAccount phoneAccount = AccountManager.getInstance().getMobileAccount();
                if (phoneAccount != null) {
                    extentAccountList.addAll(AccountUtils.convertToJceAccounts(phoneAccount.getExtentAccountList()));
                }
                break;
            default:
        }
        return extentAccountList;
    }
    
    /**
     * Returns a new, empty ExtentData each time it is not redirected.
     */
    public static ExtentData buildExtentData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 9);
        if (redirector != null) {
            return (ExtentData) redirector.redirect((short) 9);
        }
        return new ExtentData();
    }
    
    /**
     * Copies the page trail from ReportCenter as it stands when the request is built: the top,
     * last, current and previous page ids plus the page depth.
     */
    public static LogReport buildLogReport(int flag, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 12);
        if (redirector != null) {
            return (LogReport) redirector.redirect((short) 12, new Object[]{flag, context});
        }
        LogReport report = new LogReport();
        report.callType = ReportCenter.getTopPageId();
        report.from = ReportCenter.getLastPageId();
        report.pageId = ReportCenter.getCurPageId();
        report.refPageId = ReportCenter.getPrePageId();
        report.pageStep = ReportCenter.getPageDepth();
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider == null) {
            report.channelId = "" + ChannelConfig.getInstance().getChannelId();
        } else {
            report.channelId = "" + appInfoProvider.getScreenHeight();
        }
        return report;
    }
    
    /**
     * Returns null for a null body before flag is touched; otherwise flag must be non-null,
     * because its int value is read for the head. The head uses the application object from
     * BaseStartupTask as its Context, and the body is encoded on its own by JceBodyEncoder.
     */
    public static RequestCommand buildCommand(int cmdId, AutoFlag flag, String clientKey,
            JceStruct body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 4);
        if (redirector != null) {
            return (RequestCommand) redirector.redirect((short) 4, new Object[]{cmdId, flag, clientKey, body});
        }
        if (null == body) {
            return null;
        }
        RequestCommand command = new RequestCommand();
        command.head = buildRequestHead(cmdId, flag.getValue(), clientKey,
                BaseStartupTask.getApplication());
        command.body = JceBodyEncoder.encode(body);
        return command;
    }
    
    
    /**
     * 构建{@link RequestHead}实例对象
     */
    public static RequestHead buildRequestHead(int cmdId, int flag, String clientKey,
            Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 5);
        if (redirector != null) {
            return (RequestHead) redirector.redirect((short) 5, new Object[]{cmdId, flag, clientKey, context});
        }
        // Each call rebuilds the QUA, login tokens, log report and extent accounts, so a change of
        // login shows up in the very next head; requestId is fixed at -1 here.
        RequestHead head = new RequestHead();
        head.requestId = -1;
        head.cmdId = cmdId;
        head.appId = String.valueOf(ServiceRegistry.getInstance(AppInfoProvider.class).getBitrate());
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        // guid falls back to an empty string when no AppInfoProvider is registered.
        if (appInfoProvider != null) {
            head.guid = appInfoProvider.getProcessName();
        } else {
            head.guid = "";
        }
        head.qua = buildQua(clientKey);
        head.token = buildLoginTokens();
        head.logReport = buildLogReport(flag, context);
        head.oemPlatform = 0;
        head.extentAccountList = buildExtentAccounts();
        return head;
    }


    /**
     * Produces zero or one LoginToken, holding the inner token id and value of the account that
     * matches the major login type. The list is empty when no case matches, when that account is
     * null, or when its token id is null or empty, since TextUtils.isEmpty treats both as empty.
     */
    public static ArrayList<LoginToken> buildLoginTokens() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 11);
        if (redirector != null) {
            return (ArrayList<LoginToken>) redirector.redirect((short) 11);
        }
        ArrayList<LoginToken> loginTokens = new ArrayList<>();
        String tokenUin = "";
        byte[] tokenVaule = null;
        switch (LoginServer.getInstance().getMajorLoginType()) {
            case QQ:
                UserAccount wxAccount = AccountManager.getInstance().getQQAccount();
                if (wxAccount != null) {
                    tokenUin = wxAccount.getInnerTokenId();
                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    tokenVaule = wxAccount.getInnerTokenValue().getBytes();
                }
                break;
            case WX:
                UserAccount QQAccount = AccountManager.getInstance().getWXAccount();
                if (QQAccount != null) {
                    tokenUin = QQAccount.getInnerTokenId();
                    tokenVaule = QQAccount.getInnerTokenValue().getBytes();
                }
                break;
            case WEIBO:
                UserAccount weiboAccount = AccountManager.getInstance().getWeiBoAccount();
                if (weiboAccount != null) {
                    tokenUin = weiboAccount.getInnerTokenId();
                    tokenVaule = weiboAccount.getInnerTokenValue().getBytes();
                }
                break;
            case MOBILE:
                UserAccount mobileAccount = AccountManager.getInstance().getMobileAccount();
                if (mobileAccount != null) {
                    tokenUin = mobileAccount.getInnerTokenId();
                    tokenVaule = mobileAccount.getInnerTokenValue().getBytes();
                }
                break;
            default:
        }
        // 填个登录方式
        if (!TextUtils.isEmpty(tokenUin)) {
            LoginToken protoToken = new LoginToken();
            // TokenKeyType is 9 for every token built here, whatever the login type.
            protoToken.TokenKeyType = 9;
            protoToken.TokenUin = tokenUin;
            protoToken.TokenValue = tokenVaule;
            loginTokens.add(protoToken);
        }
        return loginTokens;
    }

    /**
     * Returns an empty string when ServiceRegistry has no AppInfoProvider, so on that path
     * qua.alveRex is not null.
     */
    public static String getAlveRex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8);
        }
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider == null) {
            return "";
        }
        return appInfoProvider.getCountry();
    }
    
    /**
     * 序列化body到bytes
     */
    public static byte[] serializeStruct(JceStruct body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 13);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 13, body);
        }
        // A null body gives null instead of an empty array.
        if (null == body) {
            return null;
        } else {
            JceOutputStream jceOutputStream = new JceOutputStream();
            // The encoding is set before writeTo so that the struct's strings are written as UTF-8
            // while it serializes.
            jceOutputStream.setServerEncoding("utf-8");
            body.writeTo(jceOutputStream);
            return jceOutputStream.toByteArray();
        }
    }

    /**
     * Every member is static, so an instance carries no state; the constructor only consults its
     * redirector.
     */
    public RequestBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16221, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
