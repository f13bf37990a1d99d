/*
 * Forwards touch data (action index, coordinates, pointer id, screen number) to ProgressListener
 * observers. Unlike a usual broadcast, only one or two listeners at the end of the observer list
 * are notified; the shared instance comes from the SingletonFactory field.
 */
package app.touch;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class TouchEventSubject extends ObservableBase<ProgressListener> {
    public static SingletonFactory<TouchEventSubject> factory = new SingletonFactory<TouchEventSubject>() {
        @Override
        public TouchEventSubject create(Object... args) {
            return new TouchEventSubject();
        }
    };

    public TouchEventSubject() {

    }

    public static TouchEventSubject getInstance() {
        return factory.get();
    }

    public void dispatchTouch(int currActionIndex, float x, float y, int pointerId, int screenNum) {
        List<ProgressListener> listeners = getObservers();
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        // 只通知最后一个监听者；监听者数量为偶数时还通知倒数第二个
        if (listeners.get(listeners.size() - 1) != null)
            listeners.get(listeners.size() - 1).onProgress(currActionIndex, x, y, pointerId, screenNum);
        // Example: 4 listeners notify index 3 then index 2; 3 listeners notify only index 2; 1
        // listener notifies only index 0.
        if (listeners.size() % 2 == 0 && listeners.size() > 1) {
            if (listeners.get(listeners.size() - 2) != null)
                listeners.get(listeners.size() - 2).onProgress(currActionIndex, x, y, pointerId, screenNum);

        }
    }

}
