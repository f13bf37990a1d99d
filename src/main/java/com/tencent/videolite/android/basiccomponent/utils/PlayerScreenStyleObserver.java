package com.tencent.videolite.android.basiccomponent.utils;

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
        public void enterPortraitSW() {
        }

        public void enterPortraitLW() {
        }

        public void enterLandscapeLW() {
        }
    }

    public void addListener(PlayerScreenStyleListener listener) {
        registerObserver(listener);
    }

    public void removeListener(PlayerScreenStyleListener listener) {
        unregisterObserver(listener);
    }

    /**
     * The style is stored before the listeners run, so a listener calling isLandscapeLW already
     * sees the new style.
     */
    public void switchToPortraitSW() {
        currentStyle = PlayerScreenStyle.PORTRAIT_SW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterPortraitSW();
        }
    }

    public void switchToPortraitLW() {
        currentStyle = PlayerScreenStyle.PORTRAIT_LW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterPortraitLW();
        }
    }

    public void switchToLandscapeLW() {
        currentStyle = PlayerScreenStyle.LANDSCAPE_LW;
        for (PlayerScreenStyleListener observer : getObservers()) {
            observer.enterLandscapeLW();
        }
    }

    public static boolean isLandscapeLW() {
        if (currentStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            return true;
        }
        return false;
    }
}
