/*
 * Keeps one shared hub of crash observers, reached through a singleton factory. Crash callbacks
 * push each event to every registered observer with notifyObservers, then collect the observers'
 * log text with dumpLogs. Both methods walk the observer list from its last entry to its first.
 */
package app.crash;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class CrashObserverHub extends ObservableBase<CrashObserverHub.CrashObserver> {

    /**
     * The factory only builds a new hub. Whether getInstance reuses one hub depends on
     * SingletonFactory.get deciding when create runs.
     */
    public static SingletonFactory<CrashObserverHub> FACTORY = new SingletonFactory<CrashObserverHub>() {
        @Override
        public CrashObserverHub create(Object... args) {
            return new CrashObserverHub();
        }
    };

    public static CrashObserverHub getInstance() {
        return FACTORY.get();
    }

    // walks the observers from the end of the list to the start
    public String dumpLogs() {
        List<CrashObserverHub.CrashObserver> observers = getObservers();

        StringBuilder sb = new StringBuilder();
        for (int i = observers.size() - 1; i >= 0; i--) {
            // Each observer's text ends with a newline. With no observers, the result is an empty
            // string.
            sb.append(observers.get(i).getLogText() + '\n');
        }
        return sb.toString();
    }

    public void notifyObservers(boolean isCrash, String type, String processName, String threadName, int pid,
                                long eventTime, String message, String logAll, String crashStatis, String activityLaunch) {

        List<CrashObserverHub.CrashObserver> observers = getObservers();
        for (int i = observers.size()-1; i >= 0; i--) {
            // This uses the same reverse order as dumpLogs, so notification order matches the
            // order of the dumped log lines.
            observers.get(i).onLogEvent(isCrash, type, processName, threadName, pid, eventTime, message, logAll, crashStatis, activityLaunch);
        }
    }

    public static interface CrashObserver {
        void onLogEvent(boolean isCrash, String type, String processName, String threadName, int pid,
                        long eventTime, String message, String logAll, String crashStatis, String activityLaunch);

        String getLogText();
    }
}
