/*
 * Stand-in for the app's backend (the REST/XML API and the S3-style image store), used for local
 * runs and tests. Not the real service.
 *
 * One HTTPS listener for every host in stubs/hosts. Paths under /api/ are API operations, routed
 * on their last segment whatever the host and service prefix, by GET or POST, with parameters from
 * the query string, a form body or a multipart body (the file part is PhotoBytes). Every other
 * path is the image store: GET /<folder>/<file name>.
 *
 * Usage (from the project root):
 *   java -cp <classes> stub.backend.BackendServer [--port 443] [--keystore target/stub-tls/server.p12]
 *        [--config src/main/res/xml/remote_config_defaults.xml] [--data stubs/backend/data]
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final String PASSWORD = "changeit";
    private static final String KEYSTORE = "target/stub-tls/server.p12";
    private static final String CONFIG = "src/main/res/xml/remote_config_defaults.xml";
    private static final String DATA = "stubs/backend/data";
    /** The app's JVM resolves the API and image hosts through this file; the stand-in listens where it says. */
    private static final String HOSTS = "stubs/hosts";
    private static final String BUCKET = "caldeno-media";
    private static boolean started;

    private final Api api;
    private final Store store;
    private final String apiKey;
    /** Run from main: one log line per request. The one-time codes are always logged. */
    private boolean logRequests;

    private BackendServer(Path config, Path data) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.apiKey = readApiKey(config);
        this.store = new Store(data);
        this.api = new Api(store);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>(Map.of("--port", "443", "--keystore", KEYSTORE, "--config", CONFIG, "--data", DATA));
        for (int i = 0; i < args.length; i++) {
            if (!o.containsKey(args[i]) || i + 1 == args.length) {
                System.err.println("options: --port N --keystore FILE.p12 --config remote_config_defaults.xml --data DIR");
                System.exit(2);
            }
            o.put(args[i], args[++i]);
        }
        int port = Integer.parseInt(o.get("--port"));
        start(port, Path.of(o.get("--keystore")), Path.of(o.get("--config")), Path.of(o.get("--data")), false);
        System.out.println("Backend stand-in listening on https://" + address() + ":" + port + "/");
    }

    /**
     * Starts the stand-in with the default options on daemon threads and returns once it listens.
     * Does nothing when it already runs, or when something else answers on port 443.
     */
    public static synchronized void startInBackground() {
        if (started || answers(443)) return;
        Exception[] failure = new Exception[1];
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread t = new Thread(() -> {
            try {
                start(443, Path.of(KEYSTORE), Path.of(CONFIG), Path.of(DATA), true);
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "backend-stand-in-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new IllegalStateException("The backend stand-in did not start: " + failure[0], failure[0]);
        started = true;
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(address(), port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void start(int port, Path keystore, Path config, Path data, boolean daemon) throws Exception {
        BackendServer backend = new BackendServer(config, data);
        backend.logRequests = !daemon;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(daemon);
            return t;
        }));
        server.createContext("/", backend::handle);
        server.start();
    }

    /** The address of the first entry of stubs/hosts. */
    private static String address() {
        try {
            for (String line : Files.readAllLines(Path.of(HOSTS))) {
                String entry = line.replaceAll("#.*", "").trim();
                if (!entry.isEmpty()) return entry.split("\\s+")[0];
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + HOSTS, e);
        }
        throw new IllegalStateException(HOSTS + " names no address");
    }

    /** The Cham_Cars_API_Key entry of a Remote Config defaults file. */
    private static String readApiKey(Path config) throws IOException {
        String xml = Files.readString(config, StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<key>\\s*Cham_Cars_API_Key\\s*</key>\\s*<value>(.*?)</value>", Pattern.DOTALL).matcher(xml);
        if (!m.find()) throw new IllegalStateException(config + " has no Cham_Cars_API_Key entry");
        return m.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) {
                serveObject(ex, path);
                return;
            }
            String op = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = new HashMap<>();
            readForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] photo = null;
            if (type.startsWith("multipart/form-data")) {
                photo = readMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), params);
            } else if (body.length > 0) {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String xml;
            int status = 200;
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-Api-Key"))) {
                status = 401;
                xml = Api.envelope("", "INVALID_API_KEY", "The X-Api-Key header is missing or wrong", 0, null);
            } else {
                xml = api.handle(op, params, photo);
            }
            Matcher code = Pattern.compile("<Code>(.*?)</Code>").matcher(xml);
            if (logRequests) System.out.println(ex.getRequestMethod() + " " + op + " -> " + (code.find() ? code.group(1) : "?"));
            send(ex, status, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/xml; charset=utf-8",
                    Api.envelope("", "Error", String.valueOf(e), 0, null).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveObject(HttpExchange ex, String path) throws IOException {
        String key = path.substring(1);
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        byte[] bytes = store.objects.get(key);
        if (bytes == null || !(ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
            send(ex, 404, "text/plain", ("No object " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, key.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Puts the text parts into params and returns the bytes of the PhotoBytes part, if any. */
    private static byte[] readMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] photo = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    if (name.group(1).equals("PhotoBytes")) photo = content;
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return photo;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
