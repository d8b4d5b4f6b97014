/*
 * Stand-in server for the app's two servers, for runs and tests here (not part of the app):
 *  - https://service.example (cloud API: sign-in, codes, registration, user info, weather, /rest things,
 *    items and events) and https://cloud.example (stored avatar images), on 127.0.0.1:443;
 *  - http://api.example (care API: Odoo-style JSON-RPC over seeded records, attachments), on 127.0.0.1:80.
 * Requests are routed by their Host header. Everything is kept in memory, seeded from seed.json.
 *
 * System properties: standin.httpPort (80), standin.httpsPort (443), standin.bind (127.0.0.1),
 * standin.keystore (PKCS12 file with the server key, password standin.storepass = "changeit"; default
 * target/net/server.p12), standin.seed (default stubs/server/seed.json under the working folder, else the
 * classpath resource seed.json), standin.sslProvider (default SunJSSE).
 *
 * Own process: java -cp <gson jar>:<classes> -Dstandin.keystore=target/net/server.p12 com.milador.standin.StandInServer
 * In a test: StandInServer.start() ... StandInServer.stop().
 */
package com.milador.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public final class StandInServer {
    private static StandInServer running;

    private final Store store;
    private final CloudApi cloud;
    private final SmartHome home;
    private final CareApi care;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;
    private String tlsProvider;

    private StandInServer(Store store) {
        this.store = store;
        this.cloud = new CloudApi(store);
        this.home = new SmartHome(store);
        this.care = new CareApi(store);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("stand-in: http " + s.http.getAddress() + " (api.example), https " + s.https.getAddress()
                + " (service.example, cloud.example; TLS: " + s.tlsProvider + ")");
    }

    /** Starts the stand-in (a fresh state from the seed file) unless it is already running. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer s = new StandInServer(Store.load());
            s.listen();
            running = s;
        }
        return running;
    }

    /** Stops the running stand-in, if any; its open event streams end. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The code last sent to a phone or e-mail (what its owner would read), or null. */
    public String sentCode(String to) {
        synchronized (store) {
            String[] c = store.codes.get(to);
            return c == null ? null : c[0];
        }
    }

    /** A copy of the running stand-in's stored cloud user (with what the app registered for it), for tests. */
    public static synchronized JsonObject user(String name) {
        synchronized (running.store) {
            JsonObject u = running.store.users.get(name);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Puts a file on the cloud host for download (as a release's APK is published): its URL. */
    public static synchronized String publish(String path, byte[] data, String type) {
        synchronized (running.store) {
            running.store.files.put(path, data);
            running.store.fileTypes.put(path, type);
        }
        return "https://cloud.example/" + path;
    }

    /** A device reports its status (e.g. OFFLINE): stored on the thing and sent on the event streams. */
    public void setThingStatus(String uid, String status) {
        home.setThingStatus(uid, status);
    }

    /** The event streams open now. */
    public int eventStreams() {
        return home.streams();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    private void listen() throws Exception {
        String bind = System.getProperty("standin.bind", "127.0.0.1");
        int httpPort = Integer.getInteger("standin.httpPort", 80);
        int httpsPort = Integer.getInteger("standin.httpsPort", 443);
        SSLContext ssl = sslContext();
        try {
            http = HttpServer.create(new InetSocketAddress(bind, httpPort), 0);
            https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 0);
        } catch (IOException e) { // e.g. java.net.BindException: Address already in use
            close();
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", ex -> handle(ex, false));
        https.createContext("/", ex -> handle(ex, true));
        http.setExecutor(pool);
        https.setExecutor(pool);
        http.start();
        https.start();
    }

    /**
     * SunJSSE, made now: an engine is created and a client hello written at once, so that its classes
     * initialise before Robolectric puts Conscrypt first among the JVM's providers.
     */
    private SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        String file = System.getProperty("standin.keystore", "target/net/server.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        } catch (IOException e) {
            throw new IOException("stand-in: cannot read the TLS key store " + file + " (set -Dstandin.keystore): " + e, e);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        tlsProvider = System.getProperty("standin.sslProvider", "SunJSSE");
        SSLContext ssl = SSLContext.getInstance("TLS", tlsProvider);
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        SSLEngine warm = ssl.createSSLEngine("service.example", 443);
        warm.setUseClientMode(true);
        warm.beginHandshake();
        warm.wrap(ByteBuffer.allocate(0), ByteBuffer.allocate(warm.getSession().getPacketBufferSize()));
        return ssl;
    }

    private void close() {
        home.closeStreams();
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    private void handle(HttpExchange ex, boolean secure) {
        try {
            Http h = new Http(ex, secure);
            String host = h.hostName();
            if (host.equals("cloud.example")) {
                cloud.serveFile(h);
            } else if (host.equals("api.example") || (!secure && !host.equals("service.example"))) {
                care.handle(h);
            } else if (h.path.startsWith("/rest/")) {
                if (cloud.user(h) == null) {
                    h.cloudError(401, "登录已失效，请重新登录", "Unauthorized");
                } else {
                    home.handle(h);
                }
            } else {
                cloud.handle(h);
            }
        } catch (Throwable t) {
            System.err.println("stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + t);
            try {
                byte[] msg = ("{\"code\":500,\"message\":\"" + String.valueOf(t.getMessage()).replace("\"", "'")
                        .replace("\\", "/") + "\",\"msg\":\"Internal Server Error\"}")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(500, msg.length);
                ex.getResponseBody().write(msg);
            } catch (IOException | RuntimeException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }
}
