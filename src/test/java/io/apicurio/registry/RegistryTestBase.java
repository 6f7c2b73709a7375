package io.apicurio.registry;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/**
 * Starts the program once per test JVM through its real start ({@link ApplicationImpl}) on a free port, with its
 * database in a fresh folder, and talks HTTP to it.
 */
public abstract class RegistryTestBase {

    protected static final ObjectMapper MAPPER = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    protected static int port;
    private static ApplicationImpl application;

    /**
     * A subclass that needs other settings hides this method with its own method of the same name.
     */
    @BeforeAll
    static void startRegistry() throws Exception {
        start();
    }

    /** Starts the program, unless it runs already; a test class needing other settings sets them first. */
    protected static synchronized void start() throws Exception {
        // All test classes in one JVM share the running program, so the settings of the first
        // start hold for all of them.
        if (application != null) {
            return;
        }
        port = freePort();
        // These must be set before ApplicationImpl starts.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // SQLServerDriver reads this to place its H2 files. A new temporary folder gives each JVM
        // an empty database.
        System.setProperty("mssql.data.dir", Files.createTempDirectory("registry-db").toString());
        System.setProperty("registry.logconfigjob.delayed", "1s");
        System.setProperty("registry.logconfigjob.every", "1s");
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    /** A port no one listens on now. */
    protected static int freePort() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes before the port is used, so
        // another process could take it in between.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    protected static HttpResponse<String> request(String method, String path, String body, String... headers)
            throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Headers are name, value pairs. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < headers.length; i += 2) {
            builder.header(headers[i], headers[i + 1]);
        }
        return CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString());
    }

    protected static HttpResponse<String> get(String path) throws Exception {
        return request("GET", path, null);
    }

    protected static HttpResponse<String> send(String method, String path, String json) throws Exception {
        return request(method, path, json, "Content-Type", "application/json");
    }

    protected static JsonNode json(HttpResponse<String> response) throws Exception {
        // Throws if the body is not JSON.
        return MAPPER.readTree(response.body());
    }
}
