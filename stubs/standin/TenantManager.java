/*
 * Keeps tenants in two concurrent maps keyed by tenant id, one for status and one for organization
 * id, and serves them from a local HTTP server that routes on the method plus whether the path
 * carries an id.
 */
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the multitenant registry's tenant manager (registry.tenant.manager.url), only as far as the registry
 * uses it: tenants with an organization id and a status, kept in memory. GET /api/v1/tenants[?status=S] lists them
 * ({"items": [{"tenantId", "organizationId", "status"}], "count"}), POST /api/v1/tenants {"tenantId", "organizationId"}
 * creates one (READY), GET /api/v1/tenants/{id} reads one, PUT /api/v1/tenants/{id} {"status"} changes its status,
 * DELETE marks it TO_BE_DELETED. Start: {@code java -cp target/lib/*:target/<name>-runner.jar standin.TenantManager [port]}
 * (default 8585).
 */
public class TenantManager {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final Map<String, String> tenants = new ConcurrentHashMap<>();
    private final Map<String, String> organizations = new ConcurrentHashMap<>();
    private final HttpServer server;

    public TenantManager(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/v1/tenants", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new TenantManager(args.length > 0 ? Integer.parseInt(args[0]) : 8585);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String id = path.length > 4 ? path[4] : null;
        JsonNode body = exchange.getRequestMethod().matches("POST|PUT") ? MAPPER.readTree(exchange.getRequestBody()) : null;
        switch (exchange.getRequestMethod() + (id == null ? "" : " id")) {
            case "GET" -> {
                String query = exchange.getRequestURI().getQuery();
                String status = query == null ? null : query.replaceAll(".*status=([A-Z_]+).*", "$1");
                List<Map<String, String>> items = tenants.entrySet().stream().filter(t -> status == null || t.getValue().equals(status))
                        .map(t -> Map.of("tenantId", t.getKey(), "organizationId", organizations.get(t.getKey()), "status", t.getValue())).toList();
                answer(exchange, 200, Map.of("items", items, "count", items.size()));
            }
            case "POST" -> {
                String tenantId = body.path("tenantId").asText();
                organizations.put(tenantId, body.path("organizationId").asText());
                tenants.put(tenantId, "READY");
                answer(exchange, 201, Map.of("tenantId", tenantId, "organizationId", organizations.get(tenantId), "status", "READY"));
            }
            case "GET id" -> answer(exchange, tenants.containsKey(id) ? 200 : 404, Map.of("tenantId", id, "organizationId",
                    organizations.getOrDefault(id, ""), "status", tenants.getOrDefault(id, "")));
            case "PUT id", "DELETE id" -> answer(exchange, tenants.replace(id, body == null ? "TO_BE_DELETED" : body.path("status").asText()) == null ? 404 : 204, null);
            default -> answer(exchange, 405, null);
        }
    }

    private static void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
