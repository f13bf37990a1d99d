/*
 * Adapts a com.tencent.smtt.sdk WebSettings to the IWebSetting interface so callers can configure
 * it through the same abstraction as other settings types. Most methods forward their argument or
 * return value to the wrapped instance unchanged. Some setters and getters are guarded by the
 * Android API level and do nothing, or return a default, on older devices. A few members ignore
 * the wrapped settings entirely and are no-ops or return constants. Identity methods (equals,
 * hashCode, toString) also delegate, so the wrapper behaves like the wrapped object in hash-based
 * collections and logs.
 */
package com.tencent.qqlive.module.jsapi.websetting;

import android.os.Build;

import com.tencent.smtt.sdk.WebSettings;

public class MttWebSetting implements IWebSetting<WebSettings, WebSettings.ZoomDensity, WebSettings.LayoutAlgorithm, WebSettings.PluginState, WebSettings.RenderPriority> {
    /**
     * Every forwarding method dereferences this without a null check, so a wrapper built around
     * null throws on its first forwarding call rather than at construction.
     */
    public WebSettings mWebSetting;

    /**
     * Keeps the given settings instance itself, so changes made through this wrapper and through
     * getOriginalWebSetting affect the same object.
     */
    public MttWebSetting(WebSettings mWebSetting) {
        this.mWebSetting = mWebSetting;

    }

    @Override
    public void setCacheMode(int cacheMode) {
        // The mode int is passed through unchanged; no range check happens here, so any validation
        // is up to the wrapped settings.
        mWebSetting.setCacheMode(cacheMode);
    }

    @Override
    public int getCacheMode() {
        return mWebSetting.getCacheMode();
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
    public void setAppCacheEnabled(boolean flag) {
        mWebSetting.setAppCacheEnabled(flag);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        mWebSetting.setDatabasePath(databasePath);
    }

    @Override
    public String getDatabasePath() {
        return mWebSetting.getDatabasePath();
    }

    @Override
    public void setGeolocationDatabasePath(String databasePath) {
        mWebSetting.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public boolean getAllowFileAccess() {
        return mWebSetting.getAllowFileAccess();
    }

    @Override
    public String getDefaultTextEncodingName() {
        return mWebSetting.getDefaultTextEncodingName();
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    /**
     * The priority uses the SDK's own enum type, which is why the class is parameterized with the
     * SDK's nested types rather than the platform's.
     */
    @Override
    public void setRenderPriority(WebSettings.RenderPriority priority) {
        mWebSetting.setRenderPriority(priority);
    }

    @Override
    public void setEnableSmoothTransition(boolean value) {
        mWebSetting.setEnableSmoothTransition(value);
    }

    @Override
    public boolean supportMultipleWindows() {
        return mWebSetting.supportMultipleWindows();
    }

    @Override
    public boolean enableSmoothTransition() {
        return mWebSetting.enableSmoothTransition();
    }

    /**
     * The font family setters from here to setFantasyFontFamily pass the name through unchanged;
     * the matching getters further down read it back from the same wrapped settings.
     */
    @Override
    public void setStandardFontFamily(String font) {
        mWebSetting.setStandardFontFamily(font);
    }

    @Override
    public void setFixedFontFamily(String font) {
        mWebSetting.setFixedFontFamily(font);
    }

    @Override
    public void setSansSerifFontFamily(String font) {
        mWebSetting.setSansSerifFontFamily(font);
    }

    @Override
    public void setSerifFontFamily(String font) {
        mWebSetting.setSerifFontFamily(font);
    }

    @Override
    public void setCursiveFontFamily(String font) {
        mWebSetting.setCursiveFontFamily(font);
    }

    @Override
    public void setFantasyFontFamily(String font) {
        mWebSetting.setFantasyFontFamily(font);
    }

    /**
     * Font sizes are passed through as given, with no clamping, so the three size setters together
     * rely on the wrapped settings for limits.
     */
    @Override
    public void setDefaultFontSize(int size) {
        mWebSetting.setDefaultFontSize(size);
    }

    @Override
    public void setDefaultFixedFontSize(int size) {
        mWebSetting.setDefaultFixedFontSize(size);
    }

    @Override
    public void setMinimumFontSize(int size) {
        mWebSetting.setMinimumFontSize(size);
    }

    @Override
    public int getMinimumFontSize() {
        return mWebSetting.getMinimumFontSize();
    }

    @Override
    public void setMinimumLogicalFontSize(int size) {
        mWebSetting.setMinimumLogicalFontSize(size);
    }

    @Override
    public void setLoadsImagesAutomatically(boolean flag) {
        mWebSetting.setLoadsImagesAutomatically(flag);
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return mWebSetting.getLoadsImagesAutomatically();
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean enabled) {
        // Below JELLY_BEAN (API 16) the call is dropped silently, leaving the wrapped settings at
        // whatever value they already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebSetting.setAllowUniversalAccessFromFileURLs(enabled);
        }
    }

    @Override
    public void setAllowFileAccess(boolean allow) {
        mWebSetting.setAllowFileAccess(allow);
    }

    @Override
    public void setPluginState(WebSettings.PluginState state) {
        mWebSetting.setPluginState(state);
    }

    @Override
    public WebSettings.PluginState getPluginState() {
        return mWebSetting.getPluginState();
    }

    @Override
    public void setNeedInitialFocus(boolean flag) {
        mWebSetting.setNeedInitialFocus(flag);
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        mWebSetting.setJavaScriptEnabled(flag);
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        mWebSetting.setDefaultTextEncodingName(encoding);
    }

    @Override
    public void setGeolocationEnabled(boolean flag) {
        mWebSetting.setGeolocationEnabled(flag);
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        mWebSetting.setDomStorageEnabled(flag);
    }

    @Override
    public void setSupportMultipleWindows(boolean support) {
        mWebSetting.setSupportMultipleWindows(support);
    }

    /**
     * The zoom-related setters here forward unconditionally; only the text zoom and mixed-content
     * setters further down check the API level.
     */
    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        mWebSetting.setBuiltInZoomControls(enabled);
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        mWebSetting.setDisplayZoomControls(enabled);
    }

    @Override
    public void setSupportZoom(boolean support) {
        mWebSetting.setSupportZoom(support);
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        mWebSetting.setDatabaseEnabled(flag);
    }

    @Override
    public void setSaveFormData(boolean save) {
        mWebSetting.setSaveFormData(save);
    }

    @Override
    public boolean getSaveFormData() {
        return mWebSetting.getSaveFormData();
    }

    @Override
    public String getStandardFontFamily() {
        return mWebSetting.getStandardFontFamily();
    }

    @Override
    public boolean getUseWideViewPort() {
        return mWebSetting.getUseWideViewPort();
    }

    @Override
    public String getUserAgentString() {
        return mWebSetting.getUserAgentString();
    }

    @Override
    public WebSettings getOriginalWebSetting() {
        return mWebSetting;
    }

    @Override
    public int hashCode() {
        // Delegates so the hash matches the wrapped settings, letting a wrapper and the instance
        // it holds hash into the same bucket.
        return mWebSetting.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Passes o unchanged to the wrapped settings' equals, so the result is whatever that
        // object returns for o, not a field-by-field comparison of wrappers.
        return mWebSetting.equals(o);
    }

    @Override
    public void setUserAgentString(String ua) {
        mWebSetting.setUserAgentString(ua);
    }

    @Override
    public boolean supportZoom() {
        return mWebSetting.supportZoom();
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return mWebSetting.getBuiltInZoomControls();
    }

    @Override
    public void setUseWideViewPort(boolean use) {
        mWebSetting.setUseWideViewPort(use);
    }

    @Override
    public void setSavePassword(boolean save) {
        mWebSetting.setSavePassword(save);
    }

    @Override
    public boolean getSavePassword() {
        return mWebSetting.getSavePassword();
    }

    @Override
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        mWebSetting.setLayoutAlgorithm(algorithm);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        // Below JELLY_BEAN_MR1 (API 17) the requested value is not applied; the getter below
        // reports false in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebSetting.setMediaPlaybackRequiresUserGesture(require);
        }
    }

    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        // Always returns false without reading the wrapped settings, whatever was passed to
        // setAllowUniversalAccessFromFileURLs.
        return false;
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean allow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Same API 16 guard as the universal-access setter; on older devices the call has no
            // effect.
            mWebSetting.setAllowFileAccessFromFileURLs(allow);
        }
    }

    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        // Always returns false regardless of the setter above, and regardless of the API level.
        return false;
    }

    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        // Reads the wrapped value only on API 17 and above; older devices get false, matching the
        // guarded setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mWebSetting.getMediaPlaybackRequiresUserGesture();
        }
        return false;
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
    public int getDefaultFixedFontSize() {
        return mWebSetting.getDefaultFixedFontSize();
    }

    @Override
    public boolean getAllowContentAccess() {
        return mWebSetting.getAllowContentAccess();
    }

    @Override
    public void setAllowContentAccess(boolean allow) {
        mWebSetting.setAllowContentAccess(allow);
    }

    @Override
    public String getCursiveFontFamily() {
        return mWebSetting.getCursiveFontFamily();
    }

    @Override
    public WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return mWebSetting.getLayoutAlgorithm();
    }

    @Override
    public String getSansSerifFontFamily() {
        return mWebSetting.getSansSerifFontFamily();
    }

    @Override
    public void setOffscreenPreRaster(boolean mode) {

    }

    @Override
    public boolean getBlockNetworkImage() {
        return mWebSetting.getBlockNetworkImage();
    }

    @Override
    public boolean getJavaScriptEnabled() {
        return mWebSetting.getJavaScriptEnabled();
    }

    @Override
    public String getFantasyFontFamily() {
        return mWebSetting.getFantasyFontFamily();
    }

    @Override
    public int getDefaultFontSize() {
        return mWebSetting.getDefaultFontSize();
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
    public int getMinimumLogicalFontSize() {
        return mWebSetting.getMinimumLogicalFontSize();
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return mWebSetting.getBlockNetworkLoads();
    }

    @Override
    public String getSerifFontFamily() {
        return mWebSetting.getSerifFontFamily();
    }

    @Override
    public WebSettings.ZoomDensity getDefaultZoom() {
        return mWebSetting.getDefaultZoom();
    }

    @Override
    public void setTextZoom(int textZoom) {
        // Applied only from ICE_CREAM_SANDWICH (API 14). getTextZoom below is not guarded and
        // always asks the wrapped settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mWebSetting.setTextZoom(textZoom);
        }
    }

    @Override
    public int getTextZoom() {
        return mWebSetting.getTextZoom();
    }

    @Override
    public void setMixedContentMode(int mode) {
        // Mixed content mode is applied only on API 21 and above; on older devices the call is
        // dropped.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSetting.setMixedContentMode(mode);
        }
    }

    @Override
    public int getMixedContentMode() {
        // Reads the wrapped value only on API 21 and above. NoSuchMethodError is caught so a
        // wrapped settings build without this method yields 0 instead of crashing. Example: on API
        // 19 the result is 0 without any call.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                return mWebSetting.getMixedContentMode();
            }
        }catch (NoSuchMethodError error) {
            error.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean getLoadWithOverviewMode() {
        return mWebSetting.getLoadWithOverviewMode();
    }

    @Override
    public void setDisabledActionModeMenuItems(int menuItems) {

    }

    @Override
    public int getDisabledActionModeMenuItems() {
        return 0;
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        mWebSetting.setLoadWithOverviewMode(overview);
    }

    @Override
    public boolean getOffscreenPreRaster() {
        // Constant false, consistent with the no-op setter above.
        return false;
    }

    @Override
    public boolean getDisplayZoomControls() {
        return mWebSetting.getDisplayZoomControls();
    }

    @Override
    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        // The zoom density uses the SDK enum; getDefaultZoom reads it back from the same wrapped
        // settings.
        mWebSetting.setDefaultZoom(zoom);
    }

    @Override
    public void setLightTouchEnabled(boolean enabled) {
        mWebSetting.setLightTouchEnabled(enabled);
    }

    @Override
    public boolean getLightTouchEnabled() {
        return mWebSetting.getLightTouchEnabled();
    }

    @Override
    public boolean getDomStorageEnabled() {
        return mWebSetting.getDomStorageEnabled();
    }

    @Override
    public boolean getDatabaseEnabled() {
        return mWebSetting.getDatabaseEnabled();
    }

    @Override
    public String toString() {
        // Delegates so logs show the wrapped settings rather than this wrapper.
        return mWebSetting.toString();
    }
}
