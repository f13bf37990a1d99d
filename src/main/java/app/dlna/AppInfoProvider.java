/*
 * Declares the read-only device, app, user and player values that an implementation supplies, plus
 * one setter that takes a callback. The interface holds no state of its own, so every value comes
 * from the implementer.
 */
package app.dlna;

import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvString;

/**
 * 应用信息提供者接口
 */
public interface AppInfoProvider {
    
    String getAppId();
    
    String getAppName();
    
    String getBrand();
    
    String getAppVersion();
    
    String getCarrier();
    
    byte getNetworkType();
    
    int getAppVersionCode();
    
    String getPackageName();
    
    String getProcessName();
    
    String getCountry();
    
    String getLanguage();
    
    String getLocale();
    
    String getRegion();
    
    String getUserId();
    
    String getGuid();
    
    String getQimei();
    
    String getChannel();
    
    String getSystemVersion();
    
    String getBuildType();
    
    String getDeviceId();
    
    String getManufacturer();
    
    String getToken();
    
    String getTicket();
    
    /**
     * Player state and player config come back as typed key-value wrappers rather than as plain
     * strings or ints.
     */
    KvString getPlayerState();
    
    int getPlatform();
    
    int getCpuAbi();
    
    int getScreenDensity();
    
    int getScreenWidth();
    
    int getScreenHeight();
    
    String getDeviceModel();
    
    int getBitrate();
    
    long getStartTime();
    
    String getExtra();
    
    String getSessionId();
    
    String getOsVersion();
    
    String getNetworkName();
    
    boolean isDebugMode();
    
    KvInteger getPlayerConfig();
    
    String getPlayerKey();
    
    long getElapsedTime();
    
    /**
     * Hands over a ValueCallback2 through which the implementer can later push a single string
     * value.
     */
    void setCallback(ValueCallback2 callback);
    
    public interface ValueCallback2 {
        void onValue(String value);
    }
}
