// Stand-in for the remote log collector (a Kafka REST topic endpoint) that QBKafkaNet uploads to: an in-memory JDK HTTPS server on loopback.
package com.quatatra.etamine.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Accepts POST /topics/{topic} with a Kafka REST v2 JSON body {"records":[{"value":...}, ...]}, keeps every
 * record in memory and answers {"offsets":[{"partition":0,"offset":n}, ...]}.
 * The logger's client only speaks HTTPS (QBHttpClient casts to HttpsURLConnection), so the server uses a
 * self-signed certificate for 127.0.0.1/localhost made with the JDK's keytool at start, and start installs an
 * SSL socket factory trusting it as the JVM's default for HttpsURLConnection.
 * Point the logger at it with the system property "qbloger.log.url" set to the returned base URL.
 */
public final class LogCollectorServer {

    /** One stored record: the topic it was posted to and its value (JSON text). */
    public static final class Record {
        public final String topic;
        public final String value;

        Record(String topic, String value) {
            this.topic = topic;
            this.value = value;
        }

        @Override
        public String toString() {
            return topic + " " + value;
        }
    }

    private static LogCollectorServer instance;

    private final HttpsServer server;
    private final String baseUrl;
    private final List<Record> records = new ArrayList<>();

    private LogCollectorServer(int port, SSLContext sslContext) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::serve);
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the collector on 127.0.0.1 (port 0 = any free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) {
        stop();
        try {
            char[] password = UUID.randomUUID().toString().toCharArray();
            KeyStore keyStore = selfSignedKeyStore(password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            trust.setCertificateEntry("logcollector", keyStore.getCertificate("logcollector"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            instance = new LogCollectorServer(port, ssl);
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException("stand-in log collector failed to start", e);
        }
        instance.server.start();
        warmUp(instance.baseUrl);
        return instance.baseUrl;
    }

    /**
     * One request to itself, so the JDK's TLS classes set themselves up with the JDK's providers: under Robolectric,
     * Conscrypt is installed first and fails on the JDK's curve list when the first handshake happens in the sandbox.
     */
    private static void warmUp(String url) throws IllegalStateException {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new java.net.URL(url).openConnection();
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in log collector does not answer", e);
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    public static synchronized String baseUrl() {
        return running().baseUrl;
    }

    /** Every record received so far, in arrival order. */
    public static List<Record> records() {
        LogCollectorServer s = running();
        synchronized (s.records) {
            return new ArrayList<>(s.records);
        }
    }

    public static void clear() {
        LogCollectorServer s = running();
        synchronized (s.records) {
            s.records.clear();
        }
    }

    private static synchronized LogCollectorServer running() {
        if (instance == null) throw new IllegalStateException("stand-in log collector is not running");
        return instance;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in log collector listening on " + url);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/topics/") || path.length() <= 8) {
                send(ex, 404, error(40401, "not found"));
                return;
            }
            String topic = path.substring(8);
            JsonElement body;
            try (InputStream in = ex.getRequestBody()) {
                body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(ex, 422, error(42201, "request body is not JSON"));
                return;
            }
            if (!body.isJsonObject() || !body.getAsJsonObject().has("records")
                    || !body.getAsJsonObject().get("records").isJsonArray()) {
                send(ex, 422, error(42201, "records missing"));
                return;
            }
            JsonArray offsets = new JsonArray();
            synchronized (records) {
                for (JsonElement r : body.getAsJsonObject().getAsJsonArray("records")) {
                    JsonElement value = r.isJsonObject() && r.getAsJsonObject().has("value")
                            ? r.getAsJsonObject().get("value") : JsonNull.INSTANCE;
                    JsonObject offset = new JsonObject();
                    offset.addProperty("partition", 0);
                    offset.addProperty("offset", records.size());
                    offsets.add(offset);
                    records.add(new Record(topic, value.toString()));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("key_schema_id", JsonNull.INSTANCE);
            reply.add("value_schema_id", JsonNull.INSTANCE);
            reply.add("offsets", offsets);
            send(ex, 200, reply);
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.kafka.v2+json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PKCS12 key store holding a fresh self-signed key pair for 127.0.0.1 and localhost, made by keytool. */
    private static KeyStore selfSignedKeyStore(char[] password) throws IOException, GeneralSecurityException, InterruptedException {
        File dir = Files.createTempDirectory("logcollector").toFile();
        File file = new File(dir, "collector.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "logcollector", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password);
        } finally {
            file.delete();
            dir.delete();
        }
        return ks;
    }
}
