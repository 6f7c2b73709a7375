package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import standin.TenantManager;

/**
 * In its own JVM (see pom.xml): multitenancy with the tenant reaper and the tenant manager stand-in, export of one
 * tenant imported into a fresh one, the response-timeout readiness check going DOWN and back UP, and dynamic
 * properties that may not change.
 */
class MultitenancyTest extends RegistryTestBase {

    static final String V2 = "/apis/registry/v2";
    static TenantManager tenantManager;
    static int tenantManagerPort;

    @BeforeAll
    static void startRegistry() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            tenantManagerPort = socket.getLocalPort();
        }
        tenantManager = new TenantManager(tenantManagerPort);
        System.setProperty("registry.enable.multitenancy", "true");
        System.setProperty("registry.tenant.manager.url", "http://localhost:" + tenantManagerPort);
        System.setProperty("registry.multitenancy.reaper.every", "1s");
        System.setProperty("registry.multitenancy.reaper.period-seconds", "1");
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec", "0");
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "2");
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", "2");
        System.setProperty("registry.config.dynamic.allow-all", "false");
        start();
    }

    @AfterAll
    static void stopTenantManager() {
        tenantManager.stop();
    }

    static HttpResponse<String> inTenant(String tenant, String method, String path, String body) throws Exception {
        return request(method, path, body, "X-Tenant-Id", tenant, "Content-Type", "application/json");
    }

    @Test
    void reaperRemovesTheDataOfTenantsMarkedForDeletion() throws Exception {
        String tm = "http://localhost:" + tenantManagerPort + "/api/v1/tenants";
        java.net.http.HttpClient client = java.net.http.HttpClient.newHttpClient();
        client.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(tm))
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"tenantId\":\"doomed\"}")).build(),
                HttpResponse.BodyHandlers.discarding());
        inTenant("doomed", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        inTenant("kept", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        assertEquals(1, json(inTenant("doomed", "GET", V2 + "/groups/g/artifacts", null)).get("count").asInt());
        assertEquals(0, json(get(V2 + "/search/artifacts")).get("count").asInt(), "the default tenant sees none");
        client.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(tm + "/doomed")).DELETE().build(),
                HttpResponse.BodyHandlers.discarding());
        AdminTest.waitFor(() -> {
            try {
                return json(inTenant("doomed", "GET", V2 + "/search/artifacts", null)).get("count").asInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(client.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(tm + "/doomed")).build(),
                HttpResponse.BodyHandlers.ofString()).body().contains("\"DELETED\""));
        assertEquals(1, json(inTenant("kept", "GET", V2 + "/search/artifacts", null)).get("count").asInt());
    }

    @Test
    void exportOfATenantImportsIntoAFreshOne() throws Exception {
        inTenant("source", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        JsonNode created = json(request("POST", V2 + "/groups/g/artifacts", "{\"type\":\"int\"}", "X-Tenant-Id", "source",
                "X-Registry-ArtifactId", "a"));
        request("PUT", V2 + "/groups/g/artifacts/a", "{\"type\":\"long\"}", "X-Tenant-Id", "source");
        inTenant("source", "POST", V2 + "/groups/g/artifacts/a/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
        inTenant("source", "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
        byte[] zip = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                java.net.URI.create("http://localhost:" + port + V2 + "/admin/export")).header("X-Tenant-Id", "source").build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        java.net.http.HttpRequest importRequest = java.net.http.HttpRequest.newBuilder(
                java.net.URI.create("http://localhost:" + port + V2 + "/admin/import")).header("X-Tenant-Id", "copy")
                .header("Content-Type", "application/zip").POST(java.net.http.HttpRequest.BodyPublishers.ofByteArray(zip)).build();
        inTenant("copy", "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"NONE\"}");
        assertEquals(409, java.net.http.HttpClient.newHttpClient().send(importRequest, HttpResponse.BodyHandlers.discarding()).statusCode());
        assertEquals(0, json(inTenant("copy", "GET", V2 + "/search/artifacts", null)).get("count").asInt(), "nothing half written");
        inTenant("copy", "DELETE", V2 + "/admin/rules", null);
        assertEquals(204, java.net.http.HttpClient.newHttpClient().send(importRequest, HttpResponse.BodyHandlers.discarding()).statusCode());
        assertEquals(2, json(inTenant("copy", "GET", V2 + "/search/artifacts", null)).get("count").asInt());
        assertEquals(2, json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/versions", null)).get("count").asInt());
        assertEquals(created.get("globalId").asLong(), json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/versions/1/meta", null))
                .get("globalId").asLong());
        assertEquals("FULL", json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/rules/VALIDITY", null)).get("config").asText());
    }

    @Test
    void readinessGoesDownOnSlowResponsesAndComesBack() throws Exception {
        for (int i = 0; i < 3; i++) {
            get(V2 + "/system/info");
        }
        assertEquals(503, get("/health/ready").statusCode());
        Thread.sleep(2100);
        assertEquals(200, get("/health/ready").statusCode());
    }

    @Test
    void propertiesThatMayNotChangeAreRefused() throws Exception {
        assertEquals(404, send("PUT", V2 + "/admin/config/properties/registry.rest.artifact.deletion.enabled", "{\"value\":\"true\"}")
                .statusCode());
    }
}
