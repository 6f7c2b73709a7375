/*
 * Runs a local HTTP server that answers a realm's discovery, JWKS and token requests, and signs
 * every issued token with one RSA key pair held for the server's lifetime.
 */
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the OIDC sign-in server (Keycloak at registry.keycloak.url, realm registry.keycloak.realm): serves the
 * realm's discovery document, its JWKS (an RSA key made at start) and a token endpoint that issues RS256-signed JWTs
 * with realm roles, for the password grant (users below, any client) and the client credentials grant (clients
 * below, secrets as form fields or HTTP basic). Users (password = name): admin (sr-admin), developer and developer-2
 * (sr-developer), readonly (sr-readonly), norole (none). Clients (secret test1): admin-client, developer-client,
 * readonly-client, with the same roles. Two tokens carry one more claim: developer's the organization id org_id 1001
 * (multitenancy's tenant authorization), norole's org-admin true (the admin override by claim). Start:
 * {@code java -cp target/lib/*:target/<name>-runner.jar standin.Keycloak [port [realm]]} (default 8090,
 * apicurio-local: http://localhost:8090/auth).
 */
public class Keycloak {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Map<String, String> ROLES = Map.of("admin", "sr-admin", "developer", "sr-developer",
            "developer-2", "sr-developer", "readonly", "sr-readonly", "norole", "", "admin-client", "sr-admin",
            "developer-client", "sr-developer", "readonly-client", "sr-readonly");
    private static final Map<String, Map<String, Object>> CLAIMS = Map.of("developer", Map.of("org_id", "1001"),
            "norole", Map.of("org-admin", true));
    private final HttpServer server;
    private final KeyPair keys;
    private final String issuer;

    public Keycloak(int port, String realm) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A new key pair is made on each start, so tokens from an earlier run no longer verify;
        // real Keycloak keeps its realm keys across restarts.
        keys = generator.generateKeyPair();
        issuer = "http://localhost:" + port + "/auth/realms/" + realm;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/auth/realms/" + realm + "/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        new Keycloak(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : "apicurio-local");
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String oidc = issuer + "/protocol/openid-connect";
        if (path.endsWith("/.well-known/openid-configuration")) {
            // The discovery document holds only these five fields, whereas Keycloak's lists many
            // more endpoints and supported options.
            answer(exchange, 200, Map.of("issuer", issuer, "jwks_uri", oidc + "/certs", "token_endpoint", oidc + "/token",
                    "authorization_endpoint", oidc + "/auth", "id_token_signing_alg_values_supported", List.of("RS256")));
        } else if (path.endsWith("/certs")) {
            RSAPublicKey key = (RSAPublicKey) keys.getPublic();
            answer(exchange, 200, Map.of("keys", List.of(Map.of("kty", "RSA", "kid", "standin", "use", "sig", "alg", "RS256",
                    "n", base64(unsigned(key.getModulus().toByteArray())), "e", base64(key.getPublicExponent().toByteArray())))));
        } else if (path.endsWith("/token") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            String basic = exchange.getRequestHeaders().getFirst("Authorization");
            if (basic != null && basic.startsWith("Basic ")) {
                String[] credentials = new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8).split(":", 2);
                form.put("client_id", credentials[0]);
                form.put("client_secret", credentials[1]);
            }
            boolean password = "password".equals(form.get("grant_type"));
            String subject = password ? form.get("username") : form.get("client_id");
            boolean valid = subject != null && ROLES.containsKey(subject) && (password ? subject.equals(form.get("password")) && !subject.endsWith("-client")
                    : "client_credentials".equals(form.get("grant_type")) && subject.endsWith("-client") && "test1".equals(form.get("client_secret")));
            if (valid) {
                // Only an access token comes back, with no refresh token, whereas Keycloak's
                // password grant also returns a refresh token.
                answer(exchange, 200, Map.of("access_token", token(subject, form.getOrDefault("client_id", "registry-api")),
                        "token_type", "Bearer", "expires_in", 300));
            } else {
                answer(exchange, 401, Map.of("error", "invalid_grant", "error_description", "Invalid user credentials"));
            }
        } else {
            answer(exchange, 404, Map.of("error", "not found"));
        }
    }

    private String token(String subject, String clientId) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        String role = ROLES.get(subject);
        String header = base64(MAPPER.writeValueAsBytes(Map.of("alg", "RS256", "typ", "JWT", "kid", "standin")));
        Map<String, Object> values = new HashMap<>(CLAIMS.getOrDefault(subject, Map.of()));
        values.putAll(Map.of("iss", issuer, "sub", subject, "preferred_username", subject, "azp", clientId, "iat", now,
                "exp", now + 300, "realm_access", Map.of("roles", role.isEmpty() ? List.of() : List.of(role))));
        String claims = base64(MAPPER.writeValueAsBytes(values));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update((header + "." + claims).getBytes(StandardCharsets.US_ASCII));
            return header + "." + claims + "." + base64(signature.sign());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static byte[] unsigned(byte[] bytes) {
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
