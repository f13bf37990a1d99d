package app.keepalive;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.tencent.videolite.android.keepalive.KeepAliveService;

/**
 * Starts and stops the foreground keep-alive service.
 */
public class KeepAliveManager {
    private static final KeepAliveManager INSTANCE = new KeepAliveManager();
    private Context appContext;

    public static KeepAliveManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        appContext = context.getApplicationContext();
        ContextCompat.startForegroundService(appContext, new Intent(appContext, KeepAliveService.class));
    }

    public void stop() {
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent(appContext, KeepAliveService.class);
        intent.putExtra("stops", true);
        ContextCompat.startForegroundService(appContext, intent);
    }
}
