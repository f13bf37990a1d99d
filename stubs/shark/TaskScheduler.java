// Stand-in for the carrier free-data card SDK's factory of key-value stores (what
// shark.DefaultStoreFactory implements).
package shark;

public interface TaskScheduler {
    ConnectionMonitor createDefaultStore();

    ConnectionMonitor createStore(String session);
}
