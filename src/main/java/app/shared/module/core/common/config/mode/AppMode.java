/*
 * Both checks return false, so callers never see the special mode.
 */
package app.shared.module.core.common.config.mode;

public final class AppMode {

    private AppMode() {
    }

    public static boolean isSpecialMode() {
        return false;
    }

    public static boolean allowUpgradeInSpecialMode() {
        return false;
    }
}
