/*
 * Builds the URL used to ask the update service for a module's config, combining the configured
 * host with the library name, version, caller identity and device parameters.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.UrlBuilder;

public final class ModuleUpdateUrlBuilder {
    public Context appContext;

    public ModuleUpdateUrlBuilder(@NonNull Context context) {
        this.appContext = context;
    }

    /**
     * soName and baseVer become so_name and so_ver, and the other values are read from global
     * player and device info on each call. UrlBuilder decides how values are encoded and joined.
     */
    public String buildModuleConfigUrl(String moduleName, String soName, String baseVer) {
        return new UrlBuilder()
                .setUrl(UrlConfig.getUrl("module_update_cgi_host"))
                .addParam("so_name", soName)
                .addParam("sdk_version", getSdkVersion())
                .addParam("so_ver", baseVer)
                .addParam("qq", getQq())
                .addParam("guid", getGuid())
                .addParam("dev", getDevice())
                .addParam("platform", getPlatform())
                .addParam("app_id", getAppId())
                .build();
    }
    
    private String getAppId() {
        return PlayerBaseInfo.getAppId();
    }

    private String getPlatform() {
        // A fixed string, so the service sees android on every device.
        return "android";
    }

    private String getDevice() {
        return DeviceInfoUtils.getDeviceModel();
    }

    private String getSdkVersion() {
        return PlayerBaseInfo.getSdkVersion();
    }

    private String getGuid() {
        return TVKCommParams.getStaGuid();
    }

    private String getQq() {
        return TVKCommParams.getQQ();
    }
}
