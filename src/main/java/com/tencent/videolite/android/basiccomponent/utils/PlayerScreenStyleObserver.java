package com.tencent.videolite.android.basiccomponent.utils;

import android.content.Context;

import app.eventbus.index.ObservableBase;
import pelmelix.common.gourd.utils.Singleton;

/**
 * Tells registered listeners when the player switches between the PORTRAIT_SW, PORTRAIT_LW and
 * LANDSCAPE_LW styles.
 */
public class PlayerScreenStyleObserver extends ObservableBase<PlayerScreenStyleObserver.PlayerScreenStyleListener> {

    /**
     * The single instance is created lazily on the first getInstance call.
     */
    private static Singleton<PlayerScreenStyleObserver> instanceHolder =
            new Singleton<PlayerScreenStyleObserver>() {

                @Override
                public PlayerScreenStyleObserver create() {
                    return new PlayerScreenStyleObserver();
                }
            };

    public static PlayerScreenStyleObserver getInstance() {
        return instanceHolder.get();
    }

    /**
     * Static, so isLandscapeLW works without the instance. It is null until the first switch,
     * which reads as not landscape.
     */
    private static PlayerScreenStyle currentStyle;

    private enum PlayerScreenStyle {
        PORTRAIT_SW, PORTRAIT_LW, LANDSCAPE_LW
    }

    /**
     * The methods default to no-ops, so a listener overrides only the styles it cares about.
     */
    public abstract static class PlayerScreenStyleListener {
        public void enterPortraitSW(Context context) {
        }

        public void enterPortraitLW(Context context) {
        }

        public void enterLandscapeLW(Context context) {
        }

        public int getCurStyle(int style) {
            return style;
        }
    }

    /**
     * The same listener under the name some callers use.
     */
    public abstract static class ScreenStyleListener extends PlayerScreenStyleListener {
    }

    public void addListener(PlayerScreenStyleListener listener) {
        registerObserver(listener);
    }

    public void removeListener(PlayerScreenStyleListener listener) {
        unregisterObserver(listener);
    }

    public void registerListener(PlayerScreenStyleListener listener) {
        addListener(listener);
    }

    public void unregisterListener(PlayerScreenStyleListener listener) {
        removeListener(listener);
    }

    public void register(PlayerScreenStyleListener listener) {
        addListener(listener);
    }

    /**
     * A host screen registers itself: the style starts from its current orientation.
     */
    public void register(Context context) {
        currentStyle = context != null && context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? PlayerScreenStyle.LANDSCAPE_LW : PlayerScreenStyle.PORTRAIT_SW;
    }

    public void unregister(PlayerScreenStyleListener listener) {
        removeListener(listener);
    }

    /**
     * The style is stored before the listeners run, so a listener calling isLandscapeLW already
     * sees the new style. The context (the player's activity) is handed on to each listener.
     */
    public void notifyPortraitSw(Context context) {
        currentStyle = PlayerScreenStyle.PORTRAIT_SW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterPortraitSW(context);
        }
    }

    public void notifyPortraitLw(Context context) {
        currentStyle = PlayerScreenStyle.PORTRAIT_LW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterPortraitLW(context);
        }
    }

    public void notifyLandscapeLw(Context context) {
        currentStyle = PlayerScreenStyle.LANDSCAPE_LW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterLandscapeLW(context);
        }
    }

    /**
     * A player turned back to portrait orientation returns to the small window.
     */
    public void notifyPortrait(Context context) {
        notifyPortraitSw(context);
    }

    public void notifyLandscape(Context context) {
        notifyLandscapeLw(context);
    }

    /**
     * On once a host screen has registered itself or a style has been switched to.
     */
    public static boolean isEnabled() {
        return currentStyle != null;
    }

    /**
     * A feed player may go to the portrait full screen while the observer is on.
     */
    public static boolean isFeedPortraitEnabled() {
        return isEnabled();
    }

    /**
     * Turns the activity to the orientation of the current style.
     */
    public void applyOrientation(android.app.Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(isLandscapeLW()
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static boolean isLandscapeLW() {
        if (currentStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            return true;
        }
        return false;
    }

    public static boolean isPortraitLW() {
        return currentStyle == PlayerScreenStyle.PORTRAIT_LW;
    }

    /**
     * Full screen is either large-window style; before the first switch the player is in the
     * small window.
     */
    public static boolean isFullScreen() {
        return isPortraitLW() || isLandscapeLW();
    }

    public static boolean isPortraitSW() {
        return !isFullScreen();
    }

    public static boolean isPortrait() {
        return !isLandscapeLW();
    }

    // Forms the callers use for the queries above.
    public static boolean isLandscape() { return isLandscapeLW(); }
    public static boolean isLandscapeStyle() { return isLandscapeLW(); }
    public static boolean isLandscapeScreenMode() { return isLandscapeLW(); }
    public static boolean isFullScreenLandscape() { return isLandscapeLW(); }
    public static boolean isLandscapeFullScreen() { return isLandscapeLW(); }
    public static boolean isPortraitLw() { return isPortraitLW(); }
    public static boolean isPortraitFullScreen() { return isPortraitLW(); }
    public static boolean isFullScreenPortrait() { return isPortraitLW(); }
    public static boolean isFullScreenMode() { return isFullScreen(); }
    public static boolean c() { return isFullScreen(); }
    public static boolean isSmallScreen() { return isPortraitSW(); }
    public static boolean isPortraitSmallScreen() { return isPortraitSW(); }
    public static boolean isSwStyle() { return isPortraitSW(); }
    public static boolean isNormalStyle() { return isPortraitSW(); }
    public static boolean isNormalScreenStyle() { return isPortraitSW(); }
    public static boolean isPortraitScreen() { return isPortrait(); }
    public static boolean isPortraitScreenMode() { return isPortrait(); }
    public static boolean isPortraitStyle() { return isPortrait(); }
}
