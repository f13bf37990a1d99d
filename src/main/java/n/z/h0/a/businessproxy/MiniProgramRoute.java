/*
 * Handles a route URI by launching a WeChat mini program through the WeChat open SDK. handleUri
 * creates an SDK client with the app id from AppIdHolder, which reads AppInfoProvider from
 * ServiceRegistry. It then shows a toast if WeChat seems unavailable and parses the URI query into
 * a map. From the userName, path, type and extra keys it builds a launch request and sends it.
 * Missing optional values fall back to an empty string, or to 0 for type.
 */
package n.z.h0.a.businessproxy;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Map;

import app.config.flags.AppContextHolder;
import app.route.SchemeRouter;
import app.route.RouteUriData;
import app.ui.util.DeviceUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.dlna.UriHandler;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 通过微信 SDK 拉起小程序的路由处理
 */
public final class MiniProgramRoute implements UriHandler {

    @NotNull
    public static final String TAG = "MiniProgramRouteImpl";

    @NotNull
    public static final String KEY_USER_NAME = "userName";

    @NotNull
    public static final String KEY_PATH = "path";

    @NotNull
    public static final String KEY_TYPE = "type";

    @NotNull
    public static final String KEY_EXTRA = "extra";

    @NotNull
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    @NotNull
    public static final AppIdHolder HOLDER = new AppIdHolder();

    @Override
    public void handleUri(@NotNull Context context,@NotNull RouteUriData uriData) {
        // The client is created and availability checked before the query is parsed, so the toast
        // can appear even for a URI that is later dropped for having no params.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, HOLDER.getWxAppId());
        // The toast does not stop the flow; if a client exists, the request is still built and
        // sent.
        showNotInstalledToast(iwxapi);
        Map<String, String> paramsMap = SchemeRouter.parseQueryParams(uriData.uri);

        // An empty query map ends handling with only a log, and no request is sent.
        if (paramsMap.isEmpty()){
            LogTools.logVerbose2(TAG, "Can not Jump WX Mini Program because of no valid params");
            return;
        }

        WXLaunchMiniProgram.Req req = buildRequest(paramsMap);
        // This stays null only when no client was created; a false result from sendReq is not
        // logged.
        Boolean isJumpSuccess = null;
        if (iwxapi != null) {
            isJumpSuccess = iwxapi.sendReq(req);
        }

        if (isJumpSuccess == null) {
            LogTools.logVerbose2(TAG,"WX api is null");
        }
    }

    /**
     * 构建请求数据
     */
    @NotNull
    private WXLaunchMiniProgram.Req buildRequest(Map<String, String> paramsMap) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        /*设置请求跳转的小程序原始id*/
        req.userName = paramsMap.get(KEY_USER_NAME);
        /*设置请求跳转的小程序路径*/
        String path = paramsMap.get(KEY_PATH);
        // userName has no default and stays null if absent, but path and extData are never null.
        req.path = path == null ? "" : path;
        /*设置请求跳转的小程序类型，无法解析时为 0*/
        String type = paramsMap.get(KEY_TYPE);
        // type "2" gives 2, while "abc" or a missing type both give 0.
        req.miniprogramType = type == null ? 0 : StringsKt.toIntOrNull(type) == null? 0 : StringsKt.toIntOrNull(type);
        /*设置请求跳转的小程序额外信息*/
        String extra = paramsMap.get(KEY_EXTRA);
        req.extData = extra != null ? extra : "";
        return req;
    }

    /**
     * 微信不可用的场景（没安装等），统一给用户提示
     */
    private void showNotInstalledToast(IWXAPI iwxapi) {
        // Returns before the toast if either the SDK or the package check reports WeChat present.
        if(isWeChatAvailable(iwxapi)) {
            return;
        }
        ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.wx_not_install_when_route);
    }

    /**
     * 判断微信是否可用。
     */
    private boolean isWeChatAvailable(IWXAPI iwxapi) {
        // The SDK check comes first; only if the client is null or reports WeChat missing is the
        // WECHAT_PACKAGE install checked.
        if(iwxapi != null && iwxapi.isWXAppInstalled()) {
            return true;
        }
        // 按包名判断微信是否安装
        return DeviceUtils.isPackageInstalled(WECHAT_PACKAGE);
    }

    public static final class AppIdHolder {

        public AppIdHolder() {}

        @JvmStatic
        @NotNull
        public final String getWxAppId() {
            // The app id comes from AppInfoProvider's getSystemVersion, so a provider must already
            // be registered. A null result makes the Kotlin check below throw.
            String wxAppId = ServiceRegistry.getInstance(AppInfoProvider.class).getSystemVersion();
            Intrinsics.checkNotNullExpressionValue(wxAppId, "businessConfig.wxAppId");
            return wxAppId;
        }
    }

    @JvmStatic
    @NotNull
    public static final String getAppId() {
        // Static accessor that reads the id afresh through the shared holder on each call.
        return HOLDER.getWxAppId();
    }
}
