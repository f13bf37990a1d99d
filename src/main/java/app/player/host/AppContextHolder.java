/*
 * Keeps the application Context in a static field and registers PlayerFactory with PlayerRegistry;
 * getAppContext returns null until init has run.
 */
package app.player.host;

import android.content.Context;

import app.player.impl.PlayerFactory;
import app.videoplayer.PlayerRegistry;

public class AppContextHolder {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        // Stores the application context rather than the context passed in.
        appContext = context.getApplicationContext();
        PlayerRegistry.setFactory(new PlayerFactory());
    }

}
