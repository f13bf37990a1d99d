/*
 * Customises the hot-patch library's debug screen. After the base class sets up its debug
 * controls, each button, checkbox and text field listed in hideDebugViews is hidden. getAppInfo
 * supplies the screen's text from the package manager, the library's parameters and the device's
 * API level.
 */
package com.tencent.videolite.android.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.lib.RFixParams;
import com.tencent.rfix.lib.dev.AbsRFixDevActivity;

import java.util.Set;

public class RFixDevActivity extends AbsRFixDevActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDebugViews() {
        super.initDebugViews();
        // This runs after the base setup, so it overrides whatever visibility the base gave these
        // controls.
        hideDebugViews();
    }

    private void hideDebugViews() {
        requestConfigBtn.setVisibility(View.GONE);
        cleanPatchBtn.setVisibility(View.GONE);
        restartAppBtn.setVisibility(View.GONE);
        applyLocalPatchBtn.setVisibility(View.GONE);
        reservedBtn1.setVisibility(View.GONE);
        reservedBtn2.setVisibility(View.GONE);
        disableConfigCheck.setVisibility(View.GONE);
        testEnvCheck.setVisibility(View.GONE);
        autoVerifyCheck.setVisibility(View.GONE);
        dummyAppVersionEdit.setVisibility(View.GONE);
        dummyUserIdEdit.setVisibility(View.GONE);
    }


    @Override
    public String getAppInfo() {
        // App Info
        String appName = null;
        // If the label lookup fails, appName stays null and the first line shows the text null as
        // the name.
        try {
            PackageManager packageManager = getPackageManager();
            appName = packageManager.getApplicationLabel(packageManager.getPackageInfo(getPackageName(), 0).applicationInfo).toString();
        } catch (Exception e) {
            // Ignore
        }
        RFixParams params = RFix.getInstance().getParams();
        StringBuilder infoBuilder = new StringBuilder();
        // Builds three lines: app name and version; then device manufacturer, model and SDK level;
        // then custom properties.
        infoBuilder.append(String.format("应用名称: %s  " + " 应用版本: %s", appName, params.getAppVersion(this)));
        infoBuilder.append("\n");
        infoBuilder.append(String.format("设备厂商: %s  " + " 设备型号: %s  " + " 系统版本: %s",
                params.getDeviceManufacturer(), params.getDeviceModel(), Build.VERSION.SDK_INT));
        infoBuilder.append("\n");
        infoBuilder.append("自定义属性: ");
        Set<String> customProperties = params.getCustomProperties();
        // With no custom properties the line ends in 无; otherwise each property is appended as
        // name=value followed by a space.
        if (customProperties.isEmpty()) {
            infoBuilder.append("无");
        } else {
            for (String property : customProperties) {
                infoBuilder.append(String.format("%s=%s ", property, params.getCustomProperty(property)));
            }
        }
        return infoBuilder.toString();
    }
}
