// Replacement server for the app's backend (which cannot be had here): the HTTP core.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement server on loopback: a route table of handlers whose results it wraps in the
 * envelope {"code":1,"msg":"ok","data":...}. Every {@link Module} listed in modules() adds its routes.
 */
public class StubServer {
    /** Answers one request; its result becomes the envelope's data. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A handler result sent as it is instead of in the envelope (e.g. an uploaded file). */
    public record Raw(String contentType, byte[] bytes) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Module> modules = modules();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 at this port (0 = a free one) with every module's routes. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            for (Module m : s.modules) {
                m.register(s);
            }
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server at " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The running instance of a domain, for a domain that works with another's state. */
    public <T extends Module> T module(Class<T> type) {
        for (Module m : modules) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Routes a path such as "v1/5d63befcb25d9" (no leading slash) to the handler; a path ending in
     * "/" takes every path under it.
     */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler h = routes.get(path);
            int slash = path.lastIndexOf('/');
            if (h == null && slash >= 0) {
                h = routes.get(path.substring(0, slash + 1));
            }
            String json;
            try {
                if (h == null) {
                    throw new ApiError(404, "接口不存在: " + path);
                }
                Object data = h.handle(new Req(this, path, ex, body));
                if (data instanceof Raw raw) {
                    send(ex, raw.contentType(), raw.bytes());
                    return;
                }
                json = envelope(1, "ok", GSON.toJson(data));
            } catch (ApiError e) {
                json = envelope(e.code, e.getMessage(), "null");
            } catch (RuntimeException e) {
                e.printStackTrace();
                json = envelope(500, "服务器错误: " + e, "null");
            }
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String envelope(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + GSON.toJson(msg) + ",\"data\":" + data + "}";
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The domains of the server; each adds its routes. */
    private static List<Module> modules() {
        return List.of(new Rules(), new Uploads(), new Accounts(), new Certification(), new Profile(),
                new Drivers(), new Orders(), new Cities(), new MyOrders(), new Messages(), new Safety(),
                new OnlineTime(), new Wallet(), new Payments(), new Team(), new AccountCare(), new WeChatOAuth());
    }
}
