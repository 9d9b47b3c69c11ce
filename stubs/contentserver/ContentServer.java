// Stand-in for the app maker's content hosts (config.example, promo.example, wallpapers.example, data.example):
// serves the JSON paths the app reads and the images they name, from stubs/content, over HTTPS on port 443.
// The JVM finds these hosts through -Djdk.net.hosts.file=stubs/content/hosts and trusts the certificate through
// -Djavax.net.ssl.trustStore=<build dir>/content-server.p12 (made by the build's keytool step), the same store the
// server loads as its key store.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes each request by its Host header, port stripped, plus its path: every listed JSON route
 * returns the one shared content.json, and a data.example /images/ PNG name returns that file.
 * Anything else, a missing or empty file, or a JSON route while fail is set gets a small JSON
 * error body with 404 or 500. start builds the server once, and stop clears it so start can
 * rebuild.
 */
public final class ContentServer {
    private static final Path DIR = Path.of("stubs/content");
    private static final Set<String> JSON = Set.of(
            "config.example/dev/app/jsonfiles/oct/demon_oct_v2.json",
            "config.example/dev/app/jsonfiles/more_app_v1.json",
            "promo.example/jsonfiles/more_apps_v1.json",
            "wallpapers.example/dev/app/jsonfiles/oct/demon_oct_v2.json",
            "data.example/dev/jsonfiles/oct/demon_oct_v2.json",
            "data.example/dev/jsonfiles/more_v1.json");
    /** Test hook: while true, every JSON path answers 500. */
    public static volatile boolean fail;
    private static HttpsServer server;

    private ContentServer() {}

    /** Starts the server once; later calls return the running one. */
    public static synchronized HttpsServer start() throws Exception {
        if (server != null) return server;
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore ks = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", "PKCS12"));
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", ContentServer::handle);
        s.start();
        return server = s;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Path file = null;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (JSON.contains(host + path)) {
            if (fail) code = 500;
            else file = DIR.resolve("content.json");
        } else if (host.equals("data.example") && path.matches("/images/\\w+\\.png")) {
            file = DIR.resolve(path.substring(1));
            type = "image/png";
        }
        byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        if (body.length == 0 && code == 200) code = 404;
        if (code != 200) {
            body = ("{\"error\":" + code + "}").getBytes();
            type = "application/json";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
