/*
 * Keeps one ImageSource2 per request URL in a process-wide singleton and stores the latest
 * connection address reported for it. Reads and writes both create entries on demand, so asking
 * getConnectionInfo about an unseen URL adds an empty entry and returns the new entry's url.
 * Nothing in this class removes entries.
 */
package app.image.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.eventbus.index.SingletonFactory;
import app.image.request.ImageSource2;

public class HostConnectionRegistry {
    /**
     * getInstance goes through this factory; create delegates to createInstance, which ignores its
     * params and returns a new registry.
     */
    public static SingletonFactory<HostConnectionRegistry> instanceFactory = new SingletonFactory() {
        public HostConnectionRegistry createInstance(Object... params) {
            return new HostConnectionRegistry();
        }

        @Override
        public Object create(Object[] params) {
            return createInstance(params);
        }
    };

    public Map<String, ImageSource2> hostEntries;

    public HostConnectionRegistry() {
        hostEntries = new ConcurrentHashMap<>();
    }

    public static HostConnectionRegistry getInstance() {
        return instanceFactory.get();
    }
    private ImageSource2 getOrCreateEntry(String url) {
        ImageSource2 entry = hostEntries.get(url);
        if (null == entry) {
            entry = new ImageSource2();
            hostEntries.put(url, entry);
        }
        return entry;
    }

    public String getConnectionInfo(String url) {
        ImageSource2 entry = getOrCreateEntry(url);
        return entry.getUrl();
    }

    public void setEntryUrl(final String originUrl, final String url) {
        // Overwrites any earlier address for originUrl; the last caller wins.
        ImageSource2 entry = getOrCreateEntry(originUrl);
        entry.setUrl(url);
    }
}
