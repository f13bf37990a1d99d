package start;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

import app.base2.EventBusInitHelper;
import app.eventbus.index.EventSubscriberIndex;
import app.eventbus.index.SearchSubscriberIndex;

/**
 * Test host only: a device creates the Application once per process, while the test JVM creates
 * it once per test in the same classes. The default bus that the last test installed is dropped
 * first, so each test starts with a fresh bus built as the app builds it.
 */
@Implements(EventBusInitHelper.class)
public class ShadowEventBusInitHelper {

    @Implementation
    protected static void init() throws ReflectiveOperationException {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        EventBus.builder().addIndex(new EventSubscriberIndex()).addIndex(new SearchSubscriberIndex())
                .installDefaultEventBus();
    }
}
