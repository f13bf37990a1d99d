/*
 * Gives callers one settings surface over any web engine: primitive and string settings are
 * declared directly, while zoom, layout, plugin and render-priority values travel through the type
 * parameters as the engine's own objects.
 */
package com.tencent.qqlive.module.jsapi.websetting;

/**
 * The settings of a web view, whichever engine it runs on: T is the engine's settings object and
 * Z, L, P and R its zoom density, layout algorithm, plugin state and render priority types.
 */
public interface IWebSetting<T, Z, L, P, R> {

    /**
     * Getter for the value set by setEnableSmoothTransition, named without the get prefix.
     */
    boolean enableSmoothTransition();

    boolean getAllowContentAccess();

    boolean getAllowFileAccess();

    boolean getAllowFileAccessFromFileURLs();

    boolean getAllowUniversalAccessFromFileURLs();

    boolean getBlockNetworkImage();

    boolean getBlockNetworkLoads();

    boolean getBuiltInZoomControls();

    /**
     * Cache mode and mixed-content mode are plain ints whose meaning is fixed by the underlying
     * engine's constants, not by this interface.
     */
    int getCacheMode();

    String getCursiveFontFamily();

    boolean getDatabaseEnabled();

    String getDatabasePath();

    int getDefaultFixedFontSize();

    int getDefaultFontSize();

    String getDefaultTextEncodingName();

    int getDisabledActionModeMenuItems();

    boolean getDisplayZoomControls();

    boolean getDomStorageEnabled();

    String getFantasyFontFamily();

    String getFixedFontFamily();

    boolean getJavaScriptCanOpenWindowsAutomatically();

    boolean getJavaScriptEnabled();

    boolean getLightTouchEnabled();

    boolean getLoadWithOverviewMode();

    boolean getLoadsImagesAutomatically();

    boolean getMediaPlaybackRequiresUserGesture();

    int getMinimumFontSize();

    int getMinimumLogicalFontSize();

    int getMixedContentMode();

    boolean getOffscreenPreRaster();

    String getSansSerifFontFamily();

    boolean getSaveFormData();

    boolean getSavePassword();

    String getSerifFontFamily();

    String getStandardFontFamily();

    int getTextZoom();

    boolean getUseWideViewPort();

    String getUserAgentString();

    /**
     * Every setter from here to setUserAgentString takes a primitive or a String, unlike the
     * engine-typed setters after them.
     */
    void setAllowContentAccess(boolean allow);

    void setAllowFileAccess(boolean allow);

    void setAllowFileAccessFromFileURLs(boolean flag);

    void setAllowUniversalAccessFromFileURLs(boolean flag);

    /**
     * The app-cache, geolocation and initial-focus setters, and setRenderPriority, have no
     * matching getter, so their values cannot be read back through this interface.
     */
    void setAppCacheEnabled(boolean flag);

    void setAppCacheMaxSize(long appCacheMaxSize);

    void setAppCachePath(String appCachePath);

    void setBlockNetworkImage(boolean flag);

    void setBlockNetworkLoads(boolean flag);

    void setBuiltInZoomControls(boolean enabled);

    void setCacheMode(int mode);

    void setCursiveFontFamily(String font);

    void setDatabaseEnabled(boolean flag);

    void setDatabasePath(String databasePath);

    void setDefaultFixedFontSize(int size);

    void setDefaultFontSize(int size);

    void setDefaultTextEncodingName(String encoding);

    void setDisabledActionModeMenuItems(int menuItems);

    void setDisplayZoomControls(boolean enabled);

    void setDomStorageEnabled(boolean flag);

    void setEnableSmoothTransition(boolean enable);

    void setFantasyFontFamily(String font);

    void setFixedFontFamily(String font);

    void setGeolocationDatabasePath(String databasePath);

    void setGeolocationEnabled(boolean flag);

    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    void setJavaScriptEnabled(boolean flag);

    void setLightTouchEnabled(boolean enabled);

    void setLoadWithOverviewMode(boolean overview);

    void setLoadsImagesAutomatically(boolean flag);

    void setMediaPlaybackRequiresUserGesture(boolean require);

    void setMinimumFontSize(int size);

    void setMinimumLogicalFontSize(int size);

    void setMixedContentMode(int mode);

    void setNeedInitialFocus(boolean flag);

    void setOffscreenPreRaster(boolean enabled);

    void setSansSerifFontFamily(String font);

    void setSaveFormData(boolean save);

    void setSavePassword(boolean save);

    void setSerifFontFamily(String font);

    void setStandardFontFamily(String font);

    void setSupportMultipleWindows(boolean support);

    void setSupportZoom(boolean support);

    void setTextZoom(int textZoom);

    void setUseWideViewPort(boolean use);

    void setUserAgentString(String ua);

    /**
     * Getters for setSupportMultipleWindows and setSupportZoom, named without the get prefix.
     */
    boolean supportMultipleWindows();

    boolean supportZoom();

    /**
     * Zoom, layout, plugin and priority values are of the engine types Z, L, P and R, so callers
     * must pass objects from the same engine as the implementation.
     */
    Z getDefaultZoom();

    L getLayoutAlgorithm();

    /**
     * Exposes the engine's own settings object of type T, giving access beyond the members
     * declared here.
     */
    T getOriginalWebSetting();

    P getPluginState();

    void setDefaultZoom(Z zoom);

    void setLayoutAlgorithm(L algorithm);

    void setPluginState(P state);

    void setRenderPriority(R priority);
}
