/*
 * Adapts the platform android.webkit.WebSettings to the IWebSetting interface, so callers can read
 * and change WebView settings through one abstraction without touching the platform class
 * directly. The constructor stores the wrapped settings object, and nearly every method forwards
 * to it with the same arguments and result. Calls that exist only from a given API level are gated
 * on Build.VERSION.SDK_INT. Below that level, getters return a fixed default (false or 0) and
 * setters do nothing. Two getters also catch NoSuchMethodError and fall back to the same default.
 */
package com.tencent.qqlive.module.jsapi.websetting;

import android.os.Build;
import android.webkit.WebSettings;

/**
 * The four extra type arguments are bound to the platform's own nested enums, so the enum-typed
 * getters and setters below pass values through with no conversion.
 */
public class SysWebSetting implements IWebSetting<WebSettings, WebSettings.ZoomDensity, WebSettings.LayoutAlgorithm,
        WebSettings.PluginState, WebSettings.RenderPriority> {

    /**
     * This is the single target of every delegated call. It is public and not final, so anything
     * that reassigns it redirects all later calls, including equals, hashCode and toString.
     */
    public WebSettings mWebSetting;

    /**
     * The argument is stored as given with no null check. It must be non-null, or the first
     * delegated call throws NullPointerException.
     */
    public SysWebSetting(WebSettings webSettings) {
        mWebSetting = webSettings;
    }


    @Override
    public boolean enableSmoothTransition() {
        return mWebSetting.enableSmoothTransition();
    }

    /**
     * The argument o is handed to the wrapped object's equals as is, so the result depends
     * entirely on how WebSettings defines equality against o.
     */
    @Override
    public boolean equals(Object o) {
        return mWebSetting.equals(o);
    }

    @Override
    public boolean getAllowContentAccess() {
        return mWebSetting.getAllowContentAccess();
    }

    @Override
    public boolean getAllowFileAccess() {
        return mWebSetting.getAllowFileAccess();
    }

    /**
     * On devices below API 16 this returns false without calling into WebSettings, so a caller
     * cannot tell "not allowed" from "not supported".
     */
    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        if (Build.VERSION.SDK_INT >= 16) {
            return mWebSetting.getAllowFileAccessFromFileURLs();
        }
        return false;
    }

    /**
     * This uses the same API 16 gate as getAllowFileAccessFromFileURLs, and also returns false on
     * older devices.
     */
    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        if (Build.VERSION.SDK_INT >= 16) {
            return mWebSetting.getAllowUniversalAccessFromFileURLs();
        }
        return false;
    }

    @Override
    public boolean getBlockNetworkImage() {
        return mWebSetting.getBlockNetworkImage();
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return mWebSetting.getBlockNetworkLoads();
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return mWebSetting.getBuiltInZoomControls();
    }

    @Override
    public int getCacheMode() {
        return mWebSetting.getCacheMode();
    }

    @Override
    public String getCursiveFontFamily() {
        return mWebSetting.getCursiveFontFamily();
    }

    @Override
    public boolean getDatabaseEnabled() {
        return mWebSetting.getDatabaseEnabled();
    }

    @Override
    public String getDatabasePath() {
        return mWebSetting.getDatabasePath();
    }

    @Override
    public int getDefaultFixedFontSize() {
        return mWebSetting.getDefaultFixedFontSize();
    }

    @Override
    public int getDefaultFontSize() {
        return mWebSetting.getDefaultFontSize();
    }

    @Override
    public String getDefaultTextEncodingName() {
        return mWebSetting.getDefaultTextEncodingName();
    }

    /**
     * Below API 24 this reports 0, meaning no items disabled, without touching WebSettings. For
     * example, on an API 19 device 19 < 24, so the result is 0 even if a setter was called
     * earlier, because setDisabledActionModeMenuItems also ignored the call there.
     */
    @Override
    public int getDisabledActionModeMenuItems() {
        if (Build.VERSION.SDK_INT >= 24) {
            return mWebSetting.getDisabledActionModeMenuItems();
        }
        return 0;
    }

    @Override
    public boolean getDisplayZoomControls() {
        return mWebSetting.getDisplayZoomControls();
    }

    @Override
    public boolean getDomStorageEnabled() {
        return mWebSetting.getDomStorageEnabled();
    }

    @Override
    public String getFantasyFontFamily() {
        return mWebSetting.getFantasyFontFamily();
    }

    @Override
    public String getFixedFontFamily() {
        return mWebSetting.getFixedFontFamily();
    }

    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return mWebSetting.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    public boolean getJavaScriptEnabled() {
        return mWebSetting.getJavaScriptEnabled();
    }

    @Override
    public boolean getLightTouchEnabled() {
        return mWebSetting.getLightTouchEnabled();
    }

    @Override
    public boolean getLoadWithOverviewMode() {
        return mWebSetting.getLoadWithOverviewMode();
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return mWebSetting.getLoadsImagesAutomatically();
    }

    /**
     * Below API 17 this reports false, whatever the platform would actually do there.
     */
    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        if (Build.VERSION.SDK_INT >= 17) {
            return mWebSetting.getMediaPlaybackRequiresUserGesture();
        }
        return false;
    }

    @Override
    public int getMinimumFontSize() {
        return mWebSetting.getMinimumFontSize();
    }

    @Override
    public int getMinimumLogicalFontSize() {
        return mWebSetting.getMinimumLogicalFontSize();
    }

    /**
     * There are two guards here. The SDK_INT check skips the call below API 21, and the catch
     * handles a runtime whose WebSettings lacks the method despite the level. In both cases the
     * stack trace, if any, is printed and 0 is returned.
     */
    @Override
    public int getMixedContentMode() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                return mWebSetting.getMixedContentMode();
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This works the same way as getMixedContentMode, with an API 23 gate. For example, on API 21
     * the check fails and false comes back. A NoSuchMethodError on API 23 or later is also caught
     * and yields false.
     */
    @Override
    public boolean getOffscreenPreRaster() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                return mWebSetting.getOffscreenPreRaster();
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getSansSerifFontFamily() {
        return mWebSetting.getSansSerifFontFamily();
    }

    @Override
    public boolean getSaveFormData() {
        return mWebSetting.getSaveFormData();
    }

    @Override
    public boolean getSavePassword() {
        return mWebSetting.getSavePassword();
    }

    @Override
    public String getSerifFontFamily() {
        return mWebSetting.getSerifFontFamily();
    }

    @Override
    public String getStandardFontFamily() {
        return mWebSetting.getStandardFontFamily();
    }

    /**
     * Below API 14 this returns 0 rather than a zoom percentage. Callers doing arithmetic with the
     * value should expect 0 on those devices.
     */
    @Override
    public int getTextZoom() {
        if (Build.VERSION.SDK_INT >= 14) {
            return mWebSetting.getTextZoom();
        }
        return 0;
    }

    @Override
    public boolean getUseWideViewPort() {
        return mWebSetting.getUseWideViewPort();
    }

    @Override
    public String getUserAgentString() {
        return mWebSetting.getUserAgentString();
    }

    /**
     * The hash comes from the wrapped object, so two wrappers around the same WebSettings instance
     * hash alike.
     */
    @Override
    public int hashCode() {
        return mWebSetting.hashCode();
    }

    @Override
    public void setAllowContentAccess(boolean allow) {
        mWebSetting.setAllowContentAccess(allow);
    }

    @Override
    public void setAllowFileAccess(boolean allow) {
        mWebSetting.setAllowFileAccess(allow);
    }

    /**
     * Below API 16 the flag is dropped silently, and getAllowFileAccessFromFileURLs will then
     * report false.
     */
    @Override
    public void setAllowFileAccessFromFileURLs(boolean flag) {
        if (Build.VERSION.SDK_INT >= 16) {
            mWebSetting.setAllowFileAccessFromFileURLs(flag);
        }
    }

    /**
     * This has the same API 16 gate as the setter above. Older devices ignore the call with no
     * error.
     */
    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        if (Build.VERSION.SDK_INT >= 16) {
            mWebSetting.setAllowUniversalAccessFromFileURLs(flag);
        }
    }

    @Override
    public void setAppCacheEnabled(boolean flag) {
        mWebSetting.setAppCacheEnabled(flag);
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        mWebSetting.setAppCacheMaxSize(appCacheMaxSize);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        mWebSetting.setAppCachePath(appCachePath);
    }

    @Override
    public void setBlockNetworkImage(boolean flag) {
        mWebSetting.setBlockNetworkImage(flag);
    }

    @Override
    public void setBlockNetworkLoads(boolean flag) {
        mWebSetting.setBlockNetworkLoads(flag);
    }

    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        mWebSetting.setBuiltInZoomControls(enabled);
    }

    @Override
    public void setCacheMode(int mode) {
        mWebSetting.setCacheMode(mode);
    }

    @Override
    public void setCursiveFontFamily(String font) {
        mWebSetting.setCursiveFontFamily(font);
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        mWebSetting.setDatabaseEnabled(flag);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        mWebSetting.setDatabasePath(databasePath);
    }

    @Override
    public void setDefaultFixedFontSize(int size) {
        mWebSetting.setDefaultFixedFontSize(size);
    }

    @Override
    public void setDefaultFontSize(int size) {
        mWebSetting.setDefaultFontSize(size);
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        mWebSetting.setDefaultTextEncodingName(encoding);
    }

    /**
     * Below API 24 the call is skipped, so menuItems has no effect and the matching getter keeps
     * returning 0.
     */
    @Override
    public void setDisabledActionModeMenuItems(int menuItems) {
        if (Build.VERSION.SDK_INT >= 24) {
            mWebSetting.setDisabledActionModeMenuItems(menuItems);
        }
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        mWebSetting.setDisplayZoomControls(enabled);
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        mWebSetting.setDomStorageEnabled(flag);
    }

    @Override
    public void setEnableSmoothTransition(boolean enable) {
        mWebSetting.setEnableSmoothTransition(enable);
    }

    @Override
    public void setFantasyFontFamily(String font) {
        mWebSetting.setFantasyFontFamily(font);
    }

    @Override
    public void setFixedFontFamily(String font) {
        mWebSetting.setFixedFontFamily(font);
    }

    @Override
    public void setGeolocationDatabasePath(String databasePath) {
        mWebSetting.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public void setGeolocationEnabled(boolean flag) {
        mWebSetting.setGeolocationEnabled(flag);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        mWebSetting.setJavaScriptEnabled(flag);
    }

    @Override
    public void setLightTouchEnabled(boolean enabled) {
        mWebSetting.setLightTouchEnabled(enabled);
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        mWebSetting.setLoadWithOverviewMode(overview);
    }

    @Override
    public void setLoadsImagesAutomatically(boolean flag) {
        mWebSetting.setLoadsImagesAutomatically(flag);
    }

    /**
     * Below API 17 the value is discarded, and getMediaPlaybackRequiresUserGesture returns false
     * there regardless of what was set.
     */
    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        if (Build.VERSION.SDK_INT >= 17) {
            mWebSetting.setMediaPlaybackRequiresUserGesture(require);
        }
    }

    @Override
    public void setMinimumFontSize(int size) {
        mWebSetting.setMinimumFontSize(size);
    }

    @Override
    public void setMinimumLogicalFontSize(int size) {
        mWebSetting.setMinimumLogicalFontSize(size);
    }

    /**
     * The mode is applied only from API 21. Unlike getMixedContentMode, there is no try/catch
     * around this call.
     */
    @Override
    public void setMixedContentMode(int mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSetting.setMixedContentMode(mode);
        }
    }

    @Override
    public void setNeedInitialFocus(boolean flag) {
        mWebSetting.setNeedInitialFocus(flag);
    }

    /**
     * Below API 23 this does nothing. For example, setOffscreenPreRaster(true) on API 21 is
     * dropped, and a later getOffscreenPreRaster returns false.
     */
    @Override
    public void setOffscreenPreRaster(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 23) {
            mWebSetting.setOffscreenPreRaster(enabled);
        }
    }

    @Override
    public void setSansSerifFontFamily(String font) {
        mWebSetting.setSansSerifFontFamily(font);
    }

    @Override
    public void setSaveFormData(boolean save) {
        mWebSetting.setSaveFormData(save);
    }

    @Override
    public void setSavePassword(boolean save) {
        mWebSetting.setSavePassword(save);
    }

    @Override
    public void setSerifFontFamily(String font) {
        mWebSetting.setSerifFontFamily(font);
    }

    @Override
    public void setStandardFontFamily(String font) {
        mWebSetting.setStandardFontFamily(font);
    }

    @Override
    public void setSupportMultipleWindows(boolean support) {
        mWebSetting.setSupportMultipleWindows(support);
    }

    @Override
    public void setSupportZoom(boolean support) {
        mWebSetting.setSupportZoom(support);
    }

    /**
     * The zoom value reaches WebSettings only from API 14. Earlier devices keep their existing
     * text size, and getTextZoom returns 0 there.
     */
    @Override
    public void setTextZoom(int textZoom) {
        if (Build.VERSION.SDK_INT >= 14) {
            mWebSetting.setTextZoom(textZoom);
        }
    }

    @Override
    public void setUseWideViewPort(boolean use) {
        mWebSetting.setUseWideViewPort(use);
    }

    @Override
    public void setUserAgentString(String ua) {
        mWebSetting.setUserAgentString(ua);
    }

    @Override
    public boolean supportMultipleWindows() {
        return mWebSetting.supportMultipleWindows();
    }

    @Override
    public boolean supportZoom() {
        return mWebSetting.supportZoom();
    }

    /**
     * The string form is the wrapped object's own, so logs show the WebSettings instance rather
     * than this adapter.
     */
    @Override
    public String toString() {
        return mWebSetting.toString();
    }

    /**
     * The platform enum is returned directly, because the class binds IWebSetting's zoom type
     * parameter to WebSettings.ZoomDensity.
     */
    @Override
    public WebSettings.ZoomDensity getDefaultZoom() {
        return mWebSetting.getDefaultZoom();
    }

    @Override
    public WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return mWebSetting.getLayoutAlgorithm();
    }

    /**
     * This returns the same reference held in mWebSetting, not a copy. Changes made through it are
     * visible through this adapter's getters, and the reverse also holds.
     */
    @Override
    public WebSettings getOriginalWebSetting() {
        return mWebSetting;
    }

    @Override
    public WebSettings.PluginState getPluginState() {
        return mWebSetting.getPluginState();
    }

    /**
     * The value is passed straight through, so any ZoomDensity constant the platform accepts is
     * valid here.
     */
    @Override
    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        mWebSetting.setDefaultZoom(zoom);
    }

    @Override
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        mWebSetting.setLayoutAlgorithm(algorithm);
    }

    @Override
    public void setPluginState(WebSettings.PluginState state) {
        mWebSetting.setPluginState(state);
    }

    /**
     * The priority is forwarded with no version gate. The platform decides what effect, if any, it
     * has on the running device.
     */
    @Override
    public void setRenderPriority(WebSettings.RenderPriority priority) {
        mWebSetting.setRenderPriority(priority);
    }
}
