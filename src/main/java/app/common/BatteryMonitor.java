/*
 * Tracks battery state for observers. register subscribes a receiver to the system battery-changed
 * broadcast, which turns the raw level into a percentage and pushes status and percent through
 * updateStatus to every observer. The latest values are cached in static fields so that
 * addObserver can give them to a new observer at once. No updates arrive until register has been
 * called, and AppInitializer calls it at startup.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class BatteryMonitor extends ObservableBase<BatteryMonitor.BatteryStatusObserver> {

    /**
     * Both start at -1, meaning no broadcast has been handled yet. level stores the computed
     * percentage, not the raw level.
     */
    public static int status = -1;  // 电池状态
    public static int level = -1;  // 电池电量，0: 0; 100: 100;
    public static SingletonFactory<BatteryMonitor> instance = new SingletonFactory<BatteryMonitor>() {
        @Override
        public BatteryMonitor create(Object... args) {
            return new BatteryMonitor();
        }
    };

    public static BatteryMonitor getInstance() {
        return instance.get();
    }

    private static void dispatchStatus(BatteryMonitor receiver, int status, int level) {
        receiver.updateStatus(status, level);
    }

    /**
     * The static cache is written before observers are called, so an observer added during the
     * loop can still get the new values.
     */
    private void updateStatus(int status, int level) {
        BatteryMonitor.status = status;
        BatteryMonitor.level = level;
        for (BatteryStatusObserver o : getObservers()) {
            o.onBatteryStatusChanged(status, level);
        }
    }

    public void register(Context context) {
        BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                try {
                    int status = intent.getIntExtra("status", -1);
                    //分别是充电的方式，是否在充电
                    //不在充电、充满、使用电池供电等状态吧
                    int level = intent.getIntExtra("level", -1);
                    //电量多少
                    int scale = intent.getIntExtra("scale", -1);
                    //最大电量是多少

                    int percent = -1;
                    // The percentage is computed only when both extras are valid: for example,
                    // level 45 on scale 50 gives 4500 / 50 = 90, and a missing scale leaves -1.
                    if ((level >= 0) && (scale > 0)) {
                        percent = (level * 100) / scale;
                    }
                    dispatchStatus(BatteryMonitor.this, status, percent);
                } catch (Exception e) {

                }
            }
        };

        context.registerReceiver(batteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void addObserver(BatteryStatusObserver o) {
        registerObserver(o);

        // Replays the cached state only after a broadcast has set both fields, so observers added
        // before then wait for the first real update.
        if ((status != -1) && (level != -1)) {
            o.onBatteryStatusChanged(status, level);
        }
    }

    public void removeObserver(BatteryStatusObserver o) {
        unregisterObserver(o);
    }

    public interface BatteryStatusObserver {
        void onBatteryStatusChanged(int status, int level);
    }
}
