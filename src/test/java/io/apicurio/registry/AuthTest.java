/*
 * Starts local Keycloak and TenantManager servers on free ports and registers one tenant tied to
 * organization 1001. It then sets system properties that turn on multitenancy, authentication,
 * role-based authorization and the claim-based admin override, and starts the registry through the
 * base class. Tests get bearer tokens from token() and mostly send requests through as(). Settings
 * switched on at run time through the admin properties API are deleted again in finally blocks, so
 * the other tests see the defaults.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import standin.Keycloak;
import standin.TenantManager;

/**
 * In its own JVM (see pom.xml): registry.auth.enabled with role-based authorization and the admin override by
 * claim, tokens from the OIDC stand-in; owner-only authorization, anonymous reads and basic client credentials switched
 * on dynamically; with multitenancy, tenants only for callers of their organization.
 */
class AuthTest extends RegistryTestBase {

    static final String V2 = "/apis/registry/v2";
    static Keycloak keycloak;
    static TenantManager tenantManager;
    static int keycloakPort;

    @BeforeAll
    static void startRegistry() throws Exception {
        // Ports are picked at run time, so every URL given to the registry below is built from
        // these values.
        keycloakPort = freePort();
        keycloak = new Keycloak(keycloakPort, "apicurio-local");
        int tenantManagerPort = freePort();
        tenantManager = new TenantManager(tenantManagerPort);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + tenantManagerPort + "/api/v1/tenants"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"tenantId\":\"org-tenant\",\"organizationId\":\"1001\"}")).build(),
                HttpResponse.BodyHandlers.discarding());
        // These properties must be set before start() so that the registry starts with them.
        System.setProperty("registry.enable.multitenancy", "true");
        System.setProperty("registry.tenant.manager.url", "http://localhost:" + tenantManagerPort);
        System.setProperty("registry.auth.admin-override.enabled", "true");
        System.setProperty("registry.auth.admin-override.type", "claim");
        System.setProperty("registry.auth.enabled", "true");
        System.setProperty("registry.auth.role-based-authorization", "true");
        System.setProperty("registry.keycloak.url", "http://localhost:" + keycloakPort + "/auth");
        start();
    }

    @AfterAll
    static void stopStandIns() {
        keycloak.stop();
        tenantManager.stop();
    }

    /**
     * Uses the password grant at the realm's token endpoint, where each test user's password
     * equals its username. If the grant fails, the response has no access_token, Jackson's get
     * returns null, and the resulting NullPointerException ends the test.
     */
    static String token(String user) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:"
                + keycloakPort + "/auth/realms/apicurio-local/protocol/openid-connect/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=registry-api&username=" + user + "&password=" + user))
                .build(), HttpResponse.BodyHandlers.ofString());
        return "Bearer " + MAPPER.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Every call carries the given Authorization value and a JSON content type, even when there is
     * no body.
     */
    static HttpResponse<String> as(String authorization, String method, String path, String body) throws Exception {
        return request(method, path, body, "Authorization", authorization, "Content-Type", "application/json");
    }

    @Test
    void tokensAndRolesDecide() throws Exception {
        // A request without a token gets 401; a malformed token also gets 401, with the code in
        // the JSON error body.
        assertEquals(401, get(V2 + "/search/artifacts").statusCode());
        JsonNode badToken = json(as("Bearer not.a.token", "GET", V2 + "/search/artifacts", null));
        assertEquals(401, badToken.get("error_code").asInt());
        String readonly = token("readonly");
        String developer = token("developer");
        String admin = token("admin");
        // readonly can search but gets 403 when creating, developer can create and is recorded as
        // createdBy, and only admin may change global rules.
        assertEquals(200, as(readonly, "GET", V2 + "/search/artifacts", null).statusCode());
        assertEquals(403, as(readonly, "POST", V2 + "/groups/auth/artifacts", "{\"type\":\"string\"}").statusCode());
        assertEquals("developer", json(as(developer, "POST", V2 + "/groups/auth/artifacts", "{\"type\":\"string\"}")).get("createdBy").asText());
        assertEquals(403, as(developer, "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").statusCode());
        assertEquals(204, as(admin, "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").statusCode());
        // A DELETE on the rules collection removes all global rules, undoing the POST above.
        assertEquals(204, as(admin, "DELETE", V2 + "/admin/rules", null).statusCode());
        JsonNode me = json(as(developer, "GET", V2 + "/users/me", null));
        assertEquals("developer", me.get("username").asText());
        // Both flags are joined into one string, so a single assertion checks developer true and
        // admin false together.
        assertEquals("[true, false]", "[" + me.get("developer") + ", " + me.get("admin") + "]");
        // norole has no registry role, yet it can read role mappings and is reported as admin,
        // which comes from the claim-based admin override.
        String orgAdmin = token("norole");
        assertEquals(200, as(orgAdmin, "GET", V2 + "/admin/roleMappings", null).statusCode());
        assertEquals(true, json(as(orgAdmin, "GET", V2 + "/users/me", null)).get("admin").asBoolean());
    }

    @Test
    void tenantsServeOnlyTheirOrganization() throws Exception {
        String developer = token("developer");
        // X-Tenant-Id selects the tenant. developer is accepted in org-tenant, developer-2 gets
        // 403 there, and an unknown tenant id gives 404.
        assertEquals(200, request("POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}", "Authorization", developer,
                "X-Tenant-Id", "org-tenant").statusCode());
        assertEquals(403, request("GET", V2 + "/search/artifacts", null, "Authorization", token("developer-2"), "X-Tenant-Id", "org-tenant")
                .statusCode());
        assertEquals(404, request("GET", V2 + "/search/artifacts", null, "Authorization", developer, "X-Tenant-Id", "other").statusCode());
    }

    @Test
    void dynamicAuthSettingsApply() throws Exception {
        String admin = token("admin");
        String owner = token("developer");
        String other = token("developer-2");
        String properties = V2 + "/admin/config/properties/";
        // The artifact is created by owner, so owner-only authorization below ties updates to that
        // user.
        request("POST", V2 + "/groups/owned/artifacts", "{\"type\":\"string\"}", "Authorization", owner, "X-Registry-ArtifactId", "mine");
        as(admin, "PUT", properties + "registry.auth.owner-only-authorization", "{\"value\":\"true\"}");
        as(admin, "PUT", properties + "registry.auth.anonymous-read-access.enabled", "{\"value\":\"true\"}");
        try {
            // With owner-only authorization on, another developer gets 403 when updating mine,
            // while its creator gets 200.
            assertEquals(403, as(other, "PUT", V2 + "/groups/owned/artifacts/mine", "{\"type\":\"int\"}").statusCode());
            assertEquals(200, as(owner, "PUT", V2 + "/groups/owned/artifacts/mine", "{\"type\":\"int\"}").statusCode());
            // Anonymous read access lets an unauthenticated GET through, but an unauthenticated
            // DELETE still gets 401.
            assertEquals(200, get(V2 + "/groups/owned/artifacts/mine/meta").statusCode());
            assertEquals(401, request("DELETE", V2 + "/groups/owned/artifacts/mine", null).statusCode());
        } finally {
            as(admin, "DELETE", properties + "registry.auth.owner-only-authorization", null);
            as(admin, "DELETE", properties + "registry.auth.anonymous-read-access.enabled", null);
        }
        // Client credentials sent as Basic auth get 401 until the dynamic property enables them,
        // and 200 afterwards.
        String basic = "Basic " + Base64.getEncoder().encodeToString("developer-client:test1".getBytes());
        assertEquals(401, as(basic, "GET", V2 + "/search/artifacts", null).statusCode());
        as(admin, "PUT", properties + "app.authn.basic-auth-client-credentials.enabled", "{\"value\":\"true\"}");
        try {
            assertEquals(200, as(basic, "GET", V2 + "/search/artifacts", null).statusCode());
        } finally {
            as(admin, "DELETE", properties + "app.authn.basic-auth-client-credentials.enabled", null);
        }
    }
}
