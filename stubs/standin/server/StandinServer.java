package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering
 * index.php?g=Wap&m=<module>&a=<action> with the ResultModel envelope, its state in memory
 * (Store), seeded from seed.json. GET /files/<name> serves the images the Store holds.
 */
public class StandinServer {

    /** One server action: reads the request, answers an envelope. */
    public interface Action {
        Reply run(Request req) throws Exception;
    }

    private static StandinServer shared;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private final Gson gson = new Gson();

    private StandinServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        // Each area registers its actions here, one line each.
        AccountActions.register(this);
        UploadActions.register(this);
        ProjectActions.register(this);
        PayActions.register(this);
        ArticleActions.register(this);
        GroupActions.register(this);
        UserCentreActions.register(this);
        WalletActions.register(this);
        OrderActions.register(this);
        StartProjectActions.register(this);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static StandinServer start(int port) throws IOException {
        StandinServer server = new StandinServer(port);
        server.http.start();
        return server;
    }

    /**
     * One server for the whole run (tests): started on a free port the first time, with the
     * talrevik.host setting pointed at it. Call it before the app's Urls class is loaded.
     */
    public static synchronized StandinServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("talrevik.host", shared.host());
        }
        return shared;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to put in talrevik.host, e.g. "http://127.0.0.1:8080/". */
    public String host() {
        return store.host;
    }

    public Store store() {
        return store;
    }

    /** Routes index.php?m=module&a=name to action, for each name given. */
    public void on(String module, Action action, String... names) {
        for (String name : names) {
            actions.put(module + "/" + name, action);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? "no such file".getBytes("UTF-8") : file,
                        file == null ? "text/plain; charset=utf-8" : Store.contentType(path));
                return;
            }
            Request req = new Request(exchange);
            Action action = path.endsWith("/index.php") ? actions.get(req.m + "/" + req.a) : null;
            if (action == null) {
                System.err.println("standin: no action for " + exchange.getRequestURI());
                send(exchange, 404, ("no action " + req.m + "/" + req.a).getBytes("UTF-8"), "text/plain; charset=utf-8");
                return;
            }
            Reply reply;
            // One request at a time against the shared state.
            synchronized (store) {
                reply = action.run(req);
            }
            if (reply.html != null) {
                send(exchange, 200, reply.html.getBytes("UTF-8"), "text/html; charset=utf-8");
                return;
            }
            send(exchange, 200, gson.toJson(reply).getBytes("UTF-8"), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes("UTF-8"), "text/plain; charset=utf-8");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Starts the server on the port given (default 8080) and keeps running until stopped. */
    public static void main(String[] args) throws Exception {
        StandinServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.host() + " (run the app with -Dtalrevik.host=" + server.host() + ")");
        Thread.currentThread().join();
    }
}
