/*
 * Holds one process-wide instance that stores a host Context and maps service classes to Singleton
 * holders; getService returns the holder's value, or null for unregistered classes.
 */
package welnovik.common.gourd;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pelmelix.common.gourd.utils.Singleton;

public class GourdEnv {

    /**
     * volatile lets double-checked locking publish a fully constructed instance.
     */
    private static volatile GourdEnv instance = null;
    private Context hostContext;
    /**
     * ConcurrentHashMap rejects null keys and values with an exception.
     */
    protected final Map services = new ConcurrentHashMap();
    public final static int sNestVersion = 209;
    private GourdEnv(){
    }

    public Context getHostContext(){
        return hostContext;
    }

    public void setHostContext(Context hostContext){
        this.hostContext = hostContext;
    }

    public static GourdEnv getInstance() {

        // The outer check skips locking once created; the inner check stops two racing threads
        // each constructing one.
        if (instance == null) {
            synchronized (GourdEnv.class) {
                if (instance == null) {
                    instance = new GourdEnv();
                }
            }
        }
        return instance;
    }




    public void registerService(final Class service, final Singleton singleton){
        // Registering a class again replaces its earlier holder.
        services.put(service, singleton);
    }

    public Object getService(final Class service){
        Singleton sg;
        if ((sg = (Singleton) services.get(service)) != null){
            return sg.get();
        }
        return null;
    }
}
