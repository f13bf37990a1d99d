/*
 * Supplies the Application through a provider set with setProvider, and provide() returns null
 * until one is set.
 */
package app.common;

import android.app.Application;

public abstract class AppHolder {

    /**
     * volatile, so other threads see a newly set provider.
     */
    public static volatile ApplicationProvider provider;

    public static Application provide() {
        if (provider != null) {
            return provider.provide();
        }
        return null;
    }

    public static void setProvider(ApplicationProvider provider) {
        AppHolder.provider = provider;
    }

    public interface ApplicationProvider {

        Application provide();
    }

}
