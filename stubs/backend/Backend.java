/*
 * Stand-in for the app's backend, which can't be had here (named in the README): a small local
 * server that answers what the built code asks of its servers (see ../shared/BACKEND.md): the JCE
 * POSTs of JceHttpPostTask (Jce), and the other paths that the stand-in's parts route (the video
 * info of the player, ...). Its answers are computed from the data in stubs/backend/data; write
 * requests are kept for the run (Store).
 *
 * The host names in the code stay as they are: the test host's hosts file (jdk.net.hosts.file,
 * stubs/backend/hosts) points them at this machine, and the server binds where that file puts the
 * JCE host, on port 80 and, with the certificate the build makes (backend.keystore), on 443.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import backend.account.AccountHandlers;
import backend.community.CommunityHandlers;
import backend.feed.FeedHandlers;
import backend.live.LiveHandlers;
import backend.video.VideoHandlers;

public final class Backend {

    /** The host that JceHttpPostTask posts to; the server binds where the hosts file puts it. */
    public static final String JCE_HOST = "api.video.example";

    static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static final Map<String, HttpHandler> ROUTES = new ConcurrentHashMap<>();
    /** What the stand-in wrote to its log, oldest first (the SMS codes it "sends" among them). */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer http;
    private static HttpsServer https;

    private Backend() {
    }

    /** Starts the server once for this process, with every part's handlers registered. */
    public static synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        FeedHandlers.register();
        LiveHandlers.register();
        VideoHandlers.register();
        AccountHandlers.register();
        CommunityHandlers.register();
        route("/img/", Backend::image);
        InetAddress address = InetAddress.getByName(JCE_HOST);
        ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", Backend::dispatch);
        http.setExecutor(pool);
        http.start();
        String keystore = System.getProperty("backend.keystore");
        if (keystore != null) {
            https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
            https.createContext("/", Backend::dispatch);
            https.setExecutor(pool);
            https.start();
        }
        log("listening on " + address.getHostAddress() + (https != null ? ":80 and :443" : ":80"));
    }

    /**
     * Serves the JCE command of that name (the request struct's name without "Request"). When two
     * parts serve one command (each its own channels, types or ids), the one registered later is
     * asked when the earlier one refuses.
     */
    public static void register(String command, Handler handler) {
        HANDLERS.merge(command, handler, (first, next) -> (request, head) -> {
            try {
                return first.handle(request, head);
            } catch (Refused refused) {
                return next.handle(request, head);
            }
        });
    }

    /** The handler registered for that command, or null: a part may hand on the requests of a shared command that it doesn't serve itself. */
    public static Handler handler(String command) {
        return HANDLERS.get(command);
    }

    /** Serves the requests whose path starts with pathPrefix, on any host. */
    public static void route(String pathPrefix, HttpHandler handler) {
        ROUTES.put(pathPrefix, handler);
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println("[backend] " + line);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String best = null;
            for (String prefix : ROUTES.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best != null) {
                ROUTES.get(best).handle(exchange);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Jce.handle(exchange);
            } else {
                reply(exchange, 404, "text/plain", "not served: " + path);
            }
        } catch (RuntimeException e) {
            log("error on " + exchange.getRequestURI() + ": " + e);
            reply(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    public static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        reply(exchange, status, contentType, body.getBytes("UTF-8"));
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The pictures that the data's URLs name (http://api.video.example/img/NAME), from data/img. */
    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        try (InputStream in = name.contains("/") ? null : Backend.class.getResourceAsStream("/backend/data/img/" + name)) {
            if (in == null) {
                reply(exchange, 404, "text/plain", "no picture " + name);
            } else {
                reply(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    private static SSLContext sslContext(String keystore) throws IOException {
        try (InputStream in = new FileInputStream(keystore)) {
            char[] password = "backend".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("backend certificate: " + e, e);
        }
    }
}
