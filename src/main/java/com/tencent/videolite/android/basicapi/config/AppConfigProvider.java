/*
 * Contract supplying app name, version and channel, and opening a URL action.
 */
package com.tencent.videolite.android.basicapi.config;

import android.content.Context;

public interface AppConfigProvider {
    String getAppName();

    String getAppVersion();

    String getAppChannel();

    boolean openAction(Context context, String url);
}
