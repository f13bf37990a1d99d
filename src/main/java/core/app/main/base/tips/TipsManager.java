package core.app.main.base.tips;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayDeque;

/**
 * Queue of tips waiting for a screen that may show them; show(activity) shows the oldest one.
 */
public class TipsManager {
    private static final TipsManager INSTANCE = new TipsManager();

    private final ArrayDeque<CharSequence> pending = new ArrayDeque<>();

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void post(CharSequence tip) {
        pending.add(tip);
    }

    public void show(Activity activity) {
        CharSequence tip;
        synchronized (this) {
            tip = pending.poll();
        }
        if (tip != null && activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
