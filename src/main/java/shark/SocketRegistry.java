package shark;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The {@code SocketRegistry} class keeps track of the sockets in use and holds the global {@link Policy}.
 */
public class SocketRegistry {
    /**
     * addSocket never adds null or a duplicate, and both mutators lock the class.
     */
    public static List<Socket> sockets = new ArrayList<>();

    /**
     * 全局唯一的Listener。
     * <p>
     * 由它创建{@link #getInstance()}返回的全局唯一的DirProxy实例。
     */
    public static Policy listener = null;
    /**
     * volatile, so the unlocked read in getInstance sees a fully built proxy.
     */
    public static volatile DirProxy instance = null;

    // 首次调用时由listener创建，双重检查加锁
    public static DirProxy getInstance() {
        if (instance == null) {
            synchronized (SocketRegistry.class) {
                if (instance == null) {
                    // listener must be set before the first call. Once built, the proxy is kept
                    // even if setListener is called again.
                    instance = listener.createDirProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Add socket to the registry.
     *
     * @param socket
     */
    public synchronized static void addSocket(Socket socket) {
        if (socket != null && !sockets.contains(socket)) {
            sockets.add(socket);
        }
    }

    /**
     * Remove socket from the registry.
     *
     * @param socket
     */
    public synchronized static void removeSocket(Socket socket) {
        if (socket != null && sockets.contains(socket)) {
            sockets.remove(socket);
        }
    }

    public static void setListener(Policy pr) {
        listener = pr;
    }
}
